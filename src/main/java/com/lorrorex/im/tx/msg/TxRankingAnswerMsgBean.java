/*
 * Answer-ranking message whose payload is a list of LXIMRank entries, built through a Builder with
 * chained setters.
 */
package com.lorrorex.im.tx.msg;

import com.lorrorex.im.model.LXIMRank;
import com.lorrorex.im.tx.model.TxUserInfo;
import com.lorrorex.im.tx.msg.base.TxMessage;

import java.util.List;

/**
 * 答题排行榜bean类
 */
public class TxRankingAnswerMsgBean extends TxMessage<List<LXIMRank>> {
    public TxRankingAnswerMsgBean(String imMsgType, TxUserInfo sender, List<LXIMRank> lximRanks) {
        super(imMsgType, sender, lximRanks);
    }

    public static class Builder {
        private String imMsgType;
        private TxUserInfo sender;
        private List<LXIMRank> lximRanks;

        public Builder setImMsgType(String imMsgType) {
            this.imMsgType = imMsgType;
            return this;
        }

        public Builder setSender(TxUserInfo sender) {
            this.sender = sender;
            return this;
        }


        public Builder setLximRanks(List<LXIMRank> lximRanks) {
            this.lximRanks = lximRanks;
            return this;
        }

        /**
         * Fields never set are passed to the constructor as null, and each call creates a new
         * message.
         */
        public TxRankingAnswerMsgBean build() {
            return new TxRankingAnswerMsgBean(imMsgType, sender, lximRanks);
        }

    }
}
