/*
 * Binds the city-selection row: an address name text, a next arrow image and a spline divider view
 * under a LinearLayout root. The inflate methods create the layout and pass its root to bind. bind
 * resolves the three ids in order and throws on the first one it cannot find.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;

public final class ItemSelectCityBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so the layout must use one as its top element.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addressName;

  @NonNull
  public final ImageView next;

  @NonNull
  public final View spline;

  private ItemSelectCityBinding(@NonNull LinearLayout rootView, @NonNull TextView addressName,
      @NonNull ImageView next, @NonNull View spline) {
    this.rootView = rootView;
    this.addressName = addressName;
    this.next = next;
    this.spline = spline;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with the parent only so its layout params can be resolved; adding it
    // happens below. attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.item_select_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectCityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id tracks the current lookup. A layout lacking both next and spline therefore reports
      // next.
      id = R.id.address_name;
      TextView addressName = rootView.findViewById(R.id.address_name);
      if (addressName == null) {
        break missingId;
      }

      id = R.id.next;
      ImageView next = rootView.findViewById(R.id.next);
      if (next == null) {
        break missingId;
      }

      id = R.id.spline;
      View spline = rootView.findViewById(R.id.spline);
      if (spline == null) {
        break missingId;
      }

      return new ItemSelectCityBinding((LinearLayout) rootView, addressName, next, spline);
    }
    // The failure surfaces as a NullPointerException whose message carries the resource name of
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
