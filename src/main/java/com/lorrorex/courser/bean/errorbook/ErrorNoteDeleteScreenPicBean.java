/*
 * Gson response model that extends BaseData and adds an "rpbd" object holding a topicId, a list of
 * shotIds and a boolRes flag. Each of these is null when its key is missing, except boolRes, which
 * reads as false.
 */
package com.lorrorex.courser.bean.errorbook;

import com.google.gson.annotations.SerializedName;
import com.lorrorex.base.bean.BaseData;

import java.util.List;

public class ErrorNoteDeleteScreenPicBean extends BaseData{

    @SerializedName("rpbd")
    private RpbdBean rpbd;

    public RpbdBean getRpbd() {
        return rpbd;
    }

    public void setRpbd(RpbdBean rpbd) {
        this.rpbd = rpbd;
    }

    public static class RpbdBean {

        @SerializedName("topicId")
        private String topicId;
        /**
         * Null, not empty, when the JSON lacks "shotIds", so callers must check before iterating.
         */
        @SerializedName("shotIds")
        private List<String> shotIds;
        @SerializedName("boolRes")
        private boolean boolRes;

        public List<String> getShotIds() {
            return shotIds;
        }

        public String getTopicId() {
            return topicId;
        }

        public boolean isBoolRes() {
            return boolRes;
        }

        public void setBoolRes(boolean boolRes) {
            this.boolRes = boolRes;
        }

        public void setShotIds(List<String> shotIds) {
            this.shotIds = shotIds;
        }

        public void setTopicId(String topicId) {
            this.topicId = topicId;
        }
    }
}
