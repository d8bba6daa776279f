/*
 * Binds the view_course_detail_header layout, whose root is a RelativeLayout, to thirty-three
 * public references: thirty-two children found by id, plus rootLayout, which is the root itself.
 * The inflate overloads build the tree and pass it to bind. bind resolves the ids in a fixed
 * order, jumps out at the first absent one and throws naming it, and constructs the binding only
 * when every lookup succeeds. Each findViewById result is cast to the declared field type on
 * assignment. An id attached to a different view class therefore fails with ClassCastException
 * rather than the missing-view message.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;
import com.lorrorex.courser.knowledge.widget.KnowledgeMapContent;
import com.lorrorex.courser.main.view.TeacherInfoView;
import com.lorrorex.courser.main.view.TextNumView;

public final class ViewCourseDetailHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout consAiCourseCurrentLesson;

  @NonNull
  public final FrameLayout frameBottomBtnContainer;

  @NonNull
  public final ImageView imgFilter;

  @NonNull
  public final ImageView ivCourseHomeworkIcon;

  @NonNull
  public final ImageView ivCourseQqIcon;

  @NonNull
  public final KnowledgeMapContent knowledgeMapContent;

  @NonNull
  public final TextView knowledgeTitle;

  @NonNull
  public final LinearLayout llCourseHeaderBottomBtnContainer;

  @NonNull
  public final LinearLayout llCourseHeaderCacheMaterial;

  @NonNull
  public final LinearLayout llCourseHeaderCacheVideo;

  @NonNull
  public final LinearLayout llCourseHeaderDiscuss;

  @NonNull
  public final LinearLayout llCourseHeaderHomework;

  @NonNull
  public final LinearLayout llCourseHeaderScreenShot;

  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final LinearLayout llKnowledgeTitle;

  /**
   * This is not looked up by id. bind sets it to the root view itself, so it is the same instance
   * as rootView and getRoot's result.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final RelativeLayout rlCourseHeaderSummaryContainer;

  @NonNull
  public final RelativeLayout rlKnowledge;

  @NonNull
  public final TextView tvAiCourseCurrentLessonButton;

  @NonNull
  public final TextView tvAiCourseCurrentLessonDescribe;

  @NonNull
  public final TextView tvAiCourseCurrentLessonTitle;

  /**
   * tvCourseHeaderHasCount and the other two count fields are TextNumView, not TextView. Their
   * layout entries must be that class, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextNumView tvCourseHeaderHasCount;

  @NonNull
  public final TextNumView tvCourseHeaderNewCount;

  @NonNull
  public final TextView tvCourseHeaderOpenTime;

  @NonNull
  public final TextNumView tvCourseHeaderOverCount;

  /**
   * The tv prefix does not mean a TextView: this field is a TeacherInfoView, and bind casts to
   * that type.
   */
  @NonNull
  public final TeacherInfoView tvCourseHeaderTeacher;

  @NonNull
  public final TextView tvCourseHeaderTitle;

  @NonNull
  public final TextView tvCourseHeaderValidity;

  @NonNull
  public final TextView tvCourseHomeworkText;

  @NonNull
  public final TextView tvCourseQqText;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final TextView tvRedPackage;

  /**
   * Typed as a plain View, so any view class under the vCover id satisfies the lookup.
   */
  @NonNull
  public final View vCover;

  /**
   * Private; bind is its only caller. The thirty-four parameters must keep the order used in the
   * call below. Many share a type, such as the nine TextView parameters, so swapping two of them
   * still compiles but silently binds the wrong view.
   */
  private ViewCourseDetailHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout consAiCourseCurrentLesson,
      @NonNull FrameLayout frameBottomBtnContainer, @NonNull ImageView imgFilter,
      @NonNull ImageView ivCourseHomeworkIcon, @NonNull ImageView ivCourseQqIcon,
      @NonNull KnowledgeMapContent knowledgeMapContent, @NonNull TextView knowledgeTitle,
      @NonNull LinearLayout llCourseHeaderBottomBtnContainer,
      @NonNull LinearLayout llCourseHeaderCacheMaterial,
      @NonNull LinearLayout llCourseHeaderCacheVideo, @NonNull LinearLayout llCourseHeaderDiscuss,
      @NonNull LinearLayout llCourseHeaderHomework, @NonNull LinearLayout llCourseHeaderScreenShot,
      @NonNull LinearLayout llFilter, @NonNull LinearLayout llKnowledgeTitle,
      @NonNull RelativeLayout rootLayout, @NonNull RelativeLayout rlCourseHeaderSummaryContainer,
      @NonNull RelativeLayout rlKnowledge, @NonNull TextView tvAiCourseCurrentLessonButton,
      @NonNull TextView tvAiCourseCurrentLessonDescribe,
      @NonNull TextView tvAiCourseCurrentLessonTitle, @NonNull TextNumView tvCourseHeaderHasCount,
      @NonNull TextNumView tvCourseHeaderNewCount, @NonNull TextView tvCourseHeaderOpenTime,
      @NonNull TextNumView tvCourseHeaderOverCount, @NonNull TeacherInfoView tvCourseHeaderTeacher,
      @NonNull TextView tvCourseHeaderTitle, @NonNull TextView tvCourseHeaderValidity,
      @NonNull TextView tvCourseHomeworkText, @NonNull TextView tvCourseQqText, @NonNull TextView tvFilter,
      @NonNull TextView tvRedPackage, @NonNull View vCover) {
    this.rootView = rootView;
    this.consAiCourseCurrentLesson = consAiCourseCurrentLesson;
    this.frameBottomBtnContainer = frameBottomBtnContainer;
    this.imgFilter = imgFilter;
    this.ivCourseHomeworkIcon = ivCourseHomeworkIcon;
    this.ivCourseQqIcon = ivCourseQqIcon;
    this.knowledgeMapContent = knowledgeMapContent;
    this.knowledgeTitle = knowledgeTitle;
    this.llCourseHeaderBottomBtnContainer = llCourseHeaderBottomBtnContainer;
    this.llCourseHeaderCacheMaterial = llCourseHeaderCacheMaterial;
    this.llCourseHeaderCacheVideo = llCourseHeaderCacheVideo;
    this.llCourseHeaderDiscuss = llCourseHeaderDiscuss;
    this.llCourseHeaderHomework = llCourseHeaderHomework;
    this.llCourseHeaderScreenShot = llCourseHeaderScreenShot;
    this.llFilter = llFilter;
    this.llKnowledgeTitle = llKnowledgeTitle;
    this.rootLayout = rootLayout;
    this.rlCourseHeaderSummaryContainer = rlCourseHeaderSummaryContainer;
    this.rlKnowledge = rlKnowledge;
    this.tvAiCourseCurrentLessonButton = tvAiCourseCurrentLessonButton;
    this.tvAiCourseCurrentLessonDescribe = tvAiCourseCurrentLessonDescribe;
    this.tvAiCourseCurrentLessonTitle = tvAiCourseCurrentLessonTitle;
    this.tvCourseHeaderHasCount = tvCourseHeaderHasCount;
    this.tvCourseHeaderNewCount = tvCourseHeaderNewCount;
    this.tvCourseHeaderOpenTime = tvCourseHeaderOpenTime;
    this.tvCourseHeaderOverCount = tvCourseHeaderOverCount;
    this.tvCourseHeaderTeacher = tvCourseHeaderTeacher;
    this.tvCourseHeaderTitle = tvCourseHeaderTitle;
    this.tvCourseHeaderValidity = tvCourseHeaderValidity;
    this.tvCourseHomeworkText = tvCourseHomeworkText;
    this.tvCourseQqText = tvCourseQqText;
    this.tvFilter = tvFilter;
    this.tvRedPackage = tvRedPackage;
    this.vCover = vCover;
  }

  @NonNull
  public static ViewCourseDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller is responsible for placing the
    // returned root in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCourseDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always given false, so root is the layout's RelativeLayout, not the parent.
    // Adding it by hand below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_course_detail_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCourseDetailHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cons_ai_course_current_lesson;
      // The lookups follow the constructor's parameter order. On each success id is overwritten
      // with the next id to try, so after a break it still names the failed lookup.
      ConstraintLayout consAiCourseCurrentLesson = rootView.findViewById(R.id.cons_ai_course_current_lesson);
      if (consAiCourseCurrentLesson == null) {
        break missingId;
      }

      id = R.id.frame_bottom_btn_container;
      FrameLayout frameBottomBtnContainer = rootView.findViewById(R.id.frame_bottom_btn_container);
      if (frameBottomBtnContainer == null) {
        break missingId;
      }

      // The ids mix camelCase, such as imgFilter and knowledgeMapContent, with snake_case. The
      // R.id constants are used exactly as the layout declares them.
      id = R.id.imgFilter;
      ImageView imgFilter = rootView.findViewById(R.id.imgFilter);
      if (imgFilter == null) {
        break missingId;
      }

      id = R.id.iv_course_homework_icon;
      ImageView ivCourseHomeworkIcon = rootView.findViewById(R.id.iv_course_homework_icon);
      if (ivCourseHomeworkIcon == null) {
        break missingId;
      }

      id = R.id.iv_course_qq_icon;
      ImageView ivCourseQqIcon = rootView.findViewById(R.id.iv_course_qq_icon);
      if (ivCourseQqIcon == null) {
        break missingId;
      }

      id = R.id.knowledgeMapContent;
      // KnowledgeMapContent is a project view type, so the layout must declare that class for this
      // id for the typed assignment to succeed.
      KnowledgeMapContent knowledgeMapContent = rootView.findViewById(R.id.knowledgeMapContent);
      if (knowledgeMapContent == null) {
        break missingId;
      }

      id = R.id.knowledgeTitle;
      TextView knowledgeTitle = rootView.findViewById(R.id.knowledgeTitle);
      if (knowledgeTitle == null) {
        break missingId;
      }

      id = R.id.ll_course_header_bottom_btn_container;
      LinearLayout llCourseHeaderBottomBtnContainer = rootView.findViewById(R.id.ll_course_header_bottom_btn_container);
      if (llCourseHeaderBottomBtnContainer == null) {
        break missingId;
      }

      id = R.id.ll_course_header_cache_material;
      LinearLayout llCourseHeaderCacheMaterial = rootView.findViewById(R.id.ll_course_header_cache_material);
      if (llCourseHeaderCacheMaterial == null) {
        break missingId;
      }

      id = R.id.ll_course_header_cache_video;
      LinearLayout llCourseHeaderCacheVideo = rootView.findViewById(R.id.ll_course_header_cache_video);
      if (llCourseHeaderCacheVideo == null) {
        break missingId;
      }

      id = R.id.ll_course_header_discuss;
      LinearLayout llCourseHeaderDiscuss = rootView.findViewById(R.id.ll_course_header_discuss);
      if (llCourseHeaderDiscuss == null) {
        break missingId;
      }

      id = R.id.ll_course_header_homework;
      LinearLayout llCourseHeaderHomework = rootView.findViewById(R.id.ll_course_header_homework);
      if (llCourseHeaderHomework == null) {
        break missingId;
      }

      id = R.id.ll_course_header_screen_shot;
      LinearLayout llCourseHeaderScreenShot = rootView.findViewById(R.id.ll_course_header_screen_shot);
      if (llCourseHeaderScreenShot == null) {
        break missingId;
      }

      id = R.id.llFilter;
      LinearLayout llFilter = rootView.findViewById(R.id.llFilter);
      if (llFilter == null) {
        break missingId;
      }

      id = R.id.llKnowledgeTitle;
      LinearLayout llKnowledgeTitle = rootView.findViewById(R.id.llKnowledgeTitle);
      if (llKnowledgeTitle == null) {
        break missingId;
      }

      // No lookup or null check happens here, because the root cannot be missing. The cast sits in
      // the middle of the sequence, so a root that is not a RelativeLayout fails only after the
      // fifteen lookups above have succeeded.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.rl_course_header_summary_container;
      RelativeLayout rlCourseHeaderSummaryContainer = rootView.findViewById(R.id.rl_course_header_summary_container);
      if (rlCourseHeaderSummaryContainer == null) {
        break missingId;
      }

      id = R.id.rlKnowledge;
      RelativeLayout rlKnowledge = rootView.findViewById(R.id.rlKnowledge);
      if (rlKnowledge == null) {
        break missingId;
      }

      id = R.id.tv_ai_course_current_lesson_button;
      TextView tvAiCourseCurrentLessonButton = rootView.findViewById(R.id.tv_ai_course_current_lesson_button);
      if (tvAiCourseCurrentLessonButton == null) {
        break missingId;
      }

      id = R.id.tv_ai_course_current_lesson_describe;
      TextView tvAiCourseCurrentLessonDescribe = rootView.findViewById(R.id.tv_ai_course_current_lesson_describe);
      if (tvAiCourseCurrentLessonDescribe == null) {
        break missingId;
      }

      id = R.id.tv_ai_course_current_lesson_title;
      TextView tvAiCourseCurrentLessonTitle = rootView.findViewById(R.id.tv_ai_course_current_lesson_title);
      if (tvAiCourseCurrentLessonTitle == null) {
        break missingId;
      }

      id = R.id.tv_course_header_has_count;
      TextNumView tvCourseHeaderHasCount = rootView.findViewById(R.id.tv_course_header_has_count);
      if (tvCourseHeaderHasCount == null) {
        break missingId;
      }

      id = R.id.tv_course_header_new_count;
      TextNumView tvCourseHeaderNewCount = rootView.findViewById(R.id.tv_course_header_new_count);
      if (tvCourseHeaderNewCount == null) {
        break missingId;
      }

      id = R.id.tv_course_header_open_time;
      TextView tvCourseHeaderOpenTime = rootView.findViewById(R.id.tv_course_header_open_time);
      if (tvCourseHeaderOpenTime == null) {
        break missingId;
      }

      id = R.id.tv_course_header_over_count;
      TextNumView tvCourseHeaderOverCount = rootView.findViewById(R.id.tv_course_header_over_count);
      if (tvCourseHeaderOverCount == null) {
        break missingId;
      }

      id = R.id.tv_course_header_teacher;
      // The lookup must return a TeacherInfoView. A TextView under this id, which the tv prefix
      // might suggest, would throw at the assignment.
      TeacherInfoView tvCourseHeaderTeacher = rootView.findViewById(R.id.tv_course_header_teacher);
      if (tvCourseHeaderTeacher == null) {
        break missingId;
      }

      id = R.id.tv_course_header_title;
      TextView tvCourseHeaderTitle = rootView.findViewById(R.id.tv_course_header_title);
      if (tvCourseHeaderTitle == null) {
        break missingId;
      }

      id = R.id.tv_course_header_validity;
      TextView tvCourseHeaderValidity = rootView.findViewById(R.id.tv_course_header_validity);
      if (tvCourseHeaderValidity == null) {
        break missingId;
      }

      id = R.id.tv_course_homework_text;
      TextView tvCourseHomeworkText = rootView.findViewById(R.id.tv_course_homework_text);
      if (tvCourseHomeworkText == null) {
        break missingId;
      }

      id = R.id.tv_course_qq_text;
      TextView tvCourseQqText = rootView.findViewById(R.id.tv_course_qq_text);
      if (tvCourseQqText == null) {
        break missingId;
      }

      id = R.id.tvFilter;
      TextView tvFilter = rootView.findViewById(R.id.tvFilter);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.tv_redPackage;
      // The id tv_redPackage mixes underscore and camelCase, and the field name drops the
      // underscore. A search for the field name will not find the id.
      TextView tvRedPackage = rootView.findViewById(R.id.tv_redPackage);
      if (tvRedPackage == null) {
        break missingId;
      }

      id = R.id.vCover;
      View vCover = rootView.findViewById(R.id.vCover);
      if (vCover == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout again here for the private field, so rootView and
      // rootLayout receive the same object. Arguments are positional and must line up with the
      // constructor's thirty-four parameters.
      return new ViewCourseDetailHeaderBinding((RelativeLayout) rootView, consAiCourseCurrentLesson,
          frameBottomBtnContainer, imgFilter, ivCourseHomeworkIcon, ivCourseQqIcon,
          knowledgeMapContent, knowledgeTitle, llCourseHeaderBottomBtnContainer,
          llCourseHeaderCacheMaterial, llCourseHeaderCacheVideo, llCourseHeaderDiscuss,
          llCourseHeaderHomework, llCourseHeaderScreenShot, llFilter, llKnowledgeTitle,
          rootLayout, rlCourseHeaderSummaryContainer, rlKnowledge,
          tvAiCourseCurrentLessonButton, tvAiCourseCurrentLessonDescribe,
          tvAiCourseCurrentLessonTitle, tvCourseHeaderHasCount, tvCourseHeaderNewCount,
          tvCourseHeaderOpenTime, tvCourseHeaderOverCount, tvCourseHeaderTeacher,
          tvCourseHeaderTitle, tvCourseHeaderValidity, tvCourseHomeworkText, tvCourseQqText,
          tvFilter, tvRedPackage, vCover);
    }
    // Reached only by a break. For example, if only tv_redPackage were absent, thirty-one lookups
    // would pass, the cast would succeed, and the message would name tv_redPackage. vCover would
    // never be tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout that bind was given, which is also exposed as rootLayout.
    return rootView;
  }
}
