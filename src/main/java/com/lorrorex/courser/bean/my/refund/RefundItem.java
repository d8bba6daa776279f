/*
 * One row of the refund list, read as a flat object. The refund fields are public, and the prs
 * list is private, reached only through getPrs and setPrs. Its PrsBean is static, unlike the inner
 * one in RefundDetailData, so it can be created without an enclosing RefundItem.
 */
package com.lorrorex.courser.bean.my.refund;

import java.util.List;

public class RefundItem {//退款列表返回
    /*
     * sta 等 参照 我的—》我的订单列表——>我的订单详情   的返回
     * */
    public long rid; //: "(Long) 退款编号",
    public String rea; // "(String) 退款理由",
    public String pna;
    public long pid;// 课程ID
    public long oid; // "(Long) 订单编号",
    public long rei; //: "(Long) 上次退款编号",
    public long rti; //: "(Long) 退款时间",
    /**
     * Held as a String with codes such as "1" to "5", so compare it with equals, not as a number.
     */
    public String sta; //: "(String) 状态 1未确认,2已通过,3未通过,4无效,5已取消",
    public String rct;//: 申请端请求生成退款时间
    public long ret;// : "(Long) 申请退款结束时间(ms)",
    public String rer; //: "(String) 备注",
    public int cou;// : "(int) 课程数",
    /**
     * Null when the JSON omits prs, so check getPrs() before looping.
     */
    private List<PrsBean> prs;

    public List<PrsBean> getPrs() {
        return prs;
    }

    public void setPrs(List<PrsBean> prs) {
        this.prs = prs;
    }

    public static class PrsBean{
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
