/*
 * Gives typed access to the layout_tab_left views under a RelativeLayout root: an ImageView, a
 * LinearLayout, a MsgView and a TextView. inflate creates the layout and then calls bind. bind
 * finds all four children or throws, naming the first one missing.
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

public final class TabLeftLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout tap;

  @NonNull
  public final MsgView msgTip;

  @NonNull
  public final TextView title;

  private TabLeftLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView icon,
      @NonNull LinearLayout tap, @NonNull MsgView msgTip, @NonNull TextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.tap = tap;
    this.msgTip = msgTip;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabLeftLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching and passes parent only for layout params. parent must be non-null
   * when attachToParent is true, because addView is then called on it.
   */
  @NonNull
  public static TabLeftLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_tab_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabLeftLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by name.
    int id;
    // Checks run in the order icon, tap, msgTip, title, and the first null breaks out with id set
    // to its ID. For example, a missing rtv_msg_tip means tv_tab_title is never looked up, and the
    // message names rtv_msg_tip.
    missingId: {
      id = R.id.iv_tab_icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.ll_tap;
      LinearLayout tap = rootView.findViewById(id);
      if (tap == null) {
        break missingId;
      }

      id = R.id.rtv_msg_tip;
      MsgView msgTip = rootView.findViewById(id);
      if (msgTip == null) {
        break missingId;
      }

      id = R.id.tv_tab_title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Requires the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException rather than the missing-view error.
      return new TabLeftLayoutBinding((RelativeLayout) rootView, icon, tap, msgTip, title);
    }
    // Converts the failed int ID into its resource name so the exception text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
