/*
 * Holds the campus_contact RecyclerView of the view_campus_detail_contact layout, plus its
 * RelativeLayout root. The inflate methods inflate the layout and hand it to bind. bind either
 * returns a binding or throws a NullPointerException naming the id it could not find.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;

public final class ViewCampusDetailContactBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView campusContactList;

  /**
   * Refers to the same object as rootView.
   */
  @NonNull
  public final RelativeLayout layout;

  private ViewCampusDetailContactBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView campusContactList, @NonNull RelativeLayout layout) {
    this.rootView = rootView;
    this.campusContactList = campusContactList;
    this.layout = layout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCampusDetailContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCampusDetailContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is asked not to attach, so it returns the layout's root; the root is then added
    // to parent by hand only when requested, and parent must then be non-null.
    View root = inflater.inflate(R.layout.view_campus_detail_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCampusDetailContactBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.rv_campus_contact;
      // This is the only lookup, so a NullPointerException from this method can only name
      // rv_campus_contact.
      RecyclerView campusContactList = rootView.findViewById(id);
      if (campusContactList == null) {
        break missingId;
      }

      // The cast comes after the lookup, so a missing list is reported before a root that is not a
      // RelativeLayout would raise ClassCastException.
      RelativeLayout layout = (RelativeLayout) rootView;

      return new ViewCampusDetailContactBinding((RelativeLayout) rootView, campusContactList, layout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
