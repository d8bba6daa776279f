package com.lorrorex.courser.bean.question;

import com.lorrorex.base.bean.BaseData;
import com.lorrorex.courser.bean.seckill.SecKillProductData;

public class AnswerRespondBean extends BaseData {
    private boolean success;
    private SecKillProductData.Rpbd rpbd;

    public boolean isSuccess() {
        return success;
    }

    public SecKillProductData.Rpbd getRpbd() {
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
