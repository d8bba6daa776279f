/*
 * Holds typed references to the views of the activity_course_single_detail layout, so callers
 * reach them without repeated lookups. Callers either call inflate, which inflates the layout and
 * hands the new root to bind, or call bind directly on a view tree they already have. bind looks
 * up 29 child ids in a fixed order and stops with a NullPointerException naming the first id that
 * is absent. Only after every lookup succeeds does it cast the root to RelativeLayout and build
 * the instance through the private constructor. Every field is final and set once, so binding the
 * same tree twice gives two objects that refer to the same view instances.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrorex.courser.R;
import com.lorrorex.courser.common.view.custom.CommonHeadBar;
import com.lorrorex.courser.main.view.TeacherInfoView;

/**
 * View Binding for activity_course_single_detail.xml — 根布局为 RelativeLayout。
 */
public final class CourseSingleDetailBinding implements ViewBinding {
    /**
     * The root that was passed to bind, cast to RelativeLayout, kept private and exposed only
     * through getRoot().
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Bound from fl_error_container. Like every public field here it is never null, because bind
     * throws before construction whenever a lookup returns null.
     */
    @NonNull
    public final FrameLayout errorContainer;
    /**
     * Bound from hb_title_bar. findViewById's generic result is cast to CommonHeadBar at the call
     * site in bind, so a layout that declared another class under this id fails there with
     * ClassCastException.
     */
    @NonNull
    public final CommonHeadBar titleBar;
    /**
     * Typed as Fresco's SimpleDraweeView and bound from iv_courser_video_state_icon; the declared
     * class in the layout must be this type or a subclass for bind's implicit cast to pass.
     */
    @NonNull
    public final SimpleDraweeView videoStateIcon;

    // 操作入口 LinearLayout 组
    @NonNull
    public final LinearLayout answerQuestionLayout;
    @NonNull
    public final LinearLayout bindWechatSubscribeLayout;
    @NonNull
    public final LinearLayout commentLayout;
    @NonNull
    public final LinearLayout downloadVideoLayout;
    @NonNull
    public final LinearLayout homeworkLayout;
    @NonNull
    public final LinearLayout homeworkReportLayout;
    @NonNull
    public final LinearLayout previewMaterialLayout;
    @NonNull
    public final LinearLayout screenShotLayout;
    @NonNull
    public final LinearLayout studyReportLayout;
    @NonNull
    public final LinearLayout teacherWechatLayout;
    @NonNull
    public final LinearLayout watchVideoLayout;

    // 其他组件
    @NonNull
    public final TeacherInfoView teacherInfoView;

    // TextView 组
    @NonNull
    public final TextView answerQuestionText;
    @NonNull
    public final TextView commentText;
    @NonNull
    public final TextView downloadStateText;
    @NonNull
    public final TextView expiredDayText;
    @NonNull
    public final TextView homeworkReportStateText;
    @NonNull
    public final TextView homeworkStateText;
    @NonNull
    public final TextView materialCountText;
    @NonNull
    public final TextView screenShotCountText;
    @NonNull
    public final TextView studyReportDesText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView watchStateText;
    @NonNull
    public final TextView teacherNameText;
    @NonNull
    public final TextView watchPercentText;

    /**
     * Typed as plain View because bind assigns the view_header_line lookup without narrowing, so
     * any View subclass declared under that id satisfies it; only its absence fails.
     */
    @NonNull
    public final View headerLine;

    /**
     * Private so that instances come only from bind, which has already checked every argument for
     * null. Many parameters share a type (eleven LinearLayouts, thirteen TextViews), so a swapped
     * argument still compiles; bind's call must list them in exactly this order.
     */
    private CourseSingleDetailBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout errorContainer,
                                      @NonNull CommonHeadBar titleBar, @NonNull SimpleDraweeView videoStateIcon, @NonNull LinearLayout answerQuestionLayout,
                                      @NonNull LinearLayout bindWechatSubscribeLayout, @NonNull LinearLayout commentLayout,
                                      @NonNull LinearLayout downloadVideoLayout, @NonNull LinearLayout homeworkLayout,
                                      @NonNull LinearLayout homeworkReportLayout, @NonNull LinearLayout previewMaterialLayout,
                                      @NonNull LinearLayout screenShotLayout, @NonNull LinearLayout studyReportLayout,
                                      @NonNull LinearLayout teacherWechatLayout, @NonNull LinearLayout watchVideoLayout,
                                      @NonNull TeacherInfoView teacherInfoView, @NonNull TextView answerQuestionText, @NonNull TextView commentText,
                                      @NonNull TextView downloadStateText, @NonNull TextView expiredDayText,
                                      @NonNull TextView homeworkReportStateText, @NonNull TextView homeworkStateText, @NonNull TextView materialCountText,
                                      @NonNull TextView screenShotCountText, @NonNull TextView studyReportDesText,
                                      @NonNull TextView titleText, @NonNull TextView watchStateText, @NonNull TextView teacherNameText,
                                      @NonNull TextView watchPercentText, @NonNull View headerLine) {
        // Plain assignments with no checks of their own: the non-null guarantee on every field
        // rests entirely on bind.
        this.rootView = rootView;
        this.errorContainer = errorContainer;
        this.titleBar = titleBar;
        this.videoStateIcon = videoStateIcon;
        this.answerQuestionLayout = answerQuestionLayout;
        this.bindWechatSubscribeLayout = bindWechatSubscribeLayout;
        this.commentLayout = commentLayout;
        this.downloadVideoLayout = downloadVideoLayout;
        this.homeworkLayout = homeworkLayout;
        this.homeworkReportLayout = homeworkReportLayout;
        this.previewMaterialLayout = previewMaterialLayout;
        this.screenShotLayout = screenShotLayout;
        this.studyReportLayout = studyReportLayout;
        this.teacherWechatLayout = teacherWechatLayout;
        this.watchVideoLayout = watchVideoLayout;
        this.teacherInfoView = teacherInfoView;
        this.answerQuestionText = answerQuestionText;
        this.commentText = commentText;
        this.downloadStateText = downloadStateText;
        this.expiredDayText = expiredDayText;
        this.homeworkReportStateText = homeworkReportStateText;
        this.homeworkStateText = homeworkStateText;
        this.materialCountText = materialCountText;
        this.screenShotCountText = screenShotCountText;
        this.studyReportDesText = studyReportDesText;
        this.titleText = titleText;
        this.watchStateText = watchStateText;
        this.teacherNameText = teacherNameText;
        this.watchPercentText = watchPercentText;
        this.headerLine = headerLine;
    }

    /**
     * Satisfies the ViewBinding contract with the narrowed RelativeLayout return type, so callers
     * need no cast to use the root as a RelativeLayout.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment. The root's layout_* attributes therefore are not
     * resolved against any parent, and the returned root stays detached until the caller adds it
     * somewhere.
     */
    @NonNull
    public static CourseSingleDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: when attachToParent is true, parent must be non-null, because the method calls
     * parent.addView on it directly.
     */
    @NonNull
    public static CourseSingleDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // attachToRoot is fixed to false so the inflater returns the layout's own root rather than
        // the parent, while still building layout params from parent when one is given. The view
        // is then added explicitly below, and bind always receives the RelativeLayout it expects.
        View root = inflater.inflate(R.layout.activity_course_single_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The method reuses one id variable for every lookup so each failure message resolves the name
     * of the id that actually failed. Example: if the layout lacks ll_course_comment, the first
     * five lookups succeed and the sixth returns null. The exception then reads "Missing required
     * view with ID: " followed by the package-qualified name ending in id/ll_course_comment, and
     * no later id is checked.
     */
    @NonNull
    public static CourseSingleDetailBinding bind(@NonNull View view) {
        // findViewById searches the view itself and its descendants and returns the first match.
        // If an id occurs more than once in the tree, only that first occurrence is bound.
        int id;
        id = R.id.fl_error_container;
        FrameLayout errorContainer = view.findViewById(id);
        if (errorContainer == null) {
            // getResourceName turns the int id into a package:type/entry string, which makes the
            // message readable instead of a raw number.
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.hb_title_bar;
        CommonHeadBar titleBar = view.findViewById(id);
        if (titleBar == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.iv_courser_video_state_icon;
        SimpleDraweeView videoStateIcon = view.findViewById(id);
        if (videoStateIcon == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.ll_course_answer_question;
        LinearLayout answerQuestionLayout = view.findViewById(id);
        if (answerQuestionLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.ll_course_bind_wechat_subscribe;
        LinearLayout bindWechatSubscribeLayout = view.findViewById(id);
        if (bindWechatSubscribeLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.ll_course_comment;
        LinearLayout commentLayout = view.findViewById(id);
        if (commentLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.ll_course_download_video;
        LinearLayout downloadVideoLayout = view.findViewById(id);
        if (downloadVideoLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.ll_course_homework;
        LinearLayout homeworkLayout = view.findViewById(id);
        if (homeworkLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.ll_course_homework_report;
        LinearLayout homeworkReportLayout = view.findViewById(id);
        if (homeworkReportLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.ll_course_preview_material;
        LinearLayout previewMaterialLayout = view.findViewById(id);
        if (previewMaterialLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.ll_course_screen_shot;
        LinearLayout screenShotLayout = view.findViewById(id);
        if (screenShotLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.ll_course_study_report;
        LinearLayout studyReportLayout = view.findViewById(id);
        if (studyReportLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.ll_course_teacher_wechat;
        LinearLayout teacherWechatLayout = view.findViewById(id);
        if (teacherWechatLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.ll_course_watch_video;
        LinearLayout watchVideoLayout = view.findViewById(id);
        if (watchVideoLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        // This id is camelCase while most others use prefixed snake_case. The constant must match
        // the layout's android:id spelling exactly, since R.id names are generated from those ids.
        id = R.id.teacherInfoView;
        TeacherInfoView teacherInfoView = view.findViewById(id);
        if (teacherInfoView == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.tv_course_answer_question;
        TextView answerQuestionText = view.findViewById(id);
        if (answerQuestionText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.tv_course_comment;
        TextView commentText = view.findViewById(id);
        if (commentText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.tv_course_download_state;
        TextView downloadStateText = view.findViewById(id);
        if (downloadStateText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.tv_course_expired_day;
        TextView expiredDayText = view.findViewById(id);
        if (expiredDayText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.tv_course_homework_report_state;
        TextView homeworkReportStateText = view.findViewById(id);
        if (homeworkReportStateText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.tv_course_homework_state;
        TextView homeworkStateText = view.findViewById(id);
        if (homeworkStateText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.tv_course_material_count;
        TextView materialCountText = view.findViewById(id);
        if (materialCountText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.tv_course_screen_shot_count;
        TextView screenShotCountText = view.findViewById(id);
        if (screenShotCountText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.tv_course_study_report_des;
        TextView studyReportDesText = view.findViewById(id);
        if (studyReportDesText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.tv_course_title;
        TextView titleText = view.findViewById(id);
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.tv_course_watch_state_txt;
        TextView watchStateText = view.findViewById(id);
        if (watchStateText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        // Another camelCase id; the lookup searches the whole subtree, so the view is found at any
        // depth below the root, including inside nested custom views if the layout places it
        // there.
        id = R.id.tvTeacherName;
        TextView teacherNameText = view.findViewById(id);
        if (teacherNameText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.tv_watchPercent;
        TextView watchPercentText = view.findViewById(id);
        if (watchPercentText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.view_header_line;
        View headerLine = view.findViewById(id);
        if (headerLine == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        // The cast to RelativeLayout runs only after all 29 lookups succeed, so a wrong root type
        // shows up as ClassCastException only when no child is missing. The argument order here
        // must mirror the constructor's parameter list one for one.
        return new CourseSingleDetailBinding((RelativeLayout) view, errorContainer, titleBar,
                videoStateIcon, answerQuestionLayout, bindWechatSubscribeLayout, commentLayout,
                downloadVideoLayout, homeworkLayout, homeworkReportLayout, previewMaterialLayout,
                screenShotLayout, studyReportLayout, teacherWechatLayout, watchVideoLayout,
                teacherInfoView, answerQuestionText, commentText, downloadStateText, expiredDayText,
                homeworkReportStateText, homeworkStateText, materialCountText, screenShotCountText,
                studyReportDesText, titleText, watchStateText, teacherNameText, watchPercentText,
                headerLine);
    }
}
