/*
 * Response whose data gives the kind of red packet entrance to show and a cash-out URL.
 */
package com.lorrorex.courser.bean.drainageredpacket;

import com.lorrorex.base.bean.BaseDataV2;

/**
 * @description 红包入口
 */
public class RedPacketEntranceBean extends BaseDataV2<RedPacketEntranceBean.DataBean> {


    // 1 领取记录 2 提现 3 无入口
    public static final int RED_PACKET_RECORD = 1;
    public static final int RED_PACKET_WITHDRAW = 2;
    public static final int RED_PACKET_NOENTRANCE = 3;

    public static class DataBean {
        private String cashOutUrl;
        private int entranceType;

        public String getCashOutUrl() {
            return cashOutUrl;
        }

        public int getEntranceType() {
            return entranceType;
        }

        /**
         * Any code other than RED_PACKET_RECORD (1) or RED_PACKET_WITHDRAW (2) counts as no
         * entrance, so 3, the default 0 and unknown codes all return true.
         */
        public boolean isNoEntrance() {
            return !isWithdraw() && !isRedPacketRecord();
        }

        public boolean isRedPacketRecord() {
            return RED_PACKET_RECORD == entranceType;
        }

        public boolean isWithdraw() {
            return RED_PACKET_WITHDRAW == entranceType;
        }

        public void setCashOutUrl(String cashOutUrl) {
            this.cashOutUrl = cashOutUrl;
        }

        public void setEntranceType(int entranceType) {
            this.entranceType = entranceType;
        }


    }
}
