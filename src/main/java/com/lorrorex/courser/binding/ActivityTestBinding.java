/*
 * Wraps the activity_test layout's root LinearLayout with its RecyclerView and its Button, so
 * callers can reach both without doing their own lookups. Both inflate overloads inflate the
 * layout and hand the root to bind. bind looks up each child by id, stops at the first one
 * missing, and only then builds the holder with its final fields.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;

public final class ActivityTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Button toPage;

  private ActivityTestBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView,
      @NonNull Button toPage) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.toPage = toPage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only lets the inflater build layout params for the root.
    // attachToRoot stays false so the inflater returns the layout root and not the parent.
    View root = inflater.inflate(R.layout.activity_test, parent, false);
    // A true flag needs a non-null parent; with null, addView throws NullPointerException before
    // bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // This is reached only when recyclerView was found. If toPage is then missing, id holds
      // R.id.toPage at the break, so the message names toPage.
      id = R.id.toPage;
      Button toPage = rootView.findViewById(id);
      if (toPage == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a LinearLayout.
      return new ActivityTestBinding((LinearLayout) rootView, recyclerView, toPage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
