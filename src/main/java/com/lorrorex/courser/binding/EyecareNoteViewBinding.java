/*
 * Binds the view_eyecarenoteview layout, exposing its cancel and finish buttons, the message text
 * and the root layout. The layout is inflated without attaching and added to the parent only on
 * request. bind then resolves the three children by id and throws, naming the first one that is
 * missing, or returns the holder.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;

public final class EyecareNoteViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;
  @NonNull
  public final Button cancelButton;
  @NonNull
  public final Button finishButton;
  @NonNull
  public final TextView messageText;
  /**
   * Refers to the same RelativeLayout as rootView, so changes made through it apply to the whole
   * layout. It needs no lookup and is never reported as missing.
   */
  @NonNull
  public final RelativeLayout container;

  private EyecareNoteViewBinding(@NonNull RelativeLayout rootView, @NonNull Button cancelButton,
      @NonNull Button finishButton, @NonNull TextView messageText,
      @NonNull RelativeLayout container) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.finishButton = finishButton;
    this.messageText = messageText;
    this.container = container;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EyecareNoteViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EyecareNoteViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_eyecarenoteview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EyecareNoteViewBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    missingId: {
      id = R.id.btCancel;
      Button cancelButton = rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.btFinish;
      Button finishButton = rootView.findViewById(id);
      if (finishButton == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView messageText = rootView.findViewById(id);
      if (messageText == null) {
        break missingId;
      }

      // The container is the root itself rather than a child found by id, so this step has no null
      // check. A root that is not a RelativeLayout throws a ClassCastException here, before the
      // constructor is called.
      RelativeLayout container = (RelativeLayout) rootView;

      return new EyecareNoteViewBinding((RelativeLayout) rootView, cancelButton, finishButton,
          messageText, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
