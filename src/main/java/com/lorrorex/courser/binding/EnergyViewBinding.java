/*
 * Binds the energy widget layout, whose root must be an EnergyView, to its two text children.
 * inflate creates the view tree and passes it to bind. bind looks each child up by id, stops at
 * the first absent one, and otherwise stores the views in final fields that callers read directly.
 * getRoot returns the root.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;
import com.lorrorex.courser.goldenbean.view.widget.EnergyView;

public final class EnergyViewBinding implements ViewBinding {

  @androidx.annotation.NonNull
  public final TextView nameText;

  @androidx.annotation.NonNull
  private final EnergyView rootView;

  @androidx.annotation.NonNull
  public final TextView waterText;

  private EnergyViewBinding(
      @androidx.annotation.NonNull EnergyView rootView,
      @androidx.annotation.NonNull TextView nameText,
      @androidx.annotation.NonNull TextView waterText) {
    this.rootView = rootView;
    this.nameText = nameText;
    this.waterText = waterText;
  }

  @Override
  @androidx.annotation.NonNull
  public EnergyView getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static EnergyViewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static EnergyViewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the root take that parent's layout params;
    // addView below does the attaching, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.view_energy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static EnergyViewBinding bind(@androidx.annotation.NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.name;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        // Leaving the block keeps id at the lookup that failed, so the message built after it
        // names that view.
        break missingId;
      }

      id = R.id.tv_water;
      TextView waterText = rootView.findViewById(id);
      if (waterText == null) {
        break missingId;
      }

      // This is reached only when both lookups found views. The cast needs the layout root to be
      // an EnergyView, or a ClassCastException is thrown.
      return new EnergyViewBinding((EnergyView) rootView, nameText, waterText);
    }
    // getResourceName returns the package:type/entry form, so a missing R.id.tv_water gives a
    // message ending in ":id/tv_water".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
