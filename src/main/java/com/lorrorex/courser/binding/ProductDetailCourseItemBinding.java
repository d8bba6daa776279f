/*
 * Binds the fragment_productdetail_course_item_one layout, whose RelativeLayout root holds an
 * icon, a title text, the title's container and two more views found by id. inflate ends in bind,
 * which checks five ids in order and builds the instance only if all of them exist. The first
 * missing id is named in a NullPointerException. rootContainer is the root itself, cast rather
 * than looked up.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;

public final class ProductDetailCourseItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView fragmentCourseIcon;

  @NonNull
  public final TextView fragmentCourseTitle;

  @NonNull
  public final RelativeLayout fragmentCourseTitleLay;

  /**
   * The same object as the root returned by getRoot.
   */
  @NonNull
  public final RelativeLayout rootContainer;

  @NonNull
  public final View line;

  @NonNull
  public final View line1;

  /**
   * Reached only from bind, after every lookup has returned a view.
   */
  private ProductDetailCourseItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView fragmentCourseIcon,
      @NonNull TextView fragmentCourseTitle,
      @NonNull RelativeLayout fragmentCourseTitleLay,
      @NonNull RelativeLayout rootContainer, @NonNull View line,
      @NonNull View line1) {
    this.rootView = rootView;
    this.fragmentCourseIcon = fragmentCourseIcon;
    this.fragmentCourseTitle = fragmentCourseTitle;
    this.fragmentCourseTitleLay = fragmentCourseTitleLay;
    this.rootContainer = rootContainer;
    this.line = line;
    this.line1 = line1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailCourseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductDetailCourseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent here only supplies layout params; attaching happens in the next step when requested,
    // so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_productdetail_course_item_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductDetailCourseItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id still naming that lookup, which leads to
    // the throw below.
    missingId: {
      id = R.id.fragmentCourseIcon;
      ImageView fragmentCourseIcon = rootView.findViewById(id);
      if (fragmentCourseIcon == null) {
        break missingId;
      }

      id = R.id.fragmentCourseTitle;
      TextView fragmentCourseTitle = rootView.findViewById(id);
      if (fragmentCourseTitle == null) {
        break missingId;
      }

      id = R.id.fragmentCourseTitleLay;
      RelativeLayout fragmentCourseTitleLay = rootView.findViewById(id);
      if (fragmentCourseTitleLay == null) {
        break missingId;
      }

      // No id is set for this step. If the root is not a RelativeLayout, this cast throws
      // ClassCastException, which can happen only after the first three lookups pass.
      RelativeLayout rootContainer = (RelativeLayout) rootView;

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      return new ProductDetailCourseItemBinding((RelativeLayout) rootView, fragmentCourseIcon,
          fragmentCourseTitle, fragmentCourseTitleLay, rootContainer, line, line1);
    }
    // For example, if line1 is missing, the earlier steps pass and the message carries the
    // resource name of R.id.line1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
