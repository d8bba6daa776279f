/*
 * Binds the views of the activity_high_quality_read_article_list layout, whose root is a
 * FrameLayout, to eight typed public fields. The inflate overloads create the tree without
 * attaching it and delegate to bind. bind resolves each id under the root and builds the instance
 * through the private constructor, or throws naming the first absent id, so a returned binding
 * never holds a null view.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrorex.courser.R;
import com.lorrorex.courser.common.view.custom.CommonHeadBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityHighQualityReadArticleListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout errorLayout;

  @NonNull
  public final CommonHeadBar headerBar;

  @NonNull
  public final LinearLayout normalView;

  /**
   * Declared as plain View, so any view type carrying this id satisfies the lookup. The typed
   * fields instead fail with a ClassCastException when their id belongs to a view of another type.
   */
  @NonNull
  public final View productDetailHeadbarLine;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final SimpleDraweeView topicCover;

  @NonNull
  public final TextView topicName;

  private ActivityHighQualityReadArticleListBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout errorLayout, @NonNull CommonHeadBar headerBar,
      @NonNull LinearLayout normalView, @NonNull View productDetailHeadbarLine,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull SimpleDraweeView topicCover, @NonNull TextView topicName) {
    this.rootView = rootView;
    this.errorLayout = errorLayout;
    this.headerBar = headerBar;
    this.normalView = normalView;
    this.productDetailHeadbarLine = productDetailHeadbarLine;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.topicCover = topicCover;
    this.topicName = topicName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHighQualityReadArticleListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root carries no container layout params
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHighQualityReadArticleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent argument only guides layout params; attachment is always left to the step below,
    // so bind gets the inflated root itself.
    View root = inflater.inflate(R.layout.activity_high_quality_read_article_list, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHighQualityReadArticleListBinding bind(@NonNull View rootView) {
    // Finds each required view in turn; the first one missing is reported by its resource name.
    int id;
    // id is assigned before each lookup so that, when a check breaks out, the code after this
    // block knows which view was missing.
    missingId: {
      id = R.id.errorLayout;
      RelativeLayout errorLayout = rootView.findViewById(id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.headerBar;
      CommonHeadBar headerBar = rootView.findViewById(id);
      if (headerBar == null) {
        break missingId;
      }

      id = R.id.normal_view;
      LinearLayout normalView = rootView.findViewById(id);
      if (normalView == null) {
        break missingId;
      }

      id = R.id.productDetailHeadbarLine;
      View productDetailHeadbarLine = rootView.findViewById(id);
      if (productDetailHeadbarLine == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.topic_cover;
      SimpleDraweeView topicCover = rootView.findViewById(id);
      if (topicCover == null) {
        break missingId;
      }

      id = R.id.topic_name;
      TextView topicName = rootView.findViewById(id);
      if (topicName == null) {
        break missingId;
      }

      // The cast requires the bound root to be a FrameLayout; a different root type throws
      // ClassCastException here rather than the missing-view error.
      return new ActivityHighQualityReadArticleListBinding((FrameLayout) rootView, errorLayout,
          headerBar, normalView, productDetailHeadbarLine, recyclerView, refreshLayout, topicCover,
          topicName);
    }
    // getResourceName turns the numeric id back into its package:type/entry name, for example one
    // ending in id/topic_cover when the cover view is the first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
