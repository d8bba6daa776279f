/*
 * Fetches play details for one video with a single GET request and relays the parsed
 * VideoDetailData to the caller's callback without inspecting it. The URL carries all five request
 * values, including the token, through a formatted endpoint template.
 */
package com.lorrorex.courser.experience.model;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.callback2.GetRequest;
import com.lorrorex.courser.bean.experience.VideoDetailData;
import com.lorrorex.courser.experience.contract.VideoDetailContract;

/**
 * @PackageName: com.lorrorex.courser.experience.model
 * @ClassName VideoDetailRemote
 **/
public class VideoDetailRemote implements VideoDetailContract.Model {
  @Override
  public void requestVideoDetail(String uid, String videoId, String pdid, int guestSource, String token, ResultCallback2<VideoDetailData> callback) {
    new GetRequest<VideoDetailData>(buildVideoDetailUrl(uid, videoId, pdid, guestSource, token), VideoDetailData.class)
        .setTag(this)
        .execute(new BaseDataCallback<VideoDetailData>() {
          @Override
          public void onFailure(VideoDetailData t) {
            callback.onFailure(t);
          }

          @Override
          public void onSuccess(VideoDetailData t) {
            callback.onSuccess(t);
          }
        });
  }

  /**
   * String.format fills the template's placeholders by position in the order uid, videoId, pdid,
   * guestSource, token, so any change to the template must keep that order.
   */
  public String buildVideoDetailUrl(String uid, String videoId, String pdid, int guestSource, String token){
    return String.format(ApiEndpoints.experiencePlayVideoUrl, uid, videoId, pdid, guestSource, token);
  }
}
