/*
 * Generated ButterKnife binding that looks up the four views of a record row inside the inflated
 * item view and stores them on the holder. unbind later clears those fields so the holder stops
 * referencing the views.
 */
package com.lorrorex.courser.drainageredpacket.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrorex.courser.R;

public class RedPacketRecordAdapter$ItemHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; unbind sets it to null, which is how a second unbind call is detected and
   * rejected.
   */
  private RedPacketRecordAdapter.ItemHolder target;

  @UiThread
  public RedPacketRecordAdapter$ItemHolder_ViewBinding(RedPacketRecordAdapter.ItemHolder target,
      View source) {
    this.target = target;

    // Each lookup is required: if the id is absent from the layout or the view has another type,
    // binding fails with a message naming the field.
    target.tvRecordTime = Utils.findRequiredViewAsType(source, R.id.tv_record_time, "field 'tvRecordTime'", TextView.class);
    target.tvMoneyRecord = Utils.findRequiredViewAsType(source, R.id.tv_money_record, "field 'tvMoneyRecord'", TextView.class);
    target.item_container = Utils.findRequiredViewAsType(source, R.id.item_container, "field 'item_container'", RelativeLayout.class);
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    RedPacketRecordAdapter.ItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRecordTime = null;
    target.tvMoneyRecord = null;
    target.item_container = null;
    target.viewLine = null;
  }
}
