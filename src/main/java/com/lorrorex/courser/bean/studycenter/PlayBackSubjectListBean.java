/*
 * Response whose payload is a list of subjects, each with a code, a display name and its count of
 * playback lessons; the list type is bound in the extends clause so Gson can resolve it.
 */
package com.lorrorex.courser.bean.studycenter;

import com.google.gson.annotations.SerializedName;
import com.lorrorex.base.bean.BaseDataV2;

import java.util.List;

public class PlayBackSubjectListBean extends BaseDataV2<List<PlayBackSubjectListBean.DataBean>> {


    public static class DataBean {
        /**
         * playBackLessonCount : 100
         * subjectCode : java
         * subjectName : 计算机
         */
        @SerializedName("playBackLessonCount")
        public int playBackLessonCount;
        @SerializedName("subjectCode")
        public String subjectCode;
        @SerializedName("subjectName")
        public String subjectName;

        public int getPlayBackLessonCount() {
            return playBackLessonCount;
        }

        public void setPlayBackLessonCount(int playBackLessonCount) {
            this.playBackLessonCount = playBackLessonCount;
        }

        public String getSubjectCode() {
            return subjectCode;
        }

        public void setSubjectCode(String subjectCode) {
            this.subjectCode = subjectCode;
        }

        public String getSubjectName() {
            return subjectName;
        }

        public void setSubjectName(String subjectName) {
            this.subjectName = subjectName;
        }

        /**
         * With the sample values this yields DataBean{playBackLessonCount=100, subjectCode='java',
         * subjectName='计算机'}, and a null string prints as 'null' inside the quotes.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "playBackLessonCount=" + playBackLessonCount +
                    ", subjectCode='" + subjectCode + '\'' +
                    ", subjectName='" + subjectName + '\'' +
                    '}';
        }
    }
}
