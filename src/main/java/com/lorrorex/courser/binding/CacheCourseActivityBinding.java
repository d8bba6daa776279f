/*
 * Gives typed access to the views of the activity_cache_course layout so callers skip repeated
 * findViewById calls. Both inflate overloads create the layout and pass its root to bind, which
 * looks up each required child by id, casts the root to RelativeLayout and builds the object. The
 * constructor is private and bind calls it only after every lookup has succeeded, so any instance
 * holds all five views.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;
import com.lorrorex.courser.common.view.custom.HeadBar;

public final class CacheCourseActivityBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final FrameLayout fragmentContain;

  @NonNull
  public final HeadBar headBar;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView storageState;

  private CacheCourseActivityBinding(@NonNull RelativeLayout rootView, @NonNull View divider,
      @NonNull FrameLayout fragmentContain, @NonNull HeadBar headBar,
      @NonNull ProgressBar progress, @NonNull TextView storageState) {
    this.rootView = rootView;
    this.divider = divider;
    this.fragmentContain = fragmentContain;
    this.headBar = headBar;
    this.progress = progress;
    this.storageState = storageState;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CacheCourseActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no container to build layout params from, so the root's
    // layout_ attributes take effect only once something adds it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CacheCourseActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the view by hand, so bind always receives the
    // layout's own root; parent is still used to build layout params. When attachToParent is true,
    // parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_cache_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CacheCourseActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes id before its lookup, so after a break id holds the first view that was not
    // found and the later views are never searched.
    missingId: {
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.fragment_contain;
      FrameLayout fragmentContain = rootView.findViewById(id);
      if (fragmentContain == null) {
        break missingId;
      }

      id = R.id.headBar;
      HeadBar headBar = rootView.findViewById(id);
      if (headBar == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.storage_state;
      TextView storageState = rootView.findViewById(id);
      if (storageState == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed to bind is not a RelativeLayout.
      return new CacheCourseActivityBinding((RelativeLayout) rootView, divider, fragmentContain,
          headBar, progress, storageState);
    }
    // Turns the int id into its package:type/name form so the message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
