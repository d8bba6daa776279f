/*
 * Binds a vertical layout that pairs a CommonTabLayout with a NoScrollHorizontalViewPager. inflate
 * builds view_taglist_layout and passes it to bind. bind finds the two children, titleCTL first
 * and then vp_classroom_mark. It returns the binding only when both exist; otherwise it throws
 * naming the first missing id.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;
import com.lorrorex.courser.common.view.tab.tablayout.CommonTabLayout;
import com.lorrorex.courser.common.view.viewpagerscroller.NoScrollHorizontalViewPager;

public final class TagListLayoutBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  @androidx.annotation.NonNull
  public final CommonTabLayout titleTabLayout;

  @androidx.annotation.NonNull
  public final NoScrollHorizontalViewPager viewPager;

  /**
   * Private, so both children have been checked for null by bind before an instance exists.
   */
  private TagListLayoutBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull CommonTabLayout titleTabLayout,
      @androidx.annotation.NonNull NoScrollHorizontalViewPager viewPager) {
    this.rootView = rootView;
    this.titleTabLayout = titleTabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static TagListLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static TagListLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by the explicit addView below, not by the inflater. Passing true with a
    // null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.view_taglist_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static TagListLayoutBinding bind(@androidx.annotation.NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so the error message names the view that actually
    // failed.
    missingId: {
      id = R.id.titleCTL;
      CommonTabLayout titleTabLayout = rootView.findViewById(id);
      if (titleTabLayout == null) {
        break missingId;
      }

      id = R.id.vp_classroom_mark;
      NoScrollHorizontalViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a LinearLayout. Any other root type throws ClassCastException here, even
      // after both lookups succeed.
      return new TagListLayoutBinding((LinearLayout) rootView, titleTabLayout, viewPager);
    }
    // If titleCTL is absent, vp_classroom_mark is never searched and the message reports
    // titleCTL's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
