/*
 * Binds the systematic explanation screen: a RelativeLayout root holding a CommonHeadBar, a
 * divider, a header filter area made of a container, an image button and a filter text, a
 * SmartRefreshLayout, the explanation RecyclerView and an error view. The inflate overloads
 * produce the tree and delegate to bind. bind resolves the eight children in declared order. It
 * returns a binding only when every lookup finds its view and otherwise throws a
 * NullPointerException naming the first missing id.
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

/**
 * The binding only collects view references in one place. All behaviour attached to these views
 * lives with whoever holds the binding.
 */
public final class SystematicExplanationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView headerFilterButton;

  /**
   * headerFilterButton and filterText are looked up from the root, not from this container, so
   * bind does not check that they are nested inside it.
   */
  @NonNull
  public final LinearLayout headerFilterContainer;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Required by bind even though it is typically hidden, so the layout must always contain it.
   */
  @NonNull
  public final RelativeLayout errorView;

  @NonNull
  public final CommonHeadBar headBar;

  @NonNull
  public final RecyclerView explanationList;

  @NonNull
  public final TextView filterText;

  private SystematicExplanationBinding(@NonNull RelativeLayout rootView, @NonNull View divider,
      @NonNull ImageView headerFilterButton, @NonNull LinearLayout headerFilterContainer,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RelativeLayout errorView,
      @NonNull CommonHeadBar headBar, @NonNull RecyclerView explanationList,
      @NonNull TextView filterText) {
    this.rootView = rootView;
    this.divider = divider;
    this.headerFilterButton = headerFilterButton;
    this.headerFilterContainer = headerFilterContainer;
    this.refreshLayout = refreshLayout;
    this.errorView = errorView;
    this.headBar = headBar;
    this.explanationList = explanationList;
    this.filterText = filterText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SystematicExplanationBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no layout params from a parent and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SystematicExplanationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false gives the root fitting layout params while keeping the
    // returned view the root itself. Attaching is done afterwards with addView, only when asked.
    View root = inflater.inflate(R.layout.activity_systematic_explanation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SystematicExplanationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checks run in the field order used by the constructor. If both the divider and the filter
      // text are missing, the message names the divider, because its check comes first.
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.header_filter_btn;
      ImageView headerFilterButton = rootView.findViewById(id);
      if (headerFilterButton == null) {
        break missingId;
      }

      id = R.id.header_filter_btn_container;
      LinearLayout headerFilterContainer = rootView.findViewById(id);
      if (headerFilterContainer == null) {
        break missingId;
      }

      id = R.id.systemExplanation_refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.systematicExplanationErrorView;
      RelativeLayout errorView = rootView.findViewById(id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.systematicExplanation_headBar;
      CommonHeadBar headBar = rootView.findViewById(id);
      if (headBar == null) {
        break missingId;
      }

      id = R.id.systematicExplanationList;
      RecyclerView explanationList = rootView.findViewById(id);
      if (explanationList == null) {
        break missingId;
      }

      id = R.id.tvFilter;
      TextView filterText = rootView.findViewById(id);
      if (filterText == null) {
        break missingId;
      }

      // The RelativeLayout cast is the final check, so a root of the wrong type is reported only
      // as a ClassCastException after all eight lookups pass.
      return new SystematicExplanationBinding((RelativeLayout) rootView, divider,
          headerFilterButton, headerFilterContainer, refreshLayout, errorView, headBar,
          explanationList, filterText);
    }
    // The message combines the fixed prefix with the resource's full name, which identifies the
    // failing view when the layout and the binding's expected ids differ.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
