/*
 * Wires the four views of a promotion list row into a ChoosePromotionAdapter.ViewHolder, and later
 * drops them again. The constructor looks up each view by id inside the row and assigns it to the
 * matching holder field. unbind clears those fields, and it can succeed only once for each binding
 * object.
 */
package com.lorrorex.courser.shopcard.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrorex.courser.R;

public class ChoosePromotionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChoosePromotionAdapter.ViewHolder target;

  @UiThread
  public ChoosePromotionAdapter$ViewHolder_ViewBinding(ChoosePromotionAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class; the quoted text names the field in that error.
    target.selectedIv = Utils.findRequiredViewAsType(source, R.id.selected_iv, "field 'selectedIv'", ImageView.class);
    target.labelTv = Utils.findRequiredViewAsType(source, R.id.label_tv, "field 'labelTv'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
    target.nextIv = Utils.findRequiredViewAsType(source, R.id.next_iv, "field 'nextIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoosePromotionAdapter.ViewHolder target = this.target;
    // The first unbind nulls this.target, so any second call on the same binding fails here
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the holder outlive the row without keeping its views reachable.
    target.selectedIv = null;
    target.labelTv = null;
    target.contentTv = null;
    target.nextIv = null;
  }
}
