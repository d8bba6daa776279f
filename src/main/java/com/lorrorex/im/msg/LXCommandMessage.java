/*
 * Carries a plain string payload under a message type chosen by the caller rather than fixed by
 * the class. The constructor is private, so the nested Builder is the only way to create one, and
 * its setType supplies the type string forwarded to LXMessage.
 */
package com.lorrorex.im.msg;

import com.lorrorex.im.model.LXConversationType;
import com.lorrorex.im.model.LXUserInfo;

public class LXCommandMessage extends LXMessage<String> {
    private LXCommandMessage(String targetId, LXUserInfo sender, String content, LXConversationType conversationType, String type) {
        super(targetId, sender, content, conversationType, type);
    }

    /**
     * If setType is never called, type stays null and the built message reports a null type from
     * getType(). Other unset fields are likewise null.
     */
    public static class Builder {
        private String targetId;
        private LXUserInfo sender;
        private String content;
        private LXConversationType conversationType;
        private String type;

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

        public Builder setType(String type) {
            this.type = type;
            return this;
        }

        public LXCommandMessage build() {
            return new LXCommandMessage(targetId, sender, content, conversationType, type);
        }
    }
}
