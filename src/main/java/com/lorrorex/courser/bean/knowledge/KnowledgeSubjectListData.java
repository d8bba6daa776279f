/*
 * Models the grade and subject list, with the payload as a list of SubjectBean entries.
 */
package com.lorrorex.courser.bean.knowledge;

import com.google.gson.annotations.SerializedName;
import com.lorrorex.base.bean.BaseDataV2;

import java.util.List;

/**
 * 知识图年级科目
 */
public class KnowledgeSubjectListData extends BaseDataV2<List<KnowledgeSubjectListData.SubjectBean>> {

    /**
     * Holds one grade/subject pair plus its combined display name.
     */
    public static class SubjectBean {
        @SerializedName("grade")
        public String grade;
        @SerializedName("subject")
        public String subject;
        @SerializedName("subjectAndStageName")
        public String subjectAndStageName;
    }
}
