/*
 * Wraps the student home payload in BaseDataV2: StudentHomeBean holds profile fields and two
 * nested groups, StudyDataBean for study totals and credit data and UserGraphBean for decoration
 * and privilege icons. Gson's SerializedName annotations bind each public field to a JSON key, so
 * renaming a field leaves the mapping unchanged, while editing an annotation changes the key that
 * is read.
 */
package com.lorrorex.courser.bean.my;

import com.google.gson.annotations.SerializedName;
import com.lorrorex.base.bean.BaseDataV2;

import java.util.List;

public class StudentHomeResult extends BaseDataV2<StudentHomeResult.StudentHomeBean> {
    /**
     * A non-static inner class, so creating one in code needs an enclosing instance, as in
     * result.new StudentHomeBean().
     */
    public class StudentHomeBean {
        @SerializedName("leId")
        public String leId;
        @SerializedName("userIcon")
        public String userIcon;
        @SerializedName("backgroundImage")
        public String backgroundImage;
        @SerializedName("userNick")
        public String userNick;
        @SerializedName("userSex")
        public int userSex;
        @SerializedName("gradeName")
        public String gradeName;
        @SerializedName("schoolName")
        public String schoolName;
        @SerializedName("profileCompletionRate")
        public int profileCompletionRate;
        @SerializedName("studyData")
        public StudyDataBean studyData;
        @SerializedName("userGraph")
        public UserGraphBean userGraph;

        public class StudyDataBean {
            /**
             * Numeric fields whose keys are missing from the JSON stay at 0, so a missing value
             * looks the same as a real 0.
             */
            @SerializedName("totalStudyHours")
            public double totalStudyHours;
            @SerializedName("totalCompleteLessonCount")
            public int totalCompleteLessonCount;
            @SerializedName("totalStudyDays")
            public int totalStudyDays;
            @SerializedName("weekStudyHours")
            public double weekStudyHours;
            @SerializedName("creditPoint")
            public int creditPoint;
            @SerializedName("creditLevel")
            public int creditLevel;
            /**
             * The only field whose name differs from its key: it reads the JSON key
             * creditLevelIconNew.
             */
            @SerializedName("creditLevelIconNew")
            public String creditLevelIcon;
            @SerializedName("creditPointPercentageRank")
            public double creditPointPercentageRank;
        }

        public class UserGraphBean {
            @SerializedName("decorationIcon")
            public String decorationIcon;
            @SerializedName("privilegeIcons")
            public List<String> privilegeIcons;
        }
    }
}
