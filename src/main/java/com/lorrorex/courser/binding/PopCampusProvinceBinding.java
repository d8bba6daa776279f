/*
 * Binds the views of pop_campus_province directly into a caller-supplied parent. inflate adds the
 * layout's content to parent, and bind then searches parent itself, so the binding's root is the
 * parent rather than a new view.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;
import com.lorrorex.courser.common.view.MaxHeightRecyclerView;

public final class PopCampusProvinceBinding implements ViewBinding {

  /**
   * Plain View type because the root is whatever container was passed in, not a fixed layout root.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final MaxHeightRecyclerView campusProvinceList;

  @NonNull
  public final View bottomBackground;

  private PopCampusProvinceBinding(@NonNull View rootView,
      @NonNull MaxHeightRecyclerView campusProvinceList, @NonNull View bottomBackground) {
    this.rootView = rootView;
    this.campusProvinceList = campusProvinceList;
    this.bottomBackground = bottomBackground;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PopCampusProvinceBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Explicit check so a null parent fails with a message naming it before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so no addView is needed and the returned view
    // is ignored.
    inflater.inflate(R.layout.pop_campus_province, parent);
    return bind(parent);
  }

  @NonNull
  public static PopCampusProvinceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_campus_province;
      MaxHeightRecyclerView campusProvinceList = rootView.findViewById(id);
      if (campusProvinceList == null) {
        break missingId;
      }

      id = R.id.view_bottom_bg;
      View bottomBackground = rootView.findViewById(id);
      if (bottomBackground == null) {
        break missingId;
      }

      // No cast is made, so any View can serve as the root.
      return new PopCampusProvinceBinding(rootView, campusProvinceList, bottomBackground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
