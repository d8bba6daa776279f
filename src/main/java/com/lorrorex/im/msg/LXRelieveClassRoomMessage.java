/*
 * Makes a String-payload message of type MsgType.TYPE_RELIEVE_CLASSROOM. The Builder's setters
 * each store one value and return the builder for chaining, and build() hands the stored values to
 * the private constructor, which adds the fixed type when calling LXMessage.
 */
package com.lorrorex.im.msg;

import com.lorrorex.im.model.LXConversationType;
import com.lorrorex.im.model.LXUserInfo;

/**
 * @class describe 解除禁言讲堂消息
 */
public class LXRelieveClassRoomMessage extends LXMessage<String> {

    /**
     * Because this is private and takes no type, the Builder can only produce
     * TYPE_RELIEVE_CLASSROOM messages.
     */
    private LXRelieveClassRoomMessage(String targetId, LXUserInfo sender, String content, LXConversationType conversationType) {
        super(targetId, sender, content, conversationType, MsgType.TYPE_RELIEVE_CLASSROOM);
    }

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

        /**
         * Unset fields go through as null, and each call creates a fresh instance from the current
         * field values.
         */
        public LXRelieveClassRoomMessage build() {
            return new LXRelieveClassRoomMessage(targetId, sender, content, conversationType);
        }
    }
}
