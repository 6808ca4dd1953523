/*
 * Stand-in for the NetEase IM SDK's ImageAttachment.
 */
package com.netease.nimlib.sdk.msg.attachment;

public class ImageAttachment extends FileAttachment {
}
