/*
 * Gathers video actions on a presenter: opening a browse entry, checking download, completion and
 * progress for a course and lesson pair, playing a video from a URL and its details, and opening
 * or looking up a local VideoV2. VideoActionView adds only onDataChanged and the model adds only
 * cancel. Most behaviour therefore sits behind the presenter's methods.
 */
package com.lorrorex.courser.contract2;

import android.content.Context;

import androidx.annotation.Nullable;

import com.lorrorex.base.BaseModel;
import com.lorrorex.base.BasePresenter;
import com.lorrorex.base.BaseView2;
import com.lorrorex.courser.bean.studycenter.BrowseDataBean;
import com.lorrorex.courser.database.greendao.bean.VideoV2;

/**
 * 视频操作
 */
public interface VideoActionContract {

    interface VideoActionView extends BaseView2 {
        /**
         * 数据发生了改变
         */
        void onDataChanged();
    }

    interface VideoActionModel extends BaseModel {
        /**
         * 取消请求
         */
        void cancel();
    }

    interface VideoActionPresenter extends BasePresenter {
        /**
         * 打开浏览条目
         *
         * @param context
         * @param data
         */
        void openBrowse(Context context, BrowseDataBean.RpbdBean data);

        /**
         * 是否下载
         *
         * @param courseId
         * @param lessonId
         * @return
         */
        boolean isDownloaded(long courseId, long lessonId);

        /**
         * 是否学习完成
         *
         * @param courseId
         * @param lessonId
         * @return
         */
        boolean isFinished(long courseId, long lessonId);

        /**
         * 获取进度
         *
         * @param courseId
         * @param lessonId
         * @return
         */
        int getProgress(long courseId, long lessonId);

        /**
         * 播放视频
         */
        void playVideo(Context context, String playUrl, long cover, String duration, String title, long courseId, String lessonId, long teacherId, String teacherAvtar, long avtar, String type, long branchSchoolId, boolean branchSchool, String coursePlayId);

        /**
         * 打开本地视频
         *
         * @param context
         */
        void openVideo(Context context, VideoV2 video);

        /**
         * 查找对应的视频
         *
         * @param courseId
         * @param lessonId
         * @return
         */
        @Nullable
        VideoV2 getVideo(long courseId, long lessonId);
    }
}
