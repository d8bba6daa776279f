/*
 * Binds view_study_center_lorrorex_plan to six typed views. Both inflate overloads inflate the
 * layout and then call bind, which finds the views by ID in a fixed order. If all six are found,
 * bind passes them to the private constructor; if not, it throws naming the first ID that is
 * missing.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;

/**
 * Holds typed references to the views of view_study_center_lorrorex_plan, rooted at a LinearLayout.
 * All fields are non-null once an instance exists.
 */
public final class StudyCenterLorrorexPlanBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  /**
   * findViewById also checks the view it is called on, so if the root itself carries the llRoot
   * ID, this field and getRoot return the same object.
   */
  @androidx.annotation.NonNull
  public final LinearLayout llRoot;

  /**
   * Typed as plain View, so the layout may put a view of any class under this ID without breaking
   * bind.
   */
  @androidx.annotation.NonNull
  public final View llView;

  @androidx.annotation.NonNull
  public final ProgressBar pbProgress;

  @androidx.annotation.NonNull
  public final TextView tvProgressText;

  @androidx.annotation.NonNull
  public final TextView tvTitle;

  @androidx.annotation.NonNull
  public final TextView tvVideoTime;

  private StudyCenterLorrorexPlanBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull LinearLayout llRoot, @androidx.annotation.NonNull View llView,
      @androidx.annotation.NonNull ProgressBar pbProgress, @androidx.annotation.NonNull TextView tvProgressText,
      @androidx.annotation.NonNull TextView tvTitle, @androidx.annotation.NonNull TextView tvVideoTime) {
    this.rootView = rootView;
    this.llRoot = llRoot;
    this.llView = llView;
    this.pbProgress = pbProgress;
    this.tvProgressText = tvProgressText;
    this.tvTitle = tvTitle;
    this.tvVideoTime = tvVideoTime;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static StudyCenterLorrorexPlanBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout params and is left for the
    // caller to attach.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static StudyCenterLorrorexPlanBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
      boolean attachToParent) {
    // Giving the parent with attach false lets it shape the root's layout params while leaving
    // attachment to the addView below, which throws if the flag is true and the parent is null.
    View root = inflater.inflate(R.layout.view_study_center_lorrorex_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static StudyCenterLorrorexPlanBinding bind(@androidx.annotation.NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each lookup overwrites id before it runs, so on a break id names the view that was not
    // found; nothing after that lookup runs.
    missingId: {
      id = R.id.llRoot;
      LinearLayout llRoot = rootView.findViewById(id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.llView;
      // The cast to View cannot fail, so for this ID only the null check can stop bind.
      View llView = rootView.findViewById(id);
      if (llView == null) {
        break missingId;
      }

      id = R.id.pbProgress;
      // A view with this ID that is not a ProgressBar or a subclass throws ClassCastException at
      // this assignment, before the null check.
      ProgressBar pbProgress = rootView.findViewById(id);
      if (pbProgress == null) {
        break missingId;
      }

      id = R.id.tvProgressText;
      TextView tvProgressText = rootView.findViewById(id);
      if (tvProgressText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvVideoTime;
      TextView tvVideoTime = rootView.findViewById(id);
      if (tvVideoTime == null) {
        break missingId;
      }

      // The root cast to LinearLayout comes only after all six lookups. For example, with a
      // FrameLayout root that holds all the IDs, bind throws ClassCastException here.
      return new StudyCenterLorrorexPlanBinding((LinearLayout) rootView, llRoot, llView, pbProgress,
          tvProgressText, tvTitle, tvVideoTime);
    }
    // For example, if tvTitle is missing, id is R.id.tvTitle, the tvVideoTime lookup is skipped,
    // and the thrown message includes that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
