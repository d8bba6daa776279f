/*
 * Gson response model: it extends BaseData and adds one nested object under the JSON key "rpbd",
 * whose fields carry a lessonId string and a boolRes flag; rpbd stays null when the key is
 * missing.
 */
package com.lorrorex.courser.bean.errorbook;

import com.google.gson.annotations.SerializedName;
import com.lorrorex.base.bean.BaseData;

public class DeleteLessonsShotResponse extends BaseData {

    @SerializedName("rpbd")
    private RpbdBean rpbd;

    public RpbdBean getRpbd() {
        return rpbd;
    }

    public void setRpbd(RpbdBean rpbd) {
        this.rpbd = rpbd;
    }

    public static class RpbdBean {
        @SerializedName("lessonId")
        private String lessonId;
        @SerializedName("boolRes")
        private boolean boolRes;

        public String getLessonId() {
            return lessonId;
        }

        public boolean isBoolRes() {
            return boolRes;
        }

        public void setBoolRes(boolean boolRes) {
            this.boolRes = boolRes;
        }

        public void setLessonId(String lessonId) {
            this.lessonId = lessonId;
        }
    }
}
