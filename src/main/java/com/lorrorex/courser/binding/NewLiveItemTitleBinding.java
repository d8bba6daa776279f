/*
 * Binds a list item title layout with a ConstraintLayout root and one required TextView. Both
 * inflate overloads end in bind, which finds the text view and throws with its resource name if it
 * is absent.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;

public final class NewLiveItemTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dateTitle;

  private NewLiveItemTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dateTitle) {
    this.rootView = rootView;
    this.dateTitle = dateTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewLiveItemTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from the XML are not turned into layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewLiveItemTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attachment is left to the flag. Passing
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.view_new_live_item_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewLiveItemTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single lookup, a break here can only mean tvDateTitle was missing.
      id = R.id.tvDateTitle;
      TextView dateTitle = rootView.findViewById(id);
      if (dateTitle == null) {
        break missingId;
      }

      // The cast comes after the lookup, so a root that is not a ConstraintLayout but contains the
      // title throws ClassCastException.
      return new NewLiveItemTitleBinding((ConstraintLayout) rootView, dateTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
