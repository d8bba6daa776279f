/*
 * Binds a child row of a tree list, rooted at a RelativeLayout with an ImageView, a LinearLayout
 * and a TextView. Control runs from inflate to bind and then to the private constructor. bind
 * looks up the three children in a fixed order, stops at the first missing one and throws a
 * NullPointerException naming it, so any built binding has every field non-null.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;

public final class TreeChildItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView imgDesc;

  @NonNull
  public final LinearLayout llDesc;

  @NonNull
  public final TextView tvmDesc;

  /**
   * Private, so instances are created only by bind after its checks.
   */
  private TreeChildItemBinding(@NonNull RelativeLayout root, @NonNull ImageView imgDesc,
      @NonNull LinearLayout llDesc, @NonNull TextView tvmDesc) {
    this.root = root;
    this.imgDesc = imgDesc;
    this.llDesc = llDesc;
    this.tvmDesc = tvmDesc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static TreeChildItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TreeChildItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done after inflation so bind gets the layout root. A true attachToParent with a
    // null parent fails in addView.
    View root = inflater.inflate(R.layout.item_tree_child_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TreeChildItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    missingId: {
      // id changes before each lookup. If llDesc is missing, for example, id is R.id.llDesc at the
      // break and the tvmDesc lookup never runs.
      id = R.id.imgDesc;
      ImageView imgDesc = rootView.findViewById(id);
      if (imgDesc == null) {
        break missingId;
      }

      id = R.id.llDesc;
      LinearLayout llDesc = rootView.findViewById(id);
      if (llDesc == null) {
        break missingId;
      }

      id = R.id.tvmDesc;
      TextView tvmDesc = rootView.findViewById(id);
      if (tvmDesc == null) {
        break missingId;
      }

      // Requires the root element to be a RelativeLayout, or ClassCastException is thrown after
      // all three children are found.
      return new TreeChildItemBinding((RelativeLayout) rootView, imgDesc, llDesc, tvmDesc);
    }
    // getResourceName turns the failing id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
