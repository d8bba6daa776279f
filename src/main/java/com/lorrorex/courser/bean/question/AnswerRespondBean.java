package com.lorrorex.courser.bean.question;

import com.lorrorex.base.bean.BaseData;

public class AnswerRespondBean extends BaseData {
    private boolean success;
    private RpbdBean rpbd;

    public boolean isSuccess() {
        return success;
    }

    public RpbdBean getRpbd() {
        return rpbd;
    }

    public static class RpbdBean {
        private int result;
        private int goldCoinCnt;

        public int getResult() {
            return result;
        }

        public int getGoldCoinCnt() {
            return goldCoinCnt;
        }
    }
}
