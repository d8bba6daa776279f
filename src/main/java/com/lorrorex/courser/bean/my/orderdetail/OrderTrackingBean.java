/*
 * Holds the logistics-tracking reply for an order. DataBean is the payload type given to
 * BaseDataV2 and carries the carrier, receiver and state fields plus the list of DetailListBean
 * tracking steps, each behind a plain getter and setter. Only status in DetailListBean has
 * @SerializedName, so under Gson's default naming every other JSON key equals its Java field name.
 * The setters let code change parsed values, which DetailListBean needs for the highlight flag
 * that the Javadoc says is added on the client.
 */
package com.lorrorex.courser.bean.my.orderdetail;

import com.google.gson.annotations.SerializedName;
import com.lorrorex.base.bean.BaseDataV2;

import java.util.List;

public class OrderTrackingBean extends BaseDataV2<OrderTrackingBean.DataBean> {
    public static class DataBean {
        /**
         * companyName : (string) 物流公司名称
         * detailList : (数组)物流列表
         * stateName：下层状态描述
         * signFor:签收否 0：未签收 1：签收
         * receiverAddress :(string) 收货地址
         * receiverPhone :（string）收货电话
         * showIcon :（string） icon地址
         *             内层
         *             context：物流说明
         *             expressNum：物流单号 有的话返出来
         *             status：物流状态
         *             time:时间
         *             isHighLight:是否高亮（数据库没有高亮要自己加）
         */


        private String companyName;
        private String receiverAddress;
        private String receiverPhone;
        private String showIcon;
        /**
         * state and status are two separate ints with no values documented in this class, so don't
         * assume one mirrors the other.
         */
        private int state;
        private String stateName;
        private int status;
        /**
         * Following the Javadoc, 0 means not signed for and 1 means signed for. A missing key also
         * leaves 0, so an absent value reads as unsigned.
         */
        private int signFor;
        /**
         * Null when the response has no detailList key, so code looping over getDetailList() must
         * check for null first.
         */
        private List<DetailListBean> detailList;
        /**
         * An order-level tracking number, separate from the per-step expressNum in DetailListBean.
         * The Javadoc says it is returned only when there is one, so it may be null.
         */
        private String expressNum;


        public String getCompanyName() {
            return companyName;
        }

        public String getReceiverAddress() {
            return receiverAddress;
        }

        public String getReceiverPhone() {
            return receiverPhone;
        }

        public String getShowIcon() {
            return showIcon;
        }

        public int getState() {
            return state;
        }

        public String getStateName() {
            return stateName;
        }

        public int getStatus() {
            return status;
        }

        public int getSignFor() {
            return signFor;
        }

        public List<DetailListBean> getDetailList() {
            return detailList;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public void setReceiverAddress(String receiverAddress) {
            this.receiverAddress = receiverAddress;
        }

        public void setReceiverPhone(String receiverPhone) {
            this.receiverPhone = receiverPhone;
        }

        public void setShowIcon(String showIcon) {
            this.showIcon = showIcon;
        }

        public void setState(int state) {
            this.state = state;
        }

        public void setStateName(String stateName) {
            this.stateName = stateName;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setSignFor(int signFor) {
            this.signFor = signFor;
        }

        public void setDetailList(List<DetailListBean> detailList) {
            this.detailList = detailList;
        }

        public String getExpressNum() {
            return expressNum;
        }

        public void setExpressNum(String expressNum) {
            this.expressNum = expressNum;
        }

        /**
         * One tracking step. Its status is a String description, unlike the int status on
         * DataBean.
         */
        public static class DetailListBean {
            /**
             * status : (string) 状态描述
             */

            private String context;
            private String expressNum;
            private String showIcon;
            private String time;
            @SerializedName("status")
            private String status;
            /**
             * Starts false and stays false after parsing unless the JSON has an isHighLight key,
             * because the class keeps its implicit constructor and this initializer. Code marks a
             * step with setHighLight.
             */
            private boolean isHighLight = false;

            public String getContext() {
                return context;
            }

            public String getExpressNum() {
                return expressNum;
            }

            public String getShowIcon() {
                return showIcon;
            }

            public String getStatus() {
                return status;
            }

            public String getTime() {
                return time;
            }

            /**
             * The getter and setter drop the is prefix, but the field keeps it, and so does the
             * default JSON key.
             */
            public boolean isHighLight() {
                return isHighLight;
            }

            public void setContext(String context) {
                this.context = context;
            }

            public void setExpressNum(String expressNum) {
                this.expressNum = expressNum;
            }

            public void setShowIcon(String showIcon) {
                this.showIcon = showIcon;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public void setHighLight(boolean highLight) {
                isHighLight = highLight;
            }
        }
    }
}
