/*
 * Carries a list of LXUserIdName entries under the fixed type "FORBIDDEN_USER". Construction goes
 * only through the nested Builder, since the constructor is private, and build() forwards the
 * collected fields to LXMessage.
 */
package com.lorrorex.im.msg;

import com.lorrorex.im.model.LXConversationType;
import com.lorrorex.im.model.LXUserIdName;
import com.lorrorex.im.model.LXUserInfo;

import java.util.List;

public class LXForbiddenOneMessage extends LXMessage<List<LXUserIdName>> {
    private LXForbiddenOneMessage(String targetId, LXUserInfo sender, List<LXUserIdName> content,
            LXConversationType conversationType) {
        super(targetId, sender, content, conversationType, "FORBIDDEN_USER");
    }

    public static class Builder {
        private String targetId;
        private LXUserInfo sender;
        private List<LXUserIdName> content;
        private LXConversationType conversationType;

        public Builder setTargetId(String targetId) {
            this.targetId = targetId;
            return this;
        }

        public Builder setSender(LXUserInfo sender) {
            this.sender = sender;
            return this;
        }

        /**
         * The list reference is kept as given and then stored by LXMessage without copying. Later
         * edits to the caller's list are therefore visible through getContent(), and a null
         * argument stays null.
         */
        public Builder setContent(List<LXUserIdName> content) {
            this.content = content;
            return this;
        }

        public Builder setConversationType(LXConversationType conversationType) {
            this.conversationType = conversationType;
            return this;
        }

        public LXForbiddenOneMessage build() {
            return new LXForbiddenOneMessage(targetId, sender, content, conversationType);
        }
    }
}
