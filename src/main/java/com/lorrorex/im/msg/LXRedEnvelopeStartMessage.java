/*
 * Wraps an LXRedEnvelope payload as a message of type MsgType.TYPE_RED_ENVELOPE. The Builder
 * collects target id, sender, envelope and conversation type, and build() sends them through the
 * private constructor to LXMessage. It shares its payload type with LXRedEnvelopeEndMessage, and
 * only the type constant tells the two apart.
 */
package com.lorrorex.im.msg;

import com.lorrorex.im.model.LXConversationType;
import com.lorrorex.im.model.LXRedEnvelope;
import com.lorrorex.im.model.LXUserInfo;

/**
 * @class describe 来自抢红包消息
 */
public class LXRedEnvelopeStartMessage extends LXMessage<LXRedEnvelope> {

    /**
     * The type is fixed here, so a builder cannot produce anything other than TYPE_RED_ENVELOPE.
     */
    private LXRedEnvelopeStartMessage(String targetId, LXUserInfo sender, LXRedEnvelope content, LXConversationType conversationType) {
        super(targetId, sender, content, conversationType, MsgType.TYPE_RED_ENVELOPE);
    }

    public static class Builder {
        private String targetId;
        private LXUserInfo sender;
        private LXRedEnvelope content;
        private LXConversationType conversationType;

        public Builder setTargetId(String targetId) {
            this.targetId = targetId;
            return this;
        }

        public Builder setSender(LXUserInfo sender) {
            this.sender = sender;
            return this;
        }

        public Builder setContent(LXRedEnvelope content) {
            this.content = content;
            return this;
        }

        public Builder setConversationType(LXConversationType conversationType) {
            this.conversationType = conversationType;
            return this;
        }

        /**
         * Fields are passed as they are, so any setter that was skipped leaves null in the
         * message.
         */
        public LXRedEnvelopeStartMessage build() {
            return new LXRedEnvelopeStartMessage(targetId, sender, content, conversationType);
        }
    }
}
