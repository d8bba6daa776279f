/*
 * Inflates view_shared_simpleitemview, or binds an existing RelativeLayout root, and exposes an
 * icon, a text view and two plain View children found by id. bind looks up the four ids in order
 * and creates the binding only if none is missing; otherwise it throws with the missing id's name.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;

public final class SharedSimpleItemViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  /**
   * Typed as plain View, so any view class in the layout satisfies the lookup, but callers get
   * only View methods such as setVisibility unless they cast.
   */
  @NonNull
  public final View simpleitemviewDivider;

  @NonNull
  public final ImageView simpleitemviewIcon;

  @NonNull
  public final TextView simpleitemviewLeftText;

  /**
   * Also a plain View, told apart from simpleitemviewDivider only by its id.
   */
  @NonNull
  public final View simpleitemviewLineDividerFull;

  private SharedSimpleItemViewBinding(@NonNull RelativeLayout root, @NonNull View simpleitemviewDivider,
      @NonNull ImageView simpleitemviewIcon, @NonNull TextView simpleitemviewLeftText,
      @NonNull View simpleitemviewLineDividerFull) {
    this.root = root;
    this.simpleitemviewDivider = simpleitemviewDivider;
    this.simpleitemviewIcon = simpleitemviewIcon;
    this.simpleitemviewLeftText = simpleitemviewLeftText;
    this.simpleitemviewLineDividerFull = simpleitemviewLineDividerFull;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static SharedSimpleItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SharedSimpleItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params. When asked, the root is attached by addView below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_shared_simpleitemview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SharedSimpleItemViewBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id holding the id whose lookup returned null. For instance, a layout with the
    // divider and icon but no left text ends up here with id set to R.id.simpleitemview_left_text.
    missingId: {
      id = R.id.simpleitemview_divider;
      View simpleitemviewDivider = rootView.findViewById(id);
      if (simpleitemviewDivider == null) {
        break missingId;
      }

      id = R.id.simpleitemview_icon;
      ImageView simpleitemviewIcon = rootView.findViewById(id);
      if (simpleitemviewIcon == null) {
        break missingId;
      }

      id = R.id.simpleitemview_left_text;
      TextView simpleitemviewLeftText = rootView.findViewById(id);
      if (simpleitemviewLeftText == null) {
        break missingId;
      }

      id = R.id.simpleitemview_line_divider_full;
      View simpleitemviewLineDividerFull = rootView.findViewById(id);
      if (simpleitemviewLineDividerFull == null) {
        break missingId;
      }

      // The RelativeLayout cast is the only check on the root's type; the child lookups above
      // accept the root as any View.
      return new SharedSimpleItemViewBinding((RelativeLayout) rootView, simpleitemviewDivider,
          simpleitemviewIcon, simpleitemviewLeftText, simpleitemviewLineDividerFull);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
