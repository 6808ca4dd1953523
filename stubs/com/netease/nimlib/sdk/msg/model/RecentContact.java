/*
 * Stand-in for the NetEase IM SDK's RecentContact: a session with its latest message and the count
 * of messages from others in it.
 */
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

public interface RecentContact {

    String getContactId();

    SessionTypeEnum getSessionType();

    String getContent();

    int getUnreadCount();
}
