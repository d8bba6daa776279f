/*
 * Binds tagview_item, a LinearLayout root with a content text view and a delete text view, and
 * exposes both as final fields. The inflate overloads inflate the layout and delegate to bind,
 * which resolves the two children in order and throws for the first missing one.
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

public final class TagViewItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTagItemContain;

  @NonNull
  public final TextView tvTagItemDelete;

  private TagViewItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTagItemContain,
      @NonNull TextView tvTagItemDelete) {
    this.rootView = rootView;
    this.tvTagItemContain = tvTagItemContain;
    this.tvTagItemDelete = tvTagItemDelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TagViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TagViewItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only to resolve layout parameters. When attachToParent is true, addView
    // attaches the root, and parent must not be null.
    View root = inflater.inflate(R.layout.tagview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TagViewItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If tv_tag_item_contain is missing, the break leaves id at this value and
      // tv_tag_item_delete is not checked, so only the first absent view is reported.
      id = R.id.tv_tag_item_contain;
      TextView tvTagItemContain = rootView.findViewById(R.id.tv_tag_item_contain);
      if (tvTagItemContain == null) {
        break missingId;
      }

      id = R.id.tv_tag_item_delete;
      TextView tvTagItemDelete = rootView.findViewById(R.id.tv_tag_item_delete);
      if (tvTagItemDelete == null) {
        break missingId;
      }

      return new TagViewItemBinding((LinearLayout) rootView, tvTagItemContain, tvTagItemDelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
