/*
 * Sends one request to the praise-or-cancel endpoint for a target, with a type and a sort value
 * supplied by the caller. Null or unsuccessful results are forwarded to the caller's
 * onCacheSuccess instead of onSuccess, and the callback must be non-null.
 */
package com.lorrorex.courser.community;

import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.callback2.GetRequest;
import com.lorrorex.courser.bean.community.PraseResultBean;

/**
 * 点赞请求
 */

public class PraiseApi {
    /**
     * Values offered for the type argument of loadPraise; loadPraise formats whatever int it
     * receives without checking it against these.
     */
    public static final int TYPE_ONE = 1;
    public static final int TYPE_TWO = 2;
    public static final int TYPE_THREE = 3;
    public static final int TYPE_FOUR = 4;
    public static final int TYPE_FIVE = 5;
    /**
     * Values offered for the sort argument, which is also passed through unchecked.
     */
    public static final int SORT_ONE = 1;
    public static final int SORT_TWO = 2;

    public void loadPraise(String targetId, int type, int sort, final BaseDataCallback<PraseResultBean> callback) {
        String props = String.format(ApiEndpoints.praiseOrCancelUrl, targetId, type, sort);
        GetRequest request = new GetRequest(props, PraseResultBean.class);
        request.setTag(this).execute(new BaseDataCallback<PraseResultBean>() {
            @Override
            public void onCacheSuccess(PraseResultBean result) {
                callback.onCacheSuccess(result);
            }

            @Override
            public void onSuccess(PraseResultBean result) {
                if (result != null && result.isSuccess()) {
                    callback.onSuccess(result);
                } else {
                    onCacheSuccess(result);
                }
            }
        });
    }
}
