/*
 * Holds typed references to the views of the item_cart_orderdetail_goods layout, so callers can
 * reach them without repeated lookups. Both inflate methods create the layout and hand its root to
 * bind. bind finds each of seven required children by id and builds the instance, or throws naming
 * the first id it could not find. bind can also be called on a root inflated elsewhere, and every
 * field is set once in the private constructor.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;

public final class CartOrderDetailGoodsItemBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot; bind casts whatever root it is given to
   * LinearLayout, so a root of another type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flProductLiveTime;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout procuctPriceLl;

  @NonNull
  public final TextView tvCou;

  @NonNull
  public final TextView tvPNam;

  @NonNull
  public final TextView tvPayType;

  @NonNull
  public final TextView tvPrPri;

  private CartOrderDetailGoodsItemBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flProductLiveTime, @NonNull View line,
      @NonNull LinearLayout procuctPriceLl, @NonNull TextView tvCou, @NonNull TextView tvPNam,
      @NonNull TextView tvPayType, @NonNull TextView tvPrPri) {
    this.rootView = rootView;
    this.flProductLiveTime = flProductLiveTime;
    this.line = line;
    this.procuctPriceLl = procuctPriceLl;
    this.tvCou = tvCou;
    this.tvPNam = tvPNam;
    this.tvPayType = tvPayType;
    this.tvPrPri = tvPrPri;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CartOrderDetailGoodsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root receives no layout params from a container and is
    // attached nowhere; the caller must add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CartOrderDetailGoodsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent only supplies layout params; attaching, when asked, happens
    // through addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_cart_orderdetail_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartOrderDetailGoodsItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // The field flProductLiveTime is looked up under the id fl_mul_product_live_time, so a
      // search by field name will not find the layout id.
      id = R.id.fl_mul_product_live_time;
      FrameLayout flProductLiveTime = rootView.findViewById(id);
      if (flProductLiveTime == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.procuct_price_ll;
      LinearLayout procuctPriceLl = rootView.findViewById(id);
      if (procuctPriceLl == null) {
        break missingId;
      }

      id = R.id.tvCou;
      TextView tvCou = rootView.findViewById(id);
      if (tvCou == null) {
        break missingId;
      }

      id = R.id.tvPNam;
      TextView tvPNam = rootView.findViewById(id);
      if (tvPNam == null) {
        break missingId;
      }

      id = R.id.tvPayType;
      TextView tvPayType = rootView.findViewById(id);
      if (tvPayType == null) {
        break missingId;
      }

      id = R.id.tvPrPri;
      TextView tvPrPri = rootView.findViewById(id);
      if (tvPrPri == null) {
        break missingId;
      }

      return new CartOrderDetailGoodsItemBinding((LinearLayout) rootView, flProductLiveTime, line,
          procuctPriceLl, tvCou, tvPNam, tvPayType, tvPrPri);
    }
    // Reached only through a break, with id still holding the id of the lookup that failed;
    // getResourceName turns it into the full resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
