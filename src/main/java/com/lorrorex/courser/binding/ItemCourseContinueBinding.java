/*
 * Holds typed references to the views of the item_course_continue layout so callers reach them
 * without repeated lookups. Both inflate overloads build the view tree and pass it to bind, which
 * finds every required child by ID, casts the root to RelativeLayout and stores everything in
 * final fields. bind also works on a view tree inflated elsewhere.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;

public final class ItemCourseContinueBinding implements ViewBinding {

  /**
   * Root of the layout and the value of getRoot; every public field below is a descendant located
   * from it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView bottomText;

  @NonNull
  public final ImageView countDownImage;

  @NonNull
  public final LinearLayout countDownLayout;

  @NonNull
  public final TextView countDownOrderText;

  @NonNull
  public final TextView countDownText;

  @NonNull
  public final FrameLayout fragmentLayout;

  @NonNull
  public final View topSplitView;

  private ItemCourseContinueBinding(@NonNull RelativeLayout rootView, @NonNull TextView bottomText,
      @NonNull ImageView countDownImage, @NonNull LinearLayout countDownLayout,
      @NonNull TextView countDownOrderText, @NonNull TextView countDownText,
      @NonNull FrameLayout fragmentLayout, @NonNull View topSplitView) {
    this.rootView = rootView;
    this.bottomText = bottomText;
    this.countDownImage = countDownImage;
    this.countDownLayout = countDownLayout;
    this.countDownOrderText = countDownOrderText;
    this.countDownText = countDownText;
    this.fragmentLayout = fragmentLayout;
    this.topSplitView = topSplitView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseContinueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseContinueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so it can build matching layout params. Attaching
    // happens through addView, which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_course_continue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseContinueBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the lookup, so a break leaves id naming the first view
    // that was absent, and the message below reports only that one.
    missingId: {
      id = R.id.bottom_text;
      TextView bottomText = rootView.findViewById(id);
      if (bottomText == null) {
        break missingId;
      }

      id = R.id.count_down_image;
      ImageView countDownImage = rootView.findViewById(id);
      if (countDownImage == null) {
        break missingId;
      }

      id = R.id.count_down_layout;
      LinearLayout countDownLayout = rootView.findViewById(id);
      if (countDownLayout == null) {
        break missingId;
      }

      id = R.id.count_down_order_tv;
      TextView countDownOrderText = rootView.findViewById(id);
      if (countDownOrderText == null) {
        break missingId;
      }

      id = R.id.count_down_text;
      TextView countDownText = rootView.findViewById(id);
      if (countDownText == null) {
        break missingId;
      }

      id = R.id.fragment_layout;
      FrameLayout fragmentLayout = rootView.findViewById(id);
      if (fragmentLayout == null) {
        break missingId;
      }

      id = R.id.top_split_view;
      View topSplitView = rootView.findViewById(id);
      if (topSplitView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, otherwise this cast throws ClassCastException.
      return new ItemCourseContinueBinding((RelativeLayout) rootView, bottomText, countDownImage,
          countDownLayout, countDownOrderText, countDownText, fragmentLayout, topSplitView);
    }
    // getResourceName gives the package:type/name form of the ID, so a missing bottom_text
    // produces a message ending in id/bottom_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
