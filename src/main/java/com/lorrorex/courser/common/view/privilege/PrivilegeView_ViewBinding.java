/*
 * ButterKnife binder for PrivilegeView. The constructor looks up the three image views by id in
 * the source view and casts them into the target's fields, and unbind clears them again.
 */
package com.lorrorex.courser.common.view.privilege;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrorex.courser.R;

public class PrivilegeView_ViewBinding implements Unbinder {
  private PrivilegeView target;

  @UiThread
  public PrivilegeView_ViewBinding(PrivilegeView target) {
    // The single-argument form treats the target view as its own lookup root.
    this(target, target);
  }

  @UiThread
  public PrivilegeView_ViewBinding(PrivilegeView target, View source) {
    this.target = target;

    target.privilegeOne = Utils.findRequiredViewAsType(source, R.id.privilege_one, "field 'privilegeOne'", SimpleDraweeView.class);
    target.privilegeTwo = Utils.findRequiredViewAsType(source, R.id.privilege_two, "field 'privilegeTwo'", SimpleDraweeView.class);
    target.privilegeThree = Utils.findRequiredViewAsType(source, R.id.privilege_three, "field 'privilegeThree'", SimpleDraweeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrivilegeView target = this.target;
    // Guards against a repeated unbind; target is nulled right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.privilegeOne = null;
    target.privilegeTwo = null;
    target.privilegeThree = null;
  }
}
