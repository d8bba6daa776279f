/*
 * Binds the item_selected_gift_product layout, holding its RelativeLayout root, a delete TextView
 * and a title TextView. Either inflate overload creates the tree and delegates to bind. bind
 * resolves both children once and fails if either is absent, so the public fields are never null.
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

public final class SelectedGiftItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The delete control is a TextView in this layout, so any click handling attaches to this field.
   */
  @NonNull
  public final TextView deleteSelectedGift;

  @NonNull
  public final TextView selectedGiftTitle;

  private SelectedGiftItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView deleteSelectedGift, @NonNull TextView selectedGiftTitle) {
    this.rootView = rootView;
    this.deleteSelectedGift = deleteSelectedGift;
    this.selectedGiftTitle = selectedGiftTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectedGiftItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectedGiftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params at this point. Attaching happens in the branch below,
    // and with attachToParent true, a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.item_selected_gift_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectedGiftItemBinding bind(@NonNull View rootView) {
    // Each lookup searches the full subtree, and a missing ID throws with its resource name. The
    // delete view is checked first, so it is the one reported when both are missing.
    TextView deleteSelectedGift = rootView.findViewById(R.id.tv_delete_selected_gift);
    if (deleteSelectedGift == null) {
        throw new NullPointerException("Missing required view with ID: " 
            + rootView.getResources().getResourceName(R.id.tv_delete_selected_gift));
    }

    TextView selectedGiftTitle = rootView.findViewById(R.id.tv_selected_gift_title);
    if (selectedGiftTitle == null) {
        throw new NullPointerException("Missing required view with ID: " 
            + rootView.getResources().getResourceName(R.id.tv_selected_gift_title));
    }

    // The cast to RelativeLayout throws ClassCastException if the given root is of another type,
    // even after both children are found.
    return new SelectedGiftItemBinding((RelativeLayout) rootView, deleteSelectedGift,
        selectedGiftTitle);
  }
}
