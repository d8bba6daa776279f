package com.lorrorex.courser.contract2;

import android.content.DialogInterface;

import androidx.annotation.Nullable;

import com.lorrorex.base.BaseModel;
import com.lorrorex.base.BasePresenter;
import com.lorrorex.base.BaseView2;
import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.bean.BaseDataV2;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.bean.studycenter.CourseSingleDetail;
import com.lorrorex.courser.bean.studycenter.CourseSingleDetailResponse;
import com.lorrorex.courser.bean.studycenter.LiveCommentResponse;
import com.lorrorex.courser.bean.studycenter.MinCommentBean;
import com.lorrorex.courser.bean.studycenter.Teacher;
import com.lorrorex.courser.common.view.customedialog.SDCardChooseView;
import com.lorrorex.courser.eventbus.studycenter.ShowCreditEvent;
import com.lorrorex.courser.live.contract2.LiveRoomContract2;
import com.lorrorex.courser.studycenter.bean.TapedVideoParam;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

/**
 * 直录播详情课程
 */
public interface CourseSingleContract {
    /**
     * SOURCE retention: the compiler discards this annotation, so it is neither in the class file
     * nor visible at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface Marker {
    }

    /** 页面状态 */
    @Retention(RetentionPolicy.CLASS)
    @interface ViewMode {
        int MODE_NONE = 0;
        int MODE_SHOW = 1;
        int MODE_FULL = 2;
    }

    /** 播放状态 */
    @Retention(RetentionPolicy.CLASS)
    @interface PlayState {
        /**
         * STATE_UNKNOWN is 0, so an int field left at its Java default reads as unknown. Valid
         * values are 0 to 5.
         */
        int STATE_UNKNOWN = 0;
        int STATE_PLAYING = 1;
        int STATE_PAUSED = 2;
        int STATE_BUFFERING = 3;
        int STATE_ENDED = 4;
        int STATE_IDLE = 5;
    }

    /** 未知类型 */
    int TYPE_UNKNOWN = 9;

    /** 直播类型 */
    int TYPE_LIVE = 1;

    /** 录播类型 */
    int TYPE_VOD = 2;

    interface CourseSingleView extends BaseView2 {
        /**
         * 显示记录
         *
         * @param recordId 记录ID
         */
        void showRecordId(long recordId);

        /**
         * 显示课时
         *
         * @param type    课时类型
         * @param playing 播放状态
         */
        void showLesson(@CourseSingleDetail.LessonType String type, @PlayState int playing);

        /**
         * 组合播放数据
         *
         * @param data
         */
        void showData(Object data);

        /**
         * 显示加载
         */
        void showLoading();

        /**
         * 隐藏加载
         */
        void hideLoading();

        /**
         * 显示刷新
         */
        void showRefreshing();

        /**
         * 显示提示语
         *
         * @param message
         */
        void showMessage(String message);

        /**
         * 显示标题
         *
         * @param courseTitle 标题
         */
        void showTitle(String courseTitle);

        /**
         * 显示副标题
         *
         * @param courseSubtitle 副标题
         */
        void showSubtitle(String courseSubtitle);

        /**
         * 播放录播课程
         *
         * @param param 播放参数
         */
        void playTapedVideo(TapedVideoParam param);

        /**
         * 显示课程分享链接
         *
         * @param webUrl
         */
        void showShareLink(String webUrl);

        /**
         * 展示收藏情况
         *
         * @param isCollected 是否收藏
         * @param msg         收藏消息
         */
        void showCollectState(boolean isCollected, String msg);

        /**
         * 展示教师信息
         *
         * @param headTeacherId
         * @param headTeacherName
         * @param avtar
         */
        void showTeacherProfile(long headTeacherId, String headTeacherName, @Nullable String avtar);

        /**
         * 收到完成评价的响应
         *
         * @param event
         */
        void onCreditEvent(ShowCreditEvent event);

        void setScroll(int visibility, int marQuee);

        /**
         * 设置TAB位置
         *
         * @param index
         */
        void setTabIndex(int index);

        /**
         * 显示提示语
         *
         * @param tip     提示语
         * @param toast_e 展示等级
         */
        void showToast(String tip, ToastManager.TOAST_TYPE type);

        /**
         * 显示课程主讲
         *
         * @param title    课程标题
         * @param subTitle 课程副标题
         * @param teachers 主讲老师
         */
        void showTeachers(String title, String subTitle, List<Teacher> teachers);

        /**
         * 显示班主任
         *
         * @param visible 是否显示
         * @param header  班主任信息
         */
        void showHeadTeacher(boolean visible, CourseSingleDetail.HeadTeacherInfo header);

        /**
         * 显示底栏
         *
         * @param hasNoteText
         * @param login
         * @param text
         */
        void showBottomBar(boolean hasNoteText, boolean login, String text);

        /**
         * 提醒板块
         *
         * @param visible
         * @param reminder
         */
        void setCreditVisible(boolean visible, int reminder);

        /**
         * 显示提示
         *
         * @param content
         */
        void showAlert(String content);

        /**
         * 替换评论
         *
         * @param content
         */
        void replaceComment(MinCommentBean content);

        /**
         * 追加评论
         *
         * @param content
         */
        void appendComment(MinCommentBean content);

        /**
         * 隐藏评论
         */
        void hideComments();

        /**
         * 显示空评论
         */
        void showEmptyComment();

        /**
         * 显示网络错误
         */
        void showNetworkError(String message);

        /**
         * 设置页数
         *
         * @param size
         */
        void setPageCount(int size);

        /**
         * 显示课程评论数目
         */
        void updateTabCount(int size);

        /**
         * 清理评论
         */
        void clearComments();

        /**
         * 设置进度
         *
         * @param progress 进度
         */
        void setHomeworkVisible(int progress);

        /**
         * 显示进场动画
         */
        default void showEntryAnimator() {
        }

        /**
         * 隐藏进场动画
         */
        void showNoData();

        /**
         * 直播信息
         */
        void showLiveInfo(long courseId, long lessonId, String classId, String subClassId, String className, long audition, String content);

        /**
         * Showing a dialog does not block, so work that must follow it belongs in onDismiss rather
         * than after this call.
         */
        void showDialog(String message, int type, DialogInterface.OnDismissListener onDismiss);

    }

    /**
     * loadLiveComments pages by a cursor string plus pageSize, not by page number.
     */
    interface CourseSingleModel extends BaseModel {

        /**
         * 释放所有网络请求资源
         */
        void release();

        /**
         * 加载直录播课程
         *
         * @param id         课程ID
         * @param lessonId   课时ID
         * @param version    课程版本
         * @param callback   回调
         */
        void loadCourseSingle(long id, long lessonId, long version, ResultCallback2<CourseSingleDetailResponse> callback);

        /**
         * 加载评论
         *
         * @param id       ID
         * @param callback 回调
         */
        void loadComment(long id, ResultCallback2<MinCommentBean> callback);

        /**
         * 提交评论
         *
         * @param content   评论内容
         * @param lessonId  课时ID
         * @param callback 回调
         */
        void submitComment(String content, long lessonId, ResultCallback2<BaseDataV2> callback);

        /**
         * 加载课程评论
         */
        void loadLiveComments(boolean refresh, String cursor, long lessonId, int pageSize, List<String> tags, ResultCallback2<LiveCommentResponse> callback);
    }

    interface CourseSinglePresenter extends BasePresenter {
        /**
         * Argument order is course id, lesson id, version.
         */
        void loadCourseDetail(long id, long lessonId, long version);

        void loadNextPage();

        /**
         * courseId is an int here while every other id in this contract is a long, so a long id
         * must be narrowed to call this.
         */
        void updateProgress(long progress, int courseId);

        void onLiveStarted();

        void onTabChanged();

        void onStart();
        void onResume();
        void onLeave();
        void onDestroy();

        void onRefresh();

        /**
         * Returns the lesson id as a long, while getCourseId returns the course id as a String.
         */
        long getLessonId();

        /**
         * Returns one of MODE_NONE (0), MODE_SHOW (1) or MODE_FULL (2).
         */
        @ViewMode
        int getViewMode();

        int getTabIndex();

        void setChooseListener(SDCardChooseView.ChooseListener listener);

        /**
         * Order is lessonId first, then courseId, unlike loadCourseDetail where the course id
         * leads; both are longs, so a swap still compiles.
         */
        void requestCourse(long lessonId, long courseId, long version);

        /**
         * Lets this presenter also drive a LiveRoomContract2.LiveRoomView, besides its
         * CourseSingleView.
         */
        void attachView(LiveRoomContract2.LiveRoomView context);

        void saveNote(String note, long type);

        /**
         * type is a long and typeIds an int; they are not interchangeable.
         */
        void requestLiveComments(boolean hasNoteText, String lessonType, long type, int typeIds, List<String> tags);

        /**
         * 获取课程详情
         *
         * @return
         */
        @Nullable CourseSingleDetail getCourseDetail();

        /**
         * 课程ID
         *
         * @return
         */
        String getCourseId();

        /** Releases the comment and download models and the scheduled refreshes. */
        void release2();
    }
}
