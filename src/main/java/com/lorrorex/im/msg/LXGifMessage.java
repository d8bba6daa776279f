/*
 * Wraps an LXGif as a message typed "gif", in lower case unlike the upper-case tags of several
 * sibling messages. The nested Builder gathers the fields and is the only caller of the private
 * constructor.
 */
package com.lorrorex.im.msg;

import com.lorrorex.im.model.LXConversationType;
import com.lorrorex.im.model.LXGif;
import com.lorrorex.im.model.LXUserInfo;

public class LXGifMessage extends LXMessage<LXGif> {
    private LXGifMessage(String targetId, LXUserInfo sender, LXGif content, LXConversationType conversationType) {
        super(targetId, sender, content, conversationType, "gif");
    }

    /**
     * Setters chain by returning this. build() may be called repeatedly, and each call creates a
     * separate message from the current values.
     */
    public static class Builder {
        private String targetId;
        private LXUserInfo sender;
        private LXGif content;
        private LXConversationType conversationType;

        public Builder setTargetId(String targetId) {
            this.targetId = targetId;
            return this;
        }

        public Builder setSender(LXUserInfo sender) {
            this.sender = sender;
            return this;
        }

        public Builder setContent(LXGif content) {
            this.content = content;
            return this;
        }

        public Builder setConversationType(LXConversationType conversationType) {
            this.conversationType = conversationType;
            return this;
        }

        public LXGifMessage build() {
            return new LXGifMessage(targetId, sender, content, conversationType);
        }
    }
}
