/*
 * Binds the course information layout, whose LinearLayout root holds an AutoSplitTextView title, a
 * divider view, an images container and a lecture title text. inflate builds the view tree and
 * hands its root to bind. bind resolves the four children in the order declared. It either returns
 * a binding with every field set or throws a NullPointerException carrying the resource name of
 * the first id it did not find.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;
import com.lorrorex.courser.product.widget.AutoSplitTextView;

/**
 * Field values are fixed at construction, so the binding keeps pointing at the views of the tree
 * given to bind even if that tree's children are later replaced.
 */
public final class CourseInformationLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AutoSplitTextView courseInformationTitle;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout imagesContainer;

  @NonNull
  public final TextView lectureTitle;

  private CourseInformationLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AutoSplitTextView courseInformationTitle, @NonNull View divider,
      @NonNull LinearLayout imagesContainer, @NonNull TextView lectureTitle) {
    this.rootView = rootView;
    this.courseInformationTitle = courseInformationTitle;
    this.divider = divider;
    this.imagesContainer = imagesContainer;
    this.lectureTitle = lectureTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseInformationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseInformationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the root take layout params that suit
    // that parent. The optional addView then attaches it, so a caller passing attachToParent true
    // must also pass a non-null parent.
    View root = inflater.inflate(R.layout.course_information_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseInformationLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // findViewById searches the root and all its descendants, so a matching id anywhere under
      // the root satisfies the lookup.
      id = R.id.course_information_title;
      AutoSplitTextView courseInformationTitle = rootView.findViewById(id);
      if (courseInformationTitle == null) {
        break missingId;
      }

      id = R.id.line;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ll_course_information_imags;
      LinearLayout imagesContainer = rootView.findViewById(id);
      if (imagesContainer == null) {
        break missingId;
      }

      id = R.id.tv_lecture_title;
      TextView lectureTitle = rootView.findViewById(id);
      if (lectureTitle == null) {
        break missingId;
      }

      return new CourseInformationLayoutBinding((LinearLayout) rootView, courseInformationTitle,
          divider, imagesContainer, lectureTitle);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the exception
    // message names the view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
