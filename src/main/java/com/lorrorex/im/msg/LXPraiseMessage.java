/*
 * Carries a list of LXUserIdName entries as a message of type MsgType.TYPE_PRAISE. A Builder
 * collects target id, sender, the list and the conversation type, and build() passes them through
 * the private constructor to LXMessage with that fixed type.
 */
package com.lorrorex.im.msg;

import com.lorrorex.im.model.LXConversationType;
import com.lorrorex.im.model.LXUserIdName;
import com.lorrorex.im.model.LXUserInfo;

import java.util.List;

/**
 * @class describe 点赞消息
 */
public class LXPraiseMessage extends LXMessage<List<LXUserIdName>> {

    private LXPraiseMessage(String targetId, LXUserInfo sender, List<LXUserIdName> content, LXConversationType conversationType) {
        super(targetId, sender, content, conversationType, MsgType.TYPE_PRAISE);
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
         * Stores the caller's list reference itself, not a copy, so changes made to that list
         * before build() are carried into the message.
         */
        public Builder setContent(List<LXUserIdName> content) {
            this.content = content;
            return this;
        }

        public Builder setConversationType(LXConversationType conversationType) {
            this.conversationType = conversationType;
            return this;
        }

        /**
         * Unset fields, including the list, reach the superclass as null.
         */
        public LXPraiseMessage build() {
            return new LXPraiseMessage(targetId, sender, content, conversationType);
        }
    }
}
