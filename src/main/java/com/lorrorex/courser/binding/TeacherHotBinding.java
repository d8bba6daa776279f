/*
 * Binds the activity_teacher_hot layout to eleven typed view fields, among them the project's tab
 * layout and head bar, a RecyclerView inside a SmartRefreshLayout, and two plain View lines.
 * Either inflate overload creates the tree and calls bind, which looks up each id in turn. bind
 * throws a NullPointerException naming the first absent id, and otherwise casts the root to
 * RelativeLayout and builds the instance. As a result, every field of a returned binding is
 * non-null.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrorex.courser.R;
import com.lorrorex.courser.common.view.custom.HeadBar;
import com.lorrorex.courser.common.view.tab.tablayout.CommonTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBinding;

public final class TeacherHotBinding implements ViewBinding {
  /**
   * The view bind was given, returned unchanged by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CommonTabLayout aUserLoginRlTabIndicator;

  @NonNull
  public final RelativeLayout defaultErrorView;

  @NonNull
  public final LinearLayout llSort;

  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final HeadBar teacherDiscountHeadBar;

  @NonNull
  public final ImageView tvImgHot;

  @NonNull
  public final TextView tvSortName;

  /**
   * viewLine and viewTopLine are typed as plain View, so callers get only View members from them
   * without casting.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewTopLine;

  /**
   * Called only from bind once every lookup has succeeded; the argument order has to match that
   * call.
   */
  private TeacherHotBinding(@NonNull RelativeLayout rootView,
      @NonNull CommonTabLayout aUserLoginRlTabIndicator, @NonNull RelativeLayout defaultErrorView,
      @NonNull LinearLayout llSort, @NonNull LinearLayout llTab, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull HeadBar teacherDiscountHeadBar,
      @NonNull ImageView tvImgHot, @NonNull TextView tvSortName, @NonNull View viewLine,
      @NonNull View viewTopLine) {
    this.rootView = rootView;
    this.aUserLoginRlTabIndicator = aUserLoginRlTabIndicator;
    this.defaultErrorView = defaultErrorView;
    this.llSort = llSort;
    this.llTab = llTab;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.teacherDiscountHeadBar = teacherDiscountHeadBar;
    this.tvImgHot = tvImgHot;
    this.tvSortName = tvSortName;
    this.viewLine = viewLine;
    this.viewTopLine = viewTopLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeacherHotBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attachment, so the root is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeacherHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is used only for layout params here; attaching is deferred to the next
    // step so that inflate returns the layout's root and not the parent.
    View root = inflater.inflate(R.layout.activity_teacher_hot, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeacherHotBinding bind(@NonNull View rootView) {
    // Always holds the id of the current lookup, which the code after the block uses to build its
    // message.
    int id;
    // A break from any check below jumps here to the end of the block, past the return.
    missingId: {
      id = R.id.a_user_login_rl_tab_indicator;
      // The generic findViewById result is cast to CommonTabLayout at this assignment, so a view
      // of another class under this id throws ClassCastException here.
      CommonTabLayout aUserLoginRlTabIndicator = rootView.findViewById(R.id.a_user_login_rl_tab_indicator);
      if (aUserLoginRlTabIndicator == null) {
        break missingId;
      }

      id = R.id.defaultErrorView;
      RelativeLayout defaultErrorView = rootView.findViewById(R.id.defaultErrorView);
      if (defaultErrorView == null) {
        break missingId;
      }

      id = R.id.llSort;
      LinearLayout llSort = rootView.findViewById(R.id.llSort);
      if (llSort == null) {
        break missingId;
      }

      id = R.id.llTab;
      LinearLayout llTab = rootView.findViewById(R.id.llTab);
      if (llTab == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(R.id.refreshLayout);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.teacherDiscountHeadBar;
      // The field type is the project's HeadBar class, not the CommonHeadBar used elsewhere, so
      // the view under this id must be a HeadBar.
      HeadBar teacherDiscountHeadBar = rootView.findViewById(R.id.teacherDiscountHeadBar);
      if (teacherDiscountHeadBar == null) {
        break missingId;
      }

      id = R.id.tvImgHot;
      ImageView tvImgHot = rootView.findViewById(R.id.tvImgHot);
      if (tvImgHot == null) {
        break missingId;
      }

      id = R.id.tvSortName;
      TextView tvSortName = rootView.findViewById(R.id.tvSortName);
      if (tvSortName == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = rootView.findViewById(R.id.viewLine);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.viewTopLine;
      View viewTopLine = rootView.findViewById(R.id.viewTopLine);
      if (viewTopLine == null) {
        break missingId;
      }

      // Reached only after all eleven lookups are non-null; the root cast here throws
      // ClassCastException if the layout root is not a RelativeLayout.
      return new TeacherHotBinding((RelativeLayout) rootView, aUserLoginRlTabIndicator,
          defaultErrorView, llSort, llTab, recyclerView, refreshLayout, teacherDiscountHeadBar,
          tvImgHot, tvSortName, viewLine, viewTopLine);
    }
    // Example: with llTab missing, id equals R.id.llTab, and getResourceName yields its
    // "package:type/entry" form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
