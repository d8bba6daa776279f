/*
 * Binds the item_campus_province_view layout, whose root is a TextView with no child views to look
 * up, so the binding holds only that root. inflate builds the view and passes it to bind, which
 * casts it. A root of another type throws ClassCastException.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;

public final class CampusProvinceViewBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final TextView root;

  private CampusProvinceViewBinding(@androidx.annotation.NonNull TextView root) {
    this.root = root;
  }

  @Override
  @androidx.annotation.NonNull
  public TextView getRoot() {
    return root;
  }

  @androidx.annotation.NonNull
  public static CampusProvinceViewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static CampusProvinceViewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_campus_province_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static CampusProvinceViewBinding bind(@androidx.annotation.NonNull View rootView) {
    // This is the only explicit check in bind. A null view fails here with the message rootView,
    // before the cast is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CampusProvinceViewBinding((TextView) rootView);
  }
}
