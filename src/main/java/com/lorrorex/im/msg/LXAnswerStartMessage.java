/*
 * Packages an LXAnswer as a message tagged "PROBLEM_START". Apart from that tag it mirrors the
 * end-of-problem message: its nested Builder only gathers target, sender, content and conversation
 * type before calling the public constructor.
 */
package com.lorrorex.im.msg;

import com.lorrorex.im.model.LXAnswer;
import com.lorrorex.im.model.LXConversationType;
import com.lorrorex.im.model.LXUserInfo;

public class LXAnswerStartMessage extends LXMessage<LXAnswer> {
    public LXAnswerStartMessage(String targetId, LXUserInfo sender, LXAnswer content, LXConversationType conversationType) {
        super(targetId, sender, content, conversationType, "PROBLEM_START");
    }

    /**
     * A setter overwrites the stored value and returns the same builder, so the last call for a
     * field wins. Unset fields are passed to build() as null, with no checks.
     */
    public static class Builder {
        private String targetId;
        private LXUserInfo sender;
        private LXAnswer content;
        private LXConversationType conversationType;

        public LXAnswerStartMessage.Builder setTargetId(String targetId) {
            this.targetId = targetId;
            return this;
        }

        public LXAnswerStartMessage.Builder setSender(LXUserInfo sender) {
            this.sender = sender;
            return this;
        }

        public LXAnswerStartMessage.Builder setContent(LXAnswer content) {
            this.content = content;
            return this;
        }

        public LXAnswerStartMessage.Builder setConversationType(LXConversationType conversationType) {
            this.conversationType = conversationType;
            return this;
        }
        
        public LXAnswerStartMessage build() {
            return new LXAnswerStartMessage(targetId, sender, content, conversationType);
        }
    }
}
