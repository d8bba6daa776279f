/*
 * Single-method listener that hands a loaded RenewalPlanInfo to its receiver.
 */
package com.lorrorex.courser.mvp.callback;

import com.lorrorex.courser.bean.product.RenewalPlanInfo;

/**
 * <p><b>Project</b> courser
 * <p><b>Classname</b> RenewalPlanCallback
 */
public interface RenewalPlanCallback {
    void onRenewalPlan(RenewalPlanInfo planInfo);
}
