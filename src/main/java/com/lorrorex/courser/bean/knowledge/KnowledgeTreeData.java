/*
 * Models the knowledge graph for a set of lessons. The payload is a list of lessons, and each
 * lesson holds a list of nodes. Each node pairs a component with a knowledgePointNext that links
 * to up to three following components (left, right and main), both as nested objects and as ids.
 * Components carry a display name, a knowledge point id, a learnLevel string and a
 * learnLevelDetail. Gson fills these from the annotated JSON keys. Fields without an annotation,
 * such as the component's lessonId, hasLessonNode and position, are still matched by field name
 * and otherwise keep their defaults.
 */
package com.lorrorex.courser.bean.knowledge;

import com.google.gson.annotations.SerializedName;
import com.lorrorex.base.bean.BaseDataV2;

import java.util.List;

/**
 * 知识图谱数据
 */
public class KnowledgeTreeData extends BaseDataV2<List<KnowledgeTreeData.KnowledgeTreeLessonBean>> {

    public static class KnowledgeTreeLessonBean {

        /***
         * 课程Id
         */
        @SerializedName("lessonId")
        public String lessonId;

        /***
         * 每个节点的数据
         */

        @SerializedName("nodes")
        public List<KnowledgeTreeNodeBean> nodes;

        /***
         * 课节掌握程度
         * @see com.lorrorex.courser.bean.knowledge.KnowledgeTreeNodeLearnLevel
         */
        @KnowledgeTreeNodeLearnLevel
        @SerializedName("learnLevel")
        public String learnLevel;

        /***
         * 用户有没有权限
         */
        @SerializedName("lessonAuth")
        public boolean lessonAuth;

        /***
         * 直播回访结束
         */
        @SerializedName("lessonLiveEnd")
        public boolean lessonLiveEnd;

        /***
         * 知识图Id
         */
        @SerializedName("linkId")
        public String linkId;

        /***
         * 学习知识图谱课节是否完成
         */
        @SerializedName("finishLesson")
        public Boolean finishLesson;

        /***
         * 推荐学习的知识点Id;
         */
        @SerializedName("recommendLearnPointId")
        public String recommendLearnPointId;

        /***
         * 是否存在推荐节点
         */
        @SerializedName("haveRecommendLearnPoint")
        public Boolean haveRecommendLearnPoint;

        /***
         * 条件
         */
        @SerializedName("knowledgeMapValid")
        public Boolean knowledgeMapValid;

        /***
         * 知识图谱Id
         */
        @SerializedName("knowledgeLearnId")
        public String knowledgeLearnId;
    }

    /**
     * 知识图每个节点的数据
     */

    public static class KnowledgeTreeNodeBean {

        /***
         * 模块类型
         */
        @SerializedName("type")
        public String type;

        /***
         * 节点模块Id
         */
        @SerializedName("componentId")
        public String componentId;

        /***
         * 每个节点的数据
         */

        @SerializedName("component")
        public KnowledgeTreeNodeComponentChildNote component;

        /***
         * 子节点
         */
        @SerializedName("knowledgePointNext")
        public KnowledgeTreeChildNode knowledgePointNext;
    }

    /***
     * 子节点
     */
    public static class KnowledgeTreeChildNode {
        /***
         * 左边
         */
        @SerializedName("leftNextNode")
        public KnowledgeTreeNodeComponentChildNote leftNextNode;
        /***
         * 右边
         */
        @SerializedName("rightNextNode")
        public KnowledgeTreeNodeComponentChildNote rightNextNode;

        /***
         * 下一点
         */
        @SerializedName("mainNextNode")
        public KnowledgeTreeNodeComponentChildNote mainNextNode;

        /**
         * These ids are filled independently of the nested leftNextNode, rightNextNode and
         * mainNextNode objects, so an id may be set while its node is null, or the reverse. Check
         * whichever one the code reads.
         */
        @SerializedName("leftNextNodeId")
        public String leftNextNodeId;
        @SerializedName("rightNextNodeId")
        public String rightNextNodeId;
        @SerializedName("mainNextNodeId")
        public String mainNextNodeId;
    }

    /***
     * 每个模块数据
     */

    public static class KnowledgeTreeNodeComponentChildNote {

        /***
         * 是否推荐学习
         */
        @SerializedName("recommendLearn")
        public boolean recommendLearn;

        /***
         * 定位到当前显示的课节
         */
        public String lessonId;

        /***
         * 是否有该节点
         */
        public boolean hasLessonNode;

        /***
         * 节点位置
         */
        public int position;

        /***
         * 该模块的知识点名字
         */
        @SerializedName("showName")
        public String showName;

        /***
         * 模块的知识点Id
         */
        @SerializedName("knowledgePointId")
        public String knowledgePointId;

        /***
         * 掌握完整
         * @see com.lorrorex.courser.bean.knowledge.KnowledgeTreeNodeLearnLevel
         */
        @KnowledgeTreeNodeLearnLevel
        @SerializedName("learnLevel")
        public String learnLevel;

        /***
         * 课节掌握程度
         */
        @SerializedName("learnLevelDetail")
        public KnowledgeTreeNodeLearnInfo learnLevelDetail;

        /**
         * 左边
         */
        @SerializedName("leftNextNodeId")
        public String leftNextNodeId;
        /**
         * 右边
         */
        @SerializedName("rightNextNodeId")
        public String rightNextNodeId;
        /**
         * 下
         */
        @SerializedName("mainNextNodeId")
        public String mainNextNodeId;


    }
}
