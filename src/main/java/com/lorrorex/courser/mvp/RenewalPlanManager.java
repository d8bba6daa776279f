package com.lorrorex.courser.mvp;

import android.content.Context;
import android.content.SharedPreferences;

import com.lorrorex.base.BaseApplication;
import com.lorrorex.base.util.GsonUtil;
import com.lorrorex.courser.bean.product.RenewalPlanInfo;
import com.lorrorex.courser.mvp.callback.RenewalPlanCallback;

/**
 * Holds the renewal plan of the product detail on screen, so the sale view, the bottom bar and the
 * multi-product dialog read the same plan. Set when a detail loads, cleared when it closes; a
 * reservation made in the dialog is saved so it outlives the page.
 */
public class RenewalPlanManager {

    private static final String PREFS = "renewal_plan";
    private static final String KEY_PLAN = "plan_";

    private static volatile RenewalPlanManager instance;

    private RenewalPlanInfo renewalPlan;

    private RenewalPlanManager() {
    }

    public static RenewalPlanManager getInstance() {
        if (instance == null) {
            synchronized (RenewalPlanManager.class) {
                if (instance == null) {
                    instance = new RenewalPlanManager();
                }
            }
        }
        return instance;
    }

    /** Drops the plan held (the detail page closed or has no plan). */
    public static void clear() {
        getInstance().renewalPlan = null;
    }

    /** Holds the plan of the detail just loaded; a reservation saved for it is kept. */
    public void setRenewalPlanInfo(RenewalPlanInfo info) {
        if (info != null && !info.isReserved) {
            RenewalPlanInfo saved = loadSaved(info.planId, info.phaseId);
            if (saved != null && saved.isReserved) {
                info.isReserved = true;
            }
        }
        this.renewalPlan = info;
    }

    public void setRenewalPlan(RenewalPlanInfo plan) {
        this.renewalPlan = plan;
    }

    public RenewalPlanInfo getRenewalPlan() {
        return renewalPlan;
    }

    /** Saves the plan held (e.g. after a reservation), keyed by plan and phase. */
    public void saveRenewalPlan() {
        RenewalPlanInfo plan = renewalPlan;
        if (plan == null) {
            return;
        }
        prefs().edit().putString(key(plan.planId, plan.phaseId), GsonUtil.GsonString(plan)).apply();
    }

    /** Hands the plan held to the callback (null when there is none). */
    public void requestRenewalPlan(RenewalPlanCallback callback) {
        if (callback != null) {
            callback.onRenewalPlan(renewalPlan);
        }
    }

    private RenewalPlanInfo loadSaved(long planId, long phaseId) {
        String json = prefs().getString(key(planId, phaseId), null);
        return json == null ? null : GsonUtil.GsonToBean(json, RenewalPlanInfo.class);
    }

    private static String key(long planId, long phaseId) {
        return KEY_PLAN + planId + "_" + phaseId;
    }

    private static SharedPreferences prefs() {
        return BaseApplication.getAppContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
