/*
 * Binds R.layout.activity_one_key_login, a RelativeLayout root with a logo image, a navigation
 * container holding a return image and title, and two further texts. Callers use inflate to build
 * the tree, which then calls bind, or call bind directly on an existing root. bind looks up six
 * ids in order and constructs the binding only when all are found. Otherwise it throws a
 * NullPointerException that names the first missing id.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;

public final class ActivityOneKeyLoginBinding implements ViewBinding {
  /**
   * Private, with getRoot returning it as a RelativeLayout; the other fields are descendants found
   * beneath it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView logoImage;

  /**
   * A RelativeLayout found by id beneath the root, not the root itself, so unlike getRoot() it can
   * be missing and cause the error in bind.
   */
  @NonNull
  public final RelativeLayout naviContainer;

  @NonNull
  public final ImageView naviReturn;

  @NonNull
  public final TextView naviTitle;

  @NonNull
  public final TextView otherWayText;

  @NonNull
  public final TextView stateText;

  private ActivityOneKeyLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView logoImage, @NonNull RelativeLayout naviContainer,
      @NonNull ImageView naviReturn, @NonNull TextView naviTitle, @NonNull TextView otherWayText,
      @NonNull TextView stateText) {
    this.rootView = rootView;
    this.logoImage = logoImage;
    this.naviContainer = naviContainer;
    this.naviReturn = naviReturn;
    this.naviTitle = naviTitle;
    this.otherWayText = otherWayText;
    this.stateText = stateText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOneKeyLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout params are not resolved against one, and the view
    // stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOneKeyLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater resolve the root's layout params;
    // real attaching is done by addView, which needs parent to be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_one_key_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOneKeyLoginBinding bind(@NonNull View rootView) {
    // On leaving the block, id holds the first child id that could not be found.
    int id;
    // The cmcc_ouath ids are checked in the same order as the fields; the first null breaks out
    // with id still holding that id, so later ids are not looked up.
    missingId: {
      id = R.id.cmcc_ouath_image_logo;
      ImageView logoImage = rootView.findViewById(id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.cmcc_ouath_navi_container;
      RelativeLayout naviContainer = rootView.findViewById(id);
      if (naviContainer == null) {
        break missingId;
      }

      id = R.id.cmcc_ouath_navi_return;
      ImageView naviReturn = rootView.findViewById(id);
      if (naviReturn == null) {
        break missingId;
      }

      id = R.id.cmcc_ouath_navi_title;
      TextView naviTitle = rootView.findViewById(id);
      if (naviTitle == null) {
        break missingId;
      }

      id = R.id.cmcc_ouath_other_way;
      TextView otherWayText = rootView.findViewById(id);
      if (otherWayText == null) {
        break missingId;
      }

      id = R.id.cmcc_ouath_state_text;
      TextView stateText = rootView.findViewById(id);
      if (stateText == null) {
        break missingId;
      }

      // rootView must be the RelativeLayout root of this layout; a different root type throws
      // ClassCastException here rather than the missing-id exception.
      return new ActivityOneKeyLoginBinding((RelativeLayout) rootView, logoImage, naviContainer,
          naviReturn, naviTitle, otherWayText, stateText);
    }
    // Converts the failing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
