/*
 * Models a paged knowledge-map response in which content lists star maps. Each map reuses
 * KnowledgeMapData.ClassInfos for its classes and adds goods, grade, subject and name fields.
 * chooseClassId, backgroundType and chooseIndex have no @SerializedName, but Gson still matches
 * them by field name.
 */
package com.lorrorex.courser.bean.knowledge;

import com.google.gson.annotations.SerializedName;
import com.lorrorex.base.bean.BaseDataV2;

import java.util.ArrayList;
import java.util.List;

public class KnowledgePageListData extends BaseDataV2<KnowledgePageListData.KnowledgePageListBean> {

    public static class KnowledgePageListBean {

        @SerializedName("content")
        public List<KnowledgeMapBean> content;

    }

    public static class KnowledgeMapBean {

        @SerializedName("classInfos")
        public List<KnowledgeMapData.ClassInfos> classInfos;

        /***
         * 跳转二级页面的商品id
         */
        @SerializedName("goodsId")
        public long goodsId;

        /***
         * 年级
         */
        @SerializedName("gradeNames")
        public List<String> gradeNames;

        /***
         * 知识星云名称
         */
        @SerializedName("knowledgeStarName")
        public String knowledgeStarName;

        /***
         * 班级Id
         */
        public long chooseClassId;

        /***
         * 科目
         */
        @SerializedName("subjectNames")
        public List<String> subjectNames;

        /***
         * 背景类型
         */
        public int backgroundType = 0;

        /***
         * 选中的星球位置
         */
        public int chooseIndex;

        /**
         * Builds a new bean field by field rather than through super.clone(), so no Cloneable
         * check applies. Only classInfos gets its own list, while its elements, gradeNames and
         * subjectNames stay shared. For example, removing an entry from the copy's classInfos
         * leaves the original list unchanged, but adding to the copy's gradeNames also changes the
         * original.
         */
        @Override
        public KnowledgeMapBean clone() {
            KnowledgeMapBean bean = new KnowledgeMapBean();
            // A null classInfos stays null in the copy instead of becoming an empty list.
            if (classInfos != null) {
                bean.classInfos = new ArrayList<>();
                bean.classInfos.addAll(classInfos);
            }
            bean.goodsId = goodsId;
            bean.gradeNames = gradeNames;
            bean.knowledgeStarName = knowledgeStarName;
            bean.subjectNames = subjectNames;
            bean.chooseClassId = chooseClassId;
            bean.chooseIndex = chooseIndex;
            bean.backgroundType = backgroundType;
            return bean;
        }
    }
}
