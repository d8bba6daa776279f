/*
 * Binds the activity_le_xue_mall layout to typed references for a head bar, an error view, a
 * sliding title view and its divider, a ViewPager and a head line, with the root kept private
 * behind getRoot. inflate creates the tree without attaching it, adds it to a parent only on
 * request, and then hands the root to bind. bind finds each id in order and throws a
 * NullPointerException naming the first one that is missing. The layout resource name is
 * activity_le_xue_mall, not a name derived from the class name.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;
import com.lorrorex.courser.common.view.custom.CommonHeadBar;
import com.lorrorex.courser.common.view.custom.viewpagerindicator.LorroRexMallTitleSlidingView;

/**
 * 乐学商城 活动
 */
public final class ActivityLorroRexMallBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CommonHeadBar headBar;

  @NonNull
  public final RelativeLayout errorView;

  /**
   * Typed as LorroRexMallTitleSlidingView, so the view under R.id.lorroRexMall_slidingView must be
   * that class or a subclass. Otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LorroRexMallTitleSlidingView slidingView;

  @NonNull
  public final View slidingDivider;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final View headLine;

  private ActivityLorroRexMallBinding(@NonNull RelativeLayout rootView,
      @NonNull CommonHeadBar headBar, @NonNull RelativeLayout errorView,
      @NonNull LorroRexMallTitleSlidingView slidingView, @NonNull View slidingDivider,
      @NonNull ViewPager viewPager, @NonNull View headLine) {
    this.rootView = rootView;
    this.headBar = headBar;
    this.errorView = errorView;
    this.slidingView = slidingView;
    this.slidingDivider = slidingDivider;
    this.viewPager = viewPager;
    this.headLine = headLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLorroRexMallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null. The inflater still receives parent so
   * the layout params fit it, but attachment happens through addView afterwards, so bind gets the
   * layout root.
   */
  @NonNull
  public static ActivityLorroRexMallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_le_xue_mall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLorroRexMallBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      // Fields are named apart from their ids; for example, errorView reads
      // R.id.lorroRexMallListMainErrorView and headLine reads R.id.line_head. The exception message
      // uses the id name, not the field name.
      id = R.id.lorroRexMall_headBar;
      CommonHeadBar headBar = rootView.findViewById(id);
      if (headBar == null) {
        break missingId;
      }

      id = R.id.lorroRexMallListMainErrorView;
      RelativeLayout errorView = rootView.findViewById(id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.lorroRexMall_slidingView;
      LorroRexMallTitleSlidingView slidingView = rootView.findViewById(id);
      if (slidingView == null) {
        break missingId;
      }

      id = R.id.lorroRexMall_slidingView_divider;
      View slidingDivider = rootView.findViewById(id);
      if (slidingDivider == null) {
        break missingId;
      }

      id = R.id.lorroRexMallViewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // headLine is the last lookup, so it is reported as missing only when every earlier id was
      // found.
      id = R.id.line_head;
      View headLine = rootView.findViewById(id);
      if (headLine == null) {
        break missingId;
      }

      // The root cast runs after all six lookups. A root that is not a RelativeLayout fails here
      // with ClassCastException, even though every view was found.
      return new ActivityLorroRexMallBinding((RelativeLayout) rootView, headBar, errorView,
          slidingView, slidingDivider, viewPager, headLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
