/*
 * Binds the item_course_card layout. inflate creates the LinearLayout root, and bind fetches the
 * cache count and course name labels, the content RelativeLayout and the delete button, returning
 * a holder only when all four are found. Lookups run in field order, and the first one that fails
 * ends bind with a NullPointerException naming that ID.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;

public final class ItemCourseCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cacheCount;

  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final TextView courseName;

  @NonNull
  public final Button delete;

  private ItemCourseCardBinding(@NonNull LinearLayout rootView, @NonNull TextView cacheCount,
      @NonNull RelativeLayout content, @NonNull TextView courseName, @NonNull Button delete) {
    this.rootView = rootView;
    this.cacheCount = cacheCount;
    this.content = content;
    this.courseName = courseName;
    this.delete = delete;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cache_count;
      TextView cacheCount = rootView.findViewById(R.id.cache_count);
      if (cacheCount == null) {
        break missingId;
      }

      // R.id.content comes from the app's own R class, not android.R.id.content, so it matches
      // only a view given that ID in the app's layouts.
      id = R.id.content;
      RelativeLayout content = rootView.findViewById(R.id.content);
      if (content == null) {
        break missingId;
      }

      id = R.id.course_name;
      TextView courseName = rootView.findViewById(R.id.course_name);
      if (courseName == null) {
        break missingId;
      }

      id = R.id.delete;
      Button delete = rootView.findViewById(R.id.delete);
      if (delete == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be the LinearLayout root itself; any other
      // class throws ClassCastException even after every lookup succeeded.
      return new ItemCourseCardBinding((LinearLayout) rootView, cacheCount, content, courseName,
          delete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemCourseCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false so inflate returns the card's own root, which bind needs.
    // Passing parent still lets the root's layout_ attributes become LayoutParams for that parent.
    // Attaching is then done by hand, and it needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_course_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
