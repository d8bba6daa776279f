/*
 * Binds the layout_vs_have_act layout, rooted at a ConstraintLayout, to thirteen typed child
 * fields: a LinearLayout, two PriceView instances and ten text views. inflate creates the view
 * tree and passes its root to bind, which resolves each child by id in a fixed order and throws on
 * the first id with no match, so every field of a returned binding is non-null. getRoot is the
 * only route to the root view.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorrorex.courser.R;
import com.lorrorex.courser.product.widget.saleview.PriceView;

import androidx.viewbinding.ViewBinding;

/**
 * View binding for the {@code layout_vs_have_act} layout.
 */
public final class VsHaveActBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final LinearLayout llActTime;

  /**
   * This has the same PriceView type as priceView but its own id, so the two fields hold separate
   * views.
   */
  @NonNull
  public final PriceView originPriceView;

  @NonNull
  public final PriceView priceView;

  @NonNull
  public final TextView tvActTag;

  @NonNull
  public final TextView tvActivitiesName;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvHasedSoldOut;

  @NonNull
  public final TextView tvHour;

  @NonNull
  public final TextView tvMin;

  @NonNull
  public final TextView tvResidue;

  @NonNull
  public final TextView tvSecond;

  /**
   * Declared and looked up as a TextView, like view2.
   */
  @NonNull
  public final TextView view1;

  @NonNull
  public final TextView view2;

  private VsHaveActBinding(
      @NonNull ConstraintLayout rootLayout,
      @NonNull LinearLayout llActTime,
      @NonNull PriceView originPriceView,
      @NonNull PriceView priceView,
      @NonNull TextView tvActTag,
      @NonNull TextView tvActivitiesName,
      @NonNull TextView tvDay,
      @NonNull TextView tvHasedSoldOut,
      @NonNull TextView tvHour,
      @NonNull TextView tvMin,
      @NonNull TextView tvResidue,
      @NonNull TextView tvSecond,
      @NonNull TextView view1,
      @NonNull TextView view2) {
    this.rootLayout = rootLayout;
    this.llActTime = llActTime;
    this.originPriceView = originPriceView;
    this.priceView = priceView;
    this.tvActTag = tvActTag;
    this.tvActivitiesName = tvActivitiesName;
    this.tvDay = tvDay;
    this.tvHasedSoldOut = tvHasedSoldOut;
    this.tvHour = tvHour;
    this.tvMin = tvMin;
    this.tvResidue = tvResidue;
    this.tvSecond = tvSecond;
    this.view1 = view1;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static VsHaveActBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is left detached, with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VsHaveActBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot set to false returns the layout root for bind; attaching
    // afterwards through addView needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_vs_have_act, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VsHaveActBinding bind(@NonNull View rootView) {
    // Id of the view being looked up; reported if that view is missing.
    int id;
    missingId: {
      id = R.id.ll_act_time;
      LinearLayout llActTime = rootView.findViewById(id);
      if (llActTime == null) {
        break missingId;
      }

      // Each PriceView lookup assigns to a PriceView local, so a view of another class under this
      // id throws ClassCastException instead of the missing-view error.
      id = R.id.origin_price_view;
      PriceView originPriceView = rootView.findViewById(id);
      if (originPriceView == null) {
        break missingId;
      }

      id = R.id.price_view;
      PriceView priceView = rootView.findViewById(id);
      if (priceView == null) {
        break missingId;
      }

      id = R.id.tv_act_tag;
      TextView tvActTag = rootView.findViewById(id);
      if (tvActTag == null) {
        break missingId;
      }

      id = R.id.tv_activities_name;
      TextView tvActivitiesName = rootView.findViewById(id);
      if (tvActivitiesName == null) {
        break missingId;
      }

      // Lookup order sets which id is reported when several are missing: with tv_day and tv_second
      // both absent, only tv_day is named.
      id = R.id.tv_day;
      TextView tvDay = rootView.findViewById(id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_hased_sold_out;
      TextView tvHasedSoldOut = rootView.findViewById(id);
      if (tvHasedSoldOut == null) {
        break missingId;
      }

      id = R.id.tv_hour;
      TextView tvHour = rootView.findViewById(id);
      if (tvHour == null) {
        break missingId;
      }

      id = R.id.tv_min;
      TextView tvMin = rootView.findViewById(id);
      if (tvMin == null) {
        break missingId;
      }

      id = R.id.tv_residue;
      TextView tvResidue = rootView.findViewById(id);
      if (tvResidue == null) {
        break missingId;
      }

      id = R.id.tv_second;
      TextView tvSecond = rootView.findViewById(id);
      if (tvSecond == null) {
        break missingId;
      }

      id = R.id.view1;
      TextView view1 = rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      TextView view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after all thirteen lookups have succeeded, so a
      // missing child is reported before a wrong root type.
      return new VsHaveActBinding((ConstraintLayout) rootView, llActTime, originPriceView,
          priceView, tvActTag, tvActivitiesName, tvDay, tvHasedSoldOut, tvHour, tvMin, tvResidue,
          tvSecond, view1, view2);
    }
    // id still holds the value of the failed lookup, which getResourceName expands to its full
    // package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
