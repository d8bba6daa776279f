/*
 * Wraps an inflated layout_gold_group tree so callers reach its two text views and its root
 * without repeated lookups. Either inflate overload inflates the layout and hands the root to
 * bind. bind locates each child by id and throws a NullPointerException naming the first id it
 * cannot find. Otherwise it builds an immutable holder whose container field is the root itself.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;

public final class GoldGroupLayoutBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  @androidx.annotation.NonNull
  public final TextView className;

  /**
   * Same object as rootView, because bind casts the root rather than searching for a child.
   */
  @androidx.annotation.NonNull
  public final LinearLayout container;

  @androidx.annotation.NonNull
  public final TextView myself;

  private GoldGroupLayoutBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull TextView className, @androidx.annotation.NonNull LinearLayout container,
      @androidx.annotation.NonNull TextView myself) {
    this.rootView = rootView;
    this.className = className;
    this.container = container;
    this.myself = myself;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static GoldGroupLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static GoldGroupLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching
    // happens separately below, and attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_gold_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static GoldGroupLayoutBinding bind(@androidx.annotation.NonNull View rootView) {
    int id;
    // id always holds the lookup currently being checked, so a break lets the code after the block
    // report exactly which view was absent. class_name is checked before myself, so if both are
    // absent only class_name is reported.
    missingId: {
      id = R.id.class_name;
      TextView className = rootView.findViewById(R.id.class_name);
      if (className == null) {
        break missingId;
      }

      // The root doubles as container, and this cast throws ClassCastException if the layout root
      // is not a LinearLayout.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.myself;
      TextView myself = rootView.findViewById(R.id.myself);
      if (myself == null) {
        break missingId;
      }

      return new GoldGroupLayoutBinding((LinearLayout) rootView, className, container, myself);
    }
    // getResourceName turns the numeric id into package:type/entry text, so for the first lookup
    // the message ends in id/class_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
