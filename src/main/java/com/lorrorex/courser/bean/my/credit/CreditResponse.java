/*
 * Models the credit-level response as a Gson tree: Credit is the payload type passed to
 * BaseDataV2, and it nests UpgradeProgress for level progress, a list of DailyCreditRecord task
 * entries and StudyRank with its RankItem rows. Every field carries @SerializedName with the same
 * key as its Java name, so renaming a field leaves its JSON key unchanged.
 */
package com.lorrorex.courser.bean.my.credit;

import com.google.gson.annotations.SerializedName;
import com.lorrorex.base.bean.BaseDataV2;

import java.util.List;

public class CreditResponse extends BaseDataV2<CreditResponse.Credit> {
    /**
     * Any object or list key missing from the JSON leaves its field null, so code reading
     * upgradeProgress, dailyCreditRecords or studyRank must check for null first.
     */
    public static class Credit{
        @SerializedName("creditLevelBackground")
        public String creditLevelBackground;
        @SerializedName("creditLevelIcon")
        public String creditLevelIcon;
        @SerializedName("creditLevelBackgroundNew")
        public String creditLevelBackgroundNew;
        @SerializedName("creditLevelIconNew")
        public String creditLevelIconNew;
        @SerializedName("upgradeProgress")
        public UpgradeProgress upgradeProgress; // 升级进度
        @SerializedName("dailyCreditRecords")
        public List<DailyCreditRecord> dailyCreditRecords;//任务信息
        @SerializedName("helpUrl")
        public String helpUrl;
        @SerializedName("studyRank")
        public StudyRank studyRank;


        public static class UpgradeProgress{
            @SerializedName("creditLevel")
            public long creditLevel;
            @SerializedName("creditPoint")
            public long creditPoint;
            @SerializedName("creditPointLimit")
            public long creditPointLimit;
            @SerializedName("creditPointPhases")
            public List<Integer> creditPointPhases;
            @SerializedName("creditProgress")
            public float creditProgress;
            @SerializedName("creditLevels")
            public List<String> creditLevels;
        }

        public static class StudyRank{
            @SerializedName("title")
            public String title;
            @SerializedName("rankItems")
            public List<RankItem> rankItems;

            public static class RankItem{
                @SerializedName("itemName")
                public String itemName;
                @SerializedName("creditPoint")
                public long creditPoint;
                @SerializedName("rank")
                public long rank;
                @SerializedName("trend")
                public String trend;
                /**
                 * RankItem is static and keeps its implicit no-argument constructor, so this
                 * initializer runs before the fields are filled. An item whose JSON omits
                 * showTrend therefore shows its trend, and only an explicit false hides it.
                 */
                @SerializedName("showTrend")
                public boolean showTrend = true;
            }
        }
    }

}
