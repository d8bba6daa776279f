/*
 * Wraps an LXIMImage as a message typed "image". Callers must use the nested Builder, since the
 * private constructor is reachable only from inside this class.
 */
package com.lorrorex.im.msg;

import com.lorrorex.im.model.LXConversationType;
import com.lorrorex.im.model.LXIMImage;
import com.lorrorex.im.model.LXUserInfo;

public class LXIMImageMessage extends LXMessage<LXIMImage> {
    private LXIMImageMessage(String targetId, LXUserInfo sender, LXIMImage content, LXConversationType conversationType) {
        super(targetId, sender, content, conversationType, "image");
    }

    /**
     * Each setter stores one field and returns this. build() forwards the four values without
     * checks, so a missing one arrives as null.
     */
    public static class Builder {
        private String targetId;
        private LXUserInfo sender;
        private LXIMImage content;
        private LXConversationType conversationType;

        public Builder setTargetId(String targetId) {
            this.targetId = targetId;
            return this;
        }

        public Builder setSender(LXUserInfo sender) {
            this.sender = sender;
            return this;
        }

        public Builder setContent(LXIMImage content) {
            this.content = content;
            return this;
        }

        public Builder setConversationType(LXConversationType conversationType) {
            this.conversationType = conversationType;
            return this;
        }

        public LXIMImageMessage build() {
            return new LXIMImageMessage(targetId, sender, content, conversationType);
        }
    }
}
