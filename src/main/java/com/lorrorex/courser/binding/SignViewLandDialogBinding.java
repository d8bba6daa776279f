/*
 * Binds dialog_view_signview_land to its RelativeLayout root, an ImageButton and a ListView. The
 * root also fills the public contentLayout field, so only two ids are looked up. bind throws with
 * the name of the first of those ids it cannot find.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;

/**
 * A view binding for dialog_view_signview_land
 */
public final class SignViewLandDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView, taken from the root itself instead of from an id lookup.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final ImageButton cancelButton;

  @NonNull
  public final ListView signListView;

  private SignViewLandDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentLayout, @NonNull ImageButton cancelButton,
      @NonNull ListView signListView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.cancelButton = cancelButton;
    this.signListView = signListView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignViewLandDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignViewLandDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params during inflation. addView below performs the
    // attach, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_view_signview_land, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignViewLandDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      // Casting first means a root of another type throws ClassCastException before any lookup.
      // The missing-view message can therefore only name R.id.imgbtCancel or R.id.signListview.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = R.id.imgbtCancel;
      ImageButton cancelButton = rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.signListview;
      ListView signListView = rootView.findViewById(id);
      if (signListView == null) {
        break missingId;
      }

      return new SignViewLandDialogBinding((RelativeLayout) rootView, contentLayout, cancelButton,
          signListView);
    }
    // If R.id.imgbtCancel is absent, the ListView is never looked up and the message names the
    // button's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
