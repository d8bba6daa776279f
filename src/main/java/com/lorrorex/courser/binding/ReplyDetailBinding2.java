/*
 * Binds the reply detail screen, whose FrameLayout root holds an error layout, a gray background
 * LinearLayout, a CommonHeadBar, a SmartRefreshLayout with the reply RecyclerView, and a
 * back-to-top ImageView. inflate creates the tree and passes its root to bind. bind looks up six
 * children in a fixed order and also stores the root itself as a separate field. A binding is
 * returned only when all six lookups succeed; otherwise a NullPointerException names the first
 * missing id.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;
import com.lorrorex.courser.common.view.custom.CommonHeadBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Every view is resolved once in bind and held in a final field, so the binding keeps no other
 * state.
 */
public final class ReplyDetailBinding2 implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout errorLayout;

  @NonNull
  public final LinearLayout grayBackgroundView;

  @NonNull
  public final CommonHeadBar headBar;

  /**
   * rootFrame is the same object as rootView, because bind fills it by casting the root rather
   * than looking up a child.
   */
  @NonNull
  public final FrameLayout rootFrame;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView replyRecyclerView;

  @NonNull
  public final ImageView toTopButton;

  private ReplyDetailBinding2(@NonNull FrameLayout rootView, @NonNull RelativeLayout errorLayout,
      @NonNull LinearLayout grayBackgroundView, @NonNull CommonHeadBar headBar,
      @NonNull FrameLayout rootFrame, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView replyRecyclerView, @NonNull ImageView toTopButton) {
    this.rootView = rootView;
    this.errorLayout = errorLayout;
    this.grayBackgroundView = grayBackgroundView;
    this.headBar = headBar;
    this.rootFrame = rootFrame;
    this.refreshLayout = refreshLayout;
    this.replyRecyclerView = replyRecyclerView;
    this.toTopButton = toTopButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReplyDetailBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached and has no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReplyDetailBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the inflated root rather than the parent. addView
    // then attaches it when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_reply_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReplyDetailBinding2 bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.errorLayout;
      RelativeLayout errorLayout = rootView.findViewById(id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.grayBackgroundView;
      LinearLayout grayBackgroundView = rootView.findViewById(id);
      if (grayBackgroundView == null) {
        break missingId;
      }

      id = R.id.headBar;
      CommonHeadBar headBar = rootView.findViewById(id);
      if (headBar == null) {
        break missingId;
      }

      // This cast runs between the head bar and refresh layout checks, so a root that is not a
      // FrameLayout throws ClassCastException before any later missing id could be reported. For
      // example, a LinearLayout root that also lacks the refresh layout fails on this cast, not
      // with the missing-view message.
      FrameLayout rootFrame = (FrameLayout) rootView;

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.replyRecycleView;
      RecyclerView replyRecyclerView = rootView.findViewById(id);
      if (replyRecyclerView == null) {
        break missingId;
      }

      id = R.id.to_top_btn;
      ImageView toTopButton = rootView.findViewById(id);
      if (toTopButton == null) {
        break missingId;
      }

      // The second cast targets the same object already cast into rootFrame, so it cannot fail
      // once execution gets here.
      return new ReplyDetailBinding2((FrameLayout) rootView, errorLayout, grayBackgroundView,
          headBar, rootFrame, refreshLayout, replyRecyclerView, toTopButton);
    }
    // Only the six lookups can lead here, and id holds whichever of them returned null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
