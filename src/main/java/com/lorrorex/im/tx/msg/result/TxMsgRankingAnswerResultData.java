package com.lorrorex.im.tx.msg.result;

import com.google.gson.annotations.SerializedName;
import com.lorrorex.im.model.LXIMRank;
import com.lorrorex.im.tx.model.TxStudentInfo;

import java.util.List;

/**
 * Read-only payload of the answer-card ranking command. Gson fills it from the "userprofile" and
 * "extra" keys; the ranking sits in extra.rankList.
 */
public class TxMsgRankingAnswerResultData {

    @SerializedName("userprofile")
    private TxStudentInfo userprofile;
    @SerializedName("extra")
    private Extra extra;

    public Extra getExtra() {
        return extra;
    }

    public TxStudentInfo getUserprofile() {
        return userprofile;
    }

    public static class Extra {
        @SerializedName("rankList")
        private List<LXIMRank> rankList;

        public List<LXIMRank> getRankList() {
            return rankList;
        }
    }
}
