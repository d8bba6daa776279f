/*
 * Wraps the inflated view_multiproduct_item tree: two FlexboxLayout containers and three text
 * views under a LinearLayout root. Callers get an instance either from inflate, which inflates the
 * layout and then calls bind, or from bind on a view they already hold. bind checks the five ids
 * in order and throws a NullPointerException naming the first one missing, so no instance is ever
 * built with a null field.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;
import androidx.viewbinding.ViewBinding;
import com.lorrorex.courser.R;

public final class MultiproductItemBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout root;

  @androidx.annotation.NonNull
  public final FlexboxLayout classDateLayout;

  @androidx.annotation.NonNull
  public final FlexboxLayout classTimeLayout;

  @androidx.annotation.NonNull
  public final TextView courseSeason;

  @androidx.annotation.NonNull
  public final TextView indexOne;

  @androidx.annotation.NonNull
  public final TextView indexTwo;

  private MultiproductItemBinding(@androidx.annotation.NonNull LinearLayout root,
      @androidx.annotation.NonNull FlexboxLayout classDateLayout,
      @androidx.annotation.NonNull FlexboxLayout classTimeLayout,
      @androidx.annotation.NonNull TextView courseSeason, @androidx.annotation.NonNull TextView indexOne,
      @androidx.annotation.NonNull TextView indexTwo) {
    this.root = root;
    this.classDateLayout = classDateLayout;
    this.classTimeLayout = classTimeLayout;
    this.courseSeason = courseSeason;
    this.indexOne = indexOne;
    this.indexTwo = indexTwo;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @androidx.annotation.NonNull
  public static MultiproductItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static MultiproductItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching, if requested, is a separate addView
    // call, so setting attachToParent to true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_multiproduct_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Tries fle_class_date, fle_class_time, tv_courseseason, tv_indexone and tv_indextwo in that
   * order against rootView and its descendants. A break skips every later lookup.
   */
  @androidx.annotation.NonNull
  public static MultiproductItemBinding bind(@androidx.annotation.NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.fle_class_date;
      FlexboxLayout classDateLayout = rootView.findViewById(id);
      if (classDateLayout == null) {
        break missingId;
      }

      id = R.id.fle_class_time;
      FlexboxLayout classTimeLayout = rootView.findViewById(id);
      if (classTimeLayout == null) {
        break missingId;
      }

      id = R.id.tv_courseseason;
      TextView courseSeason = rootView.findViewById(id);
      if (courseSeason == null) {
        break missingId;
      }

      id = R.id.tv_indexone;
      TextView indexOne = rootView.findViewById(id);
      if (indexOne == null) {
        break missingId;
      }

      id = R.id.tv_indextwo;
      TextView indexTwo = rootView.findViewById(id);
      if (indexTwo == null) {
        break missingId;
      }

      // Requires the root itself to be a LinearLayout; otherwise the cast throws
      // ClassCastException after all five lookups have already succeeded.
      return new MultiproductItemBinding((LinearLayout) rootView, classDateLayout, classTimeLayout,
          courseSeason, indexOne, indexTwo);
    }
    // If a tree without these ids is passed in, the first lookup fails and the message names
    // fle_class_date, because id was set to it just before that lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
