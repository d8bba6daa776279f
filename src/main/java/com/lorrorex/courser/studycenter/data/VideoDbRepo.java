/*
 * Loads cached video records for a goods id on a new background thread and posts the list to the
 * application's Handler, so the callback runs on that Handler's thread.
 */
package com.lorrorex.courser.studycenter.data;

import com.lorrorex.base.BaseApplication;
import com.lorrorex.courser.callback.Callback;
import com.lorrorex.courser.contract2.CachedVideoContract.CachedVideoModel;
import com.lorrorex.courser.database.greendao.bean.VideoV2;
import com.lorrorex.courser.database.greendao.operatingtable.DaoUtil;

import java.util.List;

public class VideoDbRepo implements CachedVideoModel {
    @Override
    public void loadCachedVideos(final long goodsId, final Callback<List<VideoV2>> callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Blocking database read. A new thread is created for each call, with no reuse.
                final List<VideoV2> videos = DaoUtil.getDbVideoV2Instance().queryAllCoursesByGoodsId(goodsId);
                BaseApplication.getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        // The query still runs when callback is null; only the result is dropped.
                        if (callback != null) {
                            callback.onResult(videos);
                        }
                    }
                });
            }
        }).start();
    }
}
