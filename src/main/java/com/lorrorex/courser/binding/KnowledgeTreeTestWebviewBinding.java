/*
 * Wraps the activity_knowledge_tree_test_webview layout, whose root is a ConstraintLayout, in an
 * object that holds the root and its single KnowledgeTreeTestWebView. Both inflate overloads pass
 * the inflated root to bind. bind looks the web view up and throws if it is absent, so a returned
 * binding never holds a null view.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;
import com.lorrorex.courser.knowledge.widget.KnowledgeTreeTestWebView;

public final class KnowledgeTreeTestWebviewBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final ConstraintLayout rootLayout;

  @androidx.annotation.NonNull
  public final KnowledgeTreeTestWebView webView;

  private KnowledgeTreeTestWebviewBinding(@androidx.annotation.NonNull ConstraintLayout rootLayout,
      @androidx.annotation.NonNull KnowledgeTreeTestWebView webView) {
    this.rootLayout = rootLayout;
    this.webView = webView;
  }

  @Override
  @androidx.annotation.NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @androidx.annotation.NonNull
  public static KnowledgeTreeTestWebviewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static KnowledgeTreeTestWebviewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's own root, which bind needs,
    // rather than the parent. The parent still supplies the root's LayoutParams. Passing
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_knowledge_tree_test_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static KnowledgeTreeTestWebviewBinding bind(@androidx.annotation.NonNull View rootView) {
    // A missing required view is reported by its resource name.
    int id;
    missingId: {
      id = R.id.webView;
      KnowledgeTreeTestWebView webView = rootView.findViewById(R.id.webView);
      if (webView == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout's root is a ConstraintLayout.
      return new KnowledgeTreeTestWebviewBinding((ConstraintLayout) rootView, webView);
    }
    // On this path id still holds R.id.webView, so the message ends in ":id/webView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
