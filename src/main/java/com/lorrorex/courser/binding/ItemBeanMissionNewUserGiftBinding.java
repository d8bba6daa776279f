/*
 * Binds the four child views of the item_bean_mission_new_user_gift layout to final fields: a
 * SimpleDraweeView, two TextViews and an ImageView. inflate builds the tree from the layout and
 * hands its root to bind. bind finds each child by id and throws NullPointerException on the first
 * one that is absent, so a returned binding never holds null.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrorex.courser.R;

/**
 * 新人礼包任务
 */
public final class ItemBeanMissionNewUserGiftBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout root;

  @androidx.annotation.NonNull
  public final ImageView missionHandler;

  @androidx.annotation.NonNull
  public final SimpleDraweeView missionIcon;

  @androidx.annotation.NonNull
  public final TextView missionDes;

  @androidx.annotation.NonNull
  public final TextView missionTitle;

  private ItemBeanMissionNewUserGiftBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull ImageView missionHandler,
      @androidx.annotation.NonNull SimpleDraweeView missionIcon, @androidx.annotation.NonNull TextView missionDes,
      @androidx.annotation.NonNull TextView missionTitle) {
    this.root = rootView;
    this.missionHandler = missionHandler;
    this.missionIcon = missionIcon;
    this.missionDes = missionDes;
    this.missionTitle = missionTitle;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @androidx.annotation.NonNull
  public static ItemBeanMissionNewUserGiftBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ItemBeanMissionNewUserGiftBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
      boolean attachToParent) {
    // A non-null parent is used only to build layout params for the root. Attaching is done below
    // with addView, so bind always receives the item's own root.
    View root = inflater.inflate(R.layout.item_bean_mission_new_user_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ItemBeanMissionNewUserGiftBinding bind(@androidx.annotation.NonNull View rootView) {
    // Each lookup records its id so the error below can name the first missing view.
    int id;
    // Lookups run in alphabetical order of id name, and the first null jumps past the return with
    // id still set. For example, a missing tv_mission_des leaves two views found and puts its name
    // in the message.
    missingId: {
      id = R.id.btn_mission_handler;
      ImageView missionHandler = rootView.findViewById(id);
      if (missionHandler == null) {
        break missingId;
      }

      id = R.id.iv_mission_icon;
      SimpleDraweeView missionIcon = rootView.findViewById(id);
      if (missionIcon == null) {
        break missingId;
      }

      id = R.id.tv_mission_des;
      TextView missionDes = rootView.findViewById(id);
      if (missionDes == null) {
        break missingId;
      }

      id = R.id.tv_mission_title;
      TextView missionTitle = rootView.findViewById(id);
      if (missionTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout; any other root fails here
      // with ClassCastException.
      return new ItemBeanMissionNewUserGiftBinding((LinearLayout) rootView, missionHandler,
          missionIcon, missionDes, missionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
