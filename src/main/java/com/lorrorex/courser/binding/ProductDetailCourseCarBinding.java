/*
 * Exposes the activity_productdetail_coursecar layout as eleven typed fields under a
 * RelativeLayout root. They cover an error view, a CommonHeadBar, two LinearLayouts, a
 * LorrorexTitle, a RelativeLayout titleContainer, a TextView, a SmartRefreshLayout, a
 * RecyclerView, a plain View and a GoodsDescribeLabelView. inflate creates the tree and sends its
 * root to bind. bind resolves the children by id in declaration order and stops at the first
 * absent one to throw with its resource name. Otherwise it builds the binding through the private
 * constructor, so no returned instance holds a null field.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.base.view.title.LorrorexTitle;
import com.lorrorex.courser.R;
import com.lorrorex.courser.common.view.custom.CommonHeadBar;
import com.lorrorex.courser.common.view.goodslist.GoodsDescribeLabelView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * View binding for activity_productdetail_coursecar
 */
public final class ProductDetailCourseCarBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final RelativeLayout rootView;

  @androidx.annotation.NonNull
  public final RelativeLayout errorView;

  @androidx.annotation.NonNull
  public final CommonHeadBar headBar;

  @androidx.annotation.NonNull
  public final LinearLayout tagLayout;

  @androidx.annotation.NonNull
  public final LinearLayout timeLayout;

  @androidx.annotation.NonNull
  public final LorrorexTitle titleView;

  @androidx.annotation.NonNull
  public final RelativeLayout titleContainer;

  @androidx.annotation.NonNull
  public final TextView videoTimeText;

  @androidx.annotation.NonNull
  public final SmartRefreshLayout refreshLayout;

  @androidx.annotation.NonNull
  public final RecyclerView courseListView;

  @androidx.annotation.NonNull
  public final View headbarLine;

  @androidx.annotation.NonNull
  public final GoodsDescribeLabelView describeLabel;

  /**
   * Reachable only from bind, which has already null-checked every argument, so the constructor
   * stores them without checks.
   */
  private ProductDetailCourseCarBinding(@androidx.annotation.NonNull RelativeLayout rootView,
      @androidx.annotation.NonNull RelativeLayout errorView, @androidx.annotation.NonNull CommonHeadBar headBar,
      @androidx.annotation.NonNull LinearLayout tagLayout, @androidx.annotation.NonNull LinearLayout timeLayout,
      @androidx.annotation.NonNull LorrorexTitle titleView, @androidx.annotation.NonNull RelativeLayout titleContainer,
      @androidx.annotation.NonNull TextView videoTimeText,
      @androidx.annotation.NonNull SmartRefreshLayout refreshLayout,
      @androidx.annotation.NonNull RecyclerView courseListView, @androidx.annotation.NonNull View headbarLine,
      @androidx.annotation.NonNull GoodsDescribeLabelView describeLabel) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.headBar = headBar;
    this.tagLayout = tagLayout;
    this.timeLayout = timeLayout;
    this.titleView = titleView;
    this.titleContainer = titleContainer;
    this.videoTimeText = videoTimeText;
    this.refreshLayout = refreshLayout;
    this.courseListView = courseListView;
    this.headbarLine = headbarLine;
    this.describeLabel = describeLabel;
  }

  @Override
  @androidx.annotation.NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ProductDetailCourseCarBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is neither given container layout params nor attached.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ProductDetailCourseCarBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is fixed at false so the returned view is the layout root. Otherwise the
    // inflater would return parent, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.activity_productdetail_coursecar, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ProductDetailCourseCarBinding bind(@androidx.annotation.NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in field order, beginning with courseCarError; when several views are absent,
      // only the first missing one in this sequence is named in the exception.
      RelativeLayout errorView = rootView.findViewById(R.id.courseCarError);
      if (errorView == null) {
        id = R.id.courseCarError;
        break missingId;
      }
      CommonHeadBar headBar = rootView.findViewById(R.id.courseCarHeadbar);
      if (headBar == null) {
        id = R.id.courseCarHeadbar;
        break missingId;
      }
      LinearLayout tagLayout = rootView.findViewById(R.id.courseCarTag);
      if (tagLayout == null) {
        id = R.id.courseCarTag;
        break missingId;
      }
      LinearLayout timeLayout = rootView.findViewById(R.id.courseCarTimeLayout);
      if (timeLayout == null) {
        id = R.id.courseCarTimeLayout;
        break missingId;
      }
      // courseCarTitle maps to the LorrorexTitle and courseCarTitleView to the RelativeLayout
      // titleContainer; the near-identical ids must not be swapped.
      LorrorexTitle titleView = rootView.findViewById(R.id.courseCarTitle);
      if (titleView == null) {
        id = R.id.courseCarTitle;
        break missingId;
      }
      RelativeLayout titleContainer = rootView.findViewById(R.id.courseCarTitleView);
      if (titleContainer == null) {
        id = R.id.courseCarTitleView;
        break missingId;
      }
      TextView videoTimeText = rootView.findViewById(R.id.courseCarVideoTime);
      if (videoTimeText == null) {
        id = R.id.courseCarVideoTime;
        break missingId;
      }
      // The SmartRefreshLayout is looked up under productDetailCourseFragment, an id that does not
      // share the field name refreshLayout.
      SmartRefreshLayout refreshLayout = rootView.findViewById(R.id.productDetailCourseFragment);
      if (refreshLayout == null) {
        id = R.id.productDetailCourseFragment;
        break missingId;
      }
      RecyclerView courseListView = rootView.findViewById(R.id.productDetailFragmentCourseListView);
      if (courseListView == null) {
        id = R.id.productDetailFragmentCourseListView;
        break missingId;
      }
      // Typed as plain View, so any view type with this id is accepted.
      View headbarLine = rootView.findViewById(R.id.productDetailHeadbarLine);
      if (headbarLine == null) {
        id = R.id.productDetailHeadbarLine;
        break missingId;
      }
      GoodsDescribeLabelView describeLabel = rootView.findViewById(R.id.tvDescribeLabel);
      if (describeLabel == null) {
        id = R.id.tvDescribeLabel;
        break missingId;
      }
      // rootView must be a RelativeLayout, the layout's root, or this cast throws
      // ClassCastException.
      return new ProductDetailCourseCarBinding((RelativeLayout) rootView, errorView, headBar,
          tagLayout, timeLayout, titleView, titleContainer, videoTimeText, refreshLayout,
          courseListView, headbarLine, describeLabel);
    }
    // Example: if all lookups through courseCarVideoTime succeed but productDetailCourseFragment
    // is absent, id holds that id. The message then ends with a name of the form
    // package:id/productDetailCourseFragment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
