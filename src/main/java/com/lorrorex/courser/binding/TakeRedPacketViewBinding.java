/*
 * Wraps the root of the take_red_packet_view layout and keeps typed references to five of its
 * child views, so callers reach them without searching the tree again. Both inflate overloads
 * build the view tree and pass it to bind. bind resolves each child by id in a fixed order and
 * stops at the first absent one by throwing an exception that names that id. The root must be a
 * RelativeLayout, because bind casts it before building the binding.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;
import com.lorrorex.courser.product.widget.saleview.PriceView;

public final class TakeRedPacketViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PriceView priceView;

  @NonNull
  public final RelativeLayout rlLandscape;

  @NonNull
  public final TextView tvDesBottomLandscape;

  @NonNull
  public final TextView tvTakeRedPacketLandscape;

  @NonNull
  public final TextView tvTopDesLandscape;

  private TakeRedPacketViewBinding(@NonNull RelativeLayout rootView, @NonNull PriceView priceView,
      @NonNull RelativeLayout rlLandscape, @NonNull TextView tvDesBottomLandscape,
      @NonNull TextView tvTakeRedPacketLandscape, @NonNull TextView tvTopDesLandscape) {
    this.rootView = rootView;
    this.priceView = priceView;
    this.rlLandscape = rlLandscape;
    this.tvDesBottomLandscape = tvDesBottomLandscape;
    this.tvTakeRedPacketLandscape = tvTakeRedPacketLandscape;
    this.tvTopDesLandscape = tvTopDesLandscape;
  }

  @NonNull
  public static TakeRedPacketViewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false means the root gets no layout params from a parent and is not
    // attached, so the caller must add it somewhere later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TakeRedPacketViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always given false, so it returns the layout's own root and the parent only
    // supplies layout params. Attaching happens by hand below, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.take_red_packet_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TakeRedPacketViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.price_view_landscape;
      PriceView priceView = rootView.findViewById(R.id.price_view_landscape);
      if (priceView == null) {
        break missingId;
      }

      id = R.id.rl_landscape;
      RelativeLayout rlLandscape = rootView.findViewById(R.id.rl_landscape);
      if (rlLandscape == null) {
        break missingId;
      }

      id = R.id.tv_des_bottom_landscape;
      TextView tvDesBottomLandscape = rootView.findViewById(R.id.tv_des_bottom_landscape);
      if (tvDesBottomLandscape == null) {
        break missingId;
      }

      id = R.id.tv_take_red_packet_landscape;
      TextView tvTakeRedPacketLandscape = rootView.findViewById(R.id.tv_take_red_packet_landscape);
      if (tvTakeRedPacketLandscape == null) {
        break missingId;
      }

      id = R.id.tv_top_des_landscape;
      TextView tvTopDesLandscape = rootView.findViewById(R.id.tv_top_des_landscape);
      if (tvTopDesLandscape == null) {
        break missingId;
      }

      // All five children are non-null by this point. The cast throws ClassCastException if the
      // layout's top element is not a RelativeLayout.
      return new TakeRedPacketViewBinding((RelativeLayout) rootView, priceView, rlLandscape,
          tvDesBottomLandscape, tvTakeRedPacketLandscape, tvTopDesLandscape);
    }
    // This line runs only after a break, so id holds the first id whose lookup returned null. For
    // example, if rl_landscape is absent, price_view_landscape has already been found and the
    // message names rl_landscape.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
