package com.lorrorex.im.msg;

import com.lorrorex.im.model.LXConversationType;
import com.lorrorex.im.model.LXUserInfo;

/**
 * @class describe 来自文本消息
 */
public class LXTextMessage extends LXMessage<String> {

    /**
     * The constructor is private, so only Builder creates instances and the type is always
     * MsgType.TYPE_TEXT.
     */
    private LXTextMessage(String targetId, LXUserInfo sender, String content, LXConversationType conversationType) {
        super(targetId, sender, content, conversationType, MsgType.TYPE_TEXT);
    }

    /**
     * Setters return this for chaining and do no checks. A builder can be reused to make several
     * messages.
     */
    public static class Builder {
        private String targetId;
        private LXUserInfo sender;
        private String content;
        private LXConversationType conversationType;

        public LXTextMessage.Builder setTargetId(String targetId) {
            this.targetId = targetId;
            return this;
        }

        public LXTextMessage.Builder setSender(LXUserInfo sender) {
            this.sender = sender;
            return this;
        }

        public LXTextMessage.Builder setContent(String content) {
            this.content = content;
            return this;
        }

        public LXTextMessage.Builder setConversationType(LXConversationType conversationType) {
            this.conversationType = conversationType;
            return this;
        }

        /**
         * Fields never set reach the message as null.
         */
        public LXTextMessage build() {
            return new LXTextMessage(targetId, sender, content, conversationType);
        }
    }
}
