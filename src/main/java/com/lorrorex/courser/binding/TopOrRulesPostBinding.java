/*
 * Wraps the top-or-rules post row, whose root is a LinearLayout, and exposes its two icons, its
 * text and a separate view as final fields. Both inflate overloads end in bind, which can also
 * wrap an existing view. bind checks the four children in a fixed order and throws an exception
 * naming the first ID it cannot find, so a binding is created only when all four exist.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;

public final class TopOrRulesPostBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView nextIcon;

  @NonNull
  public final ImageView postIcon;

  @NonNull
  public final TextView postText;

  /**
   * Typed as a plain View, so any widget class with this ID is accepted without a cast failure.
   */
  @NonNull
  public final View spline;

  private TopOrRulesPostBinding(@NonNull LinearLayout rootView, @NonNull ImageView nextIcon,
      @NonNull ImageView postIcon, @NonNull TextView postText, @NonNull View spline) {
    this.rootView = rootView;
    this.nextIcon = nextIcon;
    this.postIcon = postIcon;
    this.postText = postText;
    this.spline = spline;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopOrRulesPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopOrRulesPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout parameters. A true attachToParent needs a non-null
    // parent, because addView is called on it below.
    View root = inflater.inflate(R.layout.view_top_or_rules_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopOrRulesPostBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception below.
    int id;
    missingId: {
      id = R.id.nextIcon;
      ImageView nextIcon = rootView.findViewById(id);
      if (nextIcon == null) {
        break missingId;
      }

      id = R.id.postIcon;
      ImageView postIcon = rootView.findViewById(id);
      if (postIcon == null) {
        break missingId;
      }

      id = R.id.postText;
      TextView postText = rootView.findViewById(id);
      if (postText == null) {
        break missingId;
      }

      id = R.id.spline;
      // Unlike the lookups above, this assignment cannot fail on type; only absence stops the
      // bind.
      View spline = rootView.findViewById(id);
      if (spline == null) {
        break missingId;
      }

      return new TopOrRulesPostBinding((LinearLayout) rootView, nextIcon, postIcon, postText,
          spline);
    }
    // id keeps the ID of the lookup that broke out, so the message names the first missing view in
    // the order nextIcon, postIcon, postText, spline.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
