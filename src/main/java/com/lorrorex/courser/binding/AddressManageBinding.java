/*
 * Holds typed references to the views of the activity_address_manage layout: the address list, the
 * add button, the error view, the head bar, the refresh layout and the top line. Both inflate
 * overloads inflate the layout and hand its root to bind. bind finds each child by id and calls
 * the private constructor only once all six are found, so every field of a built instance is set.
 * Otherwise bind throws a NullPointerException naming the first missing id. The root must be a
 * RelativeLayout, because bind casts it.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;
import com.lorrorex.courser.common.view.custom.HeadBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class AddressManageBinding implements ViewBinding {
  /**
   * Root of the bound layout; it is private and reached only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView addressManageRecyclerView;

  @NonNull
  public final Button addAddressButton;

  @NonNull
  public final RelativeLayout defaultErrorView;

  @NonNull
  public final HeadBar headBar;

  @NonNull
  public final SmartRefreshLayout subFragmentRefreshLayout;

  @NonNull
  public final View viewTopLine;

  private AddressManageBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView addressManageRecyclerView,
      @NonNull Button addAddressButton,
      @NonNull RelativeLayout defaultErrorView, @NonNull HeadBar headBar,
      @NonNull SmartRefreshLayout subFragmentRefreshLayout,
      @NonNull View viewTopLine) {
    this.rootView = rootView;
    this.addressManageRecyclerView = addressManageRecyclerView;
    this.addAddressButton = addAddressButton;
    this.defaultErrorView = defaultErrorView;
    this.headBar = headBar;
    this.subFragmentRefreshLayout = subFragmentRefreshLayout;
    this.viewTopLine = viewTopLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressManageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddressManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params that fit it, and false stops it
    // attaching; inflating with attach on would return the parent, but bind needs the layout root.
    View root = inflater.inflate(R.layout.activity_address_manage, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddressManageBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the id of the first missing one is reported.
    int id;
    missingId: {
      // id is set before each lookup, so a break still carries the id that failed; for example, if
      // the recycler view is found but btAddAdress is not, the message names btAddAdress.
      id = R.id.addressManageRecyclerView;
      RecyclerView addressManageRecyclerView = rootView.findViewById(R.id.addressManageRecyclerView);
      if (addressManageRecyclerView == null) {
        break missingId;
      }

      id = R.id.btAddAdress;
      Button addAddressButton = rootView.findViewById(R.id.btAddAdress);
      if (addAddressButton == null) {
        break missingId;
      }

      id = R.id.defaultErrorView;
      RelativeLayout defaultErrorView = rootView.findViewById(R.id.defaultErrorView);
      if (defaultErrorView == null) {
        break missingId;
      }

      id = R.id.headbar;
      HeadBar headBar = rootView.findViewById(R.id.headbar);
      if (headBar == null) {
        break missingId;
      }

      id = R.id.subFragmentRefreshLayout;
      SmartRefreshLayout subFragmentRefreshLayout = rootView.findViewById(R.id.subFragmentRefreshLayout);
      if (subFragmentRefreshLayout == null) {
        break missingId;
      }

      id = R.id.viewTopLine;
      View viewTopLine = rootView.findViewById(R.id.viewTopLine);
      if (viewTopLine == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast throws ClassCastException if the root
      // is not a RelativeLayout.
      return new AddressManageBinding((RelativeLayout) rootView, addressManageRecyclerView,
          addAddressButton, defaultErrorView, headBar, subFragmentRefreshLayout, viewTopLine);
    }
    // getResourceName turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
