/*
 * Gson reads the ranked users one level down, at rankData.userList, so the data needs a "rankData"
 * object to hold the list.
 */
package app.im.transport.payload;

import com.google.gson.annotations.SerializedName;
import com.lorrorex.im.model.LXIMRank;

import java.util.List;

/**
 * Data of the sign-in and answer-card ranking commands.
 */
public class RankingPayload extends Payload<Object> {
    @SerializedName("rankData")
    private RankData rankData;

    public RankData getRankData() {
        return rankData;
    }

    public static class RankData {
        @SerializedName("userList")
        private List<LXIMRank> userList;

        /**
         * Null when rankData has no "userList" key.
         */
        public List<LXIMRank> getUserList() {
            return userList;
        }
    }
}
