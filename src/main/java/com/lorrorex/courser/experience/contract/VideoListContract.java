package com.lorrorex.courser.experience.contract;

import com.lorrorex.base.BaseModel;
import com.lorrorex.base.BasePresenter;
import com.lorrorex.base.BaseView2;
import com.lorrorex.base.ResultCallback2;
import com.lorrorex.courser.bean.experience.VideoData;

/**
 * 视频列表协议
 *
 */
public interface VideoListContract {


    /**
     * Fetches one page of videos for a source, grade and subject; the result comes back only
     * through the callback.
     */
    interface Model extends BaseModel {
        /**
         * 请求视频列表
         *
         * @param sourceTag  来源
         * @param gradeId    年级ID
         * @param courseId   科目ID
         * @param page       页码
         * @param rpcallback 回调
         */
        void requestVideos(String sourceTag, String gradeId, int courseId, int page, ResultCallback2<VideoData> rpcallback);

    }


    /**
     * The first page and later pages are delivered through separate callbacks, onVideosLoaded and
     * onMoreVideosLoaded.
     */
    interface View2 extends BaseView2 {
        void showLoadError(String hint);

        void showMessage(String hint);

        void onVideosLoaded(VideoData data);

        void onMoreVideosLoaded(VideoData data);
    }

    /**
     * Both methods take the page number explicitly; the presenter is not documented to track which
     * page comes next.
     */
    interface Presenter extends BasePresenter {

        /**
         * 请求视频列表第一页
         *
         * @param sourceTag 来源
         * @param gradeId   年级ID
         * @param courseId  科目ID
         * @param page      页码
         */
        void refreshVideos(String sourceTag, String gradeId, int courseId, int page);

        /**
         * 请求视频列表下一页
         *
         * @param sourceTag 来源
         * @param gradeId   年级ID
         * @param courseId  科目ID
         * @param page      页码
         */
        void loadMoreVideos(String sourceTag, String gradeId, int courseId, int page);

    }
}
