/*
 * Checks comment status for a video at a given position and keeps one request in flight by
 * cancelling the previous check before sending the next. Success is passed on only when the
 * response is successful and carries a non-null body; anything else goes to onCacheSuccess. A null
 * caller callback is skipped on every path.
 */
package com.lorrorex.courser.studycenter.data;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.callback2.GetRequest;
import com.lorrorex.courser.bean.studycenter.VideoCommentCheck;
import com.lorrorex.courser.contract2.VideoCommentCheckContract.VideoCommentCheckModel;
import app.net.request.BaseRequest;

public class VideoCommentCheckApi implements VideoCommentCheckModel {

    /**
     * The latest check request; both the next checkComment and release cancel it.
     */
    private BaseRequest checkCall;

    @Override
    public void checkComment(String videoId, int position, final ResultCallback2<VideoCommentCheck> callback) {

        if (checkCall != null) {
            checkCall.cancel();
        }

        BaseDataCallback<VideoCommentCheck> baseDataCallback = new BaseDataCallback<VideoCommentCheck>() {

            @Override
            public void onCacheSuccess(VideoCommentCheck data) {
                if (callback != null) {
                    callback.onCacheSuccess(data);
                }
            }

            @Override
            public void onSuccess(VideoCommentCheck data) {
                if (data != null && data.isSuccess() && data.getRpbd()!= null) {
                    if (callback != null) {
                        callback.onSuccess(data);
                    }
                } else {
                    // Null or unsuccessful responses are delivered as cache results, possibly as
                    // null.
                    if (callback != null) {
                        callback.onCacheSuccess(data);
                    }
                }
            }
        };

        String url = String.format(ApiEndpoints.vcommentCheckUrl, videoId, position);
        // No tag is set here, so only this stored handle can cancel the request; a tag-based
        // cancel on this instance would not reach it.
        checkCall = new GetRequest<VideoCommentCheck>(url, VideoCommentCheck.class)
                .execute(baseDataCallback);

    }

    @Override
    public void release() {
        if (checkCall != null) {
            checkCall.cancel();
        }
    }
}
