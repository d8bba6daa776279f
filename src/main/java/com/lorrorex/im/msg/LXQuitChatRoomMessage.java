/*
 * Builds a String-payload message of type MsgType.TYPE_QUIT_CHAT_ROOM. The nested Builder gathers
 * target id, sender, content and conversation type in any order, and build() passes them to the
 * private constructor, which adds the fixed type before calling LXMessage.
 */
package com.lorrorex.im.msg;

import com.lorrorex.im.model.LXConversationType;
import com.lorrorex.im.model.LXUserInfo;

public class LXQuitChatRoomMessage extends LXMessage<String> {

    /**
     * Only the Builder can call this, since the constructor is private and the type is not a
     * parameter.
     */
    private LXQuitChatRoomMessage(String targetId, LXUserInfo sender, String content, LXConversationType conversationType) {
        super(targetId, sender, content, conversationType, MsgType.TYPE_QUIT_CHAT_ROOM);
    }

    public static class Builder {
        private String targetId;
        private LXUserInfo sender;
        private String content;
        private LXConversationType conversationType;

        public LXQuitChatRoomMessage.Builder setTargetId(String targetId) {
            this.targetId = targetId;
            return this;
        }

        public LXQuitChatRoomMessage.Builder setSender(LXUserInfo sender) {
            this.sender = sender;
            return this;
        }

        public LXQuitChatRoomMessage.Builder setContent(String content) {
            this.content = content;
            return this;
        }

        public LXQuitChatRoomMessage.Builder setConversationType(LXConversationType conversationType) {
            this.conversationType = conversationType;
            return this;
        }

        /**
         * Each call makes a new message from the builder's current fields, so one builder can be
         * reused. Unset fields go through as null.
         */
        public LXQuitChatRoomMessage build() {
            return new LXQuitChatRoomMessage(targetId, sender, content, conversationType);
        }
    }
}
