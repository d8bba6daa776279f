/*
 * Binds the message screen layout, a LinearLayout containing a header bar, a tab layout and a
 * content FrameLayout, to typed fields. inflate hands the new root to bind. bind requires all
 * three views, names the first absent one in a NullPointerException, and casts the root only when
 * it builds the result.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;
import com.lorrorex.courser.common.view.custom.CommonHeadBar;
import com.lorrorex.courser.common.view.tab.tablayout.CommonTabLayout;

public final class ActivityMyMessageBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  @androidx.annotation.NonNull
  public final FrameLayout contentContainer;

  @androidx.annotation.NonNull
  public final CommonHeadBar headBar;

  @androidx.annotation.NonNull
  public final CommonTabLayout tabLayout;

  private ActivityMyMessageBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull FrameLayout contentContainer, @androidx.annotation.NonNull CommonHeadBar headBar,
      @androidx.annotation.NonNull CommonTabLayout tabLayout) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.headBar = headBar;
    this.tabLayout = tabLayout;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ActivityMyMessageBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ActivityMyMessageBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned root is the layout's LinearLayout. The parent, if
    // any, only shapes its layout parameters.
    View root = inflater.inflate(R.layout.activity_my_message, parent, false);
    // A true flag with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ActivityMyMessageBinding bind(@androidx.annotation.NonNull View rootView) {
    // Leaving the block early keeps id at the first view that is missing.
    int id;
    missingId: {
      id = R.id.myMessage_content;
      FrameLayout contentContainer = rootView.findViewById(id);
      if (contentContainer == null) {
        break missingId;
      }
      id = R.id.myMessageHeaderBar;
      CommonHeadBar headBar = rootView.findViewById(id);
      if (headBar == null) {
        break missingId;
      }
      id = R.id.myMessage_tab;
      CommonTabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      // The LinearLayout cast runs after all lookups, so a root of another type throws
      // ClassCastException only once every child has been found.
      return new ActivityMyMessageBinding((LinearLayout) rootView, contentContainer, headBar,
          tabLayout);
    }
    // Example: if myMessage_content and myMessageHeaderBar resolve but myMessage_tab does not, id
    // holds R.id.myMessage_tab and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
