/*
 * Binds the activity_shop_card layout. It exposes fifteen child views, among them price and
 * selection TextViews, empty and error RelativeLayouts, a Button, a CommonHeadBar, a RecyclerView
 * and a SmartRefreshLayout, plus the LinearLayout root. inflate builds the tree and delegates to
 * bind. bind looks up each child in a fixed order, and the first null result aborts the whole bind
 * with an exception naming that id. An instance therefore exists only when all fifteen views were
 * found, and every field is final and non-null from then on.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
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

/**
 * 购物车
 */
public final class ShopCardBinding implements ViewBinding {
  /**
   * This field is private and reached only through getRoot, which returns it typed as
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView allPrice;

  @NonNull
  public final ConstraintLayout allPriceLayout;

  @NonNull
  public final TextView allText;

  @NonNull
  public final TextView chooseAll;

  @NonNull
  public final RelativeLayout emptyView;

  @NonNull
  public final RelativeLayout errorView;

  @NonNull
  public final LinearLayout errorviewErrorContainer;

  @NonNull
  public final Button findCourse;

  /**
   * The field and the layout id keep the spelling herder_bar, and the lookup in bind needs the id
   * to match the layout exactly.
   */
  @NonNull
  public final CommonHeadBar herderBar;

  @NonNull
  public final TextView preferentialPrice;

  @NonNull
  public final TextView priceBottomView;

  @NonNull
  public final TextView priceSys;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView submitTv;

  /**
   * This is private, so instances come only from bind, which passes fifteen views it has checked
   * plus the cast root.
   */
  private ShopCardBinding(@NonNull LinearLayout rootView, @NonNull TextView allPrice,
      @NonNull ConstraintLayout allPriceLayout, @NonNull TextView allText,
      @NonNull TextView chooseAll, @NonNull RelativeLayout emptyView,
      @NonNull RelativeLayout errorView, @NonNull LinearLayout errorviewErrorContainer,
      @NonNull Button findCourse, @NonNull CommonHeadBar herderBar,
      @NonNull TextView preferentialPrice, @NonNull TextView priceBottomView,
      @NonNull TextView priceSys, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView submitTv) {
    this.rootView = rootView;
    this.allPrice = allPrice;
    this.allPriceLayout = allPriceLayout;
    this.allText = allText;
    this.chooseAll = chooseAll;
    this.emptyView = emptyView;
    this.errorView = errorView;
    this.errorviewErrorContainer = errorviewErrorContainer;
    this.findCourse = findCourse;
    this.herderBar = herderBar;
    this.preferentialPrice = preferentialPrice;
    this.priceBottomView = priceBottomView;
    this.priceSys = priceSys;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.submitTv = submitTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopCardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent-derived layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout referenced is activity_shop_card, whose name does not follow the class name, so
    // renaming that layout file means updating this line.
    View root = inflater.inflate(R.layout.activity_shop_card, parent, false);
    // Attaching here rather than in inflate keeps the same code path for both cases. A given
    // parent only shapes layout params unless attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // Lookup order decides only which id is reported. If both empty_view and error_view are
    // missing, only empty_view is named, because the block exits at the first null.
    missingId: {
      id = R.id.all_price;
      TextView allPrice = rootView.findViewById(id);
      if (allPrice == null) {
        break missingId;
      }

      id = R.id.all_price_layout;
      ConstraintLayout allPriceLayout = rootView.findViewById(id);
      if (allPriceLayout == null) {
        break missingId;
      }

      id = R.id.all_text;
      TextView allText = rootView.findViewById(id);
      if (allText == null) {
        break missingId;
      }

      id = R.id.choose_all;
      TextView chooseAll = rootView.findViewById(id);
      if (chooseAll == null) {
        break missingId;
      }

      id = R.id.empty_view;
      RelativeLayout emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.error_view;
      RelativeLayout errorView = rootView.findViewById(id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.errorview_error_container;
      // findViewById searches the whole subtree of rootView, so this finds the first view with
      // this id anywhere in the tree, not necessarily one inside errorView.
      LinearLayout errorviewErrorContainer = rootView.findViewById(id);
      if (errorviewErrorContainer == null) {
        break missingId;
      }

      id = R.id.find_course;
      // Assigning the generic findViewById result to Button adds a cast; a view of another class
      // under find_course throws ClassCastException here, not the missing-view error.
      Button findCourse = rootView.findViewById(id);
      if (findCourse == null) {
        break missingId;
      }

      id = R.id.herder_bar;
      CommonHeadBar herderBar = rootView.findViewById(id);
      if (herderBar == null) {
        break missingId;
      }

      id = R.id.preferential_price;
      TextView preferentialPrice = rootView.findViewById(id);
      if (preferentialPrice == null) {
        break missingId;
      }

      id = R.id.price_bottom_view;
      TextView priceBottomView = rootView.findViewById(id);
      if (priceBottomView == null) {
        break missingId;
      }

      id = R.id.price_sys;
      TextView priceSys = rootView.findViewById(id);
      if (priceSys == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.submit_tv;
      TextView submitTv = rootView.findViewById(id);
      if (submitTv == null) {
        break missingId;
      }

      // This cast requires the layout's root to be a LinearLayout. It runs only after all fifteen
      // lookups have succeeded.
      return new ShopCardBinding((LinearLayout) rootView, allPrice, allPriceLayout, allText,
          chooseAll, emptyView, errorView, errorviewErrorContainer, findCourse, herderBar,
          preferentialPrice, priceBottomView, priceSys, recyclerView, refreshLayout, submitTv);
    }
    // Only a break reaches here, and id holds the id assigned just before the null check. If
    // refresh_layout is absent, it is named in the message and submit_tv is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
