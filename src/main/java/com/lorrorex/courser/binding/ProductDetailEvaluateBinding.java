/*
 * Binds the activity_productdetail_evaluate layout, which has a RelativeLayout root and nine
 * required children: a tag view, a title, the error view, a CommonHeadBar, a divider line, the
 * llNoDate and ll_tags layouts, a SmartRefreshLayout and its RecyclerView. Both inflate overloads
 * inflate the layout and pass the root to bind. bind finds each child by id in declaration order
 * and builds the instance only when all nine are found. The first child that is absent stops the
 * search and is reported by id in a NullPointerException.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;
import com.lorrorex.courser.common.view.custom.CommonHeadBar;
import com.lorrorex.courser.common.view.main.feedback.NewTagView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ProductDetailEvaluateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NewTagView assessmentTagView;

  @NonNull
  public final TextView assessmentTitle;

  @NonNull
  public final RelativeLayout defaultErrorView;

  @NonNull
  public final CommonHeadBar headBar;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout noDataLayout;

  @NonNull
  public final LinearLayout tagsLayout;

  @NonNull
  public final SmartRefreshLayout productDetailEvaluate;

  @NonNull
  public final RecyclerView productDetailEvaluateListView;

  private ProductDetailEvaluateBinding(@NonNull RelativeLayout rootView,
      @NonNull NewTagView assessmentTagView,
      @NonNull TextView assessmentTitle,
      @NonNull RelativeLayout defaultErrorView, @NonNull CommonHeadBar headBar,
      @NonNull View line, @NonNull LinearLayout noDataLayout,
      @NonNull LinearLayout tagsLayout,
      @NonNull SmartRefreshLayout productDetailEvaluate,
      @NonNull RecyclerView productDetailEvaluateListView) {
    this.rootView = rootView;
    this.assessmentTagView = assessmentTagView;
    this.assessmentTitle = assessmentTitle;
    this.defaultErrorView = defaultErrorView;
    this.headBar = headBar;
    this.line = line;
    this.noDataLayout = noDataLayout;
    this.tagsLayout = tagsLayout;
    this.productDetailEvaluate = productDetailEvaluate;
    this.productDetailEvaluateListView = productDetailEvaluateListView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailEvaluateBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root has no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductDetailEvaluateBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent lets the inflater compute layout params for it, and false keeps the return
    // value the layout root, which bind searches.
    View root = inflater.inflate(R.layout.activity_productdetail_evaluate, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductDetailEvaluateBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the id of the first missing one is reported.
    int id;
    missingId: {
      // Each step sets id before its lookup, so the break reports the view that failed; for
      // example, if the title and every later view are missing, the message names assenment_title,
      // because the search stops there.
      id = R.id.assenment_tagView;
      NewTagView assessmentTagView = rootView.findViewById(R.id.assenment_tagView);
      if (assessmentTagView == null) {
        break missingId;
      }

      id = R.id.assenment_title;
      TextView assessmentTitle = rootView.findViewById(R.id.assenment_title);
      if (assessmentTitle == null) {
        break missingId;
      }

      id = R.id.defaultErrorView;
      RelativeLayout defaultErrorView = rootView.findViewById(R.id.defaultErrorView);
      if (defaultErrorView == null) {
        break missingId;
      }

      // This layout's head bar is a CommonHeadBar looked up under R.id.headBar; findViewById
      // returns that type, and a view of another type there would fail at this assignment.
      id = R.id.headBar;
      CommonHeadBar headBar = rootView.findViewById(R.id.headBar);
      if (headBar == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(R.id.line);
      if (line == null) {
        break missingId;
      }

      id = R.id.llNoDate;
      LinearLayout noDataLayout = rootView.findViewById(R.id.llNoDate);
      if (noDataLayout == null) {
        break missingId;
      }

      id = R.id.ll_tags;
      LinearLayout tagsLayout = rootView.findViewById(R.id.ll_tags);
      if (tagsLayout == null) {
        break missingId;
      }

      id = R.id.productDetailEvaluate;
      SmartRefreshLayout productDetailEvaluate = rootView.findViewById(R.id.productDetailEvaluate);
      if (productDetailEvaluate == null) {
        break missingId;
      }

      id = R.id.productDetailEvaluateListView;
      RecyclerView productDetailEvaluateListView = rootView.findViewById(R.id.productDetailEvaluateListView);
      if (productDetailEvaluateListView == null) {
        break missingId;
      }

      // Reached only once all nine lookups are non-null; the root must be a RelativeLayout for the
      // cast.
      return new ProductDetailEvaluateBinding((RelativeLayout) rootView, assessmentTagView,
          assessmentTitle, defaultErrorView, headBar, line, noDataLayout, tagsLayout,
          productDetailEvaluate, productDetailEvaluateListView);
    }
    // Runs only after a break, and turns the failing numeric id into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
