/*
 * Wraps a layout whose RelativeLayout root holds a single grid view, giving callers a typed
 * reference to it. bind looks the grid up by id and throws, naming the id, when it is absent.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;

public final class ExpressionPageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final GridView expressGridView;

  private ExpressionPageBinding(@NonNull RelativeLayout root, @NonNull GridView expressGridView) {
    this.root = root;
    this.expressGridView = expressGridView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ExpressionPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpressionPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns this layout's root rather than parent; parent, if
    // given, only supplies layout params here.
    View root = inflater.inflate(R.layout.view_expression_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpressionPageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // With one lookup, the only id that can reach the throw below is express_gridview.
    missingId: {
      id = R.id.express_gridview;
      GridView expressGridView = rootView.findViewById(id);
      if (expressGridView == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a RelativeLayout.
      return new ExpressionPageBinding((RelativeLayout) rootView, expressGridView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
