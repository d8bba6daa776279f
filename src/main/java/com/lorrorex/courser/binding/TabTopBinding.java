/*
 * Binds the layout_tab_top layout for a tab: an icon, a title, a LinearLayout and a MsgView, under
 * a RelativeLayout root. inflate inflates the layout without attaching it, adds it to the parent
 * when asked and passes the root to bind. bind looks up four ids in order and throws, naming the
 * first one that is missing. Otherwise it returns the holder.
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

public final class TabTopBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;
  @NonNull
  public final ImageView tabIcon;
  @NonNull
  public final LinearLayout tapLayout;
  /**
   * MsgView is a widget from this app's own package. The lookup for rtv_msg_tip must find that
   * exact type, because the generic result of findViewById is cast on assignment.
   */
  @NonNull
  public final MsgView msgTip;
  @NonNull
  public final TextView tabTitle;

  private TabTopBinding(@NonNull RelativeLayout rootView, @NonNull ImageView tabIcon,
      @NonNull LinearLayout tapLayout, @NonNull MsgView msgTip, @NonNull TextView tabTitle) {
    this.rootView = rootView;
    this.tabIcon = tabIcon;
    this.tapLayout = tapLayout;
    this.msgTip = msgTip;
    this.tabTitle = tabTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_tab_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabTopBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    missingId: {
      id = R.id.iv_tab_icon;
      ImageView tabIcon = rootView.findViewById(id);
      if (tabIcon == null) {
        break missingId;
      }

      id = R.id.ll_tap;
      LinearLayout tapLayout = rootView.findViewById(id);
      if (tapLayout == null) {
        break missingId;
      }

      id = R.id.rtv_msg_tip;
      // If the view under rtv_msg_tip exists but is not a MsgView, the implicit cast throws a
      // ClassCastException here and never reaches the missing-view branch.
      MsgView msgTip = rootView.findViewById(id);
      if (msgTip == null) {
        break missingId;
      }

      id = R.id.tv_tab_title;
      TextView tabTitle = rootView.findViewById(id);
      if (tabTitle == null) {
        break missingId;
      }

      return new TabTopBinding((RelativeLayout) rootView, tabIcon, tapLayout, msgTip, tabTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
