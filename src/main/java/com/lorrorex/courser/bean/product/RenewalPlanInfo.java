/*
 * Serializable renewal-plan data with flags for renewal, preview and reservation, plus a start/end
 * time pair for each. It also carries a renewalPhase string restricted to the ReservePhase
 * constants, and the isBought and isReserved state.
 */
package com.lorrorex.courser.bean.product;

import androidx.annotation.StringDef;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class RenewalPlanInfo implements Serializable {
    public long planId;//续费计划id
    public long phaseId;//阶段id
    public String planName;//续费计划名称
    public boolean isRenewal;//是否支持续费
    public boolean hasPreview;//是否支持预习
    public boolean hasExpected;//是否支持预约
    @RenewalPlanInfo.ReservePhase
    public String renewalPhase;//phase
    public String previewDesc;//预习提示语
    public String expectedDesc;//预约提示语
    public String buttonTip;//弹框中虚线框文字
    /**
     * Each start/end pair bounds one window; the code does not check that start precedes end.
     */
    public long renewalStartTime;//续费开始时间
    public long renewalEndTime;//续费结束时间
    public long previewStartTime;//预习开始时间
    public long previewEndTime;//预习结束时间
    public long expectedStartTime;//预约开始时间
    public long expectedEndTime;//预约结束时间
    public boolean isBought;//是否购买
    public boolean isReserved;//是否预约

    /**
     * Lists the seven allowed strings; CLASS retention keeps the annotation out of runtime
     * reflection.
     */
    @StringDef(value = {
            ReservePhase.RENEWALNOTSTART,
            ReservePhase.RENEWING,
            ReservePhase.RENEWALEND,
            ReservePhase.PREVIEWNOTSTART,
            ReservePhase.PREVIEWING,
            ReservePhase.RESERVENOTSTART,
            ReservePhase.RESERVING
    })
    @Retention(RetentionPolicy.CLASS)
    public @interface ReservePhase {
        String RENEWALNOTSTART = "renewalNotStart";//续费未开始
        String RENEWING = "renewing";//续费中
        String RENEWALEND = "renewalEnd";//续费结束
        String PREVIEWNOTSTART = "previewNotStart";//预习未开始
        String PREVIEWING = "previewing";//预习中
        String RESERVENOTSTART = "reserveNotStart";//预约未开始
        String RESERVING = "reserving";//预约中
    }
}
