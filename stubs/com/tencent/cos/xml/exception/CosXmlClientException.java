/*
 * Stand-in for the Tencent COS SDK's CosXmlClientException: an upload that failed on the device
 * (for example an unreadable local file).
 */
package com.tencent.cos.xml.exception;

public class CosXmlClientException extends Exception {

    public CosXmlClientException(String message, Throwable cause) {
        super(message, cause);
    }
}
