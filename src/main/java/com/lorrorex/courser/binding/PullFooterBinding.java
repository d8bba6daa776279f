/*
 * Holds typed references to the views of the pull_footer layout: a RelativeLayout root, a
 * TextView, a ProgressBar and a second RelativeLayout. Both inflate overloads create the layout
 * and pass its root to bind. bind looks up the three children by id and builds the holder only
 * when all are found; otherwise it throws, naming the first missing id. Instances come only from
 * inflate or bind, because the constructor is private and every field is final.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;

/**
 * 加载更多 加载中...
 */
public final class PullFooterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView footerMore;

  @NonNull
  public final ProgressBar footerProgress;

  @NonNull
  public final RelativeLayout footerLayout;

  private PullFooterBinding(@NonNull RelativeLayout rootView, @NonNull TextView footerMore,
      @NonNull ProgressBar footerProgress, @NonNull RelativeLayout footerLayout) {
    this.rootView = rootView;
    this.footerMore = footerMore;
    this.footerProgress = footerProgress;
    this.footerLayout = footerLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PullFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PullFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, a non-null parent supplies layout params but does not receive the
    // view. The view is added by hand below only when requested, so parent must be non-null
    // whenever attachToParent is true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.pull_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PullFooterBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.footer_more;
      TextView footerMore = rootView.findViewById(id);
      if (footerMore == null) {
        break missingId;
      }

      id = R.id.footer_progress;
      ProgressBar footerProgress = rootView.findViewById(id);
      if (footerProgress == null) {
        break missingId;
      }

      id = R.id.relativeLayout1;
      RelativeLayout footerLayout = rootView.findViewById(id);
      if (footerLayout == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a layout whose top element is not a
      // RelativeLayout fails here with ClassCastException.
      return new PullFooterBinding((RelativeLayout) rootView, footerMore, footerProgress,
          footerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
