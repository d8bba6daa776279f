package com.lorrorex.courser.experience.contract;

import com.lorrorex.base.BaseModel;
import com.lorrorex.base.BasePresenter;
import com.lorrorex.base.BaseView2;
import com.lorrorex.base.ResultCallback2;
import com.lorrorex.courser.bean.experience.VideoDetailData;

/**
 * 视频详情协议
 *
 */
public interface VideoDetailContract {

    /**
     * Every filter is passed along with the video id, and the result comes back only through the
     * callback.
     */
    interface Model extends BaseModel {
        /**
         * 请求视频详情
         *
         * @param id         视频ID
         * @param sourceTag  来源
         * @param gradeId    年级ID
         * @param courseId   科目ID
         * @param libraryId  库ID
         * @param rpcallback 回调
         */
        void requestVideoDetail(String id, String sourceTag, String gradeId, int courseId, String libraryId, ResultCallback2<VideoDetailData> rpcallback);

    }


    interface View2 extends BaseView2 {
        /**
         * The id is passed back together with the data.
         */
        void showVideoDetail(VideoDetailData data, String id);

        void showError(String hint);

    }

    /**
     * Takes the same identifiers as Model.requestVideoDetail, without the callback.
     */
    interface Presenter extends BasePresenter{

        /**
         * @param videoId   视频ID
         * @param sourceTag 来源
         * @param gradeId   年级ID
         * @param courseId  科目ID
         * @param libraryId 库ID
         */
        void reportVideoView(String videoId, String sourceTag, String gradeId, int courseId, String libraryId);

    }
}
