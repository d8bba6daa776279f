/*
 * Gives typed references to the views of fragment_new_mine_lorrorex, whose root is a ScrollView.
 * Both inflate methods build the layout and pass its root to bind. bind walks a fixed list of IDs
 * with findViewById, and the first null result jumps out of a labeled block so that a single
 * exception names the missing ID. The private constructor runs only when every lookup succeeds, so
 * no holder ever exists partly filled. The object keeps no state beyond these references, which
 * point into the live view hierarchy.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrorex.courser.R;
import com.lorrorex.courser.common.view.custom.BannerView;

/**
 * Holds the views of fragment_new_mine_lorrorex, each looked up once by ID. Every field is final and
 * non-null once bind returns, so callers need no null checks.
 */
public final class NewMineBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot as a ScrollView, so callers get the narrower type without
   * a cast. bind casts the view it was given, so that view must itself be the ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * BannerView is a project view class; this holder only keeps the reference and starts nothing on
   * it.
   */
  @NonNull
  public final BannerView banner;

  @NonNull
  public final RelativeLayout bannerRL;

  @NonNull
  public final ConstraintLayout clTeacherCourseKanbanRoot;

  @NonNull
  public final ConstraintLayout clTeacherCourseRoot;

  /**
   * Typed LinearLayout despite its prefix. The assignment in bind casts to the declared type, so
   * changing this to ConstraintLayout without changing the layout would throw ClassCastException
   * on binding.
   */
  @NonNull
  public final LinearLayout clUserDataRoot;

  @NonNull
  public final ConstraintLayout clUserInfoRoot;

  @NonNull
  public final FrameLayout flUserInfo;

  /**
   * imgUserHeader, sdvOnlyoneBanner and userDecorate are Fresco drawee views, so Fresco has to be
   * initialized before this layout is inflated, or their construction fails.
   */
  @NonNull
  public final SimpleDraweeView imgUserHeader;

  @NonNull
  public final ImageView ivMineCourse;

  @NonNull
  public final ImageView ivMineKanban;

  @NonNull
  public final ImageView ivMyMessage;

  @NonNull
  public final ImageView ivMyScan;

  @NonNull
  public final ImageView ivMySetting;

  @NonNull
  public final RelativeLayout relCreditRoot;

  @NonNull
  public final RelativeLayout relGoldRoot;

  @NonNull
  public final RelativeLayout relLearnDataRoot;

  @NonNull
  public final RecyclerView rvHelpRoot;

  @NonNull
  public final RecyclerView rvTools;

  @NonNull
  public final RecyclerView rvUserShop;

  @NonNull
  public final SimpleDraweeView sdvOnlyoneBanner;

  @NonNull
  public final ImageView sexIV;

  @NonNull
  public final TextView tvCourseNumber;

  @NonNull
  public final TextView tvCourseTitle;

  @NonNull
  public final TextView tvCreditData;

  /**
   * Declared as plain View, as is tvGoldDivideLine, so the layout may use any view class for these
   * lines; narrowing the type here would tie it to one class.
   */
  @NonNull
  public final View tvCreditDivideLine;

  @NonNull
  public final TextView tvCreditTitle;

  @NonNull
  public final TextView tvGoldData;

  @NonNull
  public final View tvGoldDivideLine;

  @NonNull
  public final TextView tvGoldTitle;

  @NonNull
  public final TextView tvKanbanTitle;

  @NonNull
  public final TextView tvLearnData;

  @NonNull
  public final TextView tvLearnTitle;

  @NonNull
  public final TextView tvUserId;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final SimpleDraweeView userDecorate;

  /**
   * Private, so instances come only from bind after every lookup has succeeded. Many parameters
   * share a type, so two arguments swapped in the call in bind still compile but bind fields to
   * the wrong views; keep that call in step with this parameter order.
   */
  private NewMineBinding(@NonNull ScrollView rootView, @NonNull BannerView banner,
      @NonNull RelativeLayout bannerRL, @NonNull ConstraintLayout clTeacherCourseKanbanRoot,
      @NonNull ConstraintLayout clTeacherCourseRoot, @NonNull LinearLayout clUserDataRoot,
      @NonNull ConstraintLayout clUserInfoRoot, @NonNull FrameLayout flUserInfo,
      @NonNull SimpleDraweeView imgUserHeader, @NonNull ImageView ivMineCourse, @NonNull ImageView ivMineKanban,
      @NonNull ImageView ivMyMessage, @NonNull ImageView ivMyScan, @NonNull ImageView ivMySetting,
      @NonNull RelativeLayout relCreditRoot, @NonNull RelativeLayout relGoldRoot,
      @NonNull RelativeLayout relLearnDataRoot, @NonNull RecyclerView rvHelpRoot,
      @NonNull RecyclerView rvTools, @NonNull RecyclerView rvUserShop,
      @NonNull SimpleDraweeView sdvOnlyoneBanner, @NonNull ImageView sexIV,
      @NonNull TextView tvCourseNumber, @NonNull TextView tvCourseTitle, @NonNull TextView tvCreditData,
      @NonNull View tvCreditDivideLine, @NonNull TextView tvCreditTitle, @NonNull TextView tvGoldData,
      @NonNull View tvGoldDivideLine, @NonNull TextView tvGoldTitle, @NonNull TextView tvKanbanTitle,
      @NonNull TextView tvLearnData, @NonNull TextView tvLearnTitle, @NonNull TextView tvUserId,
      @NonNull TextView tvUserName, @NonNull SimpleDraweeView userDecorate) {
    this.rootView = rootView;
    this.banner = banner;
    this.bannerRL = bannerRL;
    this.clTeacherCourseKanbanRoot = clTeacherCourseKanbanRoot;
    this.clTeacherCourseRoot = clTeacherCourseRoot;
    this.clUserDataRoot = clUserDataRoot;
    this.clUserInfoRoot = clUserInfoRoot;
    this.flUserInfo = flUserInfo;
    this.imgUserHeader = imgUserHeader;
    this.ivMineCourse = ivMineCourse;
    this.ivMineKanban = ivMineKanban;
    this.ivMyMessage = ivMyMessage;
    this.ivMyScan = ivMyScan;
    this.ivMySetting = ivMySetting;
    this.relCreditRoot = relCreditRoot;
    this.relGoldRoot = relGoldRoot;
    this.relLearnDataRoot = relLearnDataRoot;
    this.rvHelpRoot = rvHelpRoot;
    this.rvTools = rvTools;
    this.rvUserShop = rvUserShop;
    this.sdvOnlyoneBanner = sdvOnlyoneBanner;
    this.sexIV = sexIV;
    this.tvCourseNumber = tvCourseNumber;
    this.tvCourseTitle = tvCourseTitle;
    this.tvCreditData = tvCreditData;
    this.tvCreditDivideLine = tvCreditDivideLine;
    this.tvCreditTitle = tvCreditTitle;
    this.tvGoldData = tvGoldData;
    this.tvGoldDivideLine = tvGoldDivideLine;
    this.tvGoldTitle = tvGoldTitle;
    this.tvKanbanTitle = tvKanbanTitle;
    this.tvLearnData = tvLearnData;
    this.tvLearnTitle = tvLearnTitle;
    this.tvUserId = tvUserId;
    this.tvUserName = tvUserName;
    this.userDecorate = userDecorate;
  }

  /**
   * Returns the same ScrollView on every call. When inflate was called with attachToParent false,
   * this is the view the caller must add to a hierarchy itself.
   */
  @NonNull
  @Override
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Works on any already inflated view, not only ones from inflate here. It checks nothing about
   * which layout the view came from, only that each ID resolves under rootView and that rootView
   * is a ScrollView.
   */
  @NonNull
  public static NewMineBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up. Each step sets it before calling findViewById, so a break
    // leaves the failing ID here for the message after the block.
    int id;
    // Lookups follow field order and bind stops at the first missing view, so only that one is
    // reported. For example, if both rv_tools and tv_user_name are absent, the exception names
    // rv_tools, and tv_user_name surfaces only after rv_tools is restored.
    missingId: {
      id = R.id.banner;
      // findViewById searches the whole subtree under rootView, so banner may sit at any depth.
      // The generic result is cast to BannerView on assignment and throws ClassCastException if
      // the view with this ID has another class.
      BannerView banner = rootView.findViewById(R.id.banner);
      if (banner == null) {
        break missingId;
      }

      id = R.id.bannerRL;
      RelativeLayout bannerRL = rootView.findViewById(R.id.bannerRL);
      if (bannerRL == null) {
        break missingId;
      }

      id = R.id.cl_teacher_course_kanban_root;
      ConstraintLayout clTeacherCourseKanbanRoot = rootView.findViewById(R.id.cl_teacher_course_kanban_root);
      if (clTeacherCourseKanbanRoot == null) {
        break missingId;
      }

      id = R.id.cl_teacher_course_root;
      ConstraintLayout clTeacherCourseRoot = rootView.findViewById(R.id.cl_teacher_course_root);
      if (clTeacherCourseRoot == null) {
        break missingId;
      }

      id = R.id.cl_user_data_root;
      LinearLayout clUserDataRoot = rootView.findViewById(R.id.cl_user_data_root);
      if (clUserDataRoot == null) {
        break missingId;
      }

      id = R.id.cl_user_info_root;
      ConstraintLayout clUserInfoRoot = rootView.findViewById(R.id.cl_user_info_root);
      if (clUserInfoRoot == null) {
        break missingId;
      }

      id = R.id.fl_user_info;
      FrameLayout flUserInfo = rootView.findViewById(R.id.fl_user_info);
      if (flUserInfo == null) {
        break missingId;
      }

      id = R.id.img_user_header;
      SimpleDraweeView imgUserHeader = rootView.findViewById(R.id.img_user_header);
      if (imgUserHeader == null) {
        break missingId;
      }

      id = R.id.iv_mine_course;
      ImageView ivMineCourse = rootView.findViewById(R.id.iv_mine_course);
      if (ivMineCourse == null) {
        break missingId;
      }

      id = R.id.iv_mine_kanban;
      ImageView ivMineKanban = rootView.findViewById(R.id.iv_mine_kanban);
      if (ivMineKanban == null) {
        break missingId;
      }

      id = R.id.iv_my_message;
      ImageView ivMyMessage = rootView.findViewById(R.id.iv_my_message);
      if (ivMyMessage == null) {
        break missingId;
      }

      id = R.id.iv_my_scan;
      ImageView ivMyScan = rootView.findViewById(R.id.iv_my_scan);
      if (ivMyScan == null) {
        break missingId;
      }

      id = R.id.iv_my_setting;
      ImageView ivMySetting = rootView.findViewById(R.id.iv_my_setting);
      if (ivMySetting == null) {
        break missingId;
      }

      id = R.id.rel_credit_root;
      RelativeLayout relCreditRoot = rootView.findViewById(R.id.rel_credit_root);
      if (relCreditRoot == null) {
        break missingId;
      }

      id = R.id.rel_gold_root;
      RelativeLayout relGoldRoot = rootView.findViewById(R.id.rel_gold_root);
      if (relGoldRoot == null) {
        break missingId;
      }

      id = R.id.rel_learn_data_root;
      RelativeLayout relLearnDataRoot = rootView.findViewById(R.id.rel_learn_data_root);
      if (relLearnDataRoot == null) {
        break missingId;
      }

      id = R.id.rv_help_root;
      // Only the RecyclerView reference is taken; no adapter or layout manager is set here, so the
      // list shows nothing until the caller supplies them.
      RecyclerView rvHelpRoot = rootView.findViewById(R.id.rv_help_root);
      if (rvHelpRoot == null) {
        break missingId;
      }

      id = R.id.rv_tools;
      RecyclerView rvTools = rootView.findViewById(R.id.rv_tools);
      if (rvTools == null) {
        break missingId;
      }

      id = R.id.rv_user_shop;
      RecyclerView rvUserShop = rootView.findViewById(R.id.rv_user_shop);
      if (rvUserShop == null) {
        break missingId;
      }

      id = R.id.sdv_onlyone_banner;
      SimpleDraweeView sdvOnlyoneBanner = rootView.findViewById(R.id.sdv_onlyone_banner);
      if (sdvOnlyoneBanner == null) {
        break missingId;
      }

      id = R.id.sexIV;
      ImageView sexIV = rootView.findViewById(R.id.sexIV);
      if (sexIV == null) {
        break missingId;
      }

      id = R.id.tv_course_number;
      TextView tvCourseNumber = rootView.findViewById(R.id.tv_course_number);
      if (tvCourseNumber == null) {
        break missingId;
      }

      id = R.id.tv_course_title;
      TextView tvCourseTitle = rootView.findViewById(R.id.tv_course_title);
      if (tvCourseTitle == null) {
        break missingId;
      }

      id = R.id.tv_credit_data;
      TextView tvCreditData = rootView.findViewById(R.id.tv_credit_data);
      if (tvCreditData == null) {
        break missingId;
      }

      id = R.id.tv_credit_divide_line;
      View tvCreditDivideLine = rootView.findViewById(R.id.tv_credit_divide_line);
      if (tvCreditDivideLine == null) {
        break missingId;
      }

      id = R.id.tv_credit_title;
      TextView tvCreditTitle = rootView.findViewById(R.id.tv_credit_title);
      if (tvCreditTitle == null) {
        break missingId;
      }

      id = R.id.tv_gold_data;
      TextView tvGoldData = rootView.findViewById(R.id.tv_gold_data);
      if (tvGoldData == null) {
        break missingId;
      }

      id = R.id.tv_gold_divide_line;
      View tvGoldDivideLine = rootView.findViewById(R.id.tv_gold_divide_line);
      if (tvGoldDivideLine == null) {
        break missingId;
      }

      id = R.id.tv_gold_title;
      TextView tvGoldTitle = rootView.findViewById(R.id.tv_gold_title);
      if (tvGoldTitle == null) {
        break missingId;
      }

      id = R.id.tv_kanban_title;
      TextView tvKanbanTitle = rootView.findViewById(R.id.tv_kanban_title);
      if (tvKanbanTitle == null) {
        break missingId;
      }

      id = R.id.tv_learn_data;
      TextView tvLearnData = rootView.findViewById(R.id.tv_learn_data);
      if (tvLearnData == null) {
        break missingId;
      }

      id = R.id.tv_learn_title;
      TextView tvLearnTitle = rootView.findViewById(R.id.tv_learn_title);
      if (tvLearnTitle == null) {
        break missingId;
      }

      // The field tvUserId is bound to tv_user_lorrorex_id. A rename on either side must keep this
      // pairing.
      id = R.id.tv_user_lorrorex_id;
      TextView tvUserId = rootView.findViewById(R.id.tv_user_lorrorex_id);
      if (tvUserId == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(R.id.tv_user_name);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.userDecorate;
      SimpleDraweeView userDecorate = rootView.findViewById(R.id.userDecorate);
      if (userDecorate == null) {
        break missingId;
      }

      // Reached only when all 35 lookups returned views. The cast needs rootView to be a
      // ScrollView; a different root passes every lookup above and then fails here with
      // ClassCastException.
      return new NewMineBinding((ScrollView) rootView, banner, bannerRL,
          clTeacherCourseKanbanRoot, clTeacherCourseRoot, clUserDataRoot, clUserInfoRoot,
          flUserInfo, imgUserHeader, ivMineCourse, ivMineKanban, ivMyMessage, ivMyScan, ivMySetting,
          relCreditRoot, relGoldRoot, relLearnDataRoot, rvHelpRoot, rvTools, rvUserShop,
          sdvOnlyoneBanner, sexIV, tvCourseNumber, tvCourseTitle, tvCreditData, tvCreditDivideLine,
          tvCreditTitle, tvGoldData, tvGoldDivideLine, tvGoldTitle, tvKanbanTitle, tvLearnData,
          tvLearnTitle, tvUserId, tvUserName, userDecorate);
    }
    // getResourceName turns the integer ID into package:type/entry text, for example text ending
    // in id/banner, so the message names the missing view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static NewMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the ScrollView root's layout_ attributes do not become
    // LayoutParams; the caller sets params when it places the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so inflate returns the ScrollView itself, which bind requires; with
    // true it would return parent instead. Passing parent still lets LayoutParams be built for
    // that parent.
    View root = inflater.inflate(R.layout.fragment_new_mine_lorrorex, parent, false);
    // Needs a non-null parent when true; bind then runs on the root that is already attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
