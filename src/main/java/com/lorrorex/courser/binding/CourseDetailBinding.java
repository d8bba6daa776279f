/*
 * Holds typed references into the content_course_detail layout: the root RelativeLayout, a
 * RecyclerView and a LinearLayout, each found once at bind time. inflate creates the view
 * hierarchy and hands its root to bind. bind looks up the two children in a fixed order and throws
 * on the first one it cannot find, so a returned object never has a null field.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;

public final class CourseDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView, exposed publicly, whereas rootView itself is reachable only through
   * getRoot.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final RecyclerView classDetailContent;

  @NonNull
  public final LinearLayout emptyTreeView;

  private CourseDetailBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout container,
      @NonNull RecyclerView classDetailContent, @NonNull LinearLayout emptyTreeView) {
    this.rootView = rootView;
    this.container = container;
    this.classDetailContent = classDetailContent;
    this.emptyTreeView = emptyTreeView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_course_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The root doubles as the container, so no lookup is needed for it. The cast fails with
      // ClassCastException on any root that is not a RelativeLayout.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.rv_class_detail_content;
      // findViewById searches the root and its descendants. The result is cast to RecyclerView on
      // assignment, so a view with this id but another type throws ClassCastException rather than
      // breaking out of the block.
      RecyclerView classDetailContent = rootView.findViewById(id);
      if (classDetailContent == null) {
        break missingId;
      }

      id = R.id.view_course_empty_tree_view;
      LinearLayout emptyTreeView = rootView.findViewById(id);
      if (emptyTreeView == null) {
        break missingId;
      }

      return new CourseDetailBinding((RelativeLayout) rootView, container, classDetailContent,
          emptyTreeView);
    }
    // getResourceName turns the int id into its package:type/entry form. For example, a missing
    // empty-tree view is reported by its view_course_empty_tree_view entry rather than by a bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
