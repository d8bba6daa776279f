/*
 * Wraps the subject-selection dialog layout in an object holding typed, non-null references to its
 * views. inflate creates the layout and passes its root to bind. bind finds the list and both text
 * views by id and throws at the first one missing. The root itself also fills the container field.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;

public final class AskQuestionSubjectDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  /**
   * Same object as the root, because bind casts the root view instead of searching for a child, so
   * container and getRoot() are interchangeable.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvDialogButton;

  @NonNull
  public final TextView tvDialogTitle;

  private AskQuestionSubjectDialogBinding(@NonNull RelativeLayout root,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout container,
      @NonNull TextView tvDialogButton, @NonNull TextView tvDialogTitle) {
    this.root = root;
    this.container = container;
    this.recyclerView = recyclerView;
    this.tvDialogButton = tvDialogButton;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static AskQuestionSubjectDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AskQuestionSubjectDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the call returns this layout's own root, not parent, while parent still
    // supplies matching layout params; attaching happens separately below.
    View root = inflater.inflate(R.layout.view_community_askquestion_select_subject_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AskQuestionSubjectDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup leaves this block with id naming that view. Lookups run in this order, so
    // only the first missing one is reported.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a RelativeLayout; it runs only after
      // the list lookup succeeds.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.tv_dialog_button;
      TextView tvDialogButton = rootView.findViewById(id);
      if (tvDialogButton == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = rootView.findViewById(id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      return new AskQuestionSubjectDialogBinding((RelativeLayout) rootView, recyclerView, container,
          tvDialogButton, tvDialogTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
