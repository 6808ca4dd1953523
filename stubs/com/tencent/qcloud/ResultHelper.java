/*
 * Stand-in for the Tencent COS demo's ResultHelper: the result of a finished request.
 */
package com.tencent.qcloud;

import com.tencent.cos.xml.model.CosXmlResult;

public class ResultHelper {

    public CosXmlResult cosXmlResult;
}
