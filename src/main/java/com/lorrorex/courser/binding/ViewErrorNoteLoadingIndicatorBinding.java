/*
 * Wraps the view_error_note_loading_indicator layout, a FrameLayout root holding one
 * DefaultHeaderView with id loading_view. inflate builds the tree and calls bind. bind returns a
 * binding only when that child is found and otherwise throws a NullPointerException naming
 * loading_view.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.base.view.refreshheader.DefaultHeaderView;
import com.lorrorex.courser.R;

public final class ViewErrorNoteLoadingIndicatorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final DefaultHeaderView loadingView;

  private ViewErrorNoteLoadingIndicatorBinding(@NonNull FrameLayout rootView,
      @NonNull DefaultHeaderView loadingView) {
    this.rootView = rootView;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewErrorNoteLoadingIndicatorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.loading_view;
      DefaultHeaderView loadingView = rootView.findViewById(R.id.loading_view);
      if (loadingView == null) {
        break missingId;
      }

      // The root is cast unchecked, so a root that is not a FrameLayout throws ClassCastException.
      return new ViewErrorNoteLoadingIndicatorBinding((FrameLayout) rootView, loadingView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewErrorNoteLoadingIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewErrorNoteLoadingIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the parent, when given, only shapes the root's layout params.
    // addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_error_note_loading_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
