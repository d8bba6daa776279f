/*
 * Turns the debug_web_view_activity layout into a holder of typed references: a RelativeLayout
 * root plus a Button, a FrameLayout, a HeadBar, a ProgressBar, a RelativeLayout and a plain View.
 * inflate creates the view tree and hands its root to bind. bind resolves the six children by id
 * in a fixed order, throws on the first one absent, and otherwise passes all of them to the
 * private constructor. Every field is final and set only there, so adding a view means changing
 * the field list, the constructor and bind together.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;
import com.lorrorex.courser.common.view.custom.HeadBar;

/**
 * View binding for debug_web_view_activity
 */
public final class DebugWebViewActivityBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final RelativeLayout rootView;

  @androidx.annotation.NonNull
  public final Button reloadButton;

  @androidx.annotation.NonNull
  public final FrameLayout webViewContainer;

  @androidx.annotation.NonNull
  public final HeadBar headBar;

  @androidx.annotation.NonNull
  public final ProgressBar progressBar;

  @androidx.annotation.NonNull
  public final RelativeLayout reloadLayout;

  @androidx.annotation.NonNull
  public final View titleLine;

  private DebugWebViewActivityBinding(@androidx.annotation.NonNull RelativeLayout rootView,
      @androidx.annotation.NonNull Button reloadButton,
      @androidx.annotation.NonNull FrameLayout webViewContainer, @androidx.annotation.NonNull HeadBar headBar,
      @androidx.annotation.NonNull ProgressBar progressBar,
      @androidx.annotation.NonNull RelativeLayout reloadLayout, @androidx.annotation.NonNull View titleLine) {
    this.rootView = rootView;
    this.reloadButton = reloadButton;
    this.webViewContainer = webViewContainer;
    this.headBar = headBar;
    this.progressBar = progressBar;
    this.reloadLayout = reloadLayout;
    this.titleLine = titleLine;
  }

  @Override
  @androidx.annotation.NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static DebugWebViewActivityBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and is left unattached;
    // the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static DebugWebViewActivityBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed regardless of attachToParent so the inflater returns the layout root, not
    // the parent, and bind searches the right tree.
    View root = inflater.inflate(R.layout.debug_web_view_activity, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static DebugWebViewActivityBinding bind(@androidx.annotation.NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups follow declaration order, so when several views are missing only the first one is
      // reported, starting with bt_reload.
      Button reloadButton = rootView.findViewById(R.id.bt_reload);
      if (reloadButton == null) {
        id = R.id.bt_reload;
        break missingId;
      }
      FrameLayout webViewContainer = rootView.findViewById(R.id.fl_web_view);
      if (webViewContainer == null) {
        id = R.id.fl_web_view;
        break missingId;
      }
      HeadBar headBar = rootView.findViewById(R.id.head_bar);
      if (headBar == null) {
        id = R.id.head_bar;
        break missingId;
      }
      ProgressBar progressBar = rootView.findViewById(R.id.progress_bar);
      if (progressBar == null) {
        id = R.id.progress_bar;
        break missingId;
      }
      RelativeLayout reloadLayout = rootView.findViewById(R.id.rl_reload);
      if (reloadLayout == null) {
        id = R.id.rl_reload;
        break missingId;
      }
      // Declared as plain View, this lookup accepts any view type carrying view_title_line.
      View titleLine = rootView.findViewById(R.id.view_title_line);
      if (titleLine == null) {
        id = R.id.view_title_line;
        break missingId;
      }
      return new DebugWebViewActivityBinding((RelativeLayout) rootView, reloadButton,
          webViewContainer, headBar, progressBar, reloadLayout, titleLine);
    }
    // Example: if the first three lookups succeed but progress_bar is absent, id holds
    // R.id.progress_bar and the message ends with its name in the form package:id/progress_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
