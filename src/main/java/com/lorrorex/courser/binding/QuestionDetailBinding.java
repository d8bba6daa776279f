/*
 * Gives typed access to the activity_question_detail layout: a FrameLayout root and seven views
 * inside it, among them a head bar, a refresh layout and a RecyclerView. inflate builds the tree
 * and passes it to bind, which looks up each id in order and hands the results to the private
 * constructor. If an id finds nothing, bind throws a NullPointerException naming the first such
 * id.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;
import com.lorrorex.courser.common.view.custom.CommonHeadBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class QuestionDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView collectionImage;

  @NonNull
  public final RelativeLayout errorLayout;

  @NonNull
  public final CommonHeadBar headerBar;

  @NonNull
  public final LinearLayout normalView;

  /**
   * Declared as plain View, so bind checks only that something exists at this id, not its class.
   */
  @NonNull
  public final View productDetailHeadbarLine;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Private; instances come only from bind, after every argument has been found non-null.
   */
  private QuestionDetailBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView collectionImage, @NonNull RelativeLayout errorLayout,
      @NonNull CommonHeadBar headerBar, @NonNull LinearLayout normalView,
      @NonNull View productDetailHeadbarLine, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.collectionImage = collectionImage;
    this.errorLayout = errorLayout;
    this.headerBar = headerBar;
    this.normalView = normalView;
    this.productDetailHeadbarLine = productDetailHeadbarLine;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout root; a given parent only
    // shapes its layout params until the addView below.
    View root = inflater.inflate(R.layout.activity_question_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionDetailBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      // Lookups follow this order, so when several views are missing only the first, starting with
      // collection_image, is named.
      id = R.id.collection_image;
      ImageView collectionImage = rootView.findViewById(id);
      if (collectionImage == null) {
        break missingId;
      }

      id = R.id.errorLayout;
      RelativeLayout errorLayout = rootView.findViewById(id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.headerBar;
      // The assignment casts to CommonHeadBar; a view of another class at this id throws
      // ClassCastException rather than the error below.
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

      // All seven lookups have succeeded, but a root that is not a FrameLayout still throws
      // ClassCastException at this cast.
      return new QuestionDetailBinding((FrameLayout) rootView, collectionImage, errorLayout,
          headerBar, normalView, productDetailHeadbarLine, recyclerView, refreshLayout);
    }
    // id holds the last id tried, e.g. R.id.refreshLayout when only that view is absent, rendered
    // as package:id/refreshLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
