/*
 * Binds the views of the course detail screen to fields of a CourseDetailActivity and routes taps
 * on seven of them to that activity's onClick. The constructor looks up each view by resource id
 * under a root view, casts it to the field's type, and stores it straight into the activity's
 * fields. Tappable views get a debouncing click listener and are also kept in private fields here.
 * unbind then uses those private fields to detach the listeners after the activity's view fields
 * are cleared. The binding must be built after the layout is in place, and unbind may run only
 * once per binding.
 */
package com.lorrorex.courser.studycenter.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.lorrorex.courser.R;
import com.lorrorex.courser.common.view.custom.CommonHeadBar;
import com.lorrorex.courser.knowledge.widget.KnowledgeMapContent;
import com.lorrorex.courser.main.view.TeacherInfoView;
import com.lorrorex.courser.main.view.TextNumView;

public class CourseDetailActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity, set in the constructor and cleared first in unbind; a null value marks
     * the binding as already cleared.
     */
    private CourseDetailActivity target;

    /**
     * These seven views carry click listeners and are held here so unbind can remove them. Three
     * of them (the video cache, material cache and screenshot entries) are stored in no activity
     * field, so these fields are their only reference.
     */
    private View scrollToTopView;
    private View redPackageView;
    private View discussView;
    private View aiCourseCurrentLessonButtonView;
    private View cacheVideoView;
    private View cacheMaterialView;
    private View screenShotView;

    /**
     * Uses the window's decor view as the search root, so every id below must already be in the
     * activity's window, meaning the content view must be set before this runs.
     */
    @UiThread
    public CourseDetailActivity_ViewBinding(CourseDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Takes the root to search explicitly; each lookup throws an IllegalStateException naming the
     * field or method in its description string if the id is absent under source or the view has
     * the wrong type, so a layout missing any one of these ids fails here rather than later.
     */
    @UiThread
    public CourseDetailActivity_ViewBinding(final CourseDetailActivity target, View source) {
        this.target = target;

        // Reused for each view that needs both a field and a click listener, so the raw view can
        // still receive the listener after it has been cast for the field.
        View view;
        target.mRootContainer = Utils.findRequiredViewAsType(source, R.id.cl_course_detail_container, "field 'mRootContainer'", CoordinatorLayout.class);
        target.rl_course_header_container = Utils.findRequiredViewAsType(source, R.id.rl_course_header_container, "field 'rl_course_header_container'", RelativeLayout.class);
        // Untyped lookups like this one store a plain View, so the activity field needs no cast
        // and any view class in the layout is accepted.
        target.mHeaderSummaryContainer = Utils.findRequiredView(source, R.id.rl_course_header_summary_container, "field 'mHeaderSummaryContainer'");
        target.mHeadBar = Utils.findRequiredViewAsType(source, R.id.course_detail_head_bar, "field 'mHeadBar'", CommonHeadBar.class);
        target.llBack = Utils.findRequiredViewAsType(source, R.id.llBack, "field 'llBack'", LinearLayout.class);
        target.imgTopBack = Utils.findRequiredViewAsType(source, R.id.imgTopBack, "field 'imgTopBack'", ImageView.class);
        target.imgTopNote = Utils.findRequiredViewAsType(source, R.id.imgTopNote, "field 'imgTopNote'", ImageView.class);
        target.llFilter = Utils.findRequiredViewAsType(source, R.id.llFilter, "field 'llFilter'", LinearLayout.class);
        target.tvFilter = Utils.findRequiredViewAsType(source, R.id.tvFilter, "field 'tvFilter'", TextView.class);
        target.imgFilter = Utils.findRequiredViewAsType(source, R.id.imgFilter, "field 'imgFilter'", ImageView.class);
        target.rlKnowledge = Utils.findRequiredViewAsType(source, R.id.rlKnowledge, "field 'rlKnowledge'", RelativeLayout.class);
        target.knowledgeMapContent = Utils.findRequiredViewAsType(source, R.id.knowledgeMapContent, "field 'knowledgeMapContent'", KnowledgeMapContent.class);
        target.vCover = Utils.findRequiredView(source, R.id.vCover, "field 'vCover'");
        target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.course_detail_app_bar, "field 'mAppBarLayout'", AppBarLayout.class);
        target.mMaterialBtnEtcContainer = Utils.findRequiredView(source, R.id.ll_course_header_bottom_btn_container, "field 'mMaterialBtnEtcContainer'");
        target.mCourseTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_course_header_title, "field 'mCourseTitleTv'", TextView.class);
        target.mCourseOpenTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_course_header_open_time, "field 'mCourseOpenTimeTv'", TextView.class);
        target.mValidityTv = Utils.findRequiredViewAsType(source, R.id.tv_course_header_validity, "field 'mValidityTv'", TextView.class);
        target.mTeacherTv = Utils.findRequiredViewAsType(source, R.id.tv_course_header_teacher, "field 'mTeacherTv'", TeacherInfoView.class);
        target.mCourseHasCountTv = Utils.findRequiredViewAsType(source, R.id.tv_course_header_has_count, "field 'mCourseHasCountTv'", TextNumView.class);
        target.mCourseOverCountTv = Utils.findRequiredViewAsType(source, R.id.tv_course_header_over_count, "field 'mCourseOverCountTv'", TextNumView.class);
        target.mNewOnlineCountTv = Utils.findRequiredViewAsType(source, R.id.tv_course_header_new_count, "field 'mNewOnlineCountTv'", TextNumView.class);
        target.mJoinQQGroupIcon = Utils.findRequiredViewAsType(source, R.id.iv_course_qq_icon, "field 'mJoinQQGroupIcon'", ImageView.class);
        target.mTreeViewContainer = Utils.findRequiredViewAsType(source, R.id.fl_course_tree_container, "field 'mTreeViewContainer'", ViewGroup.class);
        target.mClassDetailTreeRv = Utils.findRequiredViewAsType(source, R.id.rv_class_detail_content, "field 'mClassDetailTreeRv'", RecyclerView.class);
        target.mEmptyTreeWarnView = Utils.findRequiredView(source, R.id.view_course_empty_tree_view, "field 'mEmptyTreeWarnView'");
        // The description names both the field and the handler so a missing view reports both uses
        // in one error message.
        view = Utils.findRequiredView(source, R.id.iv_course_scroll_2_top, "field 'mScroll2TopView' and method 'onClick'");
        target.mScroll2TopView = view;
        scrollToTopView = view;
        // A debouncing listener lets a rapid double tap reach the activity's onClick only once;
        // every bound view shares that single onClick, which must tell views apart by the View it
        // is passed.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_redPackage, "field 'tv_redPackage' and method 'onClick'");
        // castView checks the already found view against TextView and stores it in the field,
        // while the untyped reference is kept for the listener and for unbind.
        target.tv_redPackage = Utils.castView(view, R.id.tv_redPackage, "field 'tv_redPackage'", TextView.class);
        redPackageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.llCourseHeaderHomeWork = Utils.findRequiredViewAsType(source, R.id.ll_course_header_homework, "field 'llCourseHeaderHomeWork'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_course_header_discuss, "field 'llCourseHeaderDiscuss' and method 'onClick'");
        target.llCourseHeaderDiscuss = Utils.castView(view, R.id.ll_course_header_discuss, "field 'llCourseHeaderDiscuss'", LinearLayout.class);
        discussView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_ai_course_current_lesson_button, "field 'tvAiCourseCurrentLessonButton' and method 'onClick'");
        target.tvAiCourseCurrentLessonButton = Utils.castView(view, R.id.tv_ai_course_current_lesson_button, "field 'tvAiCourseCurrentLessonButton'", TextView.class);
        aiCourseCurrentLessonButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvAiCourseCurrentLessonTitle = Utils.findRequiredViewAsType(source, R.id.tv_ai_course_current_lesson_title, "field 'tvAiCourseCurrentLessonTitle'", TextView.class);
        target.tvAiCourseCurrentLessonDescribe = Utils.findRequiredViewAsType(source, R.id.tv_ai_course_current_lesson_describe, "field 'tvAiCourseCurrentLessonDescribe'", TextView.class);
        target.consAiCourseCurrentLesson = Utils.findRequiredViewAsType(source, R.id.cons_ai_course_current_lesson, "field 'consAiCourseCurrentLesson'", ConstraintLayout.class);
        target.frameBottomBtnContainer = Utils.findRequiredViewAsType(source, R.id.frame_bottom_btn_container, "field 'frameBottomBtnContainer'", FrameLayout.class);
        // Bound only for its click, so the description mentions just the method and no activity
        // field receives this view.
        view = Utils.findRequiredView(source, R.id.ll_course_header_cache_video, "method 'onClick'");
        cacheVideoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_course_header_cache_material, "method 'onClick'");
        cacheMaterialView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_course_header_screen_shot, "method 'onClick'");
        screenShotView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * CallSuper requires any override to call this method so the fields and listeners still get
     * cleared.
     */
    @Override
    @CallSuper
    public void unbind() {
        CourseDetailActivity target = this.target;
        // A second call throws here, before any listener field is touched; without this check it
        // would fail on the already nulled view fields instead.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so the binding drops its reference to the activity even though
        // the activity itself outlives this call.
        this.target = null;

        target.mRootContainer = null;
        target.rl_course_header_container = null;
        target.mHeaderSummaryContainer = null;
        target.mHeadBar = null;
        target.llBack = null;
        target.imgTopBack = null;
        target.imgTopNote = null;
        target.llFilter = null;
        target.tvFilter = null;
        target.imgFilter = null;
        target.rlKnowledge = null;
        target.knowledgeMapContent = null;
        target.vCover = null;
        target.mAppBarLayout = null;
        target.mMaterialBtnEtcContainer = null;
        target.mCourseTitleTv = null;
        target.mCourseOpenTimeTv = null;
        target.mValidityTv = null;
        target.mTeacherTv = null;
        target.mCourseHasCountTv = null;
        target.mCourseOverCountTv = null;
        target.mNewOnlineCountTv = null;
        target.mJoinQQGroupIcon = null;
        target.mTreeViewContainer = null;
        target.mClassDetailTreeRv = null;
        target.mEmptyTreeWarnView = null;
        target.mScroll2TopView = null;
        target.tv_redPackage = null;
        target.llCourseHeaderHomeWork = null;
        target.llCourseHeaderDiscuss = null;
        target.tvAiCourseCurrentLessonButton = null;
        target.tvAiCourseCurrentLessonTitle = null;
        target.tvAiCourseCurrentLessonDescribe = null;
        target.consAiCourseCurrentLesson = null;
        target.frameBottomBtnContainer = null;

        // Removing each listener drops the anonymous listener that captures the activity, so the
        // view no longer keeps the activity reachable through it.
        scrollToTopView.setOnClickListener(null);
        scrollToTopView = null;
        redPackageView.setOnClickListener(null);
        redPackageView = null;
        discussView.setOnClickListener(null);
        discussView = null;
        aiCourseCurrentLessonButtonView.setOnClickListener(null);
        aiCourseCurrentLessonButtonView = null;
        cacheVideoView.setOnClickListener(null);
        cacheVideoView = null;
        cacheMaterialView.setOnClickListener(null);
        cacheMaterialView = null;
        screenShotView.setOnClickListener(null);
        screenShotView = null;
    }
}
