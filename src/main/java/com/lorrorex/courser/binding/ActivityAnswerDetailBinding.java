/*
 * Gives typed access to the views of the answer-detail activity layout, so callers need not look
 * each one up themselves. Callers either use an inflate method, which creates the tree from
 * R.layout.activity_answer_detail and passes it to bind, or call bind on a tree that is already
 * inflated. bind looks up eight required views by id and throws at the first one that is absent.
 * Otherwise it builds the instance through the private constructor, so every public field is
 * non-null once an instance exists. The root must be a FrameLayout, or the final cast fails.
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

import com.lorrorex.courser.R;
import com.lorrorex.courser.common.view.custom.CommonHeadBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityAnswerDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout errorLayout;

  @NonNull
  public final TextView goQuestionDetail;

  @NonNull
  public final CommonHeadBar headerBar;

  @NonNull
  public final View hideDialogView;

  @NonNull
  public final LinearLayout normalView;

  @NonNull
  public final View productDetailHeadbarLine;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private ActivityAnswerDetailBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout errorLayout, @NonNull TextView goQuestionDetail,
      @NonNull CommonHeadBar headerBar, @NonNull View hideDialogView,
      @NonNull LinearLayout normalView, @NonNull View productDetailHeadbarLine,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.errorLayout = errorLayout;
    this.goQuestionDetail = goQuestionDetail;
    this.headerBar = headerBar;
    this.hideDialogView = hideDialogView;
    this.normalView = normalView;
    this.productDetailHeadbarLine = productDetailHeadbarLine;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  /**
   * Returns the same object that bind received, typed as FrameLayout instead of plain View.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAnswerDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAnswerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. A non-null parent only supplies layout params for
    // the root, and attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_answer_detail, parent, false);
    // When attachToParent is true, parent must be non-null, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAnswerDetailBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in this fixed order, so when several views are absent only the first is
      // reported. For example, if both headerBar and recyclerView are missing, the error names
      // headerBar.
      id = R.id.errorLayout;
      RelativeLayout errorLayout = rootView.findViewById(id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.go_question_detail;
      TextView goQuestionDetail = rootView.findViewById(id);
      if (goQuestionDetail == null) {
        break missingId;
      }

      id = R.id.headerBar;
      CommonHeadBar headerBar = rootView.findViewById(id);
      if (headerBar == null) {
        break missingId;
      }

      id = R.id.hide_dialog_view;
      View hideDialogView = rootView.findViewById(id);
      if (hideDialogView == null) {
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

      // This line runs only after all eight lookups succeed. The missing-view check does not cover
      // the cast, which throws ClassCastException if the root is not a FrameLayout.
      return new ActivityAnswerDetailBinding((FrameLayout) rootView, errorLayout, goQuestionDetail,
          headerBar, hideDialogView, normalView, productDetailHeadbarLine, recyclerView,
          refreshLayout);
    }
    // getResourceName returns the full package:type/entry name, so a missing hide_dialog_view
    // gives a message ending in ":id/hide_dialog_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
