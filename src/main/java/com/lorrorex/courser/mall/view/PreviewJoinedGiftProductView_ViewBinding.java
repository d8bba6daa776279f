/*
 * Fills the three view fields of PreviewJoinedGiftProductView by resource id when bound, and sets
 * them back to null in unbind.
 */
package com.lorrorex.courser.mall.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrorex.courser.R;

public class PreviewJoinedGiftProductView_ViewBinding implements Unbinder {
  private PreviewJoinedGiftProductView target;

  @UiThread
  public PreviewJoinedGiftProductView_ViewBinding(PreviewJoinedGiftProductView target) {
    // The one-argument form looks the views up inside the target view itself.
    this(target, target);
  }

  @UiThread
  public PreviewJoinedGiftProductView_ViewBinding(PreviewJoinedGiftProductView target,
      View source) {
    this.target = target;

    // Each lookup is required; the quoted field name labels the failure when the id is missing or
    // the view has the wrong type.
    target.mSelectedCountTv = Utils.findRequiredViewAsType(source, R.id.tv_gift_count_tip, "field 'mSelectedCountTv'", TextView.class);
    target.mSelectedGiftRv = Utils.findRequiredViewAsType(source, R.id.rv_gift_content, "field 'mSelectedGiftRv'", RecyclerView.class);
    target.mRootContainerView = Utils.findRequiredView(source, R.id.ll_root_container, "field 'mRootContainerView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PreviewJoinedGiftProductView target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the view references the target holds.
    target.mSelectedCountTv = null;
    target.mSelectedGiftRv = null;
    target.mRootContainerView = null;
  }
}
