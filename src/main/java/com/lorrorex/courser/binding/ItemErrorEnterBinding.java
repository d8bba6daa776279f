/*
 * Binds the item_error_enter layout: a RelativeLayout holding two TextViews and a Fresco
 * SimpleDraweeView for an image. bind finds the three children by ID in order and exposes the root
 * twice, as getRoot and as the public root field. A missing child raises NullPointerException with
 * that child's resource name.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrorex.courser.R;

import androidx.viewbinding.ViewBinding;

public final class ItemErrorEnterBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final RelativeLayout rootView;

  @androidx.annotation.NonNull
  public final TextView classCountTV;

  /**
   * Refers to the same RelativeLayout that getRoot returns. bind takes it from the root and does
   * no ID lookup.
   */
  @androidx.annotation.NonNull
  public final RelativeLayout root;

  @androidx.annotation.NonNull
  public final TextView classNameTV;

  @androidx.annotation.NonNull
  public final SimpleDraweeView classSDV;

  private ItemErrorEnterBinding(@androidx.annotation.NonNull RelativeLayout rootView,
      @androidx.annotation.NonNull TextView classCountTV, @androidx.annotation.NonNull RelativeLayout root,
      @androidx.annotation.NonNull TextView classNameTV,
      @androidx.annotation.NonNull SimpleDraweeView classSDV) {
    this.rootView = rootView;
    this.classCountTV = classCountTV;
    this.root = root;
    this.classNameTV = classNameTV;
    this.classSDV = classSDV;
  }

  @Override
  @androidx.annotation.NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ItemErrorEnterBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ItemErrorEnterBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_error_enter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ItemErrorEnterBinding bind(@androidx.annotation.NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.classCountTV;
      TextView classCountTV = rootView.findViewById(id);
      if (classCountTV == null) {
        break missingId;
      }

      // The root needs no lookup, so id is not changed here. A later missing ID still reports its
      // own name.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.classNameTV;
      TextView classNameTV = rootView.findViewById(id);
      if (classNameTV == null) {
        break missingId;
      }

      id = R.id.classSDV;
      // SimpleDraweeView is Fresco's image view. A view at this ID that is not one throws
      // ClassCastException at this assignment.
      SimpleDraweeView classSDV = rootView.findViewById(id);
      if (classSDV == null) {
        break missingId;
      }

      // rootView fills both the private root and the public root field.
      return new ItemErrorEnterBinding((RelativeLayout) rootView, classCountTV, root, classNameTV,
          classSDV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
