/*
 * Stand-in for the Tencent COS SDK's CosXmlResult: the store's answer, with the URL of the object.
 */
package com.tencent.cos.xml.model;

public class CosXmlResult {

    public String accessUrl;
}
