/*
 * Wraps the landscape expression page layout. inflate builds it from the layout resource, and bind
 * checks that its single required child, a GridView, is present before returning a binding whose
 * root is a RelativeLayout.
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

public final class ExpressionPageLandscapeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GridView expressGridview;

  private ExpressionPageLandscapeBinding(@NonNull RelativeLayout rootView,
      @NonNull GridView expressGridview) {
    this.rootView = rootView;
    this.expressGridview = expressGridview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpressionPageLandscapeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false leaves the root detached, with no parent layout params; the caller
    // attaches getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpressionPageLandscapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView below keeps parent-derived layout params while
    // controlling attachment separately.
    View root = inflater.inflate(R.layout.view_expression_page_landscape, parent, false);
    // A true flag needs a non-null parent, or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpressionPageLandscapeBinding bind(@NonNull View rootView) {
    // A missing required child is reported by its id.
    int id;
    // A null lookup breaks to the throw below with id set to the grid's id.
    missingId: {
      id = R.id.express_gridview;
      GridView expressGridview = rootView.findViewById(id);
      if (expressGridview == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a RelativeLayout.
      return new ExpressionPageLandscapeBinding((RelativeLayout) rootView, expressGridview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
