/*
 * Binds the live-calendar fragment layout: a calendar, a header bar, an error view, two arrow
 * image buttons, a date list, a refresh container and a month label. inflate builds the tree from
 * R.layout.fragment_live_calendar and then calls bind. bind can also be called directly on a tree
 * inflated elsewhere. bind resolves all eight views by id before creating the instance. A missing
 * view produces a NullPointerException naming its resource, and a root that is not a LinearLayout
 * fails at the cast. Fields are final and set only in the private constructor, so a binding never
 * points at a different view later.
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

public final class FragmentLiveCalendarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final CommonHeadBar commonHeadBar;

  @NonNull
  public final RelativeLayout errorView;

  @NonNull
  public final ImageView imgLeftBtn;

  @NonNull
  public final ImageView imgRightBtn;

  @NonNull
  public final RecyclerView recyclerViewDate;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvMonth;

  private FragmentLiveCalendarBinding(@NonNull LinearLayout rootView,
      @NonNull CalendarView calendarView, @NonNull CommonHeadBar commonHeadBar,
      @NonNull RelativeLayout errorView, @NonNull ImageView imgLeftBtn,
      @NonNull ImageView imgRightBtn, @NonNull RecyclerView recyclerViewDate,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView tvMonth) {
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.commonHeadBar = commonHeadBar;
    this.errorView = errorView;
    this.imgLeftBtn = imgLeftBtn;
    this.imgRightBtn = imgRightBtn;
    this.recyclerViewDate = recyclerViewDate;
    this.refreshLayout = refreshLayout;
    this.tvMonth = tvMonth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here. A non-null parent only shapes the root's layout params, and
    // attaching happens manually below.
    View root = inflater.inflate(R.layout.fragment_live_calendar, parent, false);
    // attachToParent true requires a non-null parent, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveCalendarBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // The fixed order decides which id is reported when several views are missing. If
      // img_left_btn and tvMonth are both absent, only img_left_btn appears in the message.
      id = R.id.calendarView;
      CalendarView calendarView = rootView.findViewById(id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.common_head_bar;
      CommonHeadBar commonHeadBar = rootView.findViewById(id);
      if (commonHeadBar == null) {
        break missingId;
      }

      id = R.id.errorView;
      RelativeLayout errorView = rootView.findViewById(id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.img_left_btn;
      ImageView imgLeftBtn = rootView.findViewById(id);
      if (imgLeftBtn == null) {
        break missingId;
      }

      id = R.id.img_right_btn;
      ImageView imgRightBtn = rootView.findViewById(id);
      if (imgRightBtn == null) {
        break missingId;
      }

      id = R.id.recyclerViewDate;
      RecyclerView recyclerViewDate = rootView.findViewById(id);
      if (recyclerViewDate == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tvMonth;
      TextView tvMonth = rootView.findViewById(id);
      if (tvMonth == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after every lookup has passed. A root of another
      // type throws ClassCastException rather than the missing-view error.
      return new FragmentLiveCalendarBinding((LinearLayout) rootView, calendarView, commonHeadBar,
          errorView, imgLeftBtn, imgRightBtn, recyclerViewDate, refreshLayout, tvMonth);
    }
    // The resource name, in package:type/entry form, is put into the message so the absent view is
    // named rather than given as a raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
