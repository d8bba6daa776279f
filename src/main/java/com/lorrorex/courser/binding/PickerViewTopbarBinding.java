/*
 * Typed access to the views of the include_pickerview_topbar layout: two buttons and a title under
 * a RelativeLayout root. inflate passes the new root to bind, which finds the three children by ID
 * and aliases the root as container.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;

public final class PickerViewTopbarBinding implements ViewBinding {

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSubmit;

  /**
   * Same instance as rootView.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView title;

  private PickerViewTopbarBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnSubmit, @NonNull RelativeLayout container, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.container = container;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickerViewTopbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickerViewTopbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates include_pickerview_topbar without attaching; parent, if given, only shapes the
    // layout params.
    View root = inflater.inflate(R.layout.include_pickerview_topbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickerViewTopbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // btnCancel is checked first, then btnSubmit, then tvTitle; the first missing one is
      // reported.
      id = R.id.btnCancel;
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      // Assigned between lookups, this cast fails with ClassCastException when the root is not a
      // RelativeLayout, before tvTitle is checked.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.tvTitle;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new PickerViewTopbarBinding((RelativeLayout) rootView, btnCancel, btnSubmit,
          container, title);
    }
    // id holds the ID set just before the failed lookup, giving the name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
