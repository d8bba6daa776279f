/*
 * Carries an LXIMProduct payload with the fixed type "product". The private constructor makes the
 * nested Builder the sole way to create one, and build() hands its target, sender, content and
 * conversation type directly to LXMessage.
 */
package com.lorrorex.im.msg;

import com.lorrorex.im.model.LXConversationType;
import com.lorrorex.im.model.LXUserInfo;
import com.lorrorex.im.model.product.LXIMProduct;

public class LXIMProductMessage extends LXMessage<LXIMProduct> {
    private LXIMProductMessage(String targetId, LXUserInfo sender, LXIMProduct content,
            LXConversationType conversationType) {
        super(targetId, sender, content, conversationType, "product");
    }

    /**
     * One builder can be reused for several messages. Each build() call reads the current field
     * values, so a product set once is shared by every later message.
     */
    public static class Builder {
        private String targetId;
        private LXUserInfo sender;
        private LXIMProduct content;
        private LXConversationType conversationType;

        public Builder setTargetId(String targetId) {
            this.targetId = targetId;
            return this;
        }

        public Builder setSender(LXUserInfo sender) {
            this.sender = sender;
            return this;
        }

        public Builder setContent(LXIMProduct content) {
            this.content = content;
            return this;
        }

        public Builder setConversationType(LXConversationType conversationType) {
            this.conversationType = conversationType;
            return this;
        }

        public LXIMProductMessage build() {
            return new LXIMProductMessage(targetId, sender, content, conversationType);
        }
    }
}
