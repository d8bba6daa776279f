/*
 * Gives typed access to the eleven child views of the dialog_choose_promotion layout plus its
 * RelativeLayout root. A binding is created through inflate, which builds the layout and calls
 * bind, or through bind on an already inflated root. bind resolves the views by ID in a fixed
 * order and constructs the binding only once all of them are found, so no field of a returned
 * instance is null. A missing ID stops the lookups and raises a NullPointerException carrying that
 * ID's resource name.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;

public final class DialogChoosePromotionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final ListView listView;

  @NonNull
  public final LinearLayout loadingView;

  @NonNull
  public final LinearLayout normalView;

  @NonNull
  public final TextView priceSymbol;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final TextView promotionTime;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView submitButton;

  private DialogChoosePromotionBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottom, @NonNull ImageView closeIcon, @NonNull LinearLayout emptyView,
      @NonNull ListView listView, @NonNull LinearLayout loadingView,
      @NonNull LinearLayout normalView, @NonNull TextView priceSymbol,
      @NonNull TextView priceTv, @NonNull TextView promotionTime,
      @NonNull RelativeLayout rlTop, @NonNull TextView submitButton) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.closeIcon = closeIcon;
    this.emptyView = emptyView;
    this.listView = listView;
    this.loadingView = loadingView;
    this.normalView = normalView;
    this.priceSymbol = priceSymbol;
    this.priceTv = priceTv;
    this.promotionTime = promotionTime;
    this.rlTop = rlTop;
    this.submitButton = submitButton;
  }

  /**
   * Hands back the root that bind received, typed as RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChoosePromotionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChoosePromotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's LayoutParams here; because attach is false
    // the call returns the layout's own root, which is what bind expects, and the later addView
    // does the attaching.
    View root = inflater.inflate(R.layout.dialog_choose_promotion, parent, false);
    // attachToParent true requires a non-null parent; with the no-parent overload it is always
    // false, so the root comes back detached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects the layout's own root: rootView is cast to RelativeLayout when constructing, so
   * another root type throws ClassCastException even after all lookups succeed.
   */
  @NonNull
  public static DialogChoosePromotionBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leads to the exception below.
    int id;
    // Breaking out of the labeled block skips the constructor call and reaches the throw with id
    // holding the last ID tried; if price_tv is absent, id is R.id.price_tv and promotion_time,
    // rl_top and submit_button are never looked up.
    missingId: {
      id = R.id.bottom;
      LinearLayout bottom = rootView.findViewById(id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.close_icon;
      ImageView closeIcon = rootView.findViewById(id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.empty_view;
      LinearLayout emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.list_view;
      ListView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LinearLayout loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.normal_view;
      LinearLayout normalView = rootView.findViewById(id);
      if (normalView == null) {
        break missingId;
      }

      id = R.id.price_symbol;
      TextView priceSymbol = rootView.findViewById(id);
      if (priceSymbol == null) {
        break missingId;
      }

      id = R.id.price_tv;
      TextView priceTv = rootView.findViewById(id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.promotion_time;
      TextView promotionTime = rootView.findViewById(id);
      if (promotionTime == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.submit_button;
      TextView submitButton = rootView.findViewById(id);
      if (submitButton == null) {
        break missingId;
      }

      return new DialogChoosePromotionBinding((RelativeLayout) rootView, bottom, closeIcon,
          emptyView, listView, loadingView, normalView, priceSymbol, priceTv, promotionTime, rlTop,
          submitButton);
    }
    // The resource name, in package:id/entry form, makes the message identify which of the eleven
    // views was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
