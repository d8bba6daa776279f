/*
 * Binds the error note tag layout, a RelativeLayout holding one CheckBox and one RadioButton.
 * inflate builds view_error_note_detail_tag, and bind fetches both controls by id, throwing for
 * whichever is found absent first.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;

public final class ErrorNoteDetailTagBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbNoteTagName;

  @NonNull
  public final RadioButton rbNoteTagName;

  private ErrorNoteDetailTagBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox cbNoteTagName,
      @NonNull RadioButton rbNoteTagName) {
    this.rootView = rootView;
    this.cbNoteTagName = cbNoteTagName;
    this.rbNoteTagName = rbNoteTagName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorNoteDetailTagBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tag view that the caller must add itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrorNoteDetailTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach off, inflate returns the tag root for bind. A null parent with attachToParent
    // true makes addView throw.
    View root = inflater.inflate(R.layout.view_error_note_detail_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrorNoteDetailTagBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id goes into the exception below.
    int id;
    missingId: {
      id = R.id.cb_note_tag_name;
      CheckBox cbNoteTagName = rootView.findViewById(id);
      if (cbNoteTagName == null) {
        break missingId;
      }

      // The radio button is looked up only after the check box is found, so a layout missing both
      // reports cb_note_tag_name.
      id = R.id.rb_note_tag_name;
      RadioButton rbNoteTagName = rootView.findViewById(id);
      if (rbNoteTagName == null) {
        break missingId;
      }

      return new ErrorNoteDetailTagBinding((RelativeLayout) rootView, cbNoteTagName,
          rbNoteTagName);
    }
    // The thrown NullPointerException carries the full resource name, not the numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
