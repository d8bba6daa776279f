/*
 * Carries a list of LXUserIdName entries as a message of type MsgType.TYPE_RELIEVE_ONE. Its
 * builder shape matches LXPraiseMessage; only the fixed type constant that the private constructor
 * passes to LXMessage differs. build() forwards whatever the setters stored.
 */
package com.lorrorex.im.msg;

import com.lorrorex.im.model.LXConversationType;
import com.lorrorex.im.model.LXUserIdName;
import com.lorrorex.im.model.LXUserInfo;

import java.util.List;

/**
 * @class describe 解除单人禁言消息
 */
public class LXRelieveOneMessage extends LXMessage<List<LXUserIdName>> {

    private LXRelieveOneMessage(String targetId, LXUserInfo sender, List<LXUserIdName> content, LXConversationType conversationType) {
        super(targetId, sender, content, conversationType, MsgType.TYPE_RELIEVE_ONE);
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
         * Keeps the caller's list reference rather than a copy, so entries the caller adds before
         * build() end up in the message.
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
         * A missing list reaches the superclass as null, not as an empty list.
         */
        public LXRelieveOneMessage build() {
            return new LXRelieveOneMessage(targetId, sender, content, conversationType);
        }
    }
}
