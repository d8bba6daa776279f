/*
 * Represents a message that carries a quoted reference next to its string content, under the fixed
 * type "quoted". Unlike the common fields, the LXIMQuoted value is kept in this subclass. The
 * nested Builder passes it to the private constructor, and the getter and setter let callers read
 * or swap it after construction.
 */
package com.lorrorex.im.msg;

import com.lorrorex.im.model.LXConversationType;
import com.lorrorex.im.model.LXIMQuoted;
import com.lorrorex.im.model.LXUserInfo;

public class LXIMQuotedMessage extends LXMessage<String>{
    /**
     * This field is not part of LXMessage, so code that handles messages only through the base
     * type cannot reach it.
     */
    private LXIMQuoted quoted;

    public LXIMQuoted getQuoted() {
        return quoted;
    }

    public void setQuoted(LXIMQuoted quoted) {
        this.quoted = quoted;
    }

    private LXIMQuotedMessage(String targetId, LXUserInfo sender, String content, LXIMQuoted quoted, LXConversationType conversationType) {
        super(targetId, sender, content, conversationType, "quoted");
        this.quoted = quoted;
    }

    public static class Builder {
        private String targetId;
        private LXUserInfo sender;
        private String content;
        private LXIMQuoted quoted;
        private LXConversationType conversationType;

        public LXIMQuotedMessage.Builder setTargetId(String targetId) {
            this.targetId = targetId;
            return this;
        }

        public LXIMQuotedMessage.Builder setSender(LXUserInfo sender) {
            this.sender = sender;
            return this;
        }

        public LXIMQuotedMessage.Builder setContent(String content) {
            this.content = content;
            return this;
        }

        /**
         * If this setter is never called, quoted is null and the built message simply holds null
         * for it.
         */
        public LXIMQuotedMessage.Builder setQuoted(LXIMQuoted quoted) {
            this.quoted = quoted;
            return this;
        }

        public LXIMQuotedMessage.Builder setConversationType(LXConversationType conversationType) {
            this.conversationType = conversationType;
            return this;
        }

        public LXIMQuotedMessage build() {
            return new LXIMQuotedMessage(targetId, sender, content, quoted, conversationType);
        }
    }
}
