/*
 * Assigns SelectAddressActivity's @BindView fields from views found under a root view, and clears
 * them again in unbind. The one-argument constructor uses the activity window's decor view as that
 * root. Each field is looked up by id and type, and the quoted field name goes into the failure
 * message if a view is missing or of another type. unbind works once; a second call throws
 * IllegalStateException because target is already null.
 */
package com.lorrorex.courser.my.view;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrorex.courser.R;
import com.lorrorex.courser.common.view.custom.HeadBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SelectAddressActivity_ViewBinding implements Unbinder {
  /**
   * Kept between construction and unbind; null afterwards marks the bindings as cleared.
   */
  private SelectAddressActivity target;

  @UiThread
  public SelectAddressActivity_ViewBinding(SelectAddressActivity target) {
    // The decor view covers the whole window, so the layout must already be set with
    // setContentView for the five ids to be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectAddressActivity_ViewBinding(SelectAddressActivity target, View source) {
    this.target = target;

    target.headbar = Utils.findRequiredViewAsType(source, R.id.headbar, "field 'headbar'", HeadBar.class);
    target.addressManageRecyclerView = Utils.findRequiredViewAsType(source, R.id.addressManageRecyclerView, "field 'addressManageRecyclerView'", RecyclerView.class);
    target.subFragmentRefreshLayout = Utils.findRequiredViewAsType(source, R.id.subFragmentRefreshLayout, "field 'subFragmentRefreshLayout'", SmartRefreshLayout.class);
    // The layout id is spelled btAddAdress while the field is btAddAddress; the quoted text
    // follows the field name.
    target.btAddAddress = Utils.findRequiredViewAsType(source, R.id.btAddAdress, "field 'btAddAddress'", Button.class);
    target.defaultErrorView = Utils.findRequiredViewAsType(source, R.id.defaultErrorView, "field 'defaultErrorView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectAddressActivity target = this.target;
    // Guards against a second unbind on the same binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the view references so the activity no longer holds them after unbind.
    target.headbar = null;
    target.addressManageRecyclerView = null;
    target.subFragmentRefreshLayout = null;
    target.btAddAddress = null;
    target.defaultErrorView = null;
  }
}
