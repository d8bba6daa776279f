/*
 * Binds the game web view layout: a FrameLayout root holding a BridgeWebView and a
 * DefaultErrorView. inflate loads R.layout.view_game_webview. bind resolves both children by ID
 * and returns the binding, or throws a NullPointerException naming the missing ID.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.lorrorex.base.error.DefaultErrorView;
import com.lorrorex.courser.R;

public final class GameWebviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BridgeWebView customWebview;

  @NonNull
  public final DefaultErrorView customWebviewErrorView;

  private GameWebviewBinding(@NonNull FrameLayout rootView, @NonNull BridgeWebView customWebview,
      @NonNull DefaultErrorView customWebviewErrorView) {
    this.rootView = rootView;
    this.customWebview = customWebview;
    this.customWebviewErrorView = customWebviewErrorView;
  }

  @NonNull
  public static GameWebviewBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its ID.
    int id;
    // A missing web view ends the search before the error view is looked up, so each call reports
    // at most one absent ID.
    missingId: {
      id = R.id.custom_webview;
      BridgeWebView customWebview = rootView.findViewById(id);
      if (customWebview == null) {
        break missingId;
      }

      id = R.id.custom_webview_error_view;
      DefaultErrorView customWebviewErrorView = rootView.findViewById(id);
      if (customWebviewErrorView == null) {
        break missingId;
      }

      // The FrameLayout cast happens only after both views are found, so a root of another type
      // throws ClassCastException.
      return new GameWebviewBinding((FrameLayout) rootView, customWebview,
          customWebviewErrorView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static GameWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, the root is appended to parent's children by addView, so parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.view_game_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }
}
