/*
 * Binds the live-calendar screen, which has a head bar, a calendar, left and right icons, a month
 * label, a date list inside a refresh layout and an error view. inflate builds the tree from
 * R.layout.activity_live_calendar and passes the root to bind. bind looks up eight required
 * children in order and throws with the first missing id. Otherwise it returns a binding whose
 * getRoot gives the outer LinearLayout.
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
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;
import com.lorrorex.courser.common.view.custom.CommonHeadBar;
import com.lorrorex.courser.studycenter.widget.calendar.CalendarView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityLiveCalendarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final CommonHeadBar headBar;

  @NonNull
  public final RelativeLayout errorView;

  @NonNull
  public final ImageView leftButtonIcon;

  @NonNull
  public final TextView monthText;

  @NonNull
  public final RecyclerView dateList;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ImageView rightButtonIcon;

  /**
   * leftButtonIcon and rightButtonIcon are both ImageView and are passed by position, so swapping
   * them at the call site compiles and binds each field to the other icon.
   */
  private ActivityLiveCalendarBinding(@NonNull LinearLayout root, @NonNull CalendarView calendarView,
      @NonNull CommonHeadBar headBar, @NonNull RelativeLayout errorView,
      @NonNull ImageView leftButtonIcon, @NonNull ImageView rightButtonIcon,
      @NonNull RecyclerView dateList, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView monthText) {
    this.root = root;
    this.calendarView = calendarView;
    this.headBar = headBar;
    this.errorView = errorView;
    this.leftButtonIcon = leftButtonIcon;
    this.rightButtonIcon = rightButtonIcon;
    this.dateList = dateList;
    this.refreshLayout = refreshLayout;
    this.monthText = monthText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityLiveCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params because attachToParent is applied separately
    // through addView; attaching with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_live_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveCalendarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookup order matters for error reporting: if img_right_btn and tvMonth are both missing,
      // the break at img_right_btn fires first and tvMonth is never searched.
      id = R.id.calendarView;
      CalendarView calendarView = rootView.findViewById(R.id.calendarView);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.common_head_bar;
      CommonHeadBar headBar = rootView.findViewById(R.id.common_head_bar);
      if (headBar == null) {
        break missingId;
      }

      id = R.id.errorView;
      RelativeLayout errorView = rootView.findViewById(R.id.errorView);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.img_left_btn;
      ImageView leftButtonIcon = rootView.findViewById(R.id.img_left_btn);
      if (leftButtonIcon == null) {
        break missingId;
      }

      id = R.id.img_right_btn;
      ImageView rightButtonIcon = rootView.findViewById(R.id.img_right_btn);
      if (rightButtonIcon == null) {
        break missingId;
      }

      id = R.id.recyclerViewDate;
      RecyclerView dateList = rootView.findViewById(R.id.recyclerViewDate);
      if (dateList == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(R.id.refreshLayout);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tvMonth;
      TextView monthText = rootView.findViewById(R.id.tvMonth);
      if (monthText == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; another root type throws
      // ClassCastException after all lookups have succeeded.
      return new ActivityLiveCalendarBinding((LinearLayout) rootView, calendarView, headBar,
          errorView, leftButtonIcon, rightButtonIcon, dateList, refreshLayout, monthText);
    }
    // id still holds the id assigned just before the failed lookup, and getResourceName turns it
    // into the readable name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
