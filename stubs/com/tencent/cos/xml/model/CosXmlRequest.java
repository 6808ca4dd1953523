/*
 * Stand-in for the Tencent COS SDK's CosXmlRequest: one request to the object store, naming the
 * object's key (cosPath).
 */
package com.tencent.cos.xml.model;

public class CosXmlRequest {

    private final String cosPath;

    public CosXmlRequest(String cosPath) {
        this.cosPath = cosPath;
    }

    public String getCosPath() {
        return cosPath;
    }
}
