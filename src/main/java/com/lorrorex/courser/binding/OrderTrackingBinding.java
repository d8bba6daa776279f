/*
 * Wraps the activity_order_tracking layout in a holder of typed view references. inflate builds
 * the view tree, adds it to the parent only when asked, and passes the root to bind. bind looks up
 * eleven views by id in a fixed order and stops at the first one that is missing, throwing a
 * NullPointerException that names it. A binding therefore exists only when every view was found
 * and the root is a LinearLayout.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;
import com.lorrorex.courser.common.view.custom.CommonHeadBar;

public final class OrderTrackingBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout root;

  @androidx.annotation.NonNull
  public final RelativeLayout defaultErrorView;

  @androidx.annotation.NonNull
  public final ImageView trackingIcon;

  /**
   * Typed as plain View, so the line id may be bound to a view of any type.
   */
  @androidx.annotation.NonNull
  public final View line;

  @androidx.annotation.NonNull
  public final LinearLayout contentLayout;

  @androidx.annotation.NonNull
  public final RelativeLayout trackingLayout;

  @androidx.annotation.NonNull
  public final RecyclerView trackingDetailList;

  @androidx.annotation.NonNull
  public final CommonHeadBar titleBar;

  @androidx.annotation.NonNull
  public final TextView copyText;

  @androidx.annotation.NonNull
  public final TextView expressDeliveryDesc;

  @androidx.annotation.NonNull
  public final TextView expressDeliveryNum;

  @androidx.annotation.NonNull
  public final TextView orderTrackingDesc;

  @androidx.annotation.NonNull
  public final TextView statusSwitch;

  /**
   * Private. Instances come only from bind, once all eleven lookups have succeeded.
   */
  private OrderTrackingBinding(@androidx.annotation.NonNull LinearLayout root,
      @androidx.annotation.NonNull RelativeLayout defaultErrorView,
      @androidx.annotation.NonNull ImageView trackingIcon, @androidx.annotation.NonNull View line,
      @androidx.annotation.NonNull LinearLayout contentLayout,
      @androidx.annotation.NonNull RelativeLayout trackingLayout,
      @androidx.annotation.NonNull RecyclerView trackingDetailList,
      @androidx.annotation.NonNull CommonHeadBar titleBar, @androidx.annotation.NonNull TextView copyText,
      @androidx.annotation.NonNull TextView expressDeliveryDesc,
      @androidx.annotation.NonNull TextView expressDeliveryNum,
      @androidx.annotation.NonNull TextView orderTrackingDesc,
      @androidx.annotation.NonNull TextView statusSwitch) {
    this.root = root;
    this.defaultErrorView = defaultErrorView;
    this.trackingIcon = trackingIcon;
    this.line = line;
    this.contentLayout = contentLayout;
    this.trackingLayout = trackingLayout;
    this.trackingDetailList = trackingDetailList;
    this.titleBar = titleBar;
    this.copyText = copyText;
    this.expressDeliveryDesc = expressDeliveryDesc;
    this.expressDeliveryNum = expressDeliveryNum;
    this.orderTrackingDesc = orderTrackingDesc;
    this.statusSwitch = statusSwitch;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @androidx.annotation.NonNull
  public static OrderTrackingBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static OrderTrackingBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve layout params. addView below does the attaching, and it
    // throws if attachToParent is true and the parent is null.
    View root = inflater.inflate(R.layout.activity_order_tracking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static OrderTrackingBinding bind(@androidx.annotation.NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported when several views are missing.
      // defaultErrorView is checked first, so it wins over all the others.
      id = R.id.defaultErrorView;
      RelativeLayout defaultErrorView = rootView.findViewById(id);
      if (defaultErrorView == null) {
        break missingId;
      }

      id = R.id.iv_order_tracking_icon;
      // Each lookup searches the whole tree under the root. A view found with the right id but the
      // wrong type throws ClassCastException rather than being reported as missing.
      ImageView trackingIcon = rootView.findViewById(id);
      if (trackingIcon == null) {
        break missingId;
      }

      id = R.id.line;
      // Any view type passes this check because the target type is View.
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.rl_tracking;
      RelativeLayout trackingLayout = rootView.findViewById(id);
      if (trackingLayout == null) {
        break missingId;
      }

      id = R.id.rv_tracking_detail;
      RecyclerView trackingDetailList = rootView.findViewById(id);
      if (trackingDetailList == null) {
        break missingId;
      }

      id = R.id.titleBar;
      // CommonHeadBar is the app's own view class. The view with this id must be that class or a
      // subclass of it.
      CommonHeadBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      TextView copyText = rootView.findViewById(id);
      if (copyText == null) {
        break missingId;
      }

      id = R.id.tv_express_delivery_desc;
      TextView expressDeliveryDesc = rootView.findViewById(id);
      if (expressDeliveryDesc == null) {
        break missingId;
      }

      id = R.id.tv_express_delivery_num;
      TextView expressDeliveryNum = rootView.findViewById(id);
      if (expressDeliveryNum == null) {
        break missingId;
      }

      id = R.id.tv_order_tracking_desc;
      TextView orderTrackingDesc = rootView.findViewById(id);
      if (orderTrackingDesc == null) {
        break missingId;
      }

      id = R.id.tv_status_switch;
      TextView statusSwitch = rootView.findViewById(id);
      if (statusSwitch == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws after all the lookups have passed.
      return new OrderTrackingBinding((LinearLayout) rootView, defaultErrorView, trackingIcon,
          line, contentLayout, trackingLayout, trackingDetailList, titleBar, copyText,
          expressDeliveryDesc, expressDeliveryNum, orderTrackingDesc, statusSwitch);
    }
    // The resource name comes from id as it was when the break happened. If only tv_status_switch
    // is missing, every earlier check passes and the message names tv_status_switch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
