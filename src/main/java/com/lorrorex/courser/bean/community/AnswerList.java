/*
 * Extends BaseData with rpbd holding an int cur and cot, a list of answers. Each answer has a long
 * time, text content, an answer id and a UserInfoResponseBean.
 */
package com.lorrorex.courser.bean.community;

import com.lorrorex.base.bean.BaseData;
import java.util.List;

public class AnswerList extends BaseData {
    public RpbdBean rpbd;

    public static class RpbdBean {
        public int cur;
        public List<RpbdBean.CotBean> cot;

        public static class CotBean {
            public long answerTime;
            public String answerContent;
            public UserInfoResponseBean userInfoResponse;
            public String answerId;
        }
    }
}
