/*
 * Gives typed access to the views of the fragment_single_course_notes layout, whose root must be a
 * RelativeLayout. inflate builds the tree and calls bind. bind searches nine ids in a fixed order,
 * casts each hit to its declared class and hands them with the root to the private constructor.
 * The root fills both getRoot and the rootLayout field. The first id with no matching view ends
 * the search with a NullPointerException naming it.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;
import com.lorrorex.courser.common.view.custom.HeadBar;
import com.lorrorex.courser.studycenter.view.EmptyView;

public final class FragmentSingleCourseNotesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView allSelector;

  @NonNull
  public final TextView delete;

  /**
   * Typed as plain View, so whatever class the layout uses under this id passes without a cast
   * failure.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final EmptyView emptyView;

  /**
   * Set from the root itself, not from a lookup, so it is the same object getRoot returns.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final HeadBar headBar;

  @NonNull
  public final LinearLayout operatorContain;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView storageState;

  private FragmentSingleCourseNotesBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView allSelector, @NonNull TextView delete, @NonNull View divider,
      @NonNull EmptyView emptyView, @NonNull RelativeLayout rootLayout,
      @NonNull HeadBar headBar, @NonNull LinearLayout operatorContain, @NonNull ProgressBar progress,
      @NonNull RecyclerView recyclerView, @NonNull TextView storageState) {
    this.rootView = rootView;
    this.allSelector = allSelector;
    this.delete = delete;
    this.divider = divider;
    this.emptyView = emptyView;
    this.rootLayout = rootLayout;
    this.headBar = headBar;
    this.operatorContain = operatorContain;
    this.progress = progress;
    this.recyclerView = recyclerView;
    this.storageState = storageState;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSingleCourseNotesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSingleCourseNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only shapes the layout params; addView attaches and
    // requires a non-null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_single_course_notes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSingleCourseNotesBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // Example: with all_selector and delete present but divider missing, the break leaves id as
      // R.id.divider, the six later lookups are skipped, and the message names divider.
      id = R.id.all_selector;
      TextView allSelector = rootView.findViewById(id);
      if (allSelector == null) {
        break missingId;
      }

      id = R.id.delete;
      TextView delete = rootView.findViewById(id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.emptyView;
      EmptyView emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      // The cast sits between lookups: if the root is not a RelativeLayout, this throws
      // ClassCastException once emptyView is found, before headBar is searched.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.headBar;
      HeadBar headBar = rootView.findViewById(id);
      if (headBar == null) {
        break missingId;
      }

      id = R.id.operator_contain;
      LinearLayout operatorContain = rootView.findViewById(id);
      if (operatorContain == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.storage_state;
      TextView storageState = rootView.findViewById(id);
      if (storageState == null) {
        break missingId;
      }

      return new FragmentSingleCourseNotesBinding((RelativeLayout) rootView, allSelector, delete,
          divider, emptyView, rootLayout, headBar, operatorContain, progress, recyclerView,
          storageState);
    }
    // getResourceName expands the numeric id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
