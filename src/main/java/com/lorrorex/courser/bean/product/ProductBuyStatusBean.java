/*
 * Purchase-status response whose payload is one DataBean. That DataBean carries two int flags and
 * a list of LiveTimeVOs slots, one slot per purchased live session.
 */
package com.lorrorex.courser.bean.product;

import com.lorrorex.base.bean.BaseDataV2;

import java.io.Serializable;
import java.util.List;

public class ProductBuyStatusBean extends BaseDataV2<ProductBuyStatusBean.DataBean> implements Serializable {

    public static class DataBean {
        /**
         * buyType : 0
         * isBuy : 0
         * liveTimeVOs : [{"checkLiveState":0,"classId":4103521,"liveTimeName":"12月11日","openingDateStr":"16:00~16:39"},{"checkLiveState":0,"classId":4103523,"liveTimeName":"12月11日","openingDateStr":"19:00~19:20"},{"checkLiveState":0,"classId":4103523,"liveTimeName":"12月12日","openingDateStr":"10:57~10:57"}]
         */

        private int buyType;
        /**
         * A plain int, so a missing key reads as 0, the same as not bought; only 1 means bought.
         */
        private int isBuy; //1 - 已购买
        /**
         * Public field and getter expose the same list; the sample holds classId 4103523 twice
         * with different times, and nothing here removes duplicates.
         */
        public List<LiveTimeVOs> liveTimeVOs; //购买的课件信息

        public int getBuyType() {
            return buyType;
        }

        public int getIsBuy() {
            return isBuy;
        }

        public List<LiveTimeVOs> getLiveTimeVOs() {
            return liveTimeVOs;
        }

        public void setBuyType(int buyType) {
            this.buyType = buyType;
        }

        public void setIsBuy(int isBuy) {
            this.isBuy = isBuy;
        }

        public void setLiveTimeVOs(List<LiveTimeVOs> liveTimeVOs) {
            this.liveTimeVOs = liveTimeVOs;
        }
    }
}
