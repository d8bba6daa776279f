/*
 * Wraps the debug_env_item layout, a LinearLayout root holding one required TextView,
 * tv_environment; inflate builds the tree without attaching it and passes it to bind, which finds
 * that view and keeps it in a final field.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;

public final class DebugEnvItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView environmentText;

  private DebugEnvItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView environmentText) {
    this.rootView = rootView;
    this.environmentText = environmentText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DebugEnvItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DebugEnvItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the returned view is the layout's own root. The parent
    // only supplies layout params, and a true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.debug_env_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DebugEnvItemBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.tv_environment;
      TextView environmentText = rootView.findViewById(id);
      if (environmentText == null) {
        break missingId;
      }

      // The cast comes after the lookup, so a root that is not a LinearLayout passes the id check
      // and then throws ClassCastException.
      return new DebugEnvItemBinding((LinearLayout) rootView, environmentText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
