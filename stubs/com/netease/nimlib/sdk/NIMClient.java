/*
 * Stand-in for the NetEase IM SDK's NIMClient. No IM server is reached: the services it hands out
 * work in memory. Login succeeds for a non-empty account and token (status LOGINED) and fails with
 * code 302 otherwise; messages are kept per logged-in account, and recent contacts are built from
 * them. Results reach callbacks on the main thread, as with the real SDK.
 */
package com.netease.nimlib.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class NIMClient {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private static volatile StatusCode status = StatusCode.UNLOGIN;
    private static volatile String account;
    private static final Map<String, List<IMMessage>> messagesByAccount = new HashMap<>();

    private static final AuthService authService = new Auth();
    private static final MsgService msgService = new Msg();

    /**
     * With a LoginInfo the client logs in at once, as the SDK's auto-login does.
     */
    public static void init(Context context, LoginInfo info, SDKOptions options) {
        // Context and options are ignored here.
        if (info != null) {
            authService.login(info);
        }
    }

    public static StatusCode getStatus() {
        return status;
    }

    @SuppressWarnings("unchecked")
    public static <T> T getService(Class<T> clazz) {
        if (clazz == AuthService.class) {
            return (T) authService;
        }
        if (clazz == MsgService.class) {
            return (T) msgService;
        }
        // Any service other than these two throws in this stub, while the real SDK serves many
        // more.
        throw new IllegalArgumentException("no such service: " + clazz.getName());
    }

    private static class Auth implements AuthService {

        @Override
        public AbortableFuture<LoginInfo> login(final LoginInfo info) {
            final Future<LoginInfo> future = new Future<>();
            status = StatusCode.LOGINING;
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    // No server check: any non-empty account and token succeed, decided on the
                    // main thread after login returns.
                    if (info != null && !TextUtils.isEmpty(info.getAccount()) && !TextUtils.isEmpty(info.getToken())) {
                        account = info.getAccount();
                        status = StatusCode.LOGINED;
                        future.finish(200, info);
                    } else {
                        status = StatusCode.PWD_ERROR;
                        future.finish(302, null);
                    }
                }
            });
            return future;
        }

        @Override
        public void logout() {
            account = null;
            status = StatusCode.UNLOGIN;
        }
    }

    private static class Msg implements MsgService {

        private List<IMMessage> messages() {
            synchronized (messagesByAccount) {
                // Before login the key is null, which HashMap accepts, so queries then get an
                // empty list.
                List<IMMessage> list = messagesByAccount.get(account);
                if (list == null) {
                    list = new ArrayList<>();
                    messagesByAccount.put(account, list);
                }
                return list;
            }
        }

        @Override
        public InvocationFuture<Void> sendMessage(IMMessage message, boolean resend) {
            Future<Void> future = new Future<>();
            if (status != StatusCode.LOGINED) {
                // Not logged in: the SDK answers 1000 (no connection).
                future.finish(1000, null);
                return future;
            }
            // Nothing leaves the device: the message is stamped and kept in memory, and resend is
            // ignored.
            MessageBuilder.markSent(message, account);
            synchronized (messagesByAccount) {
                messages().add(message);
            }
            future.finish(200, null);
            return future;
        }

        @Override
        public InvocationFuture<List<IMMessage>> pullMessageHistory(IMMessage anchor, int limit, boolean persist) {
            List<IMMessage> result = new ArrayList<>();
            synchronized (messagesByAccount) {
                List<IMMessage> all = messages();
                // Newest first: with messages at times 1, 2 and 3, anchor 3 and limit 2, it gives
                // 2 then 1; persist is ignored.
                for (int i = all.size() - 1; i >= 0 && result.size() < limit; i--) {
                    IMMessage m = all.get(i);
                    if (m.getSessionType() == anchor.getSessionType()
                            && TextUtils.equals(m.getSessionId(), anchor.getSessionId())
                            && m.getTime() < anchor.getTime()) {
                        result.add(m);
                    }
                }
            }
            Future<List<IMMessage>> future = new Future<>();
            future.finish(200, result);
            return future;
        }

        @Override
        public InvocationFuture<List<RecentContact>> queryRecentContacts() {
            // Walking the messages from newest to oldest, the first one of a session is its latest.
            Map<String, Contact> contacts = new LinkedHashMap<>();
            synchronized (messagesByAccount) {
                List<IMMessage> all = messages();
                for (int i = all.size() - 1; i >= 0; i--) {
                    IMMessage m = all.get(i);
                    String key = m.getSessionType() + "/" + m.getSessionId();
                    Contact contact = contacts.get(key);
                    if (contact == null) {
                        contact = new Contact(m);
                        contacts.put(key, contact);
                    }
                    // Stored messages all carry the logged-in account, so unread stays 0 here,
                    // unlike the real SDK's count of received messages.
                    if (!TextUtils.equals(m.getFromAccount(), account)) {
                        contact.unread++;
                    }
                }
            }
            Future<List<RecentContact>> future = new Future<>();
            future.finish(200, Collections.<RecentContact>unmodifiableList(new ArrayList<RecentContact>(contacts.values())));
            return future;
        }
    }

    private static class Contact implements RecentContact {

        private final IMMessage latest;
        private int unread;

        Contact(IMMessage latest) {
            this.latest = latest;
        }

        @Override
        public String getContactId() {
            return latest.getSessionId();
        }

        @Override
        public SessionTypeEnum getSessionType() {
            return latest.getSessionType();
        }

        @Override
        public String getContent() {
            return latest.getContent();
        }

        @Override
        public int getUnreadCount() {
            return unread;
        }
    }

    /**
     * Holds a result until a callback is set, then posts it to the main thread once.
     */
    private static class Future<T> implements AbortableFuture<T> {

        private boolean done;
        private boolean aborted;
        private int code;
        private T result;
        private RequestCallback<T> callback;

        synchronized void finish(int code, T result) {
            this.done = true;
            this.code = code;
            this.result = result;
            deliver();
        }

        @Override
        public synchronized void setCallback(RequestCallback<T> callback) {
            this.callback = callback;
            deliver();
        }

        @Override
        public synchronized boolean abort() {
            aborted = true;
            return !done;
        }

        private void deliver() {
            if (!done || aborted || callback == null) {
                return;
            }
            final RequestCallback<T> target = callback;
            final int resultCode = code;
            final T value = result;
            callback = null;
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    if (resultCode == 200) {
                        target.onSuccess(value);
                    } else {
                        // onException is never called in this stub.
                        target.onFailed(resultCode);
                    }
                }
            });
        }
    }
}
