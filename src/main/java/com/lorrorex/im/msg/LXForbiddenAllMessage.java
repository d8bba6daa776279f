/*
 * Sends a string payload as a message whose type is always "FORBIDDEN_ALL". Because the
 * constructor is private, instances come only from the nested Builder, whose build() passes the
 * collected target, sender, content and conversation type straight to LXMessage.
 */
package com.lorrorex.im.msg;

import com.lorrorex.im.model.LXConversationType;
import com.lorrorex.im.model.LXUserInfo;

public class LXForbiddenAllMessage extends LXMessage<String> {
    private LXForbiddenAllMessage(String targetId, LXUserInfo sender, String content,
            LXConversationType conversationType) {
        super(targetId, sender, content, conversationType, "FORBIDDEN_ALL");
    }

    /**
     * Each setter stores its argument and returns this. Values left unset reach the message as
     * null, since nothing here checks them.
     */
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

        public LXForbiddenAllMessage build() {
            return new LXForbiddenAllMessage(targetId, sender, content, conversationType);
        }
    }
}
