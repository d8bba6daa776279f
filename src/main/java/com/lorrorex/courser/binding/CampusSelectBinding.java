/*
 * Holds the RecyclerView with ID rv_campus from the activity_campus_select layout, next to its
 * LinearLayout root. Both inflate overloads end in bind. Callers can also pass a root they already
 * inflated straight to bind.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;

public final class CampusSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final RecyclerView campusList;

  private CampusSelectBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layout,
      @NonNull RecyclerView campusList) {
    this.rootView = rootView;
    this.layout = layout;
    this.campusList = campusList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CampusSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CampusSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns this layout's own root rather than the
    // parent. Attaching is done by addView, which needs a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_campus_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CampusSelectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // layout and the root are the same object, and the cast throws ClassCastException if the
      // root is not a LinearLayout.
      LinearLayout layout = (LinearLayout) rootView;
      RecyclerView campusList = rootView.findViewById(R.id.rv_campus);
      if (campusList == null) {
        id = R.id.rv_campus;
        break missingId;
      }
      return new CampusSelectBinding((LinearLayout) rootView, layout, campusList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
