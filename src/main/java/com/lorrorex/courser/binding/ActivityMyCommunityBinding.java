/*
 * Binds the activity_my_community layout, a LinearLayout root holding an ImageView, a
 * CommonTabLayout and a NoScrollHorizontalViewPager, to typed fields. inflate creates the tree and
 * calls bind, which checks the three ids in order and either returns the binding or throws naming
 * the first one absent.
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
import com.lorrorex.courser.common.view.tab.tablayout.CommonTabLayout;
import com.lorrorex.courser.common.view.viewpagerscroller.NoScrollHorizontalViewPager;

public final class ActivityMyCommunityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final CommonTabLayout tabLayout;

  @NonNull
  public final NoScrollHorizontalViewPager viewPager;

  /**
   * Private; only bind calls it, after all three lookups have returned non-null views.
   */
  private ActivityMyCommunityBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull CommonTabLayout tabLayout, @NonNull NoScrollHorizontalViewPager viewPager) {
    this.rootView = rootView;
    this.back = back;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyCommunityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; attaching is a separate step so that bind is handed this
    // layout's own root.
    View root = inflater.inflate(R.layout.activity_my_community, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyCommunityBinding bind(@NonNull View rootView) {
    // Finds each required view in turn; the first one missing is reported by its resource name.
    int id;
    // A break leaves id on the failed lookup, which the code after the block converts to a
    // resource name.
    missingId: {
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      CommonTabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      NoScrollHorizontalViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a LinearLayout.
      return new ActivityMyCommunityBinding((LinearLayout) rootView, back, tabLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
