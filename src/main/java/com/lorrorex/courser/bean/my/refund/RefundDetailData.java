/*
 * Wraps a refund-detail reply. The single rpbd field holds the refund record, and its prs list
 * holds PrsBean entries. The outer class extends BaseData, not the generic BaseDataV2 that other
 * beans use.
 */
package com.lorrorex.courser.bean.my.refund;

import com.lorrorex.base.bean.BaseData;

import java.util.List;

public class RefundDetailData extends BaseData {
    public Rpbd rpbd;

    /**
     * Rpbd and PrsBean are non-static inner classes, so creating one by hand needs an enclosing
     * instance, as in detail.new Rpbd().
     */
    public class Rpbd {
        //    sta 等 参照 我的—》我的订单列表——>我的订单详情   的返回
        public String rea; // "(String) 退款理由",
        public long oid; // "(Long) 订单编号",
        public String rer; //: "(String) 备注",
        public long rid;// : "(Long) 退款编号",
        public long rei; //: "(Long) 上次退款编号",
        public long rec; //: "(Long) 退款金额(分)",
        public int rba;//: "(int) 余额",
        public long rti; //: "(Long) 退款时间",
        /**
         * This is a String, so compare it with equals against "2" and the like. An int comparison
         * will not compile, and == compares references.
         */
        public String sta; //: "(String) 状态 1未确认,2已通过,3未通过,4无效,5已取消",
        public long rfe; //: "(Long) 返回资费(分)",
        public String rct;//: 申请端请求生成退款时间
        public long ret;// : "(Long) 申请退款结束时间(ms)",
        public int cou;// : "(int) 课程数",
        public List<PrsBean> prs;
        public class PrsBean{
            private int cot;
            private int id;
            private String nam;
            private int pri;
            public int getCot() {
                return cot;
            }

            public int getId() {
                return id;
            }

            public String getNam() {
                return nam;
            }

            public int getPri() {
                return pri;
            }

            public void setCot(int cot) {
                this.cot = cot;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setNam(String nam) {
                this.nam = nam;
            }

            public void setPri(int pri) {
                this.pri = pri;
            }
        }
    }
}
