/*
 * Subclass of BaseDataV2 typed with DataBean, whose private int cnt is exposed only through getCnt
 * and returns 0 when unset.
 */
package com.lorrorex.courser.bean.threescreen;

import com.lorrorex.base.bean.BaseDataV2;

public class RedPacketAward extends BaseDataV2<RedPacketAward.DataBean> {

    public static class DataBean {
        private int cnt;

        public int getCnt() {
            return cnt;
        }
    }
}
