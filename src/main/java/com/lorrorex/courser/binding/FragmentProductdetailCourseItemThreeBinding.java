/*
 * Binds the third course-item layout of the product detail screen: an icon, a PDF image, a title
 * with its container, and two divider views. inflate builds the tree from
 * R.layout.fragment_productdetail_course_item_three and passes it to bind. bind resolves each view
 * by id and throws if one is absent. Unlike the other lookups, rootLayout is not found by id: it
 * is the root itself. So rootLayout and getRoot() give the same RelativeLayout.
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

public final class FragmentProductdetailCourseItemThreeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView fragmentCourseIcon;

  @NonNull
  public final ImageView fragmentCourseThreePdf;

  @NonNull
  public final TextView fragmentCourseTitle;

  @NonNull
  public final RelativeLayout fragmentCourseTitleLay;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final View line;

  @NonNull
  public final View line1;

  private FragmentProductdetailCourseItemThreeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView fragmentCourseIcon, @NonNull ImageView fragmentCourseThreePdf,
      @NonNull TextView fragmentCourseTitle, @NonNull RelativeLayout fragmentCourseTitleLay,
      @NonNull RelativeLayout rootLayout, @NonNull View line, @NonNull View line1) {
    this.rootView = rootView;
    this.fragmentCourseIcon = fragmentCourseIcon;
    this.fragmentCourseThreePdf = fragmentCourseThreePdf;
    this.fragmentCourseTitle = fragmentCourseTitle;
    this.fragmentCourseTitleLay = fragmentCourseTitleLay;
    this.rootLayout = rootLayout;
    this.line = line;
    this.line1 = line1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductdetailCourseItemThreeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductdetailCourseItemThreeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater. A non-null parent only provides layout
    // params.
    View root = inflater.inflate(R.layout.fragment_productdetail_course_item_three, parent, false);
    // A null parent with attachToParent true leads to addView being called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductdetailCourseItemThreeBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // Views are checked in this order, and only the first absent one is reported.
      id = R.id.fragmentCourseIcon;
      ImageView fragmentCourseIcon = rootView.findViewById(id);
      if (fragmentCourseIcon == null) {
        break missingId;
      }

      id = R.id.fragmentCourseThreePdf;
      ImageView fragmentCourseThreePdf = rootView.findViewById(id);
      if (fragmentCourseThreePdf == null) {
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

      // The cast happens here, before line and line1 are checked. A root that is not a
      // RelativeLayout therefore throws ClassCastException even if those two views are also
      // missing.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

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

      // The root is cast again for the rootView field, so rootView and rootLayout hold the same
      // object.
      return new FragmentProductdetailCourseItemThreeBinding((RelativeLayout) rootView,
          fragmentCourseIcon, fragmentCourseThreePdf, fragmentCourseTitle, fragmentCourseTitleLay,
          rootLayout, line, line1);
    }
    // getResourceName turns the stored int back into a name such as "<package>:id/line1" for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
