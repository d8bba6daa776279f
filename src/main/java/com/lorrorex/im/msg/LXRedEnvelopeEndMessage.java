/*
 * Wraps an LXRedEnvelope payload as a message of type MsgType.TYPE_RED_ENVELOPE_END. It has the
 * same payload type and builder shape as LXRedEnvelopeStartMessage, so the type constant passed to
 * LXMessage is the only thing that tells the two apart.
 */
package com.lorrorex.im.msg;

import com.lorrorex.im.model.LXConversationType;
import com.lorrorex.im.model.LXRedEnvelope;
import com.lorrorex.im.model.LXUserInfo;

/**
 * @class describe 结束抢红包消息
 */
public class LXRedEnvelopeEndMessage extends LXMessage<LXRedEnvelope> {

    /**
     * Private, so the Builder is the only route in, and the end type is always supplied here,
     * never by the caller.
     */
    private LXRedEnvelopeEndMessage(String targetId, LXUserInfo sender, LXRedEnvelope content, LXConversationType conversationType) {
        super(targetId, sender, content, conversationType, MsgType.TYPE_RED_ENVELOPE_END);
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
         * No checks are made, so an envelope that was never set is passed on as null.
         */
        public LXRedEnvelopeEndMessage build() {
            return new LXRedEnvelopeEndMessage(targetId, sender, content, conversationType);
        }
    }
}
