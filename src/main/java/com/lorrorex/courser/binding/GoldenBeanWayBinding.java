/*
 * Holds typed references for a four-slot item layout, where each slot N has a container, an image
 * and a text view named itemLayoutN, itemImageN and itemTextN. inflate produces a detached root,
 * adds it to the parent only when asked, and passes it to bind. bind looks up all twelve IDs in a
 * fixed order: images, then containers, then texts. It stops at the first missing ID and throws a
 * NullPointerException naming it. Otherwise it passes the root, cast to LinearLayout, and the
 * views to the private constructor.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrorex.courser.R;

public final class GoldenBeanWayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Fields are grouped by kind, not by slot. To use one slot's image, text and container together,
   * pick the same number suffix from each of the three groups.
   */
  @NonNull
  public final SimpleDraweeView itemImage1;

  @NonNull
  public final SimpleDraweeView itemImage2;

  @NonNull
  public final SimpleDraweeView itemImage3;

  @NonNull
  public final SimpleDraweeView itemImage4;

  @NonNull
  public final LinearLayout itemLayout1;

  @NonNull
  public final LinearLayout itemLayout2;

  @NonNull
  public final LinearLayout itemLayout3;

  @NonNull
  public final LinearLayout itemLayout4;

  @NonNull
  public final TextView itemText1;

  @NonNull
  public final TextView itemText2;

  @NonNull
  public final TextView itemText3;

  @NonNull
  public final TextView itemText4;

  /**
   * Parameter order must match the argument order in bind. All images share one type, all
   * containers another and all texts a third, so swapping two of the same kind compiles but wires
   * views to the wrong slots.
   */
  private GoldenBeanWayBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleDraweeView itemImage1, @NonNull SimpleDraweeView itemImage2,
      @NonNull SimpleDraweeView itemImage3, @NonNull SimpleDraweeView itemImage4,
      @NonNull LinearLayout itemLayout1, @NonNull LinearLayout itemLayout2,
      @NonNull LinearLayout itemLayout3, @NonNull LinearLayout itemLayout4,
      @NonNull TextView itemText1, @NonNull TextView itemText2, @NonNull TextView itemText3,
      @NonNull TextView itemText4) {
    this.rootView = rootView;
    this.itemImage1 = itemImage1;
    this.itemImage2 = itemImage2;
    this.itemImage3 = itemImage3;
    this.itemImage4 = itemImage4;
    this.itemLayout1 = itemLayout1;
    this.itemLayout2 = itemLayout2;
    this.itemLayout3 = itemLayout3;
    this.itemLayout4 = itemLayout4;
    this.itemText1 = itemText1;
    this.itemText2 = itemText2;
    this.itemText3 = itemText3;
    this.itemText4 = itemText4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoldenBeanWayBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoldenBeanWayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the returned view is the layout root itself. Attaching happens
    // only through the explicit addView below.
    View root = inflater.inflate(R.layout.item_golden_bean_way, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoldenBeanWayBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so when a check breaks out of the block, id still holds
    // the ID that failed. For example, if itemLayout3 is absent, all four images and the first two
    // containers have been found, and the message names itemLayout3.
    missingId: {
      id = R.id.itemImage1;
      SimpleDraweeView itemImage1 = rootView.findViewById(id);
      if (itemImage1 == null) {
        break missingId;
      }

      id = R.id.itemImage2;
      SimpleDraweeView itemImage2 = rootView.findViewById(id);
      if (itemImage2 == null) {
        break missingId;
      }

      id = R.id.itemImage3;
      SimpleDraweeView itemImage3 = rootView.findViewById(id);
      if (itemImage3 == null) {
        break missingId;
      }

      id = R.id.itemImage4;
      SimpleDraweeView itemImage4 = rootView.findViewById(id);
      if (itemImage4 == null) {
        break missingId;
      }

      id = R.id.itemLayout1;
      LinearLayout itemLayout1 = rootView.findViewById(id);
      if (itemLayout1 == null) {
        break missingId;
      }

      id = R.id.itemLayout2;
      LinearLayout itemLayout2 = rootView.findViewById(id);
      if (itemLayout2 == null) {
        break missingId;
      }

      id = R.id.itemLayout3;
      LinearLayout itemLayout3 = rootView.findViewById(id);
      if (itemLayout3 == null) {
        break missingId;
      }

      id = R.id.itemLayout4;
      LinearLayout itemLayout4 = rootView.findViewById(id);
      if (itemLayout4 == null) {
        break missingId;
      }

      id = R.id.itemText1;
      TextView itemText1 = rootView.findViewById(id);
      if (itemText1 == null) {
        break missingId;
      }

      id = R.id.itemText2;
      TextView itemText2 = rootView.findViewById(id);
      if (itemText2 == null) {
        break missingId;
      }

      id = R.id.itemText3;
      TextView itemText3 = rootView.findViewById(id);
      if (itemText3 == null) {
        break missingId;
      }

      id = R.id.itemText4;
      TextView itemText4 = rootView.findViewById(id);
      if (itemText4 == null) {
        break missingId;
      }

      return new GoldenBeanWayBinding((LinearLayout) rootView, itemImage1, itemImage2, itemImage3,
          itemImage4, itemLayout1, itemLayout2, itemLayout3, itemLayout4, itemText1, itemText2,
          itemText3, itemText4);
    }
    // Runs only after a break; a successful lookup returns from inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
