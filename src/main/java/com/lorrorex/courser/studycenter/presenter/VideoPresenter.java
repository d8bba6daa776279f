/*
 * Looks up cached videos for a course through a VideoDbRepo model and hands the list to the view.
 * The single onResult callback has no error branch, so whatever list the model returns reaches
 * showVideos as given; detach is empty and the view stays referenced.
 */
package com.lorrorex.courser.studycenter.presenter;

import com.lorrorex.courser.database.greendao.bean.VideoV2;
import com.lorrorex.courser.callback.Callback;
import com.lorrorex.courser.contract2.CachedVideoContract;
import com.lorrorex.courser.studycenter.data.VideoDbRepo;

import java.util.List;

public class VideoPresenter implements CachedVideoContract.CachedVideoPresenter
{
    private CachedVideoContract.CachedVideoView  view;
    private CachedVideoContract.CachedVideoModel model;

    public VideoPresenter(CachedVideoContract.CachedVideoView view)
    {
        this.view = view;
        model = new VideoDbRepo();
    }

    @Override
    public void detach()
    {

    }

    @Override
    public void requestVideos(long courseId)
    {
        model.loadCachedVideos(courseId, new Callback<List<VideoV2>>()
        {
            @Override
            public void onResult(List<VideoV2> t)
            {
                view.showVideos(t);
            }
        });
    }
}
