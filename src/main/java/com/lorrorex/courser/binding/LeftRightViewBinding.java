/*
 * Binds the shared left-right row layout: a divider, an icon inside its own container, a left and
 * a right text, and a small point image. inflate builds view_shared_leftrightview and passes it to
 * bind. bind looks up the six children in a fixed order and either returns a complete binding or
 * throws with the name of the first id it could not find. The fields are final and are set once,
 * in the private constructor.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;

public final class LeftRightViewBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final RelativeLayout rootView;

  /**
   * 分割线
   */
  @androidx.annotation.NonNull
  public final View divider;

  /**
   * icon
   */
  @androidx.annotation.NonNull
  public final ImageView icon;

  /**
   * The container that holds icon. It is looked up after icon, so if both are absent the error
   * names the icon id.
   */
  @androidx.annotation.NonNull
  public final RelativeLayout iconContainer;

  /**
   * 左侧文字
   */
  @androidx.annotation.NonNull
  public final TextView leftText;

  /**
   * 右侧文字
   */
  @androidx.annotation.NonNull
  public final TextView rightText;

  /**
   * 红点
   */
  @androidx.annotation.NonNull
  public final ImageView redPoint;

  /**
   * Private, so instances exist only after bind has found every view passed here.
   */
  private LeftRightViewBinding(@androidx.annotation.NonNull RelativeLayout rootView,
      @androidx.annotation.NonNull View divider, @androidx.annotation.NonNull ImageView icon,
      @androidx.annotation.NonNull RelativeLayout iconContainer,
      @androidx.annotation.NonNull TextView leftText, @androidx.annotation.NonNull TextView rightText,
      @androidx.annotation.NonNull ImageView redPoint) {
    this.rootView = rootView;
    this.divider = divider;
    this.icon = icon;
    this.iconContainer = iconContainer;
    this.leftText = leftText;
    this.rightText = rightText;
    this.redPoint = redPoint;
  }

  @Override
  @androidx.annotation.NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static LeftRightViewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static LeftRightViewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params, because attach is passed as false. The
    // explicit addView below requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_shared_leftrightview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static LeftRightViewBinding bind(@androidx.annotation.NonNull View rootView) {
    int id;
    // id is updated before every lookup, so a break from any null check leaves it naming the view
    // that was missing.
    missingId: {
      id = R.id.leftRightView_divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.leftRightView_icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.leftRightView_icon_container;
      RelativeLayout iconContainer = rootView.findViewById(id);
      if (iconContainer == null) {
        break missingId;
      }

      id = R.id.leftRightView_left_text;
      TextView leftText = rootView.findViewById(id);
      if (leftText == null) {
        break missingId;
      }

      id = R.id.leftRightView_right_text;
      TextView rightText = rootView.findViewById(id);
      if (rightText == null) {
        break missingId;
      }

      // This lookup uses view_red_point, which lies outside the leftRightView_ id prefix used by
      // the other children. Renaming it in the layout means changing this line separately.
      id = R.id.view_red_point;
      ImageView redPoint = rootView.findViewById(id);
      if (redPoint == null) {
        break missingId;
      }

      // The root must be a RelativeLayout. A root of any other type throws ClassCastException
      // here, after all lookups have passed.
      return new LeftRightViewBinding((RelativeLayout) rootView, divider, icon, iconContainer,
          leftText, rightText, redPoint);
    }
    // Turns the failed id into its full package:type/entry resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
