/*
 * Wraps the red_packet_record_item layout so callers get its four child views as typed, non-null
 * fields. The inflate overloads inflate the layout and pass the new root to bind. bind can also be
 * called on a root that was inflated elsewhere. bind finds each child by id and builds the binding
 * only when all four are present; otherwise it throws.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;

public final class RedPacketRecordItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout itemContainer;

  @NonNull
  public final TextView tvMoneyRecord;

  @NonNull
  public final TextView tvRecordTime;

  @NonNull
  public final View viewLine;

  private RedPacketRecordItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout itemContainer, @NonNull TextView tvMoneyRecord, @NonNull TextView tvRecordTime,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.itemContainer = itemContainer;
    this.tvMoneyRecord = tvMoneyRecord;
    this.tvRecordTime = tvRecordTime;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RedPacketRecordItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so breaking out names the first child that was not found. If
    // tv_money_record is absent, the message names it and tv_record_time is never looked up.
    missingId: {
      id = R.id.item_container;
      RelativeLayout itemContainer = rootView.findViewById(R.id.item_container);
      if (itemContainer == null) {
        break missingId;
      }

      id = R.id.tv_money_record;
      TextView tvMoneyRecord = rootView.findViewById(R.id.tv_money_record);
      if (tvMoneyRecord == null) {
        break missingId;
      }

      id = R.id.tv_record_time;
      TextView tvRecordTime = rootView.findViewById(R.id.tv_record_time);
      if (tvRecordTime == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(R.id.view_line);
      if (viewLine == null) {
        break missingId;
      }

      return new RedPacketRecordItemBinding((RelativeLayout) rootView, itemContainer, tvMoneyRecord,
          tvRecordTime, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static RedPacketRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RedPacketRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params. Attaching is
    // done by addView below, which throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.red_packet_record_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
