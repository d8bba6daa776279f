/*
 * Loads the quick-reply list with a GET to ApiEndpoints.quickReplyListUrl, parsed as
 * FastReplyBean, and relays both cached and network results to the caller's ResultCallback2. No
 * state is kept, and each call issues a new request.
 */
package com.lorrorex.courser.repository2;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.callback2.GetRequest;
import com.lorrorex.courser.bean.fastreply.FastReplyBean;
import com.lorrorex.courser.chat.contract.FastReplyContract;

public class FastReplyPresenterImpl implements FastReplyContract.FastReplyPresenter {

    @Override
    public void loadFastReplies(final ResultCallback2 callback) {
        // Only onSuccess and onCacheSuccess are overridden. Any other outcome is left to
        // BaseDataCallback, and the caller's callback is not invoked for it.
        new GetRequest<FastReplyBean>(ApiEndpoints.quickReplyListUrl, FastReplyBean.class)
                .execute(new BaseDataCallback<FastReplyBean>() {
                    @Override
                    public void onSuccess(FastReplyBean data) {
                        // A null callback is allowed: the request still runs and its result is
                        // dropped.
                        if (callback != null) {
                            callback.onSuccess(data);
                        }
                    }

                    @Override
                    public void onCacheSuccess(FastReplyBean data) {
                        if (callback != null) {
                            callback.onCacheSuccess(data);
                        }
                    }
                });
    }
}
