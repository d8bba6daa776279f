/*
 * Binds the shared head bar layout, rooted in a RelativeLayout, to its left and right button
 * icons, their container LinearLayouts, left and right texts and a title, plus the root as
 * rootLayout. bind resolves the seven ids in order, left side first, then right, then title; the
 * first that comes back null exits to a NullPointerException naming it. Only after all seven
 * succeed is the root cast and the binding built.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;

public final class SharedHeadbarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView leftButtonIcon;

  @NonNull
  public final LinearLayout leftButtonContainer;

  @NonNull
  public final TextView leftText;

  @NonNull
  public final ImageView rightButtonIcon;

  @NonNull
  public final LinearLayout rightButtonContainer;

  @NonNull
  public final TextView rightText;

  @NonNull
  public final TextView titleText;

  /**
   * The same object as root, taken from rootView by cast rather than by id lookup.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  private SharedHeadbarBinding(@NonNull RelativeLayout root, @NonNull ImageView leftButtonIcon,
      @NonNull LinearLayout leftButtonContainer, @NonNull TextView leftText,
      @NonNull ImageView rightButtonIcon, @NonNull LinearLayout rightButtonContainer,
      @NonNull TextView rightText, @NonNull TextView titleText,
      @NonNull RelativeLayout rootLayout) {
    this.root = root;
    this.leftButtonIcon = leftButtonIcon;
    this.leftButtonContainer = leftButtonContainer;
    this.leftText = leftText;
    this.rightButtonIcon = rightButtonIcon;
    this.rightButtonContainer = rightButtonContainer;
    this.rightText = rightText;
    this.titleText = titleText;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static SharedHeadbarBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so root layout attributes go unapplied until the caller places
    // getRoot() in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SharedHeadbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; the parent serves only for layout params,
    // and must be non-null when attachToParent is true since addView is called on it.
    View root = inflater.inflate(R.layout.view_shared_headbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SharedHeadbarBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the exception below.
    int id;
    missingId: {
      id = R.id.headbar_left_btn;
      // Icons and containers have distinct ids and types, so an icon id pointing at a
      // LinearLayout, or the reverse, fails with ClassCastException at the assignment.
      ImageView leftButtonIcon = rootView.findViewById(id);
      if (leftButtonIcon == null) {
        break missingId;
      }

      id = R.id.headbar_left_btn_container;
      LinearLayout leftButtonContainer = rootView.findViewById(id);
      if (leftButtonContainer == null) {
        break missingId;
      }

      id = R.id.headbar_left_text;
      TextView leftText = rootView.findViewById(id);
      if (leftText == null) {
        break missingId;
      }

      id = R.id.headbar_right_btn;
      ImageView rightButtonIcon = rootView.findViewById(id);
      if (rightButtonIcon == null) {
        break missingId;
      }

      id = R.id.headbar_right_btn_container;
      LinearLayout rightButtonContainer = rootView.findViewById(id);
      if (rightButtonContainer == null) {
        break missingId;
      }

      id = R.id.headbar_right_text;
      TextView rightText = rootView.findViewById(id);
      if (rightText == null) {
        break missingId;
      }

      id = R.id.headbar_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The cast runs last, so a root of the wrong class only surfaces after every child view was
      // found.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      return new SharedHeadbarBinding((RelativeLayout) rootView, leftButtonIcon, leftButtonContainer,
          leftText, rightButtonIcon, rightButtonContainer, rightText, titleText, rootLayout);
    }
    // If every left-side view exists but headbar_right_btn does not, the break leaves id at
    // R.id.headbar_right_btn and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
