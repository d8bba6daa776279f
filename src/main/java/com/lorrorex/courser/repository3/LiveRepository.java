/*
 * Fetches live session data for a goods, lesson and room. It fills the live-get URL template and
 * issues an untagged GET parsed into LiveData. Cached and network results are forwarded unchanged
 * to an optional callback. No reference to the request is kept, so this class cannot cancel it.
 */
package com.lorrorex.courser.repository3;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.callback2.GetRequest;
import com.lorrorex.courser.bean.live.LiveData;
import com.lorrorex.courser.live.contract2.LiveRoomContract;

/**
 * 直播详情
 */
public class LiveRepository implements LiveRoomContract.LiveDataPresenter {

    @Override
    public void fetchLiveToken(long goodsId, long lessonId, String roomId, final ResultCallback2 callback) {
        String url = String.format(ApiEndpoints.liveGetUrl, goodsId, lessonId, roomId);
        new GetRequest<>(url, LiveData.class).execute(new BaseDataCallback<LiveData>() {
            @Override
            public void onCacheSuccess(LiveData result) {
                if (callback != null)
                    callback.onCacheSuccess(result);
            }

            @Override
            public void onSuccess(LiveData result) {
                if (callback != null)
                    callback.onSuccess(result);
            }
        });
    }
}
