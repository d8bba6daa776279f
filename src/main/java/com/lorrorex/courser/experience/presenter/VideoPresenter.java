/*
 * Loads pages of the video list through a VideoRemote for two actions, a refresh and a load-more,
 * which send the same request and differ only in how the view is told. A reply with rpco 200 goes
 * to onVideosLoaded or onMoreVideosLoaded. A null body, another rpco or a transport failure goes
 * to showLoadError for a refresh and showMessage for a load-more, both with the same fixed text.
 */
package com.lorrorex.courser.experience.presenter;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.courser.bean.experience.VideoData;
import com.lorrorex.courser.experience.contract.VideoListContract;
import com.lorrorex.courser.experience.model.VideoRemote;

/**
 * @PackageName: com.lorrorex.courser.experience.presenter
 * @ClassName VideoPresenter
 **/
public class VideoPresenter implements VideoListContract.Presenter {

  VideoListContract.Model remote;
  VideoListContract.View2 view;

  public VideoPresenter(VideoListContract.View2 view){
    this.view = view;
    this.remote = new VideoRemote();
  }

  @Override
  public void refreshVideos(String grade, String subject, int pageNo, int pageSize) {
    remote.requestVideos(grade, subject, pageNo, pageSize, new ResultCallback2<VideoData>() {
      @Override
      public void onSuccess(VideoData data) {
        if (data == null || data.rpco != 200){
          view.showLoadError("加载失败");
        }else{
          view.onVideosLoaded(data);
        }
      }

      @Override
      public void onFailure(VideoData data) {
        view.showLoadError("加载失败");
      }
    });
  }

  /**
   * The presenter keeps no page counter; the caller passes the next pageNo itself.
   */
  @Override
  public void loadMoreVideos(String grade, String subject, int pageNo, int pageSize) {
    remote.requestVideos(grade, subject, pageNo, pageSize, new ResultCallback2<VideoData>() {
      @Override
      public void onSuccess(VideoData data) {
        if (data == null || data.rpco != 200){
          view.showMessage("加载失败");
        }else{
          view.onMoreVideosLoaded(data);
        }
      }

      @Override
      public void onFailure(VideoData data) {
        view.showMessage("加载失败");
      }
    });
  }

  @Override
  public void detach() {

  }
}
