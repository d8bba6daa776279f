/*
 * Connects WeChatFeedBackActivity's seven view fields to the views with matching ids, and later
 * clears them. The one-argument constructor searches the window's decor view. Each lookup goes
 * through Utils.findRequiredViewAsType with the field name for its message. unbind nulls the
 * target and the fields, and a second call throws IllegalStateException.
 */
package com.lorrorex.courser.my.view;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrorex.courser.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class WeChatFeedBackActivity_ViewBinding implements Unbinder {
  private WeChatFeedBackActivity target;

  @UiThread
  public WeChatFeedBackActivity_ViewBinding(WeChatFeedBackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WeChatFeedBackActivity_ViewBinding(WeChatFeedBackActivity target, View source) {
    this.target = target;

    // Each id must be present in source with the given type; the quoted text names the field in
    // the message raised when it is not.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tvSubTitle, "field 'tvSubTitle'", TextView.class);
    target.imgQRCode = Utils.findRequiredViewAsType(source, R.id.imgQRCode, "field 'imgQRCode'", ImageView.class);
    target.btWeChat = Utils.findRequiredViewAsType(source, R.id.btWeChat, "field 'btWeChat'", Button.class);
    target.llDesc = Utils.findRequiredViewAsType(source, R.id.llDesc, "field 'llDesc'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WeChatFeedBackActivity target = this.target;
    // Clearing target before the fields makes a second unbind fail at once instead of nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvSubTitle = null;
    target.imgQRCode = null;
    target.btWeChat = null;
    target.llDesc = null;
    target.refreshLayout = null;
    target.listview = null;
  }
}
