/*
 * Stand-in for the NetEase IM SDK's MessageBuilder: makes the messages that MsgService stores.
 */
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

public class MessageBuilder {

    public static IMMessage createTextMessage(String sessionId, SessionTypeEnum sessionType, String text) {
        return new Message(sessionId, sessionType, MsgTypeEnum.text, text, System.currentTimeMillis());
    }

    /**
     * A message that is never sent, used as the time anchor of a history query.
     */
    public static IMMessage createEmptyMessage(String sessionId, SessionTypeEnum sessionType, long time) {
        return new Message(sessionId, sessionType, MsgTypeEnum.text, "", time);
    }

    static class Message implements IMMessage {

        private final String sessionId;
        private final SessionTypeEnum sessionType;
        private final MsgTypeEnum msgType;
        private final String content;
        private long time;
        private String fromAccount;

        Message(String sessionId, SessionTypeEnum sessionType, MsgTypeEnum msgType, String content, long time) {
            this.sessionId = sessionId;
            this.sessionType = sessionType;
            this.msgType = msgType;
            this.content = content;
            this.time = time;
        }

        @Override
        public String getSessionId() {
            return sessionId;
        }

        @Override
        public SessionTypeEnum getSessionType() {
            return sessionType;
        }

        @Override
        public String getFromAccount() {
            return fromAccount;
        }

        @Override
        public MsgTypeEnum getMsgType() {
            return msgType;
        }

        @Override
        public String getContent() {
            return content;
        }

        @Override
        public long getTime() {
            return time;
        }

        @Override
        public MsgAttachment getAttachment() {
            return null;
        }
    }

    /**
     * Marks a built message as sent now by the given account; the stand-in's MsgService calls it
     * when it stores a message.
     */
    public static void markSent(IMMessage message, String fromAccount) {
        if (message instanceof Message) {
            ((Message) message).fromAccount = fromAccount;
            ((Message) message).time = System.currentTimeMillis();
        }
    }
}
