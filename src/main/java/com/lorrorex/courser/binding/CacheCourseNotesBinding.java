/*
 * Wraps an inflated notes-cache screen and gives callers typed references to its four child views.
 * Both inflate overloads end in bind, and a caller that already holds the inflated view can call
 * bind directly. bind looks up each child once, so the fields are fixed for the life of the
 * object. If any child is absent, bind throws instead of returning a partly filled binding.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;
import com.lorrorex.courser.common.view.custom.HeadBar;

public final class CacheCourseNotesBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final RelativeLayout rootView;

  @androidx.annotation.NonNull
  public final FrameLayout fragmentContainer;

  @androidx.annotation.NonNull
  public final HeadBar headBar;

  @androidx.annotation.NonNull
  public final ProgressBar progressBar;

  @androidx.annotation.NonNull
  public final TextView storageState;

  /**
   * Private, so every instance comes from bind, which has already checked each of these views for
   * null.
   */
  private CacheCourseNotesBinding(@androidx.annotation.NonNull RelativeLayout rootView,
      @androidx.annotation.NonNull FrameLayout fragmentContainer,
      @androidx.annotation.NonNull HeadBar headBar, @androidx.annotation.NonNull ProgressBar progressBar,
      @androidx.annotation.NonNull TextView storageState) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.headBar = headBar;
    this.progressBar = progressBar;
    this.storageState = storageState;
  }

  @Override
  @androidx.annotation.NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static CacheCourseNotesBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static CacheCourseNotesBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while passing false for attach lets the inflater build layout params suited
    // to parent without adding the view; the add happens below. If attachToParent is true and
    // parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_cache_course_notes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static CacheCourseNotesBinding bind(@androidx.annotation.NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block to the shared error path. id is
    // reassigned before every lookup, so it always holds the id that was just searched.
    missingId: {
      id = R.id.fragment_contain;
      FrameLayout fragmentContainer = rootView.findViewById(id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.headBar;
      HeadBar headBar = rootView.findViewById(id);
      if (headBar == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.storage_state;
      TextView storageState = rootView.findViewById(id);
      if (storageState == null) {
        break missingId;
      }

      return new CacheCourseNotesBinding((RelativeLayout) rootView, fragmentContainer, headBar,
          progressBar, storageState);
    }
    // id still holds the lookup that failed, so the message names the first absent view. For
    // example, if only the head bar is missing, the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
