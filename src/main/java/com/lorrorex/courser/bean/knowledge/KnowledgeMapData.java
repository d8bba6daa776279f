/*
 * Models the knowledge-map category response as three nested levels: the payload holds a list of
 * classes, each class holds a list of chapters, and each chapter carries its picture URL, height,
 * weight, sort and starBallSize. Gson builds the tree from the annotated JSON keys.
 */
package com.lorrorex.courser.bean.knowledge;

import com.google.gson.annotations.SerializedName;
import com.lorrorex.base.bean.BaseDataV2;

import java.util.List;

/**
 * 知识图分类数据
 * **/

public class KnowledgeMapData extends BaseDataV2<KnowledgeMapData.KnowledgeMapBean> {

    public static class KnowledgeMapBean {

        @SerializedName("classInfos")
        public List<ClassInfos> classInfos;

        public boolean display;
    }

    public static class ClassInfos {
        @SerializedName("classId")
        public long classId;

        @SerializedName("className")
        public String className;

        @SerializedName("chapterSubInfos")
        public List<ChapterSubInfos> chapterSubInfos;

    }

    public static class ChapterSubInfos {

        @SerializedName("height")
        public int height;

        @SerializedName("weight")
        public int weight;

        @SerializedName("chapterId")
        public String chapterId;

        @SerializedName("chapterName")
        public String chapterName;

        @SerializedName("pictureUrl")
        public String pictureUrl;

        @SerializedName("sort")
        public long sort;

        @SerializedName("starBallSize")
        public long starBallSize;

    }
}
