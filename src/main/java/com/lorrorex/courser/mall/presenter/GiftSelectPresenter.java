/*
 * Loads one activity's gift rule through ActivityPresenterImpl and lets the user pick a gift only
 * when that rule allows it. The presenter itself is the data callback given to the model, so the
 * response lands in onSuccess or onError. setActivityId must come before refresh, and selectGift
 * relies on a successful refresh having stored ruleBean.
 */
package com.lorrorex.courser.mall.presenter;

import android.text.TextUtils;

import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.bean.mall.SimpleActivityItem;
import com.lorrorex.courser.contract5.ActivityContract;
import com.lorrorex.courser.presenter3.ActivityPresenterImpl;

public class GiftSelectPresenter extends BaseDataCallback<SimpleActivityItem> implements ActivityContract.ActivityPagedPresenter  {

    private ActivityContract.ActivityView view;
    private ActivityContract.ActivityPresenter model;

    private long activityId;

    /**
     * This is the last rule that loaded successfully. It stays null until onSuccess accepts a
     * response, and a later failure keeps the old value.
     */
    private SimpleActivityItem.RpbdBean ruleBean;

    public GiftSelectPresenter(ActivityContract.ActivityView v) {
        this.view = v;
        model = new ActivityPresenterImpl(this);
    }

    @Override
    public void onError(SimpleActivityItem data) {
        String msg = "网络不给力";
        if (data!= null && !TextUtils.isEmpty(data.msg)) {
            msg = data.msg;
        }
        view.showActivityUrl(msg);
    }

    @Override
    public void onSuccess(SimpleActivityItem data) {
        // A response that is not successful or has no rpbd is routed to onError, so it gets the
        // same fallback message as a failed request.
        if (data != null && data.isSuccess() && data.getRpbd() != null) {
            ruleBean = data.getRpbd();
            view.showActivity(ruleBean);
        } else {
            onError(data);
        }
    }

    @Override
    public void release() {
        model.release();
    }

    @Override
    public void refresh() {
        model.loadActivity(activityId);
    }

    @Override
    public void selectGift() {
        // Selecting needs a loaded rule that allows gifts; before any successful refresh this
        // always shows the toast.
        if (ruleBean != null && ruleBean.isCanSelectGift()) {
            view.onActivitySelected(ruleBean.getItemId(), ruleBean.getRuleId());
        } else {
            view.showToast("未满足买赠条件", ToastManager.TOAST_TYPE.ERROR);
        }
    }

    @Override
    public void setActivityId(long activityId) {
        this.activityId = activityId;
    }

}
