/*
 * Wraps an LXTestPaper payload, but unlike the other message classes it leaves the message type to
 * the caller. The type can be set through Builder.setMessageType or passed straight to the public
 * constructor. That lets one payload class serve several test-paper constants, for example
 * MsgType.START_TEST_PAPER or STOP_TEST_PAPER.
 */
package com.lorrorex.im.msg;

import com.lorrorex.im.model.LXConversationType;
import com.lorrorex.im.model.LXTestPaper;
import com.lorrorex.im.model.LXUserInfo;

public class LXTestPaperMessage extends LXMessage<LXTestPaper> {

    public LXTestPaperMessage(String targetId, LXUserInfo sender, LXTestPaper content, LXConversationType conversationType, @MsgType String type) {
        super(targetId, sender, content, conversationType, type);
    }

    public static class Builder {
        private String targetId;
        private LXUserInfo sender;
        private LXTestPaper content;
        private LXConversationType conversationType;
        /**
         * Stays null unless setMessageType is called, and build() passes that null on as the type.
         */
        @MsgType
        private String type;

        public Builder setTargetId(String targetId) {
            this.targetId = targetId;
            return this;
        }

        public Builder setSender(LXUserInfo sender) {
            this.sender = sender;
            return this;
        }

        public Builder setContent(LXTestPaper content) {
            this.content = content;
            return this;
        }

        public Builder setConversationType(LXConversationType conversationType) {
            this.conversationType = conversationType;
            return this;
        }

        public Builder setMessageType(@MsgType String type) {
            this.type = type;
            return this;
        }

        /**
         * Passes the caller-chosen type through as it is, along with the other four fields, each
         * null if never set.
         */
        public LXTestPaperMessage build() {
            return new LXTestPaperMessage(targetId, sender, content, conversationType, type);
        }
    }
}
