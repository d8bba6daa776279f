/*
 * Provides typed references into the view_shared_pagetitlebar layout: a RelativeLayout root, a
 * LinearLayout container and a divider. inflate creates the tree and bind looks up the container
 * and divider by id. bind builds the holder when both are found, and otherwise throws with the
 * resource name of the first missing one. titleBarLayout is the root itself, so titleBarLayout and
 * getRoot() always return the same view.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.lorrorex.courser.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class ViewSharedPagetitlebarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout pageTitleBarContainer;

  @NonNull
  public final View pageTitleBarDivider;

  @NonNull
  public final RelativeLayout titleBarLayout;

  private ViewSharedPagetitlebarBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout pageTitleBarContainer, @NonNull View pageTitleBarDivider,
      @NonNull RelativeLayout titleBarLayout) {
    this.rootView = rootView;
    this.pageTitleBarContainer = pageTitleBarContainer;
    this.pageTitleBarDivider = pageTitleBarDivider;
    this.titleBarLayout = titleBarLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSharedPagetitlebarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSharedPagetitlebarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that a non-null parent contributes only layout params. The manual
    // addView below attaches the view only on request, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.view_shared_pagetitlebar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSharedPagetitlebarBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.page_title_bar_container;
      LinearLayout pageTitleBarContainer = rootView.findViewById(id);
      if (pageTitleBarContainer == null) {
        break missingId;
      }

      id = R.id.page_title_bar_divider;
      // The divider is typed as plain View, so any widget carrying this id satisfies the lookup.
      View pageTitleBarDivider = rootView.findViewById(id);
      if (pageTitleBarDivider == null) {
        break missingId;
      }

      // The root is reused here instead of being looked up by id. A root that is not a
      // RelativeLayout throws ClassCastException at this cast, not the missing-view error.
      RelativeLayout titleBarLayout = (RelativeLayout) rootView;

      return new ViewSharedPagetitlebarBinding((RelativeLayout) rootView, pageTitleBarContainer,
          pageTitleBarDivider, titleBarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
