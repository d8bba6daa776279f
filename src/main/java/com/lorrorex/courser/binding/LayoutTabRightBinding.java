/*
 * Binds the layout of a tab whose icon sits to the right: an icon image, a tap container, a title
 * text and a MsgView used as a message tip, under a RelativeLayout root. The inflate methods
 * create the layout and pass its root to bind. bind finds each child by id in order and throws
 * with the name of the first id that is missing.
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
import com.lorrorex.courser.common.view.tab.tablayout.widget.MsgView;

public final class LayoutTabRightBinding implements ViewBinding {
  /**
   * bind casts the root to RelativeLayout, so the layout's top element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView tabIcon;

  @NonNull
  public final LinearLayout tapLayout;

  /**
   * MsgView is a project widget. The view found under rtv_msg_tip must be that class, or the
   * assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final MsgView msgView;

  @NonNull
  public final TextView tabTitle;

  private LayoutTabRightBinding(@NonNull RelativeLayout rootView, @NonNull ImageView tabIcon,
      @NonNull LinearLayout tapLayout, @NonNull MsgView msgView, @NonNull TextView tabTitle) {
    this.rootView = rootView;
    this.tabIcon = tabIcon;
    this.tapLayout = tapLayout;
    this.msgView = msgView;
    this.tabTitle = tabTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTabRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTabRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with the parent only to resolve its layout params; adding it is done
    // below on request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_tab_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTabRightBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Field names drop the id prefixes (iv_tab_icon becomes tabIcon), so the lookups here are
      // the only place tying fields to layout ids. Because id is set first, a layout missing both
      // ll_tap and tv_tab_title reports ll_tap.
      id = R.id.iv_tab_icon;
      ImageView tabIcon = rootView.findViewById(R.id.iv_tab_icon);
      if (tabIcon == null) {
        break missingId;
      }

      id = R.id.ll_tap;
      LinearLayout tapLayout = rootView.findViewById(R.id.ll_tap);
      if (tapLayout == null) {
        break missingId;
      }

      id = R.id.rtv_msg_tip;
      MsgView msgView = rootView.findViewById(R.id.rtv_msg_tip);
      if (msgView == null) {
        break missingId;
      }

      id = R.id.tv_tab_title;
      TextView tabTitle = rootView.findViewById(R.id.tv_tab_title);
      if (tabTitle == null) {
        break missingId;
      }

      return new LayoutTabRightBinding((RelativeLayout) rootView, tabIcon, tapLayout, msgView,
          tabTitle);
    }
    // The message names the first missing view by its resource name, and the error is thrown as a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
