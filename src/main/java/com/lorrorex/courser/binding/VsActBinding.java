/*
 * Wraps layout_vs_act in a holder of typed references whose fields are all final: a
 * ConstraintLayout root holding two PriceView instances and two TextViews. Both inflate overloads
 * end in bind. bind looks up the four IDs in a fixed order and builds the binding only when all
 * are present; otherwise it throws NullPointerException with the first missing ID's resource name.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;
import com.lorrorex.courser.product.widget.saleview.PriceView;

public final class VsActBinding implements ViewBinding {
  /**
   * Only getRoot exposes it. bind casts the root view to ConstraintLayout, so the layout's top
   * element must be one.
   */
  @NonNull
  private final ConstraintLayout root;

  /**
   * productBuyPrice and tvActOriginPrice share the PriceView type, and the constructor takes them
   * by position, so their order there must match bind's call.
   */
  @NonNull
  public final PriceView productBuyPrice;

  @NonNull
  public final PriceView tvActOriginPrice;

  @NonNull
  public final TextView tvBuyResidue;

  @NonNull
  public final TextView tvBuySoldOut;

  private VsActBinding(@NonNull ConstraintLayout root, @NonNull PriceView productBuyPrice,
      @NonNull PriceView tvActOriginPrice, @NonNull TextView tvBuyResidue, @NonNull TextView tvBuySoldOut) {
    this.root = root;
    this.productBuyPrice = productBuyPrice;
    this.tvActOriginPrice = tvActOriginPrice;
    this.tvBuyResidue = tvBuyResidue;
    this.tvBuySoldOut = tvBuySoldOut;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static VsActBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VsActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only. The addView below attaches the root when asked and
    // needs parent to be non-null in that case.
    View root = inflater.inflate(R.layout.layout_vs_act, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VsActBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.productBuyPrice;
      PriceView productBuyPrice = rootView.findViewById(id);
      if (productBuyPrice == null) {
        break missingId;
      }
      id = R.id.tv_act_origin_price;
      PriceView tvActOriginPrice = rootView.findViewById(id);
      if (tvActOriginPrice == null) {
        break missingId;
      }
      id = R.id.tv_buy_residue;
      TextView tvBuyResidue = rootView.findViewById(id);
      if (tvBuyResidue == null) {
        break missingId;
      }
      id = R.id.tv_buy_sold_out;
      TextView tvBuySoldOut = rootView.findViewById(id);
      if (tvBuySoldOut == null) {
        break missingId;
      }
      return new VsActBinding((ConstraintLayout) rootView, productBuyPrice, tvActOriginPrice,
          tvBuyResidue, tvBuySoldOut);
    }
    // Reached only via break. For example, with tv_buy_residue absent, both price views are found,
    // id stays at tv_buy_residue, and tv_buy_sold_out is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
