/*
 * Reads all stored course video records from the local greenDAO database on a new background
 * thread, then hands the list to the callback on the main thread via the application's main
 * handler. Each call spawns its own thread, and the callback's null check happens only at delivery
 * time.
 */
package com.lorrorex.courser.studycenter.data;

import com.lorrorex.base.BaseApplication;
import com.lorrorex.courser.database.greendao.bean.VideoV2;
import com.lorrorex.courser.database.greendao.operatingtable.DaoUtil;
import com.lorrorex.courser.callback.Callback;
import com.lorrorex.courser.contract2.VideoListContract;

import java.util.List;

public class VideoRepository implements VideoListContract.VideoListModel {
    @Override
    public void loadVideos(Callback<List<VideoV2>> callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The list is final so the posted Runnable can capture it for delivery on the main
                // thread.
                final List<VideoV2> list = DaoUtil.getDbVideoV2Instance().queryAllCourses();
                BaseApplication.getMainHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.onResult(list);
                        }
                    }
                });
            }
        }).start();
    }
}
