/*
 * Binds and clears the three view fields of a NewLiveListAdapter.LiveListHolder under
 * ButterKnife's Unbinder contract. The constructor finds each view by id in the source view, and
 * ButterKnife's Utils throws if a view is missing or has the wrong type. unbind sets the fields
 * back to null and may run only once.
 */
package com.lorrorex.courser.mall.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrorex.courser.R;
import com.lorrorex.courser.mall.widget.LiveListContent;
import com.lorrorex.courser.mall.widget.LiveListTopDateTitle;

public class NewLiveListAdapter$LiveListHolder_ViewBinding implements Unbinder {
  private NewLiveListAdapter.LiveListHolder target;

  @UiThread
  public NewLiveListAdapter$LiveListHolder_ViewBinding(NewLiveListAdapter.LiveListHolder target,
      View source) {
    this.target = target;

    target.shopCardTitle = Utils.findRequiredViewAsType(source, R.id.topDateTile, "field 'shopCardTitle'", LiveListTopDateTitle.class);
    target.topDateContent = Utils.findRequiredViewAsType(source, R.id.liveItemContent, "field 'topDateContent'", LiveListContent.class);
    target.view_bottom_block = Utils.findRequiredViewAsType(source, R.id.view_bottom_block, "field 'view_bottom_block'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewLiveListAdapter.LiveListHolder target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shopCardTitle = null;
    target.topDateContent = null;
    target.view_bottom_block = null;
  }
}
