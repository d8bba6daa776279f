/*
 * Wraps an LXGift as a message typed "gift". Because the constructor is private, it can be built
 * only through the nested Builder.
 */
package com.lorrorex.im.msg;

import com.lorrorex.im.model.LXConversationType;
import com.lorrorex.im.model.LXGift;
import com.lorrorex.im.model.LXUserInfo;

@Deprecated
public class LXGiftMessage extends LXMessage<LXGift> {
    private LXGiftMessage(String targetId, LXUserInfo sender, LXGift content, LXConversationType conversationType) {
        super(targetId, sender, content, conversationType, "gift");
    }

    /**
     * Setters return this for chaining, and any field left unset reaches the message as null.
     */
    public static class Builder {
        private String targetId;
        private LXUserInfo sender;
        private LXGift content;
        private LXConversationType conversationType;

        public Builder setTargetId(String targetId) {
            this.targetId = targetId;
            return this;
        }

        public Builder setSender(LXUserInfo sender) {
            this.sender = sender;
            return this;
        }

        public Builder setContent(LXGift content) {
            this.content = content;
            return this;
        }

        public Builder setConversationType(LXConversationType conversationType) {
            this.conversationType = conversationType;
            return this;
        }

        public LXGiftMessage build() {
            return new LXGiftMessage(targetId, sender, content, conversationType);
        }
    }
}
