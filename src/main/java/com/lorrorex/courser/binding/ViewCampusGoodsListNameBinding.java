/*
 * Binds two TextViews that are inflated straight into a caller-supplied parent. Unlike the other
 * bindings here, inflate has no detached mode. The parent is required, receives the inflated views
 * at once, and is then passed to bind as the binding's root. bind searches that parent for both
 * ids and throws with the first missing id's resource name.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;

/**
 * 商城列表中校区名item
 */
public final class ViewCampusGoodsListNameBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView campusName;

  @NonNull
  public final TextView campusNameAndSo;

  private ViewCampusGoodsListNameBinding(@NonNull View rootView, @NonNull TextView campusName,
      @NonNull TextView campusNameAndSo) {
    this.rootView = rootView;
    this.campusName = campusName;
    this.campusNameAndSo = campusNameAndSo;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCampusGoodsListNameBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent becomes the root of the binding, so it cannot be absent. A null parent fails fast
    // with a NullPointerException whose message is just "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent immediately. bind then searches the whole
    // parent, so a view already in the parent with the same id may be found instead of the new
    // one.
    inflater.inflate(R.layout.view_campus_goods_list_name, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewCampusGoodsListNameBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.tv_campus_name;
      TextView campusName = rootView.findViewById(id);
      if (campusName == null) {
        break missingId;
      }

      id = R.id.tv_campus_name_and_so;
      TextView campusNameAndSo = rootView.findViewById(id);
      if (campusNameAndSo == null) {
        break missingId;
      }

      return new ViewCampusGoodsListNameBinding(rootView, campusName, campusNameAndSo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
