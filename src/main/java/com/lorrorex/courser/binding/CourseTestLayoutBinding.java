/*
 * Binds the layout_course_test tree, a RelativeLayout root holding a FrameLayout, a
 * VideoEnabledWebView and a DefaultErrorView, to typed fields. inflate always hands off to bind.
 * bind either returns a fully populated holder or throws for the first child it cannot find, so
 * callers never get a partly filled binding.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.base.error.DefaultErrorView;
import com.lorrorex.courser.R;
import com.lorrorex.courser.common.view.web.VideoEnabledWebView;

public final class CourseTestLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final FrameLayout customFullVideoView;

  @NonNull
  public final VideoEnabledWebView customWebview;

  @NonNull
  public final DefaultErrorView customWebviewErrorView;

  private CourseTestLayoutBinding(@NonNull RelativeLayout root,
      @NonNull FrameLayout customFullVideoView, @NonNull VideoEnabledWebView customWebview,
      @NonNull DefaultErrorView customWebviewErrorView) {
    this.root = root;
    this.customFullVideoView = customFullVideoView;
    this.customWebview = customWebview;
    this.customWebviewErrorView = customWebviewErrorView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static CourseTestLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflate(inflater, null, false): the root gets no parent layout params and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseTestLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets parent's layout params apply to the root.
    // Attaching is then done by addView only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_course_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseTestLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order is custom_full_video_view, custom_webview, custom_webview_error_view. If,
      // say, the web view is absent, id still holds custom_webview when the break jumps to the
      // throw.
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
      return new CourseTestLayoutBinding((RelativeLayout) rootView, customFullVideoView,
          customWebview, customWebviewErrorView);
    }
    // getResourceName turns the int ID into its full package:type/entry form, so the message ends
    // in something like id/custom_webview and points at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
