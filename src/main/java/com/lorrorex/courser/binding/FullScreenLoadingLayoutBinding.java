/*
 * Binds R.layout.full_screen_loading_layout, a RelativeLayout root holding one SimpleDraweeView,
 * found by id slv_full_screen_loading and exposed as loadingView. Both inflate overloads build the
 * tree and pass it to bind, which returns the holder or throws a NullPointerException naming the
 * missing id.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrorex.courser.R;
import androidx.viewbinding.ViewBinding;

public final class FullScreenLoadingLayoutBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final RelativeLayout rootView;

  @androidx.annotation.NonNull
  public final SimpleDraweeView loadingView;

  private FullScreenLoadingLayoutBinding(@androidx.annotation.NonNull RelativeLayout rootView,
      @androidx.annotation.NonNull SimpleDraweeView loadingView) {
    this.rootView = rootView;
    this.loadingView = loadingView;
  }

  @Override
  @androidx.annotation.NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static FullScreenLoadingLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Passes a null parent with attaching off, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static FullScreenLoadingLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params; attaching is done by addView below, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.full_screen_loading_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static FullScreenLoadingLayoutBinding bind(@androidx.annotation.NonNull View rootView) {
    // Holds the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.slv_full_screen_loading;
      SimpleDraweeView loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      // The cast assumes the root is a RelativeLayout; note the field name loadingView differs
      // from the id it is looked up by.
      return new FullScreenLoadingLayoutBinding((RelativeLayout) rootView, loadingView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
