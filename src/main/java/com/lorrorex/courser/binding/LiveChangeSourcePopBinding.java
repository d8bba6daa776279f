/*
 * Binds a popup layout whose root is itself a ListView, exposed both through getRoot and as
 * listView. Both inflate overloads end in bind, which checks for null and casts without searching
 * any children.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;

public final class LiveChangeSourcePopBinding implements ViewBinding {
  @NonNull
  private final ListView rootView;

  /**
   * Refers to the same ListView object as rootView.
   */
  @NonNull
  public final ListView listView;

  private LiveChangeSourcePopBinding(@NonNull ListView rootView, @NonNull ListView listView) {
    this.rootView = rootView;
    this.listView = listView;
  }

  @Override
  @NonNull
  public ListView getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveChangeSourcePopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveChangeSourcePopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Requesting attachment with a null parent throws
    // at addView.
    View root = inflater.inflate(R.layout.view_live_change_source_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveChangeSourcePopBinding bind(@NonNull View rootView) {
    // Casting null to ListView would succeed, so without this check a null root would produce a
    // binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type throws ClassCastException here.
    ListView listView = (ListView) rootView;

    return new LiveChangeSourcePopBinding((ListView) rootView, listView);
  }
}
