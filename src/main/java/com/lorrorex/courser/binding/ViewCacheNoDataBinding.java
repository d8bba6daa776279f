/*
 * Binds the view_cache_no_data layout: an image and two text views under a LinearLayout root.
 * Callers either inflate it, optionally attaching it to a parent, or pass an already inflated root
 * to bind. bind looks up the three ids in order and throws a NullPointerException naming the first
 * one that is absent.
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

public final class ViewCacheNoDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final ImageView noDataImage;
  @NonNull
  public final TextView noDataPromote;
  @NonNull
  public final TextView noDataSubPromote;

  private ViewCacheNoDataBinding(@NonNull LinearLayout rootView, @NonNull ImageView noDataImage,
      @NonNull TextView noDataPromote, @NonNull TextView noDataSubPromote) {
    this.rootView = rootView;
    this.noDataImage = noDataImage;
    this.noDataPromote = noDataPromote;
    this.noDataSubPromote = noDataSubPromote;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCacheNoDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCacheNoDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The one-argument overload passes a null parent, so the root gets no layout params from a
    // parent. attachToParent true needs a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.view_cache_no_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCacheNoDataBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    missingId: {
      id = R.id.no_data_image;
      ImageView noDataImage = rootView.findViewById(id);
      if (noDataImage == null) {
        break missingId;
      }

      id = R.id.no_data_promote;
      TextView noDataPromote = rootView.findViewById(id);
      if (noDataPromote == null) {
        break missingId;
      }

      id = R.id.no_data_sub_promote;
      TextView noDataSubPromote = rootView.findViewById(id);
      if (noDataSubPromote == null) {
        break missingId;
      }

      return new ViewCacheNoDataBinding((LinearLayout) rootView, noDataImage, noDataPromote,
          noDataSubPromote);
    }
    // id still holds the value from the step that failed. For example, if the image is found but
    // no_data_promote is not, id is R.id.no_data_promote. getResourceName turns it into the
    // package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
