/*
 * Holds the views of the view_home_video layout: a more-videos row and label, a main title, a
 * title text view and a RecyclerView, all under a ConstraintLayout root. The inflate methods
 * inflate the layout and pass it to bind. bind checks five ids in order and throws a
 * NullPointerException naming the first one missing. If all five ids are found, bind builds a
 * binding in which layout and rootView are the same object.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;

public final class ViewHomeVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llVideoMore;

  @NonNull
  public final TextView moreVideoTv;

  /**
   * Refers to the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final TextView videoMainTitle;

  @NonNull
  public final RecyclerView videoRecyclerView;

  @NonNull
  public final TextView videoTitleTv;

  private ViewHomeVideoBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout llVideoMore,
      @NonNull TextView moreVideoTv, @NonNull ConstraintLayout layout,
      @NonNull TextView videoMainTitle, @NonNull RecyclerView videoRecyclerView,
      @NonNull TextView videoTitleTv) {
    this.rootView = rootView;
    this.llVideoMore = llVideoMore;
    this.moreVideoTv = moreVideoTv;
    this.layout = layout;
    this.videoMainTitle = videoMainTitle;
    this.videoRecyclerView = videoRecyclerView;
    this.videoTitleTv = videoTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns this layout's root rather than parent; when
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.view_home_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeVideoBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.llVideoMore;
      LinearLayout llVideoMore = rootView.findViewById(id);
      if (llVideoMore == null) {
        break missingId;
      }

      // The resource id ends in upper-case TV while the field ends in Tv; match on the id when
      // editing the layout.
      id = R.id.moreVideoTV;
      TextView moreVideoTv = rootView.findViewById(id);
      if (moreVideoTv == null) {
        break missingId;
      }

      // The cast sits between lookups: a missing llVideoMore or moreVideoTV is reported first, but
      // a root that is not a ConstraintLayout throws ClassCastException before videoMainTitle is
      // searched.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.videoMainTitle;
      TextView videoMainTitle = rootView.findViewById(id);
      if (videoMainTitle == null) {
        break missingId;
      }

      id = R.id.videoRV;
      RecyclerView videoRecyclerView = rootView.findViewById(id);
      if (videoRecyclerView == null) {
        break missingId;
      }

      id = R.id.videoTitleTV;
      TextView videoTitleTv = rootView.findViewById(id);
      if (videoTitleTv == null) {
        break missingId;
      }

      // The same root is passed as both rootView and layout.
      return new ViewHomeVideoBinding((ConstraintLayout) rootView, llVideoMore, moreVideoTv, layout,
          videoMainTitle, videoRecyclerView, videoTitleTv);
    }
    // Only the first missing id in lookup order reaches this message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
