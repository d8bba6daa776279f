/*
 * Binds the fragment_main_webhome layout: an error panel and a VideoEnabledWebView under a
 * RelativeLayout root. inflate creates the tree detached, optionally adds it to the parent and
 * then binds it. bind checks the error panel first and the web view second, and throws naming the
 * first id it cannot find.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;
import com.lorrorex.courser.common.view.web.VideoEnabledWebView;

public final class WebHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout errorView;

  @NonNull
  public final VideoEnabledWebView webView;

  private WebHomeBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout errorView,
      @NonNull VideoEnabledWebView webView) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.webView = webView;
  }

  @NonNull
  public static WebHomeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set.
    int id;
    missingId: {
      // The error panel is found by the id homeerrorView and the web view by
      // wb_study_center_offline. Neither id matches its field name.
      id = R.id.homeerrorView;
      RelativeLayout errorView = rootView.findViewById(id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.wb_study_center_offline;
      VideoEnabledWebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // This is reached only when both lookups succeeded. The cast requires the root to be a
      // RelativeLayout, or it throws ClassCastException.
      return new WebHomeBinding((RelativeLayout) rootView, errorView, webView);
    }
    // id still holds the id of the failed lookup, which getResourceName turns into a readable name
    // for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static WebHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent only supplies layout params here. When attachToParent is true, the addView below
    // attaches the root.
    View root = inflater.inflate(R.layout.fragment_main_webhome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }
}
