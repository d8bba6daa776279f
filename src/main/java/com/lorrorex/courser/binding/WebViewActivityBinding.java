/*
 * Gives typed access to the common web view screen: a LinearLayout root holding a FrameLayout for
 * full-screen video, a VideoEnabledWebView, a DefaultErrorView and a HeadBar. inflate creates the
 * layout, optionally under a parent, and passes it to bind. bind resolves the four children by id
 * in order and throws naming the first one absent. Only once all four are found is the root cast
 * to LinearLayout.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.base.error.DefaultErrorView;
import com.lorrorex.courser.R;
import com.lorrorex.courser.common.view.custom.HeadBar;
import com.lorrorex.courser.common.view.web.VideoEnabledWebView;

public final class WebViewActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout customFullVideoView;

  /**
   * Three fields use the project's own view classes. The element under each id must be that class
   * or a subclass, or bind throws ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final VideoEnabledWebView customWebview;

  @NonNull
  public final DefaultErrorView customWebviewErrorView;

  @NonNull
  public final HeadBar customWebviewHeadbar;

  private WebViewActivityBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout customFullVideoView, @NonNull VideoEnabledWebView customWebview,
      @NonNull DefaultErrorView customWebviewErrorView, @NonNull HeadBar customWebviewHeadbar) {
    this.rootView = rootView;
    this.customFullVideoView = customFullVideoView;
    this.customWebview = customWebview;
    this.customWebviewErrorView = customWebviewErrorView;
    this.customWebviewHeadbar = customWebviewHeadbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebViewActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebViewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without the view being attached. Attachment follows only
    // when requested.
    View root = inflater.inflate(R.layout.activity_common_webviewactivity, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebViewActivityBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // Lookup order decides which id is named when several views are absent:
      // custom_full_video_view first and custom_webview_headbar last.
      id = R.id.custom_full_video_view;
      FrameLayout customFullVideoView = rootView.findViewById(id);
      if (customFullVideoView == null) {
        break missingId;
      }

      id = R.id.custom_webview;
      VideoEnabledWebView customWebview = rootView.findViewById(id);
      if (customWebview == null) {
        break missingId;
      }

      id = R.id.custom_webview_error_view;
      DefaultErrorView customWebviewErrorView = rootView.findViewById(id);
      if (customWebviewErrorView == null) {
        break missingId;
      }

      id = R.id.custom_webview_headbar;
      HeadBar customWebviewHeadbar = rootView.findViewById(id);
      if (customWebviewHeadbar == null) {
        break missingId;
      }

      // The root cast comes after every lookup succeeds. A root that is not a LinearLayout throws
      // ClassCastException here.
      return new WebViewActivityBinding((LinearLayout) rootView, customFullVideoView, customWebview,
          customWebviewErrorView, customWebviewHeadbar);
    }
    // Example: with custom_webview absent, id holds R.id.custom_webview at the break, and the
    // message names it in package:id/custom_webview form, even if later views are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
