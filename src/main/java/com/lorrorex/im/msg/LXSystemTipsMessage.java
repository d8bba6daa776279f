/*
 * Wraps a String as a message of type MsgType.TYPE_SYSTEM_TIPS. Callers chain Builder setters for
 * target id, sender, content and conversation type, then build() passes them through the private
 * constructor, which supplies the fixed type to LXMessage.
 */
package com.lorrorex.im.msg;

import com.lorrorex.im.model.LXConversationType;
import com.lorrorex.im.model.LXUserInfo;

/**
 * @class describe 来自系统消息
 */
public class LXSystemTipsMessage extends LXMessage<String> {
    /**
     * Private, so the nested Builder is the only way to create one outside this class.
     */
    private LXSystemTipsMessage(String targetId, LXUserInfo sender, String content, LXConversationType conversationType) {
        super(targetId, sender, content, conversationType, MsgType.TYPE_SYSTEM_TIPS);
    }

    public static class Builder {
        private String targetId;
        private LXUserInfo sender;
        private String content;
        private LXConversationType conversationType;

        public Builder setTargetId(String targetId) {
            this.targetId = targetId;
            return this;
        }

        public Builder setSender(LXUserInfo sender) {
            this.sender = sender;
            return this;
        }

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        public Builder setConversationType(LXConversationType conversationType) {
            this.conversationType = conversationType;
            return this;
        }

        /**
         * Fields are not validated, and a builder with nothing set gives null for each.
         */
        public LXSystemTipsMessage build() {
            return new LXSystemTipsMessage(targetId, sender, content, conversationType);
        }
    }

}
