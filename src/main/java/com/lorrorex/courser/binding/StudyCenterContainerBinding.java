/*
 * Binds the study-center container layout: a RelativeLayout root with a FrameLayout content area,
 * two LinearLayout containers, an ImageView and two text views. Both inflate methods end in bind.
 * bind looks up six children in a fixed order and casts the root between the fifth and sixth. It
 * builds the instance only when every step passes.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;

public final class StudyCenterContainerBinding implements ViewBinding {

  /**
   * Returned by getRoot; holds the same RelativeLayout as rootContainer.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as a TextView, so bind accepts any TextView, or subclass, under
   * btn_study_center_change_space.
   */
  @NonNull
  public final TextView changeSpaceButton;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final ImageView changeIcon;

  @NonNull
  public final LinearLayout loginContainer;

  @NonNull
  public final LinearLayout toggleContainer;

  /**
   * Public alias of the root, reachable without calling getRoot.
   */
  @NonNull
  public final RelativeLayout rootContainer;

  @NonNull
  public final TextView loginText;

  private StudyCenterContainerBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView changeSpaceButton, @NonNull FrameLayout contentContainer,
      @NonNull ImageView changeIcon, @NonNull LinearLayout loginContainer,
      @NonNull LinearLayout toggleContainer, @NonNull RelativeLayout rootContainer,
      @NonNull TextView loginText) {
    this.rootView = rootView;
    this.changeSpaceButton = changeSpaceButton;
    this.contentContainer = contentContainer;
    this.changeIcon = changeIcon;
    this.loginContainer = loginContainer;
    this.toggleContainer = toggleContainer;
    this.rootContainer = rootContainer;
    this.loginText = loginText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyCenterContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from its layout attributes until the
    // caller attaches it with its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyCenterContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params here; attaching is left to the addView call
    // below.
    View root = inflater.inflate(R.layout.fragment_study_center_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyCenterContainerBinding bind(@NonNull View rootView) {
    // Looks up every required child view and throws if one of them is missing.
    int id;
    missingId: {
      id = R.id.btn_study_center_change_space;
      TextView changeSpaceButton = rootView.findViewById(R.id.btn_study_center_change_space);
      if (changeSpaceButton == null) {
        break missingId;
      }

      id = R.id.fl_study_center_content;
      FrameLayout contentContainer = rootView.findViewById(R.id.fl_study_center_content);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.iv_study_center_change_icon;
      ImageView changeIcon = rootView.findViewById(R.id.iv_study_center_change_icon);
      if (changeIcon == null) {
        break missingId;
      }

      id = R.id.ll_study_center_login_container;
      LinearLayout loginContainer = rootView.findViewById(R.id.ll_study_center_login_container);
      if (loginContainer == null) {
        break missingId;
      }

      id = R.id.ll_study_center_toggle_container;
      LinearLayout toggleContainer = rootView.findViewById(R.id.ll_study_center_toggle_container);
      if (toggleContainer == null) {
        break missingId;
      }

      // Placed between the toggle-container and login-text lookups. A missing view among the first
      // five is reported before a wrong root type. A missing tv_study_center_login is reported
      // only after the root passed this cast.
      RelativeLayout rootContainer = (RelativeLayout) rootView;

      id = R.id.tv_study_center_login;
      TextView loginText = rootView.findViewById(R.id.tv_study_center_login);
      if (loginText == null) {
        break missingId;
      }

      // rootView is cast again here; the earlier cast already succeeded on the same object, so
      // both root fields get one RelativeLayout.
      return new StudyCenterContainerBinding((RelativeLayout) rootView, changeSpaceButton,
          contentContainer, changeIcon, loginContainer, toggleContainer, rootContainer, loginText);
    }
    // For example, a layout lacking only ll_study_center_login_container stops after three
    // successful lookups, and the message names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
