/*
 * Binds the small try-see tips layout, a LinearLayout holding two TextViews. inflate builds the
 * tree from R.layout.view_try_see_tips and hands it to bind. bind requires both text views and
 * throws naming the first missing id. The binding then exposes the root through getRoot and the
 * two texts through public fields.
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

public final class ViewTrySeeTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView tvTrySeeBuyNow;

  @NonNull
  public final TextView tvTrySeeTimes;

  private ViewTrySeeTipsBinding(@NonNull LinearLayout root, @NonNull TextView tvTrySeeBuyNow,
      @NonNull TextView tvTrySeeTimes) {
    this.root = root;
    this.tvTrySeeBuyNow = tvTrySeeBuyNow;
    this.tvTrySeeTimes = tvTrySeeTimes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewTrySeeTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTrySeeTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent, when given, only supplies layout params; attachToParent true with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.view_try_see_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTrySeeTipsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tv_try_see_buy_now;
      TextView tvTrySeeBuyNow = rootView.findViewById(R.id.tv_try_see_buy_now);
      if (tvTrySeeBuyNow == null) {
        break missingId;
      }

      // Reached only after tv_try_see_buy_now was found, so a layout lacking both ids reports
      // tv_try_see_buy_now.
      id = R.id.tv_try_see_times;
      TextView tvTrySeeTimes = rootView.findViewById(R.id.tv_try_see_times);
      if (tvTrySeeTimes == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout, otherwise
      // ClassCastException.
      return new ViewTrySeeTipsBinding((LinearLayout) rootView, tvTrySeeBuyNow, tvTrySeeTimes);
    }
    // id is whichever of the two ids was being searched when the break fired.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
