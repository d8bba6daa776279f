package com.lorrorex.courser.bean.community;

import com.lorrorex.base.bean.BaseData;
import com.lorrorex.courser.bean.seckill.SecKillProductData;

public class QuestionAndAnswerData extends BaseData {
    public SecKillProductData.Rpbd rpbd;

    public static class RpbdBean {
        public RpbdBean.EditAnswerOfQuestionResponseBean editAnswerOfQuestionResponse;
        public RpbdBean.EditAnswerResponseBean editAnswerResponse;

        public static class EditAnswerOfQuestionResponseBean {
        }

        public static class EditAnswerResponseBean {
        }
    }
}
