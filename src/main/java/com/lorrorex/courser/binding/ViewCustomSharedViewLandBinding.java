/*
 * Binds the view_custom_sharedview_land layout: a RelativeLayout root holding a cancel
 * ImageButton, a cancel TextView and a GridView. bind looks up those three children by ID, reuses
 * the root as contentLayout, and throws a NullPointerException naming the first missing ID.
 * inflate builds the tree and delegates to bind.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorrorex.courser.R;

import androidx.viewbinding.ViewBinding;

public final class ViewCustomSharedViewLandBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton cancelButton;

  @NonNull
  public final TextView cancelText;

  /**
   * Refers to the same object that getRoot returns, so the two are interchangeable.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final GridView gridView;

  private ViewCustomSharedViewLandBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton cancelButton, @NonNull TextView cancelText, @NonNull RelativeLayout contentLayout,
      @NonNull GridView gridView) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.cancelText = cancelText;
    this.contentLayout = contentLayout;
    this.gridView = gridView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCustomSharedViewLandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCustomSharedViewLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.view_custom_sharedview_land, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCustomSharedViewLandBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.view_custom_shared_cancle_btn;
      ImageButton cancelButton = rootView.findViewById(R.id.view_custom_shared_cancle_btn);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.view_custom_shared_cancle_text;
      TextView cancelText = rootView.findViewById(R.id.view_custom_shared_cancle_text);
      if (cancelText == null) {
        break missingId;
      }

      // The root view itself serves as the content layout.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      // id is not updated for the contentLayout step because that step does no lookup. That step
      // does throw ClassCastException for a non-RelativeLayout root, before the grid lookup runs.
      id = R.id.view_custom_shared_gridview;
      GridView gridView = rootView.findViewById(R.id.view_custom_shared_gridview);
      if (gridView == null) {
        break missingId;
      }

      return new ViewCustomSharedViewLandBinding((RelativeLayout) rootView, cancelButton, cancelText,
          contentLayout, gridView);
    }
    // For example, a missing view_custom_shared_gridview leaves id at that ID, and getResourceName
    // supplies its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
