/*
 * Binds the order product layout: a LinearLayout root holding a divider view, a FrameLayout, a
 * LorrorexTitle and a price TextView. inflate creates that layout, optionally under a parent, and
 * passes it to bind. bind looks up each of the four children by id and throws NullPointerException
 * naming the first one absent. Only after all four are found does bind cast the root and build the
 * binding.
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

import com.lorrorex.base.view.title.LorrorexTitle;
import com.lorrorex.courser.R;

public final class OrderProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any element type with id divide_line is accepted without a cast
   * failure.
   */
  @NonNull
  public final View divideLine;

  @NonNull
  public final FrameLayout flMulProductLiveTime;

  @NonNull
  public final LorrorexTitle lorroRexTitle;

  @NonNull
  public final TextView productPrice;

  private OrderProductBinding(@NonNull LinearLayout rootView, @NonNull View divideLine,
      @NonNull FrameLayout flMulProductLiveTime, @NonNull LorrorexTitle lorroRexTitle,
      @NonNull TextView productPrice) {
    this.rootView = rootView;
    this.divideLine = divideLine;
    this.flMulProductLiveTime = flMulProductLiveTime;
    this.lorroRexTitle = lorroRexTitle;
    this.productPrice = productPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params. Attachment is a separate, optional step below.
    View root = inflater.inflate(R.layout.view_order_product, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderProductBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in this order, so with several views absent the error names the earliest:
      // divide_line before fl_mul_product_live_time, and so on.
      id = R.id.divide_line;
      View divideLine = rootView.findViewById(id);
      if (divideLine == null) {
        break missingId;
      }

      id = R.id.fl_mul_product_live_time;
      FrameLayout flMulProductLiveTime = rootView.findViewById(id);
      if (flMulProductLiveTime == null) {
        break missingId;
      }

      id = R.id.lorroRexTitle;
      // The generic lookup casts on assignment. An element with this id that is not a LorrorexTitle
      // throws ClassCastException instead of being reported as missing.
      LorrorexTitle lorroRexTitle = rootView.findViewById(id);
      if (lorroRexTitle == null) {
        break missingId;
      }

      id = R.id.product_price;
      TextView productPrice = rootView.findViewById(id);
      if (productPrice == null) {
        break missingId;
      }

      // The root cast comes after all lookups succeed. A root that is not a LinearLayout therefore
      // throws ClassCastException only when every child was present.
      return new OrderProductBinding((LinearLayout) rootView, divideLine, flMulProductLiveTime,
          lorroRexTitle, productPrice);
    }
    // Example: with only product_price absent, id holds R.id.product_price at the break, and the
    // message ends in that name in package:id/product_price form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
