/*
 * Holds typed references to the root of the activity_browser_data layout and to two required
 * children inside it. Both inflate overloads inflate the layout and pass its root to bind. bind
 * looks up fragment_contain and then headBar, and it either builds the binding or throws naming
 * the first id it could not find. Each field is set once in the private constructor, and the
 * binding keeps no other state.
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

import com.lorrorex.courser.R;
import com.lorrorex.courser.common.view.custom.HeadBar;

public final class ActivityBrowserDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final FrameLayout fragmentContain;

  @NonNull
  public final HeadBar headBar;

  private ActivityBrowserDataBinding(@NonNull LinearLayout root,
      @NonNull FrameLayout fragmentContain, @NonNull HeadBar headBar) {
    this.root = root;
    this.fragmentContain = fragmentContain;
    this.headBar = headBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityBrowserDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBrowserDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, so the parent only supplies layout params. The view is
    // added by hand below, which means bind always receives the layout's own root rather than the
    // parent.
    View root = inflater.inflate(R.layout.activity_browser_data, parent, false);
    // The caller must pass a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBrowserDataBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.fragment_contain;
      FrameLayout fragmentContain = rootView.findViewById(id);
      if (fragmentContain == null) {
        break missingId;
      }

      id = R.id.headBar;
      HeadBar headBar = rootView.findViewById(id);
      if (headBar == null) {
        break missingId;
      }

      // The root must really be a LinearLayout; any other root type makes this cast throw
      // ClassCastException.
      return new ActivityBrowserDataBinding((LinearLayout) rootView, fragmentContain, headBar);
    }
    // This line is reached only through a break, so id holds the first id that was missing. For
    // example, if fragment_contain exists but headBar does not, the message ends in id/headBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
