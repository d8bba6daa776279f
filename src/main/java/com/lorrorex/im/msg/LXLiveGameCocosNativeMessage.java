/*
 * Wraps an LXLiveGameCocosNativeBean in a message whose type string is supplied by the caller,
 * either through the public constructor or through setType on the nested Builder. The class fixes
 * only the payload class. What getType() reports depends entirely on that caller-given value.
 */
package com.lorrorex.im.msg;

import com.lorrorex.im.model.LXConversationType;
import com.lorrorex.im.model.LXUserInfo;
import com.lorrorex.im.model.livegame.LXLiveGameCocosNativeBean;

public class LXLiveGameCocosNativeMessage extends LXMessage<LXLiveGameCocosNativeBean> {
    public LXLiveGameCocosNativeMessage(String targetId, LXUserInfo sender, LXLiveGameCocosNativeBean content, LXConversationType conversationType, String type) {
        super(targetId, sender, content, conversationType, type);
    }

    public static class Builder {
        private String targetId;
        private LXUserInfo sender;
        private LXLiveGameCocosNativeBean content;
        private LXConversationType conversationType;
        /**
         * This stays null unless setType is called, in which case the built message reports a null
         * type.
         */
        private String type;

        public Builder setTargetId(String targetId) {
            this.targetId = targetId;
            return this;
        }

        public Builder setSender(LXUserInfo sender) {
            this.sender = sender;
            return this;
        }

        public Builder setContent(LXLiveGameCocosNativeBean content) {
            this.content = content;
            return this;
        }

        public Builder setConversationType(LXConversationType conversationType) {
            this.conversationType = conversationType;
            return this;
        }

        public Builder setType(String type) {
            this.type = type;
            return this;
        }

        /**
         * Each call makes a new message instance. The bean reference is shared with the builder,
         * not copied.
         */
        public LXLiveGameCocosNativeMessage build() {
            return new LXLiveGameCocosNativeMessage(targetId, sender, content, conversationType, type);
        }
    }
}
