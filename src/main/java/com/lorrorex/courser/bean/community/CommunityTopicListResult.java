/*
 * Extends BaseData with rpbd as a CommunityTopicListRpbd. It holds subject and topic text, a cover
 * image url, and a discuss-count text that is private and read through its getter. It also holds a
 * question page: siz plus a list of SelectQuestionListBean.
 */
package com.lorrorex.courser.bean.community;

import com.lorrorex.base.bean.BaseData;
import java.util.List;

public class CommunityTopicListResult extends BaseData {
    public CommunityTopicListRpbd rpbd;

    public static class CommunityTopicListRpbd {
        public String subjectName;
        public String topicTitle;
        public String topicContent;
        private String discussCountText;
        public CommunityTopicListRpbd.TopicCoverPageBean topicCoverPage;
        public CommunityTopicListRpbd.QuestionPageBean questionPage;

        public String getDiscussCountText() {
            return discussCountText;
        }

        public static class TopicCoverPageBean {
            public String url;
        }

        public static class QuestionPageBean {
            public int siz;
            public List<SelectQuestionListBean> cot;
        }
    }

    /**
     * A question page as a separate type; rpbd does not use it, and its QuestionPageBean repeats
     * the fields of the one above.
     */
    public static class RpbdBean {
        public RpbdBean.QuestionPageBean questionPage;

        public static class QuestionPageBean {
            public int siz;
            public List<SelectQuestionListBean> cot;
        }
    }
}
