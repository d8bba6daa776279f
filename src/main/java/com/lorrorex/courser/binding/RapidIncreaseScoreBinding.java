/*
 * Gives typed access to eight child views of the activity_rapid_increase_score layout: a plain
 * View, an ImageView, a LinearLayout, a RelativeLayout, a CommonHeadBar, a RecyclerView, a
 * SmartRefreshLayout and a TextView, all under a RelativeLayout root. inflate builds the layout
 * and passes the root to bind, which can also be called directly on an existing root. bind
 * searches for the views in declaration order and invokes the private constructor only once all
 * eight are found. The first absent ID ends the search and is reported through a
 * NullPointerException carrying its resource name.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class RapidIncreaseScoreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as plain View, so the divider lookup succeeds for any view type carrying that ID.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView headerFilterBtn;

  @NonNull
  public final LinearLayout headerFilterBtnContainer;

  @NonNull
  public final RelativeLayout rapidIncreaseScoreErrorViewContainer;

  @NonNull
  public final CommonHeadBar rapidIncreaseScoreHeaderBar;

  @NonNull
  public final RecyclerView rapidIncreaseScoreList;

  @NonNull
  public final SmartRefreshLayout rapidIncreaseScoreRefreshLayout;

  @NonNull
  public final TextView tvFilter;

  private RapidIncreaseScoreBinding(@NonNull RelativeLayout rootView, @NonNull View divider,
      @NonNull ImageView headerFilterBtn, @NonNull LinearLayout headerFilterBtnContainer,
      @NonNull RelativeLayout rapidIncreaseScoreErrorViewContainer,
      @NonNull CommonHeadBar rapidIncreaseScoreHeaderBar,
      @NonNull RecyclerView rapidIncreaseScoreList,
      @NonNull SmartRefreshLayout rapidIncreaseScoreRefreshLayout, @NonNull TextView tvFilter) {
    this.rootView = rootView;
    this.divider = divider;
    this.headerFilterBtn = headerFilterBtn;
    this.headerFilterBtnContainer = headerFilterBtnContainer;
    this.rapidIncreaseScoreErrorViewContainer = rapidIncreaseScoreErrorViewContainer;
    this.rapidIncreaseScoreHeaderBar = rapidIncreaseScoreHeaderBar;
    this.rapidIncreaseScoreList = rapidIncreaseScoreList;
    this.rapidIncreaseScoreRefreshLayout = rapidIncreaseScoreRefreshLayout;
    this.tvFilter = tvFilter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RapidIncreaseScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RapidIncreaseScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root itself, which bind must receive; parent,
    // if given, only yields matching LayoutParams here.
    View root = inflater.inflate(R.layout.activity_rapid_increase_score, parent, false);
    // addView is called on parent directly, so attachToParent true with a null parent throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Besides needing every ID present, bind needs each found view to match its declared type, e.g.
   * rapidIncreaseScoreHeaderBar must be a CommonHeadBar, and the root to be a RelativeLayout; a
   * mismatch throws ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public static RapidIncreaseScoreBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leads to the exception below.
    int id;
    // Worked case: if rapidIncreaseScoreList is absent, id is R.id.rapidIncreaseScoreList when the
    // break leaves the block, so the refresh layout and tvFilter lookups never run and the message
    // names rapidIncreaseScoreList.
    missingId: {
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.header_filter_btn;
      ImageView headerFilterBtn = rootView.findViewById(id);
      if (headerFilterBtn == null) {
        break missingId;
      }

      id = R.id.header_filter_btn_container;
      LinearLayout headerFilterBtnContainer = rootView.findViewById(id);
      if (headerFilterBtnContainer == null) {
        break missingId;
      }

      id = R.id.rapidIncreaseScoreErrorViewContainer;
      RelativeLayout rapidIncreaseScoreErrorViewContainer = rootView.findViewById(id);
      if (rapidIncreaseScoreErrorViewContainer == null) {
        break missingId;
      }

      id = R.id.rapidIncreaseScoreHeaderBar;
      CommonHeadBar rapidIncreaseScoreHeaderBar = rootView.findViewById(id);
      if (rapidIncreaseScoreHeaderBar == null) {
        break missingId;
      }

      id = R.id.rapidIncreaseScoreList;
      RecyclerView rapidIncreaseScoreList = rootView.findViewById(id);
      if (rapidIncreaseScoreList == null) {
        break missingId;
      }

      id = R.id.rapidIncreaseScoreRefreshLayout;
      SmartRefreshLayout rapidIncreaseScoreRefreshLayout = rootView.findViewById(id);
      if (rapidIncreaseScoreRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tvFilter;
      TextView tvFilter = rootView.findViewById(id);
      if (tvFilter == null) {
        break missingId;
      }

      return new RapidIncreaseScoreBinding((RelativeLayout) rootView, divider, headerFilterBtn,
          headerFilterBtnContainer, rapidIncreaseScoreErrorViewContainer,
          rapidIncreaseScoreHeaderBar, rapidIncreaseScoreList, rapidIncreaseScoreRefreshLayout,
          tvFilter);
    }
    // Converting the ID to its package:id/entry name makes the exception say which view was absent
    // rather than giving a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
