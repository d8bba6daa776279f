/*
 * Binds the item_test layout, a RelativeLayout root holding a course-ID text, a download button
 * and a title text. The inflate methods inflate the layout and hand its root to bind, which looks
 * up the three views and throws, naming the ID, if one is absent.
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

/**
 * {@link ViewBinding} for {@layout/item_test}
 */
public final class ItemTestBinding implements ViewBinding {

  /**
   * Returned by getRoot; bind casts the passed root to RelativeLayout, so the layout's top element
   * must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView courseId;

  @NonNull
  public final Button startDownload;

  @NonNull
  public final TextView title;

  private ItemTestBinding(@NonNull RelativeLayout rootView, @NonNull TextView courseId,
      @NonNull Button startDownload, @NonNull TextView title) {
    this.rootView = rootView;
    this.courseId = courseId;
    this.startDownload = startDownload;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching so the item root is returned; parent, if given, only supplies
    // layout parameters, and attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.item_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up courseId, then start_download, then title; the first null result stops the search,
   * and the error names only that ID.
   */
  @NonNull
  public static ItemTestBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its ID in "id".
    int id;
    missingId: {
      id = R.id.courseId;
      TextView courseId = rootView.findViewById(id);
      if (courseId == null) {
        break missingId;
      }

      id = R.id.start_download;
      Button startDownload = rootView.findViewById(id);
      if (startDownload == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new ItemTestBinding((RelativeLayout) rootView, courseId, startDownload, title);
    }
    // id holds the ID of the view that was not found; its resource name goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
