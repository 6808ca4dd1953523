/*
 * Stand-in for the Tencent COS SDK's CosXmlServiceException: an upload that the object store
 * refused or could not be reached for.
 */
package com.tencent.cos.xml.exception;

public class CosXmlServiceException extends Exception {

    public CosXmlServiceException(String message) {
        super(message);
    }

    public CosXmlServiceException(String message, Throwable cause) {
        super(message, cause);
    }
}
