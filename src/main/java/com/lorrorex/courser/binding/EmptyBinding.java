/*
 * Gives typed access to the views of the activity_empty layout, whose root is a RelativeLayout.
 * The inflate overloads create the tree and delegate to bind, which resolves four required
 * children in a fixed order and only then calls the private constructor, so an instance always
 * holds all four.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;
import com.lorrorex.courser.common.view.custom.HeadBar;

public final class EmptyBinding implements ViewBinding {

  @androidx.annotation.NonNull
  private final RelativeLayout rootView;

  @androidx.annotation.NonNull
  public final FrameLayout fragmentContainer;

  @androidx.annotation.NonNull
  public final ImageView filterButton;

  @androidx.annotation.NonNull
  public final LinearLayout filterButtonContainer;

  @androidx.annotation.NonNull
  public final HeadBar headBar;

  private EmptyBinding(@androidx.annotation.NonNull RelativeLayout rootView,
      @androidx.annotation.NonNull FrameLayout fragmentContainer,
      @androidx.annotation.NonNull ImageView filterButton,
      @androidx.annotation.NonNull LinearLayout filterButtonContainer,
      @androidx.annotation.NonNull HeadBar headBar) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.filterButton = filterButton;
    this.filterButtonContainer = filterButtonContainer;
    this.headBar = headBar;
  }

  @Override
  @androidx.annotation.NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static EmptyBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static EmptyBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout's own root; attaching, when
    // asked, is done by hand below, which requires parent to be non-null in that case.
    View root = inflater.inflate(R.layout.activity_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static EmptyBinding bind(@androidx.annotation.NonNull View rootView) {
    // Looks up every required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.flFragment;
      // findViewById searches rootView itself and all its descendants; a view with this ID but
      // another type would make the assignment throw ClassCastException instead of reaching the
      // null check.
      FrameLayout fragmentContainer = rootView.findViewById(id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.header_filter_btn;
      ImageView filterButton = rootView.findViewById(id);
      if (filterButton == null) {
        break missingId;
      }

      id = R.id.header_filter_btn_container;
      LinearLayout filterButtonContainer = rootView.findViewById(id);
      if (filterButtonContainer == null) {
        break missingId;
      }

      id = R.id.systematicExplanation_headBar;
      HeadBar headBar = rootView.findViewById(id);
      if (headBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root element is not a RelativeLayout,
      // even after all four lookups succeed.
      return new EmptyBinding((RelativeLayout) rootView, fragmentContainer, filterButton,
          filterButtonContainer, headBar);
    }
    // getResourceName gives the full package:type/entry form, so a missing head bar yields a
    // message ending in :id/systematicExplanation_headBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
