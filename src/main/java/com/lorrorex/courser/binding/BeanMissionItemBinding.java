/*
 * Looks up the child views of the item_bean_mission layout once and keeps them in public final
 * fields, so callers can reach each child without searching again. Either inflate overload builds
 * the view tree and hands its root to bind. bind can also be called directly on a tree inflated
 * elsewhere. bind searches the nine child ids in a fixed order and throws a NullPointerException
 * naming the first absent id, so a returned binding always has every field non-null.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;
import com.lorrorex.courser.goldenbean.view.widget.BeanMissionStepView;

public final class BeanMissionItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button handlerButton;

  @NonNull
  public final FrameLayout iconContainer;

  @NonNull
  public final SimpleDraweeView icon;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final TextView beanTotal;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final BeanMissionStepView stepView;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument.
   */
  private BeanMissionItemBinding(@NonNull RelativeLayout rootView, @NonNull Button handlerButton,
      @NonNull FrameLayout iconContainer, @NonNull SimpleDraweeView icon,
      @NonNull LinearLayout contentContainer, @NonNull TextView beanTotal,
      @NonNull TextView descriptionText, @NonNull TextView progressText,
      @NonNull TextView titleText, @NonNull BeanMissionStepView stepView) {
    this.rootView = rootView;
    this.handlerButton = handlerButton;
    this.iconContainer = iconContainer;
    this.icon = icon;
    this.contentContainer = contentContainer;
    this.beanTotal = beanTotal;
    this.descriptionText = descriptionText;
    this.progressText = progressText;
    this.titleText = titleText;
    this.stepView = stepView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BeanMissionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BeanMissionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater derive layout params from the parent while
    // leaving attachment to the explicit addView below.
    View view = inflater.inflate(R.layout.item_bean_mission, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static BeanMissionItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // Ids are checked in this order, so when several are missing only the first is reported;
      // with every child absent the message names btn_mission_handler.
      id = R.id.btn_mission_handler;
      Button handlerButton = rootView.findViewById(id);
      if (handlerButton == null) {
        break missingId;
      }

      id = R.id.fl_mission_icon_container;
      FrameLayout iconContainer = rootView.findViewById(id);
      if (iconContainer == null) {
        break missingId;
      }

      id = R.id.iv_mission_icon;
      SimpleDraweeView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.ll_mission_content_container;
      LinearLayout contentContainer = rootView.findViewById(id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.tv_mission_bean_total;
      TextView beanTotal = rootView.findViewById(id);
      if (beanTotal == null) {
        break missingId;
      }

      id = R.id.tv_mission_des;
      TextView descriptionText = rootView.findViewById(id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.tv_mission_progress_des;
      TextView progressText = rootView.findViewById(id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.tv_mission_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.view_mission_step;
      BeanMissionStepView stepView = rootView.findViewById(id);
      if (stepView == null) {
        break missingId;
      }

      // The cast requires the tree's root to be a RelativeLayout; any other root type throws
      // ClassCastException even when all nine children were found.
      return new BeanMissionItemBinding((RelativeLayout) rootView, handlerButton, iconContainer,
          icon, contentContainer, beanTotal, descriptionText, progressText, titleText, stepView);
    }
    // At the break, id still holds the lookup that failed, and getResourceName turns it into the
    // full resource name; for example, a missing iv_mission_icon yields a message ending in that
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
