/*
 * Stand-in for the NetEase IM SDK's VideoAttachment.
 */
package com.netease.nimlib.sdk.msg.attachment;

public class VideoAttachment extends FileAttachment {
}
