/*
 * Binds an inflated tab item made of a LinearLayout, a MsgView and a title TextView inside a
 * RelativeLayout root. Each inflate overload creates the tab view and forwards it to bind. bind
 * resolves the three ids in a fixed order and throws a NullPointerException naming the first id
 * not found. Only after all three succeed is the private constructor called, so callers can use
 * every field without null checks.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;
import com.lorrorex.courser.common.view.tab.tablayout.widget.MsgView;

/**
 * Tab标签
 *
 */
public final class TabSegmentBinding implements ViewBinding {

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout tabLayout;

  @NonNull
  public final MsgView msgTip;

  @NonNull
  public final TextView tabTitle;

  private TabSegmentBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout tabLayout, @NonNull MsgView msgTip, @NonNull TextView tabTitle) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.msgTip = msgTip;
    this.tabTitle = tabTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabSegmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabSegmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters at this point, and the addView step attaches
    // it afterwards when requested.
    View root = inflater.inflate(R.layout.layout_tab_segment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabSegmentBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named.
    int id;
    missingId: {
      id = R.id.ll_tap;
      // ll_tap is checked first, then rtv_msg_tip, then tv_tab_title, so when several are absent
      // the error reports ll_tap.
      LinearLayout tabLayout = rootView.findViewById(R.id.ll_tap);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.rtv_msg_tip;
      MsgView msgTip = rootView.findViewById(R.id.rtv_msg_tip);
      if (msgTip == null) {
        break missingId;
      }

      id = R.id.tv_tab_title;
      TextView tabTitle = rootView.findViewById(R.id.tv_tab_title);
      if (tabTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout, or bind throws
      // ClassCastException.
      return new TabSegmentBinding((RelativeLayout) rootView, tabLayout, msgTip, tabTitle);
    }
    // For example, if ll_tap and rtv_msg_tip are found but tv_tab_title is not, id holds
    // tv_tab_title when execution reaches here and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
