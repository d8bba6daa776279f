/*
 * Binds the views of the activity_consumption_guide layout to typed fields. Either inflate
 * overload builds the view tree and passes its root to bind. bind looks up eight child views by id
 * and hands them, with the root, to the private constructor. Because bind throws on the first
 * absent view, every instance it returns has all fields non-null.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;
import com.lorrorex.courser.common.view.custom.CommonHeadBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityConsumptionGuideBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is narrowed to ConstraintLayout to
   * match the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnToCart;

  @NonNull
  public final FrameLayout flErrorContainer;

  @NonNull
  public final CommonHeadBar headBar;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlSkipToCartContainer;

  @NonNull
  public final RecyclerView rvConsumption;

  @NonNull
  public final TextView tvNextPresentOffer;

  @NonNull
  public final TextView tvTotalCost;

  /**
   * Private, so bind is the only way to obtain an instance. The arguments are positional, and the
   * two TextView parameters would still compile if swapped, so their order must match the fields.
   */
  private ActivityConsumptionGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnToCart, @NonNull FrameLayout flErrorContainer,
      @NonNull CommonHeadBar headBar, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RelativeLayout rlSkipToCartContainer, @NonNull RecyclerView rvConsumption,
      @NonNull TextView tvNextPresentOffer, @NonNull TextView tvTotalCost) {
    this.rootView = rootView;
    this.btnToCart = btnToCart;
    this.flErrorContainer = flErrorContainer;
    this.headBar = headBar;
    this.refreshLayout = refreshLayout;
    this.rlSkipToCartContainer = rlSkipToCartContainer;
    this.rvConsumption = rvConsumption;
    this.tvNextPresentOffer = tvNextPresentOffer;
    this.tvTotalCost = tvTotalCost;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConsumptionGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConsumptionGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so bind always receives the layout's own root; a non-null
    // parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_consumption_guide, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null or this call throws before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConsumptionGuideBinding bind(@NonNull View rootView) {
    // Finds each required view in turn; the first one missing is reported by its resource name.
    int id;
    // A break from any check skips the return and falls to the exception below, with id still
    // holding the id that was not found.
    missingId: {
      id = R.id.btn_to_cart;
      Button btnToCart = rootView.findViewById(id);
      if (btnToCart == null) {
        break missingId;
      }

      id = R.id.fl_error_container;
      FrameLayout flErrorContainer = rootView.findViewById(id);
      if (flErrorContainer == null) {
        break missingId;
      }

      id = R.id.head_bar;
      CommonHeadBar headBar = rootView.findViewById(id);
      if (headBar == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rl_skip_to_cart_container;
      RelativeLayout rlSkipToCartContainer = rootView.findViewById(id);
      if (rlSkipToCartContainer == null) {
        break missingId;
      }

      id = R.id.rv_consumption;
      RecyclerView rvConsumption = rootView.findViewById(id);
      if (rvConsumption == null) {
        break missingId;
      }

      id = R.id.tv_next_present_offer;
      TextView tvNextPresentOffer = rootView.findViewById(id);
      if (tvNextPresentOffer == null) {
        break missingId;
      }

      id = R.id.tv_total_cost;
      TextView tvTotalCost = rootView.findViewById(id);
      if (tvTotalCost == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout; any other root type fails here with a
      // ClassCastException even after all eight lookups succeed.
      return new ActivityConsumptionGuideBinding((ConstraintLayout) rootView, btnToCart,
          flErrorContainer, headBar, refreshLayout, rlSkipToCartContainer, rvConsumption,
          tvNextPresentOffer, tvTotalCost);
    }
    // If head_bar and tv_total_cost were both absent, id stops at head_bar because its check runs
    // first, so only that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
