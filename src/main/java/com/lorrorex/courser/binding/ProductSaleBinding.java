/*
 * Binds a sale-section layout that is inflated straight into a parent supplied by the caller. It
 * exposes a ProductHasActivitiesView, a ViewStub and a ProductSkillActView. Unlike the row
 * bindings, inflate attaches the layout to the parent and then binds the parent itself, so the
 * binding's root is that parent and not a newly created view.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;
import com.lorrorex.courser.product.widget.saleview.ProductHasActivitiesView;
import com.lorrorex.courser.product.widget.saleview.ProductSkillActView;

public final class ProductSaleBinding implements ViewBinding {

  @NonNull
  private final View rootView;

  @NonNull
  public final ProductHasActivitiesView hasActivities;

  /**
   * A ViewStub removes itself from its parent once it is inflated, so this field points at a view
   * that leaves the tree after its inflate call.
   */
  @NonNull
  public final ViewStub noActivitiesStub;

  @NonNull
  public final ProductSkillActView seckill;

  private ProductSaleBinding(@NonNull View rootView, @NonNull ProductHasActivitiesView hasActivities,
      @NonNull ViewStub noActivitiesStub, @NonNull ProductSkillActView seckill) {
    this.rootView = rootView;
    this.hasActivities = hasActivities;
    this.noActivitiesStub = noActivitiesStub;
    this.seckill = seckill;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductSaleBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails early with the parameter name. With a null root the inflater would return a detached
    // view, and bind(parent) would then run on null.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so the layout's views become children of parent
    // and bind searches from there.
    inflater.inflate(R.layout.product_detail_sale, parent);
    return bind(parent);
  }

  @NonNull
  public static ProductSaleBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named.
    int id;
    missingId: {
      id = R.id.vs_has_act;
      ProductHasActivitiesView hasActivities = rootView.findViewById(R.id.vs_has_act);
      if (hasActivities == null) {
        break missingId;
      }

      id = R.id.vs_no_act;
      ViewStub noActivitiesStub = rootView.findViewById(R.id.vs_no_act);
      if (noActivitiesStub == null) {
        break missingId;
      }

      id = R.id.vs_seckill;
      ProductSkillActView seckill = rootView.findViewById(R.id.vs_seckill);
      if (seckill == null) {
        break missingId;
      }

      // There is no cast here: the root stays a plain View, so a parent of any ViewGroup type is
      // accepted.
      return new ProductSaleBinding(rootView, hasActivities, noActivitiesStub, seckill);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
