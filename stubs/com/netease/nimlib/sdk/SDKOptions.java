/*
 * Stand-in for the NetEase IM SDK's SDKOptions. The app passes none, so it holds nothing.
 */
package com.netease.nimlib.sdk;

public class SDKOptions {
}
