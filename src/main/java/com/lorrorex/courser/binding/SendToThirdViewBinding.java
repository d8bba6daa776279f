/*
 * Gives typed access to the send-to-third layout: a RelativeLayout root with a cancel button, its
 * text, an inner RelativeLayout frame and a GridView. inflate creates the layout, optionally under
 * a parent, and hands it to bind. bind resolves four children by id in order and throws naming the
 * first one absent. The container field is the root itself, so container and getRoot() return the
 * same object.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;

public final class SendToThirdViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton viewCustomSharedCancleBtn;

  @NonNull
  public final TextView viewCustomSharedCancleText;

  /**
   * Same object as the root. bind sets it by a cast, so it is never reported missing.
   */
  @NonNull
  public final RelativeLayout container;

  /**
   * Unlike container, this is a separate RelativeLayout found by id inside the root.
   */
  @NonNull
  public final RelativeLayout viewCustomSharedFrame;

  @NonNull
  public final GridView viewCustomSharedGridview;

  private SendToThirdViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton viewCustomSharedCancleBtn,
      @NonNull TextView viewCustomSharedCancleText, @NonNull RelativeLayout container,
      @NonNull RelativeLayout viewCustomSharedFrame, @NonNull GridView viewCustomSharedGridview) {
    this.rootView = rootView;
    this.viewCustomSharedCancleBtn = viewCustomSharedCancleBtn;
    this.viewCustomSharedCancleText = viewCustomSharedCancleText;
    this.container = container;
    this.viewCustomSharedFrame = viewCustomSharedFrame;
    this.viewCustomSharedGridview = viewCustomSharedGridview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SendToThirdViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SendToThirdViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is done explicitly below.
    View root = inflater.inflate(R.layout.view_custom_send_to_third_view, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SendToThirdViewBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // Ids keep the layout's spelling, so search for view_custom_shared_cancle_btn and
      // view_custom_shared_cancle_text exactly as written.
      id = R.id.view_custom_shared_cancle_btn;
      ImageButton viewCustomSharedCancleBtn = rootView.findViewById(id);
      if (viewCustomSharedCancleBtn == null) {
        break missingId;
      }

      id = R.id.view_custom_shared_cancle_text;
      TextView viewCustomSharedCancleText = rootView.findViewById(id);
      if (viewCustomSharedCancleText == null) {
        break missingId;
      }

      // This cast sits between the lookups. If either cancel view is missing, that is reported
      // first; otherwise a root that is not a RelativeLayout throws ClassCastException here before
      // the frame and the grid are checked.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.view_custom_shared_frame;
      RelativeLayout viewCustomSharedFrame = rootView.findViewById(id);
      if (viewCustomSharedFrame == null) {
        break missingId;
      }

      id = R.id.view_custom_shared_gridview;
      GridView viewCustomSharedGridview = rootView.findViewById(id);
      if (viewCustomSharedGridview == null) {
        break missingId;
      }

      // rootView and container are passed the same object.
      return new SendToThirdViewBinding((RelativeLayout) rootView, viewCustomSharedCancleBtn,
          viewCustomSharedCancleText, container, viewCustomSharedFrame, viewCustomSharedGridview);
    }
    // Example: with the gridview absent but every other view present, id holds
    // R.id.view_custom_shared_gridview at the break, and the message names that id in
    // package:id/... form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
