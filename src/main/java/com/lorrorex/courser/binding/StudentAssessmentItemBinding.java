/*
 * Binds the product_item_student_assessment layout, a LinearLayout root holding a separator View
 * and four custom Evaluate views for header, content, reply and bottom. inflate creates the tree
 * and hands it to bind. bind resolves every child once, in a fixed order, before constructing the
 * binding, so a caller gets either all five references or an exception. The fields stay bound to
 * the same views for the life of the binding, so an item can be rebound by reading them instead of
 * searching again.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;
import com.lorrorex.courser.product.widget.assessment.EvaluateBottomView;
import com.lorrorex.courser.product.widget.assessment.EvaluateContentView;
import com.lorrorex.courser.product.widget.assessment.EvaluateHeaderView;
import com.lorrorex.courser.product.widget.assessment.EvaluateReplyView;

public final class StudentAssessmentItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Plain View separator; only base View methods apply to it without a cast.
   */
  @NonNull
  public final View bottomViewLine;

  /**
   * The declared custom types are enforced when findViewById's result is assigned. An ID that
   * matches a view of another class throws ClassCastException in bind instead of returning null.
   */
  @NonNull
  public final EvaluateBottomView bottomView;

  @NonNull
  public final EvaluateContentView contentView;

  @NonNull
  public final EvaluateHeaderView headerView;

  @NonNull
  public final EvaluateReplyView replyView;

  private StudentAssessmentItemBinding(@NonNull LinearLayout rootView,
      @NonNull View bottomViewLine, @NonNull EvaluateBottomView bottomView,
      @NonNull EvaluateContentView contentView, @NonNull EvaluateHeaderView headerView,
      @NonNull EvaluateReplyView replyView) {
    this.rootView = rootView;
    this.bottomViewLine = bottomViewLine;
    this.bottomView = bottomView;
    this.contentView = contentView;
    this.headerView = headerView;
    this.replyView = replyView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudentAssessmentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudentAssessmentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for layout params only. With attachToParent true, parent must be
    // non-null for the addView below.
    View root = inflater.inflate(R.layout.product_item_student_assessment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudentAssessmentItemBinding bind(@NonNull View rootView) {
    // Children are resolved in field order, not in visual order. The first missing ID throws a
    // NullPointerException naming that resource, and later IDs are not checked.
    View bottomViewLine = rootView.findViewById(R.id.bottomViewLine);
    if (bottomViewLine == null) {
        throw new NullPointerException("Missing required view with ID: " 
            + rootView.getResources().getResourceName(R.id.bottomViewLine));
    }

    // findViewById is generic, so the result is cast to EvaluateBottomView on assignment. A view
    // with this ID but a different class fails here with ClassCastException.
    EvaluateBottomView bottomView = rootView.findViewById(R.id.evaluateBottomView);
    if (bottomView == null) {
        throw new NullPointerException("Missing required view with ID: " 
            + rootView.getResources().getResourceName(R.id.evaluateBottomView));
    }

    EvaluateContentView contentView = rootView.findViewById(R.id.evaluateContentView);
    if (contentView == null) {
        throw new NullPointerException("Missing required view with ID: " 
            + rootView.getResources().getResourceName(R.id.evaluateContentView));
    }

    EvaluateHeaderView headerView = rootView.findViewById(R.id.evaluateHeaderView);
    if (headerView == null) {
        throw new NullPointerException("Missing required view with ID: " 
            + rootView.getResources().getResourceName(R.id.evaluateHeaderView));
    }

    EvaluateReplyView replyView = rootView.findViewById(R.id.evaluateReplyView);
    if (replyView == null) {
        throw new NullPointerException("Missing required view with ID: " 
            + rootView.getResources().getResourceName(R.id.evaluateReplyView));
    }

    // The root must be a LinearLayout. The cast runs after all lookups, so a wrong root type is
    // reported only when every child exists.
    return new StudentAssessmentItemBinding((LinearLayout) rootView, bottomViewLine, bottomView,
        contentView, headerView, replyView);
  }
}
