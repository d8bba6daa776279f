/*
 * Binds the layout_teacher_home_header layout to typed fields. These are a RelativeLayout root, an
 * ImageView, a nested RelativeLayout, two custom views from the title package and three TextViews.
 * inflate builds the tree and passes its root to bind, which casts the root first and then looks
 * up seven children in a fixed order. The root is kept both as the private root behind getRoot and
 * as the public container field, and the two hold the same object.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.lorrorex.base.view.title.LimitRowTagLayout;
import com.lorrorex.base.view.title.SingleLineSubjectView;
import com.lorrorex.courser.R;

public final class TeacherHomeHeaderBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final RelativeLayout root;

  @androidx.annotation.NonNull
  public final RelativeLayout container;

  @androidx.annotation.NonNull
  public final ImageView ivTeacherHomeImage;

  @androidx.annotation.NonNull
  public final RelativeLayout rlRight;

  /**
   * SingleLineSubjectView and LimitRowTagLayout are matched by an assignment cast. A view of a
   * different class under subjectView or tagLayout therefore throws ClassCastException in bind
   * rather than producing the missing-ID error.
   */
  @androidx.annotation.NonNull
  public final SingleLineSubjectView subjectView;

  @androidx.annotation.NonNull
  public final LimitRowTagLayout tagLayout;

  @androidx.annotation.NonNull
  public final TextView teacherHeaderIctTitle;

  @androidx.annotation.NonNull
  public final TextView tvDegree;

  @androidx.annotation.NonNull
  public final TextView tvSchool;

  private TeacherHomeHeaderBinding(@androidx.annotation.NonNull RelativeLayout root,
      @androidx.annotation.NonNull RelativeLayout container,
      @androidx.annotation.NonNull ImageView ivTeacherHomeImage,
      @androidx.annotation.NonNull RelativeLayout rlRight,
      @androidx.annotation.NonNull SingleLineSubjectView subjectView,
      @androidx.annotation.NonNull LimitRowTagLayout tagLayout,
      @androidx.annotation.NonNull TextView teacherHeaderIctTitle,
      @androidx.annotation.NonNull TextView tvDegree, @androidx.annotation.NonNull TextView tvSchool) {
    this.root = root;
    this.container = container;
    this.ivTeacherHomeImage = ivTeacherHomeImage;
    this.rlRight = rlRight;
    this.subjectView = subjectView;
    this.tagLayout = tagLayout;
    this.teacherHeaderIctTitle = teacherHeaderIctTitle;
    this.tvDegree = tvDegree;
    this.tvSchool = tvSchool;
  }

  @Override
  @androidx.annotation.NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @androidx.annotation.NonNull
  public static TeacherHomeHeaderBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static TeacherHomeHeaderBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attachToRoot false applies the root's layout attributes as
    // parameters for that parent. The addView below attaches the view when asked and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_teacher_home_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static TeacherHomeHeaderBinding bind(@androidx.annotation.NonNull View rootView) {
    // On the first missing child view, break out and report its ID.
    int id;
    missingId: {
      // Unlike in the other bindings, this cast runs first. So a root that is not a RelativeLayout
      // throws ClassCastException before any missing child can be reported.
      RelativeLayout container = (RelativeLayout) rootView;

      // id is set before each lookup, so after a break it names the missing view. For example,
      // with tagLayout absent, the first three lookups pass and the message names tagLayout.
      id = R.id.iv_teacherHomeImage;
      ImageView ivTeacherHomeImage = rootView.findViewById(id);
      if (ivTeacherHomeImage == null) {
        break missingId;
      }

      id = R.id.rl_right;
      RelativeLayout rlRight = rootView.findViewById(id);
      if (rlRight == null) {
        break missingId;
      }

      id = R.id.subjectView;
      SingleLineSubjectView subjectView = rootView.findViewById(id);
      if (subjectView == null) {
        break missingId;
      }

      id = R.id.tagLayout;
      LimitRowTagLayout tagLayout = rootView.findViewById(id);
      if (tagLayout == null) {
        break missingId;
      }

      id = R.id.teacherHeaderIctTitle;
      TextView teacherHeaderIctTitle = rootView.findViewById(id);
      if (teacherHeaderIctTitle == null) {
        break missingId;
      }

      id = R.id.tv_degree;
      TextView tvDegree = rootView.findViewById(id);
      if (tvDegree == null) {
        break missingId;
      }

      id = R.id.tv_school;
      TextView tvSchool = rootView.findViewById(id);
      if (tvSchool == null) {
        break missingId;
      }

      // rootView is cast a second time for root, so root and container are the same view.
      return new TeacherHomeHeaderBinding((RelativeLayout) rootView, container, ivTeacherHomeImage,
          rlRight, subjectView, tagLayout, teacherHeaderIctTitle, tvDegree, tvSchool);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
