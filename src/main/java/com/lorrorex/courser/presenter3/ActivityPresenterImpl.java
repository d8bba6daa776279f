/*
 * Loads a single activity by id with a GET request and hands the response to the callback passed
 * in at construction. It keeps the latest request so that a new load or release can cancel it.
 */
package com.lorrorex.courser.presenter3;

import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.callback2.GetRequest;
import com.lorrorex.courser.bean.mall.SimpleActivityItem;
import com.lorrorex.courser.contract5.ActivityContract;

public class ActivityPresenterImpl implements ActivityContract.ActivityPresenter {

    private GetRequest request;
    private BaseDataCallback<SimpleActivityItem> callback;

    public ActivityPresenterImpl(BaseDataCallback<SimpleActivityItem> callback) {
        this.callback = callback;
    }

    @Override
    public void loadActivity(long activityId) {
        // The field holds only the latest request, so the previous one is cancelled before it is
        // replaced; otherwise release could not reach it.
        if (request != null) {
            request.cancel();
        }

        String url = String.format(ApiEndpoints.activityItemUrl,
                activityId);
        request = new GetRequest<>(url,
                SimpleActivityItem.class);
        request.setTag(this);
        request.execute(callback);
    }

    @Override
    public void release() {
        // Cancels only the latest request. The callback itself is kept.
        if (request != null) {
            request.cancel();
        }
    }
}
