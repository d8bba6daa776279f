/*
 * Describes one coupon: its identity, template, validity times, amounts and two selection flags.
 * Each private field is exposed only through a getter and setter. It implements Serializable, so
 * instances can go through Java serialization. No field carries @SerializedName, so any name-based
 * mapping depends on the Java field names themselves.
 */
package com.lorrorex.courser.bean.pay;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape. Adding, removing
 * or renaming a field changes that value, and copies serialized before the change then fail to
 * read with InvalidClassException.
 */
public class CouponBean implements Serializable {
    private String activityId;
    private String attractProperty;
    private String backgroundUrl;
    /**
     * Both boolean flags start false, so a coupon whose data omits them reads as not selectable
     * and not selected until setCanSelected or setSelected changes them.
     */
    private boolean isCanSelected;
    private long couponCirculation;
    /**
     * Start and end times are raw longs with no unit fixed in this class. A missing value is 0,
     * not null, so check for 0 before formatting.
     */
    private long couponDisableTime;
    private long couponDiscount;
    private long couponEnableTime;

    /**
     * Money and limit fields are plain longs, so a missing key gives 0, which can't be told apart
     * from a real zero.
     */
    private long couponFaceValue;
    private long couponFixDuration;
    private long couponId;
    private String couponInstruction;
    private String couponName;
    private String couponNumber;
    private String couponPassword;
    private long couponReceivedCount;
    /**
     * couponStatus, couponType, templateStatus and stage are Strings, so any code values must be
     * compared with equals.
     */
    private String couponStatus;
    private String couponType;
    private long discountMaxAmount;
    private boolean isSelected;
    private String stage;
    private long templateId;
    private String templateStatus;
    private long useLimit;
    private String userId;

    public String getActivityId() {
        return activityId;
    }

    public String getAttractProperty() {
        return attractProperty;
    }

    public String getBackgroundUrl() {
        return backgroundUrl;
    }

    public long getCouponCirculation() {
        return couponCirculation;
    }

    public long getCouponDisableTime() {
        return couponDisableTime;
    }

    public long getCouponDiscount() {
        return couponDiscount;
    }

    public long getCouponEnableTime() {
        return couponEnableTime;
    }

    public long getCouponFaceValue() {
        return couponFaceValue;
    }

    public long getCouponFixDuration() {
        return couponFixDuration;
    }

    public long getCouponId() {
        return couponId;
    }

    public String getCouponInstruction() {
        return couponInstruction;
    }

    public String getCouponName() {
        return couponName;
    }

    public String getCouponNumber() {
        return couponNumber;
    }

    public String getCouponPassword() {
        return couponPassword;
    }

    public long getCouponReceivedCount() {
        return couponReceivedCount;
    }

    public String getCouponStatus() {
        return couponStatus;
    }

    public String getCouponType() {
        return couponType;
    }

    public long getDiscountMaxAmount() {
        return discountMaxAmount;
    }

    public String getStage() {
        return stage;
    }

    public long getTemplateId() {
        return templateId;
    }

    public String getTemplateStatus() {
        return templateStatus;
    }

    public long getUseLimit() {
        return useLimit;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * The field keeps its is prefix while the getter is isCanSelected and the setter is
     * setCanSelected, so a name-based mapper reads the key isCanSelected.
     */
    public boolean isCanSelected() {
        return isCanSelected;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public void setAttractProperty(String attractProperty) {
        this.attractProperty = attractProperty;
    }

    public void setBackgroundUrl(String backgroundUrl) {
        this.backgroundUrl = backgroundUrl;
    }

    public void setCanSelected(boolean canSelected) {
        isCanSelected = canSelected;
    }

    public void setCouponCirculation(long couponCirculation) {
        this.couponCirculation = couponCirculation;
    }

    public void setCouponDisableTime(long couponDisableTime) {
        this.couponDisableTime = couponDisableTime;
    }

    public void setCouponDiscount(long couponDiscount) {
        this.couponDiscount = couponDiscount;
    }

    public void setCouponEnableTime(long couponEnableTime) {
        this.couponEnableTime = couponEnableTime;
    }

    public void setCouponFaceValue(long couponFaceValue) {
        this.couponFaceValue = couponFaceValue;
    }

    public void setCouponFixDuration(long couponFixDuration) {
        this.couponFixDuration = couponFixDuration;
    }

    public void setCouponId(long couponId) {
        this.couponId = couponId;
    }

    public void setCouponInstruction(String couponInstruction) {
        this.couponInstruction = couponInstruction;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public void setCouponNumber(String couponNumber) {
        this.couponNumber = couponNumber;
    }

    public void setCouponPassword(String couponPassword) {
        this.couponPassword = couponPassword;
    }

    public void setCouponReceivedCount(long couponReceivedCount) {
        this.couponReceivedCount = couponReceivedCount;
    }

    public void setCouponStatus(String couponStatus) {
        this.couponStatus = couponStatus;
    }

    public void setCouponType(String couponType) {
        this.couponType = couponType;
    }

    public void setDiscountMaxAmount(long discountMaxAmount) {
        this.discountMaxAmount = discountMaxAmount;
    }

    /**
     * Selecting a coupon only sets this field. Nothing in this class clears isSelected on other
     * coupons, so the caller must keep a single choice if one is needed.
     */
    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setStage(String stage) {
        this.stage = stage;
    }

    public void setTemplateId(long templateId) {
        this.templateId = templateId;
    }

    public void setTemplateStatus(String templateStatus) {
        this.templateStatus = templateStatus;
    }

    public void setUseLimit(long useLimit) {
        this.useLimit = useLimit;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
