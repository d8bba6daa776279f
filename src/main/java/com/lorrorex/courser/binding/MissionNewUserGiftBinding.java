/*
 * Binds the layout R.layout.dialog_bean_mission_new_user_gift, whose top view is a LinearLayout
 * holding two Fresco SimpleDraweeViews. inflate builds the tree and passes it to bind, which
 * resolves the close and icon views by ID. A missing view raises NullPointerException naming the
 * absent ID.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrorex.courser.R;

import androidx.viewbinding.ViewBinding;

public final class MissionNewUserGiftBinding implements ViewBinding {

  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  @androidx.annotation.NonNull
  public final SimpleDraweeView ivClose;

  @androidx.annotation.NonNull
  public final SimpleDraweeView ivIcon;

  private MissionNewUserGiftBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull SimpleDraweeView ivClose, @androidx.annotation.NonNull SimpleDraweeView ivIcon) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivIcon = ivIcon;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static MissionNewUserGiftBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static MissionNewUserGiftBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The layout file is named dialog_bean_mission_new_user_gift, not after this class, so
    // renaming one does not rename the other.
    View root = inflater.inflate(R.layout.dialog_bean_mission_new_user_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static MissionNewUserGiftBinding bind(@androidx.annotation.NonNull View rootView) {
    int id;
    missingId: {
      // The field names ivClose and ivIcon are shorter than the IDs iv_mission_close and
      // iv_mission_icon. Lookups must use the ID spelling.
      id = R.id.iv_mission_close;
      SimpleDraweeView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_mission_icon;
      SimpleDraweeView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      // This line is reached only when both images were found. The root must be a LinearLayout, or
      // the cast throws ClassCastException.
      return new MissionNewUserGiftBinding((LinearLayout) rootView, ivClose, ivIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
