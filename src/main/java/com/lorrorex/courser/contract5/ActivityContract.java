/*
 * Declares the contracts for an activity screen. The view shows an activity's background image
 * URL, its details and toasts, and reports a chosen activity together with its subject. A
 * presenter takes an activity id, refreshes and selects a gift. A loader fetches one activity by
 * id and cancels that request on release.
 */
package com.lorrorex.courser.contract5;

import com.lorrorex.base.BaseModel;
import com.lorrorex.base.BasePresenter;
import com.lorrorex.base.BaseView2;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.bean.mall.SimpleActivityItem;

public interface ActivityContract {

    interface ActivityView extends BaseView2 {

        void showActivityUrl(String backgroundUrl);

        void showActivity(SimpleActivityItem.RpbdBean rpbd);

        void showToast(String message, ToastManager.TOAST_TYPE toastError2);

        void onActivitySelected(long activityId, long subjectId);
    }

    interface ActivityPagedPresenter extends BasePresenter {

        void refresh();

        /** Selects the gift when the activity's condition is met. */
        void selectGift();

        void setActivityId(long activityId);
    }

    interface ActivityPresenter extends BaseModel {

        void loadActivity(long activityId);

        void release();
    }
}
