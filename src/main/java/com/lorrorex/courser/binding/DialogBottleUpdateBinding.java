/*
 * Gives typed access to the dialog_bottle_update layout: a LinearLayout root with two TextViews
 * and two ImageViews. inflate creates the tree and passes it to bind, which finds the four views
 * by id in order and builds the binding through the private constructor. If a view is missing,
 * bind throws a NullPointerException naming the first missing id.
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

public final class DialogBottleUpdateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView submit;

  @NonNull
  public final ImageView updateBackground;

  @NonNull
  public final ImageView updateIcon;

  @NonNull
  public final TextView updateText;

  private DialogBottleUpdateBinding(@NonNull LinearLayout rootView, @NonNull TextView submit,
      @NonNull ImageView updateBackground, @NonNull ImageView updateIcon,
      @NonNull TextView updateText) {
    this.rootView = rootView;
    this.submit = submit;
    this.updateBackground = updateBackground;
    this.updateIcon = updateIcon;
    this.updateText = updateText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottleUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottleUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the layout root itself, which is what bind
    // expects; addView then attaches it when asked.
    View root = inflater.inflate(R.layout.dialog_bottle_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottleUpdateBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      // The ids are tried in the order submit, updateBackground, updateIcon, updateText; the first
      // one that finds nothing stops the search.
      id = R.id.submit;
      TextView submit = rootView.findViewById(id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.updateBackground;
      ImageView updateBackground = rootView.findViewById(id);
      if (updateBackground == null) {
        break missingId;
      }

      id = R.id.updateIcon;
      ImageView updateIcon = rootView.findViewById(id);
      if (updateIcon == null) {
        break missingId;
      }

      id = R.id.updateText;
      TextView updateText = rootView.findViewById(id);
      if (updateText == null) {
        break missingId;
      }

      // The root is cast only after all four views are found, so a non-LinearLayout root throws
      // ClassCastException here.
      return new DialogBottleUpdateBinding((LinearLayout) rootView, submit, updateBackground,
          updateIcon, updateText);
    }
    // id still holds the failed lookup, and getResourceName renders it as package:id/entry for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
