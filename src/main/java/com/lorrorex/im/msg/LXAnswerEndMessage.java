/*
 * Wraps an LXAnswer as a chat message whose type is fixed to "PROBLEM_END". It can be built
 * directly through the public constructor or through the nested Builder, which collects the four
 * common fields and hands them unchanged to LXMessage.
 */
package com.lorrorex.im.msg;

import com.lorrorex.im.model.LXAnswer;
import com.lorrorex.im.model.LXConversationType;
import com.lorrorex.im.model.LXUserInfo;

public class LXAnswerEndMessage extends LXMessage<LXAnswer> {
    public LXAnswerEndMessage(String targetId, LXUserInfo sender, LXAnswer content, LXConversationType conversationType) {
        super(targetId, sender, content, conversationType, "PROBLEM_END");
    }

    /**
     * Every setter returns this, so calls can be chained, and any field never set reaches the
     * message as null. Calling build() again creates a separate message from the values held at
     * that moment.
     */
    public static class Builder {
        private String targetId;
        private LXUserInfo sender;
        private LXAnswer content;
        private LXConversationType conversationType;

        public LXAnswerEndMessage.Builder setTargetId(String targetId) {
            this.targetId = targetId;
            return this;
        }

        public LXAnswerEndMessage.Builder setSender(LXUserInfo sender) {
            this.sender = sender;
            return this;
        }

        public LXAnswerEndMessage.Builder setContent(LXAnswer content) {
            this.content = content;
            return this;
        }

        public LXAnswerEndMessage.Builder setConversationType(LXConversationType conversationType) {
            this.conversationType = conversationType;
            return this;
        }
        
        public LXAnswerEndMessage build() {
            return new LXAnswerEndMessage(targetId, sender, content, conversationType);
        }
    }
}
