/*
 * Wraps the inflated web view screen layout, holding its LinearLayout root and its four identified
 * views: a FrameLayout, a VideoEnabledWebView, a DefaultErrorView and a HeadBar. inflate builds
 * the layout and passes it to bind, which throws an exception naming the first ID it cannot find.
 * This means every field of a returned binding refers to a view that was found.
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

public final class NoHeaderWebViewBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout customFullVideoView;

  @NonNull
  public final VideoEnabledWebView customWebview;

  @NonNull
  public final DefaultErrorView customWebviewErrorView;

  @NonNull
  public final HeadBar customWebviewHeadbar;

  private NoHeaderWebViewBinding(@NonNull LinearLayout rootView,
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
  public static NoHeaderWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout_ attributes are not applied and the caller places
    // getRoot() in a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoHeaderWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so root is the layout's own top view, which must be a
    // LinearLayout for the cast in bind to succeed.
    View root = inflater.inflate(R.layout.activity_noheader_webviewactivity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoHeaderWebViewBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be named in the exception.
    int id;
    // If a tree has every ID except custom_webview, the first lookup succeeds, the second breaks
    // out with id set to custom_webview, and the exception names that entry.
    missingId: {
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

      return new NoHeaderWebViewBinding((LinearLayout) rootView, customFullVideoView,
          customWebview, customWebviewErrorView, customWebviewHeadbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
