/*
 * Binds each view that AddressManageActivity declares with @BindView by looking up its id under a
 * source view, and sets the fields back to null in unbind. The one-argument constructor searches
 * the window's decor view, so setContentView must already have run. findRequiredViewAsType throws
 * if an id is missing or the view has the wrong type.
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

public class AddressManageActivity_ViewBinding implements Unbinder {
  private AddressManageActivity target;

  @UiThread
  public AddressManageActivity_ViewBinding(AddressManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressManageActivity_ViewBinding(AddressManageActivity target, View source) {
    this.target = target;

    target.headbar = Utils.findRequiredViewAsType(source, R.id.headbar, "field 'headbar'", HeadBar.class);
    target.addressManageRecyclerView = Utils.findRequiredViewAsType(source, R.id.addressManageRecyclerView, "field 'addressManageRecyclerView'", RecyclerView.class);
    target.subFragmentRefreshLayout = Utils.findRequiredViewAsType(source, R.id.subFragmentRefreshLayout, "field 'subFragmentRefreshLayout'", SmartRefreshLayout.class);
    // The id keeps the layout's spelling btAddAdress while the field is btAddAddress; renaming it
    // in only one place breaks the lookup.
    target.btAddAddress = Utils.findRequiredViewAsType(source, R.id.btAddAdress, "field 'btAddAddress'", Button.class);
    target.defaultErrorView = Utils.findRequiredViewAsType(source, R.id.defaultErrorView, "field 'defaultErrorView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressManageActivity target = this.target;
    // Because target is set to null on the first call, a second unbind throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headbar = null;
    target.addressManageRecyclerView = null;
    target.subFragmentRefreshLayout = null;
    target.btAddAddress = null;
    target.defaultErrorView = null;
  }
}
