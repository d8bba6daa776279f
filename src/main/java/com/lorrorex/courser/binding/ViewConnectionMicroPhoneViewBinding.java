/*
 * Binds the view_connection_micro_phone_view layout, whose root must be a RelativeLayout, to two
 * image views and an inner RelativeLayout, and exposes the root again as containerLayout. bind
 * looks up the three child ids in order and throws naming the first one missing. inflate inflates
 * unattached, adds the result to parent when asked, and binds it.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;

public final class ViewConnectionMicroPhoneViewBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final RelativeLayout rootView;

  /**
   * Found by the id ll_hand_up and held as ImageView; a view of another type under that id makes
   * bind throw ClassCastException.
   */
  @androidx.annotation.NonNull
  public final ImageView handUpImage;

  @androidx.annotation.NonNull
  public final ImageView hangUpImage;

  /**
   * Found by the id relContentRoot, unlike containerLayout, which is never looked up by id.
   */
  @androidx.annotation.NonNull
  public final RelativeLayout contentRoot;

  @androidx.annotation.NonNull
  public final RelativeLayout containerLayout;

  private ViewConnectionMicroPhoneViewBinding(@androidx.annotation.NonNull RelativeLayout rootView,
      @androidx.annotation.NonNull ImageView llHandUp, @androidx.annotation.NonNull ImageView llHangUp,
      @androidx.annotation.NonNull RelativeLayout relContentRoot,
      @androidx.annotation.NonNull RelativeLayout containerLayout) {
    this.rootView = rootView;
    this.handUpImage = llHandUp;
    this.hangUpImage = llHangUp;
    this.contentRoot = relContentRoot;
    this.containerLayout = containerLayout;
  }

  @androidx.annotation.NonNull
  public static ViewConnectionMicroPhoneViewBinding bind(@androidx.annotation.NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_hand_up;
      ImageView llHandUp = rootView.findViewById(id);
      if (llHandUp == null) {
        break missingId;
      }

      id = R.id.ll_hang_up;
      ImageView llHangUp = rootView.findViewById(id);
      if (llHangUp == null) {
        break missingId;
      }

      id = R.id.relContentRoot;
      RelativeLayout relContentRoot = rootView.findViewById(id);
      if (relContentRoot == null) {
        break missingId;
      }

      // containerLayout is the root itself, so it and getRoot return the same RelativeLayout, and
      // no id is checked for it.
      RelativeLayout containerLayout = (RelativeLayout) rootView;

      return new ViewConnectionMicroPhoneViewBinding((RelativeLayout) rootView, llHandUp, llHangUp,
          relContentRoot, containerLayout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }

  @androidx.annotation.NonNull
  public static ViewConnectionMicroPhoneViewBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ViewConnectionMicroPhoneViewBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching so the result is the layout's own root; with attachToParent true
    // and a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.view_connection_micro_phone_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @androidx.annotation.NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
