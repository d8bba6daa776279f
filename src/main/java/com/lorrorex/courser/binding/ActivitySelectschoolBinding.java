/*
 * Binds the activity_selectschool layout to eight required children under a RelativeLayout root.
 * The children are four TextViews, two RelativeLayouts, a RecyclerView, a HeadBar and a plain
 * divider View. The inflate overloads create the tree and delegate to bind. bind walks the eight
 * ids in a fixed order and constructs the immutable binding only if all are present. Otherwise it
 * throws NullPointerException with the first missing resource name.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;
import com.lorrorex.courser.common.view.custom.HeadBar;

public final class ActivitySelectschoolBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final TextView city;

  @NonNull
  public final TextView currentCityTV;

  @NonNull
  public final RelativeLayout defaultErrorView;

  @NonNull
  public final TextView locationControlTV;

  @NonNull
  public final RelativeLayout locationRL;

  @NonNull
  public final RecyclerView recySchoolView;

  /**
   * This field is bound from the id selectschoolfragment_headbar, so the field name drops the
   * underscore that the id keeps.
   */
  @NonNull
  public final HeadBar selectschoolfragmentHeadbar;

  /**
   * This field is typed as plain View, so its lookup can fail only when the id is absent, never on
   * type.
   */
  @NonNull
  public final View simpleitemviewDivider;

  private ActivitySelectschoolBinding(@NonNull RelativeLayout root, @NonNull TextView city,
      @NonNull TextView currentCityTV, @NonNull RelativeLayout defaultErrorView,
      @NonNull TextView locationControlTV, @NonNull RelativeLayout locationRL,
      @NonNull RecyclerView recySchoolView, @NonNull HeadBar selectschoolfragmentHeadbar,
      @NonNull View simpleitemviewDivider) {
    this.root = root;
    this.city = city;
    this.currentCityTV = currentCityTV;
    this.defaultErrorView = defaultErrorView;
    this.locationControlTV = locationControlTV;
    this.locationRL = locationRL;
    this.recySchoolView = recySchoolView;
    this.selectschoolfragmentHeadbar = selectschoolfragmentHeadbar;
    this.simpleitemviewDivider = simpleitemviewDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivitySelectschoolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectschoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached; when requested, it is attached with addView right after. bind
    // therefore always works on the layout root, not the parent.
    View root = inflater.inflate(R.layout.activity_selectschool, parent, false);
    // The caller must supply a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectschoolBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.city;
      // findViewById also matches rootView itself, so an id placed on the root would bind the root
      // here.
      TextView city = rootView.findViewById(id);
      if (city == null) {
        break missingId;
      }

      id = R.id.currentCityTV;
      TextView currentCityTV = rootView.findViewById(id);
      if (currentCityTV == null) {
        break missingId;
      }

      id = R.id.defaultErrorView;
      RelativeLayout defaultErrorView = rootView.findViewById(id);
      if (defaultErrorView == null) {
        break missingId;
      }

      id = R.id.locationControlTV;
      TextView locationControlTV = rootView.findViewById(id);
      if (locationControlTV == null) {
        break missingId;
      }

      id = R.id.locationRL;
      RelativeLayout locationRL = rootView.findViewById(id);
      if (locationRL == null) {
        break missingId;
      }

      id = R.id.recySchoolView;
      RecyclerView recySchoolView = rootView.findViewById(id);
      if (recySchoolView == null) {
        break missingId;
      }

      id = R.id.selectschoolfragment_headbar;
      HeadBar selectschoolfragmentHeadbar = rootView.findViewById(id);
      if (selectschoolfragmentHeadbar == null) {
        break missingId;
      }

      // This is the last of the eight lookups. Getting past it means every child exists, so the
      // constructor receives only non-null views.
      id = R.id.simpleitemview_divider;
      View simpleitemviewDivider = rootView.findViewById(id);
      if (simpleitemviewDivider == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ActivitySelectschoolBinding((RelativeLayout) rootView, city, currentCityTV,
          defaultErrorView, locationControlTV, locationRL, recySchoolView,
          selectschoolfragmentHeadbar, simpleitemviewDivider);
    }
    // For example, with currentCityTV missing, only city has been found so far. The message then
    // reports id/currentCityTV, and nothing after it is checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
