/*
 * Builds string-payload messages with the fixed type "FORBIDDEN_CLASSROOM". The private
 * constructor leaves the nested Builder as the single entry point, and build() forwards its four
 * fields to LXMessage untouched.
 */
package com.lorrorex.im.msg;

import com.lorrorex.im.model.LXConversationType;
import com.lorrorex.im.model.LXUserInfo;

public class LXForbiddenClassRoomMessage extends LXMessage<String> {
    private LXForbiddenClassRoomMessage(String targetId, LXUserInfo sender, String content,
            LXConversationType conversationType) {
        super(targetId, sender, content, conversationType, "FORBIDDEN_CLASSROOM");
    }

    /**
     * Nothing is validated here. A builder used without any setter call produces a message whose
     * target, sender, content and conversation type are all null, while the type tag is still set.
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

        public LXForbiddenClassRoomMessage build() {
            return new LXForbiddenClassRoomMessage(targetId, sender, content, conversationType);
        }
    }
}
