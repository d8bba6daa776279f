/*
 * Wraps one inflated view_express_item hierarchy, exposing its LinearLayout root and three
 * TextView children as final fields. Either inflate overload inflates without attaching,
 * optionally adds the root to parent, then calls bind. bind builds the binding only when all three
 * lookups succeed and otherwise throws.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;

public final class ExpressItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView tvExpressName;

  @NonNull
  public final TextView tvExpressNo;

  @NonNull
  public final TextView tvShowExpressStatus;

  private ExpressItemBinding(@NonNull LinearLayout root, @NonNull LinearLayout rootLayout,
      @NonNull TextView tvExpressName, @NonNull TextView tvExpressNo, @NonNull TextView tvShowExpressStatus) {
    this.root = root;
    this.rootLayout = rootLayout;
    this.tvExpressName = tvExpressName;
    this.tvExpressNo = tvExpressNo;
    this.tvShowExpressStatus = tvShowExpressStatus;
  }

  @NonNull
  public static ExpressItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpressItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value the row itself; with attachToParent
    // true, a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.view_express_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpressItemBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // rootLayout is the root itself, cast before any lookup, so a root that is not a
      // LinearLayout fails with ClassCastException before any ID is checked; rootLayout and
      // getRoot() then return the same object.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.tvExpressName;
      TextView tvExpressName = rootView.findViewById(id);
      if (tvExpressName == null) {
        break missingId;
      }

      id = R.id.tvExpressNo;
      TextView tvExpressNo = rootView.findViewById(id);
      if (tvExpressNo == null) {
        break missingId;
      }

      id = R.id.tvShowExpressStatus;
      TextView tvShowExpressStatus = rootView.findViewById(id);
      if (tvShowExpressStatus == null) {
        break missingId;
      }

      return new ExpressItemBinding((LinearLayout) rootView, rootLayout, tvExpressName, tvExpressNo,
          tvShowExpressStatus);
    }
    // id holds the last ID tried, so the message names the first of tvExpressName, tvExpressNo and
    // tvShowExpressStatus that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }
}
