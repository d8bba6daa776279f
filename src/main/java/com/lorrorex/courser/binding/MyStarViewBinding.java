/*
 * Gives typed access to the five star ImageViews of the view_my_starview layout under a
 * LinearLayout root. inflate builds the layout and passes its root to bind. bind resolves the five
 * star ids and either returns the holder or throws naming the first id it could not find.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;

public final class MyStarViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The fields match the ids starview_icon_first through starview_icon_fifth. The field names, not
   * their declaration order, tell which id each one holds.
   */
  @NonNull
  public final ImageView starFifth;

  @NonNull
  public final ImageView starFirst;

  @NonNull
  public final ImageView starFourth;

  @NonNull
  public final ImageView starSecond;

  @NonNull
  public final ImageView starThird;

  private MyStarViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView starFifth,
      @NonNull ImageView starFirst, @NonNull ImageView starFourth, @NonNull ImageView starSecond,
      @NonNull ImageView starThird) {
    this.rootView = rootView;
    this.starFifth = starFifth;
    this.starFirst = starFirst;
    this.starFourth = starFourth;
    this.starSecond = starSecond;
    this.starThird = starThird;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyStarViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyStarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. The root is attached by addView below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_my_starview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyStarViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The ids are checked in the order fifth, first, fourth, second, third. So if both the first
    // and third stars are missing, the message names starview_icon_first.
    missingId: {
      id = R.id.starview_icon_fifth;
      ImageView starFifth = rootView.findViewById(id);
      if (starFifth == null) {
        break missingId;
      }

      id = R.id.starview_icon_first;
      ImageView starFirst = rootView.findViewById(id);
      if (starFirst == null) {
        break missingId;
      }

      id = R.id.starview_icon_fourth;
      ImageView starFourth = rootView.findViewById(id);
      if (starFourth == null) {
        break missingId;
      }

      id = R.id.starview_icon_second;
      ImageView starSecond = rootView.findViewById(id);
      if (starSecond == null) {
        break missingId;
      }

      id = R.id.starview_icon_third;
      ImageView starThird = rootView.findViewById(id);
      if (starThird == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a LinearLayout.
      return new MyStarViewBinding((LinearLayout) rootView, starFifth, starFirst, starFourth,
          starSecond, starThird);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
