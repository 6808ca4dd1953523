/*
 * Stand-in for the NetEase IM SDK's StatusCode: the client's login state.
 */
package com.netease.nimlib.sdk;

public enum StatusCode {
    UNLOGIN,
    LOGINING,
    LOGINED,
    PWD_ERROR
}
