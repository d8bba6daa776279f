/*
 * Carries a list of LXIMRank entries as a message typed "ANSWER_CARD_RANK_LIST". It is created
 * only through the nested Builder, because the constructor is private.
 */
package com.lorrorex.im.msg;

import com.lorrorex.im.model.LXConversationType;
import com.lorrorex.im.model.LXIMRank;
import com.lorrorex.im.model.LXUserInfo;

import java.util.List;

public class LXIMRankingAnswerMessage extends LXMessage<List<LXIMRank>> {
    private LXIMRankingAnswerMessage(String targetId, LXUserInfo sender, List<LXIMRank> content,
            LXConversationType conversationType) {
        super(targetId, sender, content, conversationType, "ANSWER_CARD_RANK_LIST");
    }

    /**
     * Setters return this for chaining, and build() passes the fields on without checks.
     */
    public static class Builder {
        private String targetId;
        private LXUserInfo sender;
        private List<LXIMRank> content;
        private LXConversationType conversationType;

        public Builder setTargetId(String targetId) {
            this.targetId = targetId;
            return this;
        }

        public Builder setSender(LXUserInfo sender) {
            this.sender = sender;
            return this;
        }

        /**
         * The list is stored by reference, not copied, so changing it after build() changes what
         * getContent() returns. An empty list is accepted as is, and null is passed through.
         */
        public Builder setContent(List<LXIMRank> content) {
            this.content = content;
            return this;
        }

        public Builder setConversationType(LXConversationType conversationType) {
            this.conversationType = conversationType;
            return this;
        }

        public LXIMRankingAnswerMessage build() {
            return new LXIMRankingAnswerMessage(targetId, sender, content, conversationType);
        }
    }
}
