/*
 * Binds the map screen, whose RelativeLayout root carries a header with a back image, a text area
 * with from and to location texts split by a centre line, an action area with a button, and a
 * MapView. inflate produces the tree and passes it to bind. bind finds all nine children one by
 * one and returns a binding only if none is missing. The first absent id ends the search and is
 * reported by name in a NullPointerException.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.amap.api.maps.MapView;
import com.lorrorex.courser.R;

/**
 * Gives direct typed access to the map screen's views, with the layout's root returned by getRoot.
 */
public final class MapActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final RelativeLayout actionLayout;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final TextView fromLocationText;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final View centerLine;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final RelativeLayout textLayout;

  @NonNull
  public final TextView toLocationText;

  private MapActivityBinding(@NonNull RelativeLayout rootView, @NonNull Button actionButton,
      @NonNull RelativeLayout actionLayout, @NonNull ImageView backImage,
      @NonNull TextView fromLocationText, @NonNull RelativeLayout headerLayout,
      @NonNull View centerLine, @NonNull MapView mapView, @NonNull RelativeLayout textLayout,
      @NonNull TextView toLocationText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.actionLayout = actionLayout;
    this.backImage = backImage;
    this.fromLocationText = fromLocationText;
    this.headerLayout = headerLayout;
    this.centerLine = centerLine;
    this.mapView = mapView;
    this.textLayout = textLayout;
    this.toLocationText = toLocationText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no parent layout params, since no parent is passed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here even when attachToParent is true. Passing true would make the inflater
    // return the parent, and bind would then search from the wrong view; addView performs the
    // attachment instead.
    View root = inflater.inflate(R.layout.activity_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Nine lookups run in this order, so a complete layout costs nine findViewById calls. A
      // layout missing only toLocationTV runs all nine and fails on the last.
      id = R.id.actionBT;
      Button actionButton = rootView.findViewById(id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.ationRL;
      RelativeLayout actionLayout = rootView.findViewById(id);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.backIV;
      ImageView backImage = rootView.findViewById(id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.fromLocationTV;
      TextView fromLocationText = rootView.findViewById(id);
      if (fromLocationText == null) {
        break missingId;
      }

      id = R.id.headerRL;
      RelativeLayout headerLayout = rootView.findViewById(id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.lineCenter;
      View centerLine = rootView.findViewById(id);
      if (centerLine == null) {
        break missingId;
      }

      id = R.id.mapView;
      // The MapView is only located here, and nothing in the binding does anything with it beyond
      // the lookup. Any setup it needs is left to whoever holds the binding.
      MapView mapView = rootView.findViewById(id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.textRL;
      RelativeLayout textLayout = rootView.findViewById(id);
      if (textLayout == null) {
        break missingId;
      }

      id = R.id.toLocationTV;
      TextView toLocationText = rootView.findViewById(id);
      if (toLocationText == null) {
        break missingId;
      }

      // The root is cast only after every child is found. A root of another type throws
      // ClassCastException rather than the missing-view NullPointerException.
      return new MapActivityBinding((RelativeLayout) rootView, actionButton, actionLayout,
          backImage, fromLocationText, headerLayout, centerLine, mapView, textLayout,
          toLocationText);
    }
    // getResourceName yields the full resource name of the failing id for the message, instead of
    // a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
