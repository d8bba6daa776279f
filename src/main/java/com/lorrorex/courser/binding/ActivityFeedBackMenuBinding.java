/*
 * Binds R.layout.activity_feed_back_menu, a LinearLayout root holding a CommonHeadBar, a title
 * TextView and four LeftRightView rows. inflate creates the tree and then calls bind, and bind can
 * also be applied to a tree inflated elsewhere. bind looks up each id in a fixed order and builds
 * the instance only when all six are present. Otherwise it throws a NullPointerException naming
 * the first absent id.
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
import com.lorrorex.courser.common.view.custom.CommonHeadBar;
import com.lorrorex.courser.common.view.custom.my.LeftRightView;

public final class ActivityFeedBackMenuBinding implements ViewBinding {
  /**
   * Typed as LinearLayout to match the cast in bind; getRoot returns this same object with the
   * narrower type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonHeadBar headBar;

  @NonNull
  public final TextView title;

  @NonNull
  public final LeftRightView commodityMenu;

  @NonNull
  public final LeftRightView liveMenu;

  @NonNull
  public final LeftRightView mediaMenu;

  @NonNull
  public final LeftRightView otherMenu;

  private ActivityFeedBackMenuBinding(@NonNull LinearLayout rootView,
      @NonNull CommonHeadBar headBar, @NonNull TextView title,
      @NonNull LeftRightView commodityMenu, @NonNull LeftRightView liveMenu,
      @NonNull LeftRightView mediaMenu, @NonNull LeftRightView otherMenu) {
    this.rootView = rootView;
    this.headBar = headBar;
    this.title = title;
    this.commodityMenu = commodityMenu;
    this.liveMenu = liveMenu;
    this.mediaMenu = mediaMenu;
    this.otherMenu = otherMenu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedBackMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent or attaching, which leaves adding getRoot() to the
    // screen to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedBackMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied through addView below rather than passed to the inflater, so bind
    // always receives the layout's own root rather than the parent; a true flag with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.activity_feed_back_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedBackMenuBinding bind(@NonNull View rootView) {
    // On leaving the block, id holds the first child id that could not be found.
    int id;
    // Each id is written to id before its lookup, so when the block is left early, id is exactly
    // the lookup that returned null; for example, a missing feedback_menu_live reports that id
    // even if feedback_menu_other is also absent.
    missingId: {
      id = R.id.feedBackType_headBar;
      CommonHeadBar headBar = rootView.findViewById(id);
      if (headBar == null) {
        break missingId;
      }

      id = R.id.feedBackType_title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.feedback_menu_commodity;
      LeftRightView commodityMenu = rootView.findViewById(id);
      if (commodityMenu == null) {
        break missingId;
      }

      id = R.id.feedback_menu_live;
      LeftRightView liveMenu = rootView.findViewById(id);
      if (liveMenu == null) {
        break missingId;
      }

      id = R.id.feedback_menu_media;
      LeftRightView mediaMenu = rootView.findViewById(id);
      if (mediaMenu == null) {
        break missingId;
      }

      id = R.id.feedback_menu_other;
      LeftRightView otherMenu = rootView.findViewById(id);
      if (otherMenu == null) {
        break missingId;
      }

      // rootView must itself be the LinearLayout root of this layout; passing a child or a
      // differently rooted view fails at this cast.
      return new ActivityFeedBackMenuBinding((LinearLayout) rootView, headBar, title,
          commodityMenu, liveMenu, mediaMenu, otherMenu);
    }
    // Only reached through a break, never after the return inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
