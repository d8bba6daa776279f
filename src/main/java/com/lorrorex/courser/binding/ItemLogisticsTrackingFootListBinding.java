/*
 * Typed access to the views of the item_logistics_tracking_foot_list layout. inflate builds the
 * tree and hands the root to bind, which looks up seven children by ID, reuses the root itself as
 * container, and constructs the holder. The first absent child aborts binding with a
 * NullPointerException naming it.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;

public final class ItemLogisticsTrackingFootListBinding implements ViewBinding {

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View circle;

  /**
   * Same object as rootView; offers the root as a public field alongside getRoot.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView date;

  @NonNull
  public final View lineTopHalf;

  @NonNull
  public final TextView progressDesc;

  @NonNull
  public final TextView receiveAddress;

  @NonNull
  public final TextView statusDesc;

  @NonNull
  public final ImageView statusIcon;

  private ItemLogisticsTrackingFootListBinding(@NonNull RelativeLayout rootView,
      @NonNull View circle, @NonNull RelativeLayout container, @NonNull TextView date,
      @NonNull View lineTopHalf, @NonNull TextView progressDesc, @NonNull TextView receiveAddress,
      @NonNull TextView statusDesc, @NonNull ImageView statusIcon) {
    this.rootView = rootView;
    this.circle = circle;
    this.container = container;
    this.date = date;
    this.lineTopHalf = lineTopHalf;
    this.progressDesc = progressDesc;
    this.receiveAddress = receiveAddress;
    this.statusDesc = statusDesc;
    this.statusIcon = statusIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLogisticsTrackingFootListBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLogisticsTrackingFootListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_logistics_tracking_foot_list, parent, false);
    if (attachToParent) {
      // Attaching is done here rather than by the inflater, so the view is inflated with layout
      // params for parent but added only on request. A null parent with attachToParent true fails
      // at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLogisticsTrackingFootListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups follow the ID order shown, not the field order; if several views are absent, only
      // the first in this order is reported.
      id = R.id.iv_common_status_icon;
      ImageView statusIcon = rootView.findViewById(id);
      if (statusIcon == null) {
        break missingId;
      }

      // No lookup is needed for the root, so this step cannot hit a missing ID, though the cast
      // requires the layout root to be a RelativeLayout.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.tv_date;
      TextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.tv_progress_desc;
      TextView progressDesc = rootView.findViewById(id);
      if (progressDesc == null) {
        break missingId;
      }

      id = R.id.tv_receive_address;
      TextView receiveAddress = rootView.findViewById(id);
      if (receiveAddress == null) {
        break missingId;
      }

      id = R.id.tv_status_desc;
      TextView statusDesc = rootView.findViewById(id);
      if (statusDesc == null) {
        break missingId;
      }

      id = R.id.v_circle;
      View circle = rootView.findViewById(id);
      if (circle == null) {
        break missingId;
      }

      id = R.id.v_line_top_half;
      View lineTopHalf = rootView.findViewById(id);
      if (lineTopHalf == null) {
        break missingId;
      }

      return new ItemLogisticsTrackingFootListBinding((RelativeLayout) rootView, circle, container,
          date, lineTopHalf, progressDesc, receiveAddress, statusDesc, statusIcon);
    }
    // id still holds the ID assigned just before the failed lookup, which getResourceName turns
    // into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
