/*
 * Finds each view the dialog needs by id in a source view, which by default is the dialog window's
 * decor view, and stores it in the matching dialog field; a missing id or a wrong view type fails
 * at once with the field name in the message. unbind clears the same fields once; a second call
 * throws.
 */
package com.lorrorex.courser.shopcard.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrorex.courser.R;

public class ChoosePromotionDialog_ViewBinding implements Unbinder {
  private ChoosePromotionDialog target;

  @UiThread
  public ChoosePromotionDialog_ViewBinding(ChoosePromotionDialog target) {
    // Looks the views up in the whole window decor view, which holds the layout set by
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChoosePromotionDialog_ViewBinding(ChoosePromotionDialog target, View source) {
    this.target = target;

    target.priceSymbol = Utils.findRequiredViewAsType(source, R.id.price_symbol, "field 'priceSymbol'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    target.promotionTime = Utils.findRequiredViewAsType(source, R.id.promotion_time, "field 'promotionTime'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", ListView.class);
    target.submitButton = Utils.findRequiredViewAsType(source, R.id.submit_button, "field 'submitButton'", TextView.class);
    // Kept as a plain View, so no type cast is made.
    target.emptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
    target.closeIcon = Utils.findRequiredViewAsType(source, R.id.close_icon, "field 'closeIcon'", ImageView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", LinearLayout.class);
    target.normalView = Utils.findRequiredViewAsType(source, R.id.normal_view, "field 'normalView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoosePromotionDialog target = this.target;
    // A second call throws because the target reference is cleared below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.priceSymbol = null;
    target.priceTv = null;
    target.promotionTime = null;
    target.listView = null;
    target.submitButton = null;
    target.emptyView = null;
    target.closeIcon = null;
    target.loadingView = null;
    target.normalView = null;
  }
}
