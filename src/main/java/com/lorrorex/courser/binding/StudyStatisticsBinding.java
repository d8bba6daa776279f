/*
 * Gives typed access to six child views of the activity_study_statistics layout, including a
 * LineChartView, a RecyclerView and a SmartRefreshLayout, under a RelativeLayout root. inflate
 * builds the layout and forwards its root to bind, and bind may also be applied to an existing
 * root. The private constructor is reached only after all six lookups succeed, so no field is ever
 * null. The first absent ID causes a NullPointerException naming it.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;
import com.lorrorex.courser.my.view.linechartview.LineChartView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class StudyStatisticsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout errorViewContainer;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LineChartView lcvStudyOverView;

  @NonNull
  public final RecyclerView listview;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvTotle;

  private StudyStatisticsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout errorViewContainer, @NonNull ImageView imgBack,
      @NonNull LineChartView lcvStudyOverView, @NonNull RecyclerView listview,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView tvTotle) {
    this.rootView = rootView;
    this.errorViewContainer = errorViewContainer;
    this.imgBack = imgBack;
    this.lcvStudyOverView = lcvStudyOverView;
    this.listview = listview;
    this.refreshLayout = refreshLayout;
    this.tvTotle = tvTotle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so bind receives the layout's own root; parent, required non-null only when
    // attachToParent is true, is used here just for LayoutParams.
    View root = inflater.inflate(R.layout.activity_study_statistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A view found under lcvStudyOverView must be a LineChartView, and likewise for every other
   * field, or the assignment throws ClassCastException.
   */
  @NonNull
  public static StudyStatisticsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leads to the exception below.
    int id;
    // Worked case: if refreshLayout is absent, id is R.id.refreshLayout when the block is left,
    // the tvTotle lookup is skipped, and the message names refreshLayout.
    missingId: {
      id = R.id.errorViewContainer;
      RelativeLayout errorViewContainer = rootView.findViewById(id);
      if (errorViewContainer == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.lcvStudyOverView;
      LineChartView lcvStudyOverView = rootView.findViewById(id);
      if (lcvStudyOverView == null) {
        break missingId;
      }

      id = R.id.listview;
      RecyclerView listview = rootView.findViewById(id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tvTotle;
      TextView tvTotle = rootView.findViewById(id);
      if (tvTotle == null) {
        break missingId;
      }

      return new StudyStatisticsBinding((RelativeLayout) rootView, errorViewContainer, imgBack,
          lcvStudyOverView, listview, refreshLayout, tvTotle);
    }
    // getResourceName maps the ID to its package:id/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
