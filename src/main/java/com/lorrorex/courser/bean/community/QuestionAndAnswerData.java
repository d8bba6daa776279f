/*
 * Extends BaseData with rpbd holding a question part and an answer part. The question part has
 * question and topic ids, their text and an image list. The answer part has text, an image list
 * and audio entries typed as VoiceBean, so each audio entry carries an rpbd with a voiceToken.
 */
package com.lorrorex.courser.bean.community;

import com.lorrorex.base.bean.BaseData;
import java.util.List;

public class QuestionAndAnswerData extends BaseData {
    public RpbdBean rpbd;

    public static class RpbdBean {
        public RpbdBean.EditAnswerOfQuestionResponseBean editAnswerOfQuestionResponse;
        public RpbdBean.EditAnswerResponseBean editAnswerResponse;

        public static class EditAnswerOfQuestionResponseBean {
            public String questionId;
            public String questionTextContent;
            public String topicId;
            public String topicTitle;
            public List<ImageBean> imageDetailList;
        }

        public static class EditAnswerResponseBean {
            public String answerTextContent;
            public List<VoiceBean> audioDetailRequestList;
            public List<ImageBean> imageDetailList;
        }
    }
}
