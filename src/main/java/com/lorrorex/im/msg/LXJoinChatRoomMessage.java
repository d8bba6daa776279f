/*
 * Sends a string payload under the fixed type "JoinChatRoom". That tag is mixed case, so code
 * comparing type strings must match it exactly. The private constructor leaves the nested Builder
 * as the only entry point.
 */
package com.lorrorex.im.msg;

import com.lorrorex.im.model.LXConversationType;
import com.lorrorex.im.model.LXUserInfo;

public class LXJoinChatRoomMessage extends LXMessage<String> {
    private LXJoinChatRoomMessage(String targetId, LXUserInfo sender, String content, LXConversationType conversationType) {
        super(targetId, sender, content, conversationType, "JoinChatRoom");
    }

    /**
     * Setters store their value and return this. build() forwards every value to LXMessage without
     * checks, including nulls for anything unset.
     */
    public static class Builder {
        private String targetId;
        private LXUserInfo sender;
        private String content;
        private LXConversationType conversationType;

        public Builder setTargetId(String targetId) {
            this.targetId = targetId;
            return this;
        }

        public Builder setSender(LXUserInfo sender) {
            this.sender = sender;
            return this;
        }

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        public Builder setConversationType(LXConversationType conversationType) {
            this.conversationType = conversationType;
            return this;
        }

        public LXJoinChatRoomMessage build() {
            return new LXJoinChatRoomMessage(targetId, sender, content, conversationType);
        }
    }
}
