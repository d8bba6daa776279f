/*
 * Reply made of BaseData plus an RpbdBean holding int result and goldCoinCnt, private with getters
 * only; the ints read zero when unset, and rpbd itself reads null.
 */
package com.lorrorex.courser.bean.question;

import com.lorrorex.base.bean.BaseData;

public class AnswerRespondBean extends BaseData {
    private RpbdBean rpbd;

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
