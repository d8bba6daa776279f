/*
 * Requests a video's play details through a VideoDetailRemote. On a usable reply it gives the view
 * both the data and a play URL assembled from the reply's host and path. Every unusable outcome
 * goes to showError with the same fixed message.
 */
package com.lorrorex.courser.experience.presenter;

import android.text.TextUtils;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.courser.bean.experience.VideoDetailData;
import com.lorrorex.courser.experience.contract.VideoDetailContract;
import com.lorrorex.courser.experience.model.VideoDetailRemote;

/**
 * @PackageName: com.lorrorex.courser.experience.presenter
 * @ClassName VideoDetailPresenter
 **/
public class VideoDetailPresenter implements VideoDetailContract.Presenter {

  VideoDetailContract.Model remote;
  VideoDetailContract.View2 view;

  public VideoDetailPresenter(VideoDetailContract.View2 view){
    this.view = view;
    this.remote = new VideoDetailRemote();
  }

  @Override
  public void reportVideoView(String uid, String videoId, String pdid, int guestSource, String token) {
    remote.requestVideoDetail(uid, videoId, pdid, guestSource, token, new ResultCallback2<VideoDetailData>() {
      @Override
      public void onSuccess(VideoDetailData data) {
        // A null body, a non-200 rpco or a missing rpbd is shown as an error. A transport
        // failure does the same.
        if (data == null || data.rpco != 200 || data.rpbd == null){
          view.showError("播放失败");
        }else{
          if (TextUtils.isEmpty(data.rpbd.host) || TextUtils.isEmpty(data.rpbd.path)){
            view.showError("播放失败");
          }else{
            view.showVideoDetail(data, "https://"+data.rpbd.host + data.rpbd.path);
          }
        }
      }

      @Override
      public void onFailure(VideoDetailData data) {
        view.showError("播放失败");
      }
    });
  }

  @Override
  public void detach() {

  }
}
