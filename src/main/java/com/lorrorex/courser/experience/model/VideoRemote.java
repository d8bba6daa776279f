/*
 * Fetches one page of the video list for a grade and subject by GET and relays the parsed
 * VideoData to the caller untouched. Paging is stateless here: each call carries its own page
 * number and size.
 */
package com.lorrorex.courser.experience.model;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.callback2.GetRequest;
import com.lorrorex.courser.bean.experience.VideoData;
import com.lorrorex.courser.experience.contract.VideoListContract;

/**
 * @PackageName: com.lorrorex.courser.experience.model
 * @ClassName VideoRemote
 **/
public class VideoRemote implements VideoListContract.Model {

  /**
   * Values fill the list template by position as gradeId, subId, pageNo, pageSize; pageNo and
   * pageSize are formatted as given, with no range check.
   */
  public String buildVideoUrl(String gradeId, String subId, int pageNo, int pageSize){
    return String.format(ApiEndpoints.experienceGoodsListUrl, gradeId, subId, pageNo, pageSize);
  }

  @Override
  public void requestVideos(String gradeId, String subId, int pageNo, int pageSize, ResultCallback2<VideoData> callback) {
    new GetRequest<VideoData>(buildVideoUrl(gradeId, subId, pageNo, pageSize), VideoData.class)
            .setTag(this)
            .execute(new BaseDataCallback<VideoData>() {
              @Override
              public void onFailure(VideoData t) {
                callback.onFailure(t);
              }

              @Override
              public void onSuccess(VideoData t) {
                callback.onSuccess(t);
              }
            });
  }
}
