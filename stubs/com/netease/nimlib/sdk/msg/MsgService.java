/*
 * Stand-in for the NetEase IM SDK's MsgService, served by NIMClient.getService. Messages live in
 * memory for the logged-in account: recent contacts are built from them, so the list is empty
 * until messages exist.
 */
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.List;

public interface MsgService {

    /**
     * Stores the message as sent by the logged-in account.
     */
    InvocationFuture<Void> sendMessage(IMMessage message, boolean resend);

    /**
     * Messages of the anchor's session older than the anchor, newest first, at most limit.
     */
    InvocationFuture<List<IMMessage>> pullMessageHistory(IMMessage anchor, int limit, boolean persist);

    /**
     * One entry per session, newest first.
     */
    InvocationFuture<List<RecentContact>> queryRecentContacts();
}
