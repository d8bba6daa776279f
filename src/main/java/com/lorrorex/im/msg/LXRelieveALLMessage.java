/*
 * Builds a String-payload message of type MsgType.TYPE_RELIEVE_ALL. A chain of Builder setters
 * fills target id, sender, content and conversation type, and build() forwards them through the
 * private constructor, which supplies that fixed type to LXMessage.
 */
package com.lorrorex.im.msg;

import com.lorrorex.im.model.LXConversationType;
import com.lorrorex.im.model.LXUserInfo;

/**
 * @class describe 解除全局禁言消息
 */
public class LXRelieveALLMessage extends LXMessage<String> {

    /**
     * Private, and it takes no type argument, so every instance made by the Builder carries
     * TYPE_RELIEVE_ALL.
     */
    private LXRelieveALLMessage(String targetId, LXUserInfo sender, String content, LXConversationType conversationType) {
        super(targetId, sender, content, conversationType, MsgType.TYPE_RELIEVE_ALL);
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
         * Nothing is checked, so a builder with no setters called yields a message whose four
         * fields are null.
         */
        public LXRelieveALLMessage build() {
            return new LXRelieveALLMessage(targetId, sender, content, conversationType);
        }
    }
}
