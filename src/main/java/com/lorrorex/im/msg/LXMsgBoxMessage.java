/*
 * Wraps a plain String payload as a message whose type is fixed to MsgType.TYPE_MSG_BOX. Callers
 * fill a Builder with target id, sender, content and conversation type, then call build(), which
 * hands all four to the private constructor and on to LXMessage.
 */
package com.lorrorex.im.msg;

import com.lorrorex.im.model.LXConversationType;
import com.lorrorex.im.model.LXUserInfo;

/**
 * @class describe 来自MsgBox消息
 */
public class LXMsgBoxMessage extends LXMessage<String> {

    /**
     * Private, so outside code can only create instances through the nested Builder, which Java
     * lets reach this constructor.
     */
    private LXMsgBoxMessage(String targetId, LXUserInfo sender, String content, LXConversationType conversationType) {
        super(targetId, sender, content, conversationType, MsgType.TYPE_MSG_BOX);
    }

    public static class Builder {
        private String targetId;
        private LXUserInfo sender;
        private String content;
        private LXConversationType conversationType;

        public LXMsgBoxMessage.Builder setTargetId(String targetId) {
            this.targetId = targetId;
            return this;
        }

        public LXMsgBoxMessage.Builder setSender(LXUserInfo sender) {
            this.sender = sender;
            return this;
        }

        public LXMsgBoxMessage.Builder setContent(String content) {
            this.content = content;
            return this;
        }

        public LXMsgBoxMessage.Builder setConversationType(LXConversationType conversationType) {
            this.conversationType = conversationType;
            return this;
        }

        /**
         * Nothing is validated here: a setter that was never called leaves its field null, and
         * that null is passed to the superclass.
         */
        public LXMsgBoxMessage build() {
            return new LXMsgBoxMessage(targetId, sender, content, conversationType);
        }
    }
}
