/*
 * Binds one row of the golden-bean detail list to its three text views: category, amount and time.
 * inflate builds the row from R.layout.item_golden_bean_detail and calls bind. bind finds all
 * three by id before building the instance, throws a NullPointerException naming the first absent
 * id, and requires the root to be a FrameLayout.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;

public final class ItemGoldenBeanDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvItemClassify;

  @NonNull
  public final TextView tvItemNum;

  @NonNull
  public final TextView tvItemTime;

  private ItemGoldenBeanDetailBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvItemClassify, @NonNull TextView tvItemNum, @NonNull TextView tvItemTime) {
    this.rootView = rootView;
    this.tvItemClassify = tvItemClassify;
    this.tvItemNum = tvItemNum;
    this.tvItemTime = tvItemTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoldenBeanDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoldenBeanDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. A non-null parent only gives the row layout params, and
    // attaching is done below when requested.
    View root = inflater.inflate(R.layout.item_golden_bean_detail, parent, false);
    // With attachToParent true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoldenBeanDetailBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // Checks run category, amount, time. If tvItemNum and tvItemTime are both missing, the
      // message names tvItemNum.
      id = R.id.tvItemClassify;
      TextView tvItemClassify = rootView.findViewById(id);
      if (tvItemClassify == null) {
        break missingId;
      }

      id = R.id.tvItemNum;
      TextView tvItemNum = rootView.findViewById(id);
      if (tvItemNum == null) {
        break missingId;
      }

      id = R.id.tvItemTime;
      TextView tvItemTime = rootView.findViewById(id);
      if (tvItemTime == null) {
        break missingId;
      }

      // Reached only after all three views are found. The FrameLayout cast throws
      // ClassCastException if the root has another type.
      return new ItemGoldenBeanDetailBinding((FrameLayout) rootView, tvItemClassify, tvItemNum,
          tvItemTime);
    }
    // Turns the stored id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
