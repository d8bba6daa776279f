/*
 * Binds the views of the single course detail screen to fields of a CourseSingleDetailActivity and
 * clears them again on unbind. The constructor finds each view by resource id under a root view
 * and writes it, cast to the field's type, into the activity. No click listeners are set, so
 * unbind only nulls the activity's fields. The binding should be created once the layout exists
 * and unbound at most once.
 */
package com.lorrorex.courser.studycenter.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrorex.courser.R;
import com.lorrorex.courser.common.view.custom.CommonHeadBar;
import com.lorrorex.courser.main.view.TeacherInfoView;

public class CourseSingleDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled at the start of unbind; null means the fields have already
     * been cleared.
     */
    private CourseSingleDetailActivity target;

    /**
     * Searches the window's decor view, so the activity's content view must be set before this
     * binding is built.
     */
    @UiThread
    public CourseSingleDetailActivity_ViewBinding(CourseSingleDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup throws an IllegalStateException with the quoted field description if the id is
     * missing under source or the found view is not of the requested class, so all twenty-seven
     * ids must be present in the layout.
     */
    @UiThread
    public CourseSingleDetailActivity_ViewBinding(CourseSingleDetailActivity target, View source) {
        this.target = target;

        target.mErrorContainer = Utils.findRequiredViewAsType(source, R.id.fl_error_container, "field 'mErrorContainer'", FrameLayout.class);
        target.mHeadBar = Utils.findRequiredViewAsType(source, R.id.hb_title_bar, "field 'mHeadBar'", CommonHeadBar.class);
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_course_title, "field 'mTitleTv'", TextView.class);
        target.mExpiredDayTv = Utils.findRequiredViewAsType(source, R.id.tv_course_expired_day, "field 'mExpiredDayTv'", TextView.class);
        target.tv_watchPercent = Utils.findRequiredViewAsType(source, R.id.tv_watchPercent, "field 'tv_watchPercent'", TextView.class);
        target.teacherInfoView = Utils.findRequiredViewAsType(source, R.id.teacherInfoView, "field 'teacherInfoView'", TeacherInfoView.class);
        target.mWatchVideoLL = Utils.findRequiredViewAsType(source, R.id.ll_course_watch_video, "field 'mWatchVideoLL'", LinearLayout.class);
        target.mWatchVideoStateTv = Utils.findRequiredViewAsType(source, R.id.tv_course_watch_state_txt, "field 'mWatchVideoStateTv'", TextView.class);
        target.mWatchVideoStateIv = Utils.findRequiredViewAsType(source, R.id.iv_courser_video_state_icon, "field 'mWatchVideoStateIv'", ImageView.class);
        target.mTeacherWechat = Utils.findRequiredViewAsType(source, R.id.ll_course_teacher_wechat, "field 'mTeacherWechat'", LinearLayout.class);
        target.tvTeacherName = Utils.findRequiredViewAsType(source, R.id.tvTeacherName, "field 'tvTeacherName'", TextView.class);
        target.mDownloadVideoLL = Utils.findRequiredViewAsType(source, R.id.ll_course_download_video, "field 'mDownloadVideoLL'", LinearLayout.class);
        target.mDownloadStateTv = Utils.findRequiredViewAsType(source, R.id.tv_course_download_state, "field 'mDownloadStateTv'", TextView.class);
        target.mPreviewMaterialLL = Utils.findRequiredViewAsType(source, R.id.ll_course_preview_material, "field 'mPreviewMaterialLL'", LinearLayout.class);
        target.mMaterialCountTv = Utils.findRequiredViewAsType(source, R.id.tv_course_material_count, "field 'mMaterialCountTv'", TextView.class);
        // Plain findRequiredView stores the view as a generic View, accepting any view class for
        // this id.
        target.mCourseCommentView = Utils.findRequiredView(source, R.id.ll_course_comment, "field 'mCourseCommentView'");
        target.mCommentStateTv = Utils.findRequiredViewAsType(source, R.id.tv_course_comment, "field 'mCommentStateTv'", TextView.class);
        target.mAnswerQuestionView = Utils.findRequiredView(source, R.id.ll_course_answer_question, "field 'mAnswerQuestionView'");
        target.mScreenShotView = Utils.findRequiredView(source, R.id.ll_course_screen_shot, "field 'mScreenShotView'");
        target.mScreenShotCountTv = Utils.findRequiredViewAsType(source, R.id.tv_course_screen_shot_count, "field 'mScreenShotCountTv'", TextView.class);
        target.llHomework = Utils.findRequiredView(source, R.id.ll_course_homework, "field 'llHomework'");
        target.tvHomeworkState = Utils.findRequiredViewAsType(source, R.id.tv_course_homework_state, "field 'tvHomeworkState'", TextView.class);
        target.llHomeworkReport = Utils.findRequiredView(source, R.id.ll_course_homework_report, "field 'llHomeworkReport'");
        target.tvHomeworkReportState = Utils.findRequiredViewAsType(source, R.id.tv_course_homework_report_state, "field 'tvHomeworkReportState'", TextView.class);
        target.llCourseStudyReport = Utils.findRequiredViewAsType(source, R.id.ll_course_study_report, "field 'llCourseStudyReport'", LinearLayout.class);
        target.tvCourseStudyReportDes = Utils.findRequiredViewAsType(source, R.id.tv_course_study_report_des, "field 'tvCourseStudyReportDes'", TextView.class);
        target.llBindWeChatSubscribe = Utils.findRequiredViewAsType(source, R.id.ll_course_bind_wechat_subscribe, "field 'llBindWeChatSubscribe'", LinearLayout.class);
    }

    /**
     * Any subclass override must call through, per CallSuper, or the activity's view fields stay
     * set.
     */
    @Override
    @CallSuper
    public void unbind() {
        CourseSingleDetailActivity target = this.target;
        // Guards against a second unbind, which would otherwise silently re-null the fields
        // without signalling the misuse.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Dropping the reference first makes any later unbind hit the guard above.
        this.target = null;

        target.mErrorContainer = null;
        target.mHeadBar = null;
        target.mTitleTv = null;
        target.mExpiredDayTv = null;
        target.tv_watchPercent = null;
        target.teacherInfoView = null;
        target.mWatchVideoLL = null;
        target.mWatchVideoStateTv = null;
        target.mWatchVideoStateIv = null;
        target.mTeacherWechat = null;
        target.tvTeacherName = null;
        target.mDownloadVideoLL = null;
        target.mDownloadStateTv = null;
        target.mPreviewMaterialLL = null;
        target.mMaterialCountTv = null;
        target.mCourseCommentView = null;
        target.mCommentStateTv = null;
        target.mAnswerQuestionView = null;
        target.mScreenShotView = null;
        target.mScreenShotCountTv = null;
        target.llHomework = null;
        target.tvHomeworkState = null;
        target.llHomeworkReport = null;
        target.tvHomeworkReportState = null;
        target.llCourseStudyReport = null;
        target.tvCourseStudyReportDes = null;
        target.llBindWeChatSubscribe = null;
    }
}
