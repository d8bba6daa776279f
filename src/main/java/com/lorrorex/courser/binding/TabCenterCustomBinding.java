/*
 * Binds the five views of the layout_tab_center_custom layout under a RelativeLayout root: an
 * icon, a second image view, two plain background views and a title. inflate produces the tree and
 * passes it to bind. bind returns a binding only if all five ids resolve; otherwise it throws,
 * naming the first missing id.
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

public final class TabCenterCustomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView tabIcon;

  @NonNull
  public final ImageView maker;

  @NonNull
  public final View selectedBackground;

  @NonNull
  public final View todayBackground;

  @NonNull
  public final TextView tabTitle;

  private TabCenterCustomBinding(@NonNull RelativeLayout rootView, @NonNull ImageView tabIcon,
      @NonNull ImageView maker, @NonNull View selectedBackground, @NonNull View todayBackground,
      @NonNull TextView tabTitle) {
    this.rootView = rootView;
    this.tabIcon = tabIcon;
    this.maker = maker;
    this.selectedBackground = selectedBackground;
    this.todayBackground = todayBackground;
    this.tabTitle = tabTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabCenterCustomBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tab view with no parent layout params; the caller attaches it where
    // needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabCenterCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false gives the root the parent's layout params
    // without adding it, so at most one addView happens, below.
    View root = inflater.inflate(R.layout.layout_tab_center_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabCenterCustomBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Leaving this block early skips the constructor and leaves id naming the view that was not
    // found.
    missingId: {
      id = R.id.iv_tab_icon;
      ImageView tabIcon = rootView.findViewById(id);
      if (tabIcon == null) {
        break missingId;
      }

      id = R.id.maker;
      ImageView maker = rootView.findViewById(id);
      if (maker == null) {
        break missingId;
      }

      id = R.id.selected_background;
      // Both background views are held as plain View, so no specific widget class is required
      // under these two ids.
      View selectedBackground = rootView.findViewById(id);
      if (selectedBackground == null) {
        break missingId;
      }

      id = R.id.today_background;
      View todayBackground = rootView.findViewById(id);
      if (todayBackground == null) {
        break missingId;
      }

      id = R.id.tv_tab_title;
      TextView tabTitle = rootView.findViewById(id);
      if (tabTitle == null) {
        break missingId;
      }

      // All five lookups have succeeded by this point; the root must be a RelativeLayout for the
      // cast to pass.
      return new TabCenterCustomBinding((RelativeLayout) rootView, tabIcon, maker,
          selectedBackground, todayBackground, tabTitle);
    }
    // Looks up the resource name for the failing id so the exception names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
