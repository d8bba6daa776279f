/*
 * Holds typed references to the home screen's root, eight required child views, and the root again
 * as mainLayout. Both inflate overloads end in bind, the sole place views are resolved and the
 * only caller of the private constructor, so every instance carries all ten non-null references. A
 * missing child makes bind throw with the missing ID's resource name.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;
import com.lorrorex.courser.common.view.main.HomeTabBar;

public final class MainHomeActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout contentFrame;

  /**
   * Same object as rootView, exposed publicly under its own name; it is never searched for.
   */
  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final ImageView iKnowImage;

  @NonNull
  public final View bottomView;

  @NonNull
  public final HomeTabBar tabBar;

  @NonNull
  public final TextView sign1Text;

  @NonNull
  public final TextView sign2Text;

  @NonNull
  public final RelativeLayout signLayout;

  @NonNull
  public final ImageView topImage;

  private MainHomeActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout contentFrame, @NonNull RelativeLayout mainLayout,
      @NonNull ImageView iKnowImage, @NonNull View bottomView, @NonNull HomeTabBar tabBar,
      @NonNull TextView sign1Text, @NonNull TextView sign2Text, @NonNull RelativeLayout signLayout,
      @NonNull ImageView topImage) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.mainLayout = mainLayout;
    this.iKnowImage = iKnowImage;
    this.bottomView = bottomView;
    this.tabBar = tabBar;
    this.sign1Text = sign1Text;
    this.sign2Text = sign2Text;
    this.signLayout = signLayout;
    this.topImage = topImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainHomeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainHomeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes inflate return the layout's own root rather than
    // the parent, which bind needs. Attaching is then done by hand and requires a non-null parent,
    // or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_main_homeactivity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainHomeActivityBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves it on the ID that was absent. Lookups
    // run in this order, so when several views are missing only the first one is reported.
    missingId: {
      id = R.id.content_frame;
      FrameLayout contentFrame = rootView.findViewById(id);
      if (contentFrame == null) {
        break missingId;
      }

      // The root needs no lookup, but this unchecked cast runs after the content_frame check. So
      // if content_frame exists and the root is not a RelativeLayout, ClassCastException is thrown
      // before any later child is checked.
      RelativeLayout mainLayout = (RelativeLayout) rootView;

      id = R.id.iknowTV;
      ImageView iKnowImage = rootView.findViewById(id);
      if (iKnowImage == null) {
        break missingId;
      }

      id = R.id.mainBottomView;
      View bottomView = rootView.findViewById(id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.mainfragment_tab_bar;
      // The assignment casts findViewById's generic result, so a view of another type under this
      // ID throws ClassCastException.
      HomeTabBar tabBar = rootView.findViewById(id);
      if (tabBar == null) {
        break missingId;
      }

      id = R.id.sign1TV;
      TextView sign1Text = rootView.findViewById(id);
      if (sign1Text == null) {
        break missingId;
      }

      id = R.id.sign2TV;
      TextView sign2Text = rootView.findViewById(id);
      if (sign2Text == null) {
        break missingId;
      }

      id = R.id.signRL;
      RelativeLayout signLayout = rootView.findViewById(id);
      if (signLayout == null) {
        break missingId;
      }

      id = R.id.topIV;
      ImageView topImage = rootView.findViewById(id);
      if (topImage == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded.
      return new MainHomeActivityBinding((RelativeLayout) rootView, contentFrame, mainLayout,
          iKnowImage, bottomView, tabBar, sign1Text, sign2Text, signLayout, topImage);
    }
    // The resource name, not the raw integer, goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
