/*
 * Holds the state of one renewal plan: plan and phase ids, an optional expected window with its
 * description, a renewal phase string with its own window, and flags for reserved and bought. The
 * boxed fields (Boolean, Long) can be null, while phaseId, hasExpected and isBought are primitives
 * that read 0 or false until set. AppointmentStageType collects the phase string constants, but
 * renewalPhase is a plain String and nothing here limits it to them.
 */
package com.lorrorex.courser.bean.my;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class RenewalPlanInfoBean {

    /**
     * Null until setRenewal is called, so using getRenewal() directly in an if unboxes null and
     * throws NullPointerException.
     */
    private Boolean isRenewal;
    private Long planId;
    private String planName;

    private long phaseId;
    private boolean hasExpected;

    /**
     * Nullable start and end times; nothing checks that start comes before end, or that they are
     * present when hasExpected is true.
     */
    private Long expectedStartTime;
    private Long expectedEndTime;
    private String expectedDesc;

    private String renewalPhase;
    private Long renewalStartTime;
    private Long renewalEndTime;

    // 是否预约  默认没有预约
    private Boolean isReserved = false;
    // 是否购买过这个计划
    private boolean isBought;


    // 是否购买这个计划
    public boolean isBought() {
        return isBought;
    }

    /**
     * isBought is primitive, so it reads false until this is called with true.
     */
    public void setBought(boolean bought) {
        isBought = bought;
    }

    // 是否预约这个计划
    public Boolean getReserved() {
        return isReserved;
    }

    /**
     * Accepts null, which replaces the false default, so getReserved can then return null.
     */
    public void setReserved(Boolean reserved) {
        isReserved = reserved;
    }

    public String getExpectedDesc() {
        return expectedDesc;
    }

    public void setExpectedDesc(String expectedDesc) {
        this.expectedDesc = expectedDesc;
    }

    public Long getExpectedEndTime() {
        return expectedEndTime;
    }

    public void setExpectedEndTime(Long expectedEndTime) {
        this.expectedEndTime = expectedEndTime;
    }

    public Long getExpectedStartTime() {
        return expectedStartTime;
    }

    public void setExpectedStartTime(Long expectedStartTime) {
        this.expectedStartTime = expectedStartTime;
    }

    public boolean isHasExpected() {
        return hasExpected;
    }

    public void setHasExpected(boolean hasExpected) {
        this.hasExpected = hasExpected;
    }

    public long getPhaseId() {
        return phaseId;
    }

    public void setPhaseId(long phaseId) {
        this.phaseId = phaseId;
    }

    public Long getPlanId() {
        return planId;
    }

    public void setPlanId(Long planId) {
        this.planId = planId;
    }

    public String getPlanName() {
        return planName;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public Boolean getRenewal() {
        return isRenewal;
    }

    public void setRenewal(Boolean renewal) {
        isRenewal = renewal;
    }

    public Long getRenewalEndTime() {
        return renewalEndTime;
    }

    public void setRenewalEndTime(Long renewalEndTime) {
        this.renewalEndTime = renewalEndTime;
    }

    public String getRenewalPhase() {
        return renewalPhase;
    }

    public void setRenewalPhase(String renewalPhase) {
        this.renewalPhase = renewalPhase;
    }

    public Long getRenewalStartTime() {
        return renewalStartTime;
    }

    public void setRenewalStartTime(Long renewalStartTime) {
        this.renewalStartTime = renewalStartTime;
    }

    /**
     * Five string constants for the phase; with CLASS retention and no elements the annotation is
     * not checked at run time, and a value such as "Renewing" differs from RENEWING because String
     * comparison is case-sensitive.
     */
    @Retention(RetentionPolicy.CLASS)
    public @interface AppointmentStageType {
        // 预览中
        String PREVIEWING = "previewing";
        // 预约中
        String RESERVING = "reserving";
        // 预约未开始
        String RESERVENOTSTART = "reserveNotStart";
        // 续报中
        String RENEWING = "renewing";
        // 续报结束
        String RENEWALEND = "renewalEnd";
    }
}
