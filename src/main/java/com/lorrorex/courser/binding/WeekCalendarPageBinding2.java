/*
 * Binds a week calendar page layout made of a CommonTabLayout above a MyViewPager, with a
 * LinearLayout root. inflate builds view_weekcalendar_page and passes it to bind. bind looks up
 * a_user_login_rl_tab_indicator, then viewPager. It returns the binding only when both are found;
 * otherwise it throws with the resource name of the first one missing.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;
import com.lorrorex.courser.common.view.tab.tablayout.CommonTabLayout;
import com.lorrorex.courser.studycenter.widget.MyViewPager;

public final class WeekCalendarPageBinding2 implements ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  @androidx.annotation.NonNull
  public final CommonTabLayout tabIndicator;

  @androidx.annotation.NonNull
  public final MyViewPager viewPager;

  /**
   * Private, so every instance comes from bind with both children already checked for null.
   */
  private WeekCalendarPageBinding2(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull CommonTabLayout tabIndicator,
      @androidx.annotation.NonNull MyViewPager viewPager) {
    this.rootView = rootView;
    this.tabIndicator = tabIndicator;
    this.viewPager = viewPager;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static WeekCalendarPageBinding2 inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static WeekCalendarPageBinding2 inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed with attach false, so it only shapes the layout params. The addView below
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_weekcalendar_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static WeekCalendarPageBinding2 bind(@androidx.annotation.NonNull View rootView) {
    int id;
    // Reassigning id before each lookup keeps the error path pointed at the view that failed.
    missingId: {
      id = R.id.a_user_login_rl_tab_indicator;
      CommonTabLayout tabIndicator = rootView.findViewById(id);
      if (tabIndicator == null) {
        break missingId;
      }

      id = R.id.viewPager;
      MyViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a LinearLayout. Another root type throws ClassCastException here, after
      // both lookups pass.
      return new WeekCalendarPageBinding2((LinearLayout) rootView, tabIndicator, viewPager);
    }
    // If the tab indicator is absent, the pager is never searched and the message names
    // a_user_login_rl_tab_indicator.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
