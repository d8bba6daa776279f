/*
 * Gson-mapped response whose payload, through the BaseDataV2 type argument, is a list of study
 * phases. Each DataBean is one named phase holding a list of PhaseItemListBean entries, and each
 * entry carries its text, a highlight flag, a duration and a time-range string.
 */
package com.lorrorex.courser.bean.product;

import com.google.gson.annotations.SerializedName;
import com.lorrorex.base.bean.BaseDataV2;

import java.io.Serializable;
import java.util.List;

/**
 * The type argument makes the wrapper's payload a List of DataBean, so callers receive phases in
 * the order the JSON array gives them.
 */
public class KernelCourseBean extends BaseDataV2<List<KernelCourseBean.DataBean>> implements Serializable {

    /**
     * One phase; if the JSON omits phaseItemList, Gson leaves it null, so callers must check
     * before iterating.
     */
    public static class DataBean {
        /**
         * phaseItemList : []
         * phaseName : 初级阶段
         */

        private List<PhaseItemListBean> phaseItemList;
        private String phaseName;

        public List<PhaseItemListBean> getPhaseItemList() {
            return phaseItemList;
        }

        public String getPhaseName() {
            return phaseName;
        }

        public void setPhaseItemList(List<PhaseItemListBean> phaseItemList) {
            this.phaseItemList = phaseItemList;
        }

        public void setPhaseName(String phaseName) {
            this.phaseName = phaseName;
        }

        /**
         * One scheduled item inside a phase, filled only from JSON and never computed locally.
         */
        public static class PhaseItemListBean {
            /**
             * content : 预习第1讲
             * highlight : true
             * timeDuring : 30
             * timeStr : 08:00-08:30
             */

            @SerializedName("content")
            private String content;
            /**
             * The JSON key is all lower case ("highlight") while the field is highLight, so
             * renaming the field is harmless but the annotation value must stay.
             */
            @SerializedName("highlight")
            private boolean highLight;
            /**
             * In the sample record the value 30 goes with the 08:00-08:30 window; the code does
             * not check that timeDuring and timeStr agree.
             */
            @SerializedName("timeDuring")
            private long timeDuring;
            @SerializedName("timeStr")
            private String timeStr;

            public String getContent() {
                return content;
            }

            public long getTimeDuring() {
                return timeDuring;
            }

            public String getTimeStr() {
                return timeStr;
            }

            public boolean isHighLight() {
                return highLight;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setHighLight(boolean highLight) {
                this.highLight = highLight;
            }

            public void setTimeDuring(long timeDuring) {
                this.timeDuring = timeDuring;
            }

            public void setTimeStr(String timeStr) {
                this.timeStr = timeStr;
            }
        }
    }
}
