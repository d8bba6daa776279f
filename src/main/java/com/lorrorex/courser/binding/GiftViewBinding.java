/*
 * Binds the gift panel layout, a RelativeLayout root with two GridViews and a divider view.
 * inflate builds the tree and passes it to bind. bind finds the three children by id in order and
 * builds the binding, or throws naming the first missing id. Callers reach the grids through the
 * public final fields and the root through getRoot.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;

public final class GiftViewBinding implements ViewBinding {

  @androidx.annotation.NonNull
  public final View giftLine;

  @androidx.annotation.NonNull
  public final GridView giftGrid;

  @androidx.annotation.NonNull
  public final GridView horizontalGiftGrid;

  @androidx.annotation.NonNull
  private final RelativeLayout rootView;

  private GiftViewBinding(@androidx.annotation.NonNull RelativeLayout rootView,
      @androidx.annotation.NonNull GridView horizontalGiftGrid, @androidx.annotation.NonNull View giftLine,
      @androidx.annotation.NonNull GridView giftGrid) {
    this.rootView = rootView;
    this.horizontalGiftGrid = horizontalGiftGrid;
    this.giftLine = giftLine;
    this.giftGrid = giftGrid;
  }

  @Override
  @androidx.annotation.NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static GiftViewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Without a parent, no container layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static GiftViewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done explicitly below, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.view_giftview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static GiftViewBinding bind(@androidx.annotation.NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.giftview_horizontal_gridview_gift;
      GridView horizontalGiftGrid = rootView.findViewById(id);
      if (horizontalGiftGrid == null) {
        break missingId;
      }

      id = R.id.giftview_line;
      // giftLine is typed as plain View, so any view type carrying this id satisfies the lookup.
      View giftLine = rootView.findViewById(id);
      if (giftLine == null) {
        break missingId;
      }

      id = R.id.gridview_gift;
      GridView giftGrid = rootView.findViewById(id);
      if (giftGrid == null) {
        break missingId;
      }

      // The constructor takes the horizontal grid first and the main grid last. Both are
      // GridViews, so swapping them would still compile but would bind each field to the other
      // grid.
      return new GiftViewBinding((RelativeLayout) rootView, horizontalGiftGrid, giftLine, giftGrid);
    }
    // The message names the id that broke the block, for example one ending in ":id/gridview_gift"
    // when only the last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
