/*
 * Wraps the credit_view layout in a holder of typed view references. inflate builds the view tree
 * and hands its root to bind. bind finds the compat layout and then the date text, and it throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;

public final class CreditViewBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout root;

  @androidx.annotation.NonNull
  public final LinearLayoutCompat compatLayout;

  @androidx.annotation.NonNull
  public final TextView dateText;

  private CreditViewBinding(@androidx.annotation.NonNull LinearLayout root,
      @androidx.annotation.NonNull LinearLayoutCompat compatLayout,
      @androidx.annotation.NonNull TextView dateText) {
    this.root = root;
    this.compatLayout = compatLayout;
    this.dateText = dateText;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @androidx.annotation.NonNull
  public static CreditViewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static CreditViewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve the root's layout params. Attaching is done afterwards,
    // so bind gets the inflated root itself. With attachToParent true, the parent must be
    // non-null.
    View root = inflater.inflate(R.layout.credit_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static CreditViewBinding bind(@androidx.annotation.NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ll_compat;
      // findViewById searches the root and its descendants. Its result is cast to the declared
      // type, so a view with this id but another type throws ClassCastException.
      LinearLayoutCompat compatLayout = rootView.findViewById(id);
      if (compatLayout == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView dateText = rootView.findViewById(id);
      if (dateText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws.
      return new CreditViewBinding((LinearLayout) rootView, compatLayout, dateText);
    }
    // id holds the lookup that broke out. If ll_compat exists but tv_date does not, the message
    // names tv_date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
