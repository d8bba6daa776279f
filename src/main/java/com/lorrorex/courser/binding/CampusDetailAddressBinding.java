/*
 * Wraps an inflated address layout whose root is a RelativeLayout holding one required TextView.
 * Both inflate overloads end in bind, which looks the text view up under the root and either
 * returns a binding holding it or throws a NullPointerException naming the missing id.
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

public final class CampusDetailAddressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final TextView campusAddress;

  @NonNull
  public final RelativeLayout rootLayout;

  private CampusDetailAddressBinding(@NonNull RelativeLayout root, @NonNull TextView campusAddress,
      @NonNull RelativeLayout rootLayout) {
    this.root = root;
    this.campusAddress = campusAddress;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static CampusDetailAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the inflater nothing to build layout params from, so the root's layout
    // attributes are ignored until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CampusDetailAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_campus_detail_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CampusDetailAddressBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the exception below.
    int id;
    missingId: {
      id = R.id.tv_campus_address;
      TextView campusAddress = rootView.findViewById(id);
      if (campusAddress == null) {
        break missingId;
      }

      // This cast runs only after the address view was found; a root that isn't a RelativeLayout
      // fails here with ClassCastException rather than the missing-view error.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      return new CampusDetailAddressBinding((RelativeLayout) rootView, campusAddress, rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
