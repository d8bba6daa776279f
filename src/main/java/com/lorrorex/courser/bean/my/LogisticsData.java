/*
 * Carries one logistics record for an order: order, course and goods ids, the receiver's name,
 * phone and address, the list of shipped physical items, and an optional express tracking response
 * whose detail list holds the timeline entries. Every field is private, with a getter and a setter
 * that read or assign it directly, with no validation, copying or derived values. The nested
 * static types ExpressResponseBean, DetailListBean and PhysicalsBean model the nested objects, and
 * LogisticsStateData uses this class as the type argument of BaseDataV2. Same-named fields at
 * different levels, such as companyCode, expressNum or status, are separate, and nothing here
 * keeps them in sync.
 */
package com.lorrorex.courser.bean.my;

import java.util.List;

/**
 * Declares no equals or hashCode, so two records holding the same values compare unequal unless
 * they are the same object.
 */
public class LogisticsData {
    private String companyCode;
    private int courseId;
    private String courseName;
    private String createBy;
    private String createTime;
    private String expressCode;
    /**
     * Stays null until setExpressResponse is called, so code that shows tracking must check it
     * before reading its detail list.
     */
    private ExpressResponseBean expressResponse;
    private String goodsCover;
    private int goodsId;
    private String goodsName;
    private int orderCourseId;
    private int orderDetailId;
    private int orderId;
    /**
     * Null until set; physicalsCount and both price fields are stored on their own and are not
     * computed from this list.
     */
    private List<PhysicalsBean> physicals;
    private int physicalsCount;
    /**
     * Held as a long while PhysicalsBean.physicalPrice is an int; this class does no conversion or
     * summing between them.
     */
    private long physicalsPayPrice;
    private long physicalsPrice;
    private String receiverAddress;
    private String receiverName;
    private String receiverPhone;
    private String recordId;
    private String remark;
    /**
     * A boxed Long, so it is null until set and getSendExpressTime can return null, while the
     * setter takes a primitive long.
     */
    private Long sendExpressTime;
    /**
     * An int that reads 0 until set, so an absent status cannot be told apart from a status of 0.
     */
    private int status;
    private String updateTime;
    private int userId;
    /**
     * The explicit 0 matches the Java default for long, so 0 is what a record without a set
     * address id reports.
     */
    private long userAddressId = 0;
    /**
     * False until setCanUpdateAddress(true) is called.
     */
    private boolean canUpdateAddress;

    public String getCompanyCode() {
        return companyCode;
    }

    public int getCourseId() {
        return courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getCreateBy() {
        return createBy;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getExpressCode() {
        return expressCode;
    }

    public ExpressResponseBean getExpressResponse() {
        return expressResponse;
    }

    public String getGoodsCover() {
        return goodsCover;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public int getOrderCourseId() {
        return orderCourseId;
    }

    public int getOrderDetailId() {
        return orderDetailId;
    }

    public int getOrderId() {
        return orderId;
    }

    /**
     * Returns the stored list reference itself, so adding or removing items through it changes
     * this record.
     */
    public List<PhysicalsBean> getPhysicals() {
        return physicals;
    }

    public int getPhysicalsCount() {
        return physicalsCount;
    }

    public long getPhysicalsPayPrice() {
        return physicalsPayPrice;
    }

    public long getPhysicalsPrice() {
        return physicalsPrice;
    }

    public String getReceiverAddress() {
        return receiverAddress;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public String getReceiverPhone() {
        return receiverPhone;
    }

    public String getRecordId() {
        return recordId;
    }

    public String getRemark() {
        return remark;
    }

    /**
     * May return null; assigning the result to a long unboxes it and throws NullPointerException
     * in that case, e.g. long t = data.getSendExpressTime() on a fresh record.
     */
    public Long getSendExpressTime() {
        return sendExpressTime;
    }

    public int getStatus() {
        return status;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public long getUserAddressId() {
        return userAddressId;
    }

    public int getUserId() {
        return userId;
    }

    public boolean isCanUpdateAddress() {
        return canUpdateAddress;
    }

    public void setCanUpdateAddress(boolean canUpdateAddress) {
        this.canUpdateAddress = canUpdateAddress;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setExpressCode(String expressCode) {
        this.expressCode = expressCode;
    }

    public void setExpressResponse(ExpressResponseBean expressResponse) {
        this.expressResponse = expressResponse;
    }

    public void setGoodsCover(String goodsCover) {
        this.goodsCover = goodsCover;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setOrderCourseId(int orderCourseId) {
        this.orderCourseId = orderCourseId;
    }

    public void setOrderDetailId(int orderDetailId) {
        this.orderDetailId = orderDetailId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    /**
     * Stores the given reference without copying; passing null clears the list.
     */
    public void setPhysicals(List<PhysicalsBean> physicals) {
        this.physicals = physicals;
    }

    public void setPhysicalsCount(int physicalsCount) {
        this.physicalsCount = physicalsCount;
    }

    public void setPhysicalsPayPrice(long physicalsPayPrice) {
        this.physicalsPayPrice = physicalsPayPrice;
    }

    public void setPhysicalsPrice(long physicalsPrice) {
        this.physicalsPrice = physicalsPrice;
    }

    public void setReceiverAddress(String receiverAddress) {
        this.receiverAddress = receiverAddress;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public void setReceiverPhone(String receiverPhone) {
        this.receiverPhone = receiverPhone;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * The long argument is autoboxed into the Long field, so this setter cannot put the field back
     * to null once a time has been set.
     */
    public void setSendExpressTime(long sendExpressTime) {
        this.sendExpressTime = sendExpressTime;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * Accepts any long, including 0 and negatives; no check ties it to receiverAddress.
     */
    public void setUserAddressId(long userAddressId) {
        this.userAddressId = userAddressId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    /**
     * Tracking result for the shipment: company, tracking number, three int state fields plus a
     * state name, and the timeline entries in detailList.
     */
    public static class ExpressResponseBean {
        private String companyCode;
        private String companyName;
        private String expressNum;
        private int signFor;
        /**
         * state and stateName are set independently, so nothing here keeps the name matching the
         * number.
         */
        private int state;
        private String stateName;
        private int status;
        /**
         * Null until setDetailList is called; its entries keep the order in which the list was
         * built.
         */
        private List<DetailListBean> detailList;

        public String getCompanyCode() {
            return companyCode;
        }

        public String getCompanyName() {
            return companyName;
        }

        public List<DetailListBean> getDetailList() {
            return detailList;
        }

        public String getExpressNum() {
            return expressNum;
        }

        public int getSignFor() {
            return signFor;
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

        public void setCompanyCode(String companyCode) {
            this.companyCode = companyCode;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        /**
         * Stores the reference as given, without copying or sorting.
         */
        public void setDetailList(List<DetailListBean> detailList) {
            this.detailList = detailList;
        }

        public void setExpressNum(String expressNum) {
            this.expressNum = expressNum;
        }

        public void setSignFor(int signFor) {
            this.signFor = signFor;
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

        /**
         * One timeline entry; every field, including time and status, is a String, so no parsing,
         * ordering or comparison of times happens here.
         */
        public static class DetailListBean {
            private String context;
            /**
             * Separate from ExpressResponseBean.expressNum; nothing checks that each entry carries
             * the same number as its parent.
             */
            private String expressNum;
            private String showIcon;
            private String status;
            private String time;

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
        }
    }

    /**
     * One shipped physical item with codes, a name, a count and a price; its int price is
     * independent of the record's long price fields.
     */
    public static class PhysicalsBean {
        private String categoryCode;
        private String physicalCode;
        private String physicalName;
        /**
         * Count and price are kept apart: 2 items at price 150 give a total of 300 only if a
         * caller multiplies them, since no total is stored on the item.
         */
        private int physicalNumber;
        private int physicalPrice;
        private String warehouseCode;

        public String getCategoryCode() {
            return categoryCode;
        }

        public String getPhysicalCode() {
            return physicalCode;
        }

        public String getPhysicalName() {
            return physicalName;
        }

        public int getPhysicalNumber() {
            return physicalNumber;
        }

        public int getPhysicalPrice() {
            return physicalPrice;
        }

        public String getWarehouseCode() {
            return warehouseCode;
        }

        public void setCategoryCode(String categoryCode) {
            this.categoryCode = categoryCode;
        }

        public void setPhysicalCode(String physicalCode) {
            this.physicalCode = physicalCode;
        }

        public void setPhysicalName(String physicalName) {
            this.physicalName = physicalName;
        }

        public void setPhysicalNumber(int physicalNumber) {
            this.physicalNumber = physicalNumber;
        }

        /**
         * Takes an int, so values beyond Integer.MAX_VALUE cannot be stored here, unlike the long
         * price fields on LogisticsData.
         */
        public void setPhysicalPrice(int physicalPrice) {
            this.physicalPrice = physicalPrice;
        }

        public void setWarehouseCode(String warehouseCode) {
            this.warehouseCode = warehouseCode;
        }
    }
}
