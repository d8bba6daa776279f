/*
 * Carries the same payload as the answer ranking message, a list of LXIMRank, but under the type
 * "SIGN_RANK_LIST". The class and its type string are the only differences between the two.
 */
package com.lorrorex.im.msg;

import com.lorrorex.im.model.LXConversationType;
import com.lorrorex.im.model.LXIMRank;
import com.lorrorex.im.model.LXUserInfo;

import java.util.List;

public class LXIMRankingSignInMessage extends LXMessage<List<LXIMRank>> {
    private LXIMRankingSignInMessage(String targetId, LXUserInfo sender, List<LXIMRank> content,
            LXConversationType conversationType) {
        super(targetId, sender, content, conversationType, "SIGN_RANK_LIST");
    }

    /**
     * Setters store their argument and return this. Unset fields reach the message as null.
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
         * As with the other list-carrying messages, the given list is kept by reference. Any
         * change made to it after this call shows up in every message built from it.
         */
        public Builder setContent(List<LXIMRank> content) {
            this.content = content;
            return this;
        }

        public Builder setConversationType(LXConversationType conversationType) {
            this.conversationType = conversationType;
            return this;
        }

        public LXIMRankingSignInMessage build() {
            return new LXIMRankingSignInMessage(targetId, sender, content, conversationType);
        }
    }
}
