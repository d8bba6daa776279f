/*
 * Wraps the inflated view_shared_tabeditview tree and, besides its own typed views, holds a second
 * binding for an item layout inside it. bind finds line, the drag grid and the indicator by id. It
 * then finds the item layout's root and hands it to TabEditViewItemBinding.bind, so the outer
 * binding is built only after that nested call returns. As with the other lookups, the first
 * missing id is reported through a NullPointerException.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;
import com.lorrorex.courser.common.view.tab.DragGridView;

public final class TabEditViewBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final RelativeLayout root;

  @androidx.annotation.NonNull
  public final View line;

  @androidx.annotation.NonNull
  public final RelativeLayout container;

  @androidx.annotation.NonNull
  public final DragGridView dragGridView;

  @androidx.annotation.NonNull
  public final TextView indicator;

  /**
   * Holds a binding object rather than a view; the item's own views are reached through that
   * object's fields.
   */
  @androidx.annotation.NonNull
  public final TabEditViewItemBinding itemLayout;

  private TabEditViewBinding(@androidx.annotation.NonNull RelativeLayout root,
      @androidx.annotation.NonNull View line, @androidx.annotation.NonNull RelativeLayout container,
      @androidx.annotation.NonNull DragGridView dragGridView, @androidx.annotation.NonNull TextView indicator,
      @androidx.annotation.NonNull TabEditViewItemBinding itemLayout) {
    this.root = root;
    this.line = line;
    this.container = container;
    this.dragGridView = dragGridView;
    this.indicator = indicator;
    this.itemLayout = itemLayout;
  }

  @Override
  @androidx.annotation.NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @androidx.annotation.NonNull
  public static TabEditViewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static TabEditViewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. When attachToParent is true, parent must be non-null for
    // the addView call that follows.
    View root = inflater.inflate(R.layout.view_shared_tabeditview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static TabEditViewBinding bind(@androidx.annotation.NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      // The same object as root. It comes from a cast rather than a lookup, so it never produces
      // the missing-view error.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.tabeditview_dragGridView;
      DragGridView dragGridView = rootView.findViewById(id);
      if (dragGridView == null) {
        break missingId;
      }

      id = R.id.tabeditview_indicator;
      TextView indicator = rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.tabeditview_item_layout;
      // Fetched as a plain View because only its subtree is needed. This null check covers the
      // item root itself, and the views inside it are left to TabEditViewItemBinding.bind.
      View itemLayout = rootView.findViewById(id);
      if (itemLayout == null) {
        break missingId;
      }
      TabEditViewItemBinding binding_itemLayout = TabEditViewItemBinding.bind(itemLayout);

      return new TabEditViewBinding((RelativeLayout) rootView, line, container, dragGridView,
          indicator, binding_itemLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
