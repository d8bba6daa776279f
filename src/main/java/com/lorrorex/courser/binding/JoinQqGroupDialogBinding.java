/*
 * Wraps the dialog_course_detail_join_qq_group layout in a holder of typed view references.
 * inflate builds the view tree without attaching it, optionally adds it to the parent, and then
 * calls bind. bind requires the button and the text view, in that order, and throws a
 * NullPointerException naming the first one that is missing.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;

public final class JoinQqGroupDialogBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout root;

  @androidx.annotation.NonNull
  public final Button joinQqGroupButton;

  @androidx.annotation.NonNull
  public final TextView qqGroupIdText;

  private JoinQqGroupDialogBinding(@androidx.annotation.NonNull LinearLayout root,
      @androidx.annotation.NonNull Button joinQqGroupButton,
      @androidx.annotation.NonNull TextView qqGroupIdText) {
    this.root = root;
    this.joinQqGroupButton = joinQqGroupButton;
    this.qqGroupIdText = qqGroupIdText;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @androidx.annotation.NonNull
  public static JoinQqGroupDialogBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static JoinQqGroupDialogBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. The attach step follows separately, and it
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_course_detail_join_qq_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static JoinQqGroupDialogBinding bind(@androidx.annotation.NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_course_detail_join_qq_group;
      // Lookups run in a fixed order, and each one overwrites id first. When both views are
      // missing, only the button's id is reported.
      Button joinQqGroupButton = rootView.findViewById(id);
      if (joinQqGroupButton == null) {
        break missingId;
      }

      id = R.id.tv_course_detail_qq_group_id;
      TextView qqGroupIdText = rootView.findViewById(id);
      if (qqGroupIdText == null) {
        break missingId;
      }

      // The root itself is not looked up by id. It must be a LinearLayout, or this cast throws
      // ClassCastException.
      return new JoinQqGroupDialogBinding((LinearLayout) rootView, joinQqGroupButton,
          qqGroupIdText);
    }
    // For example, if the button is found but tv_course_detail_qq_group_id is not, id still holds
    // that second id, and the exception message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
