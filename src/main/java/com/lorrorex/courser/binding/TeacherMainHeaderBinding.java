/*
 * Binds an inflated teacher-detail header made of two TextViews, an ImageView and an
 * ExpandableTextView under a LinearLayout root. The inflate overloads create the header and pass
 * it to bind. bind resolves all four ids in order and throws a NullPointerException naming the
 * first missing one. Every lookup starts from the root, so views nested inside another child are
 * found as long as they sit somewhere in the subtree.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;
import com.lorrorex.courser.common.view.textview.ExpandableTextView;

/**
 * 老师详情头部
 *
 */
public final class TeacherMainHeaderBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView expandCollapse;

  @NonNull
  public final ImageView expandCollapseIcon;

  @NonNull
  public final TextView expandableText;

  @NonNull
  public final ExpandableTextView teacherInfoIntroduction;

  private TeacherMainHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView expandCollapse, @NonNull ImageView expandCollapseIcon,
      @NonNull TextView expandableText, @NonNull ExpandableTextView teacherInfoIntroduction) {
    this.rootView = rootView;
    this.expandCollapse = expandCollapse;
    this.expandCollapseIcon = expandCollapseIcon;
    this.expandableText = expandableText;
    this.teacherInfoIntroduction = teacherInfoIntroduction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeacherMainHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeacherMainHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only, and adding it to the parent is done by hand
    // below.
    View root = inflater.inflate(R.layout.fragment_teacher_main_heard, parent, false);
    // A true flag requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeacherMainHeaderBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named.
    int id;
    missingId: {
      id = R.id.expand_collapse;
      // findViewById searches the whole subtree of rootView. If a view under expand_collapse is
      // not a TextView, this assignment throws ClassCastException before the null check.
      TextView expandCollapse = rootView.findViewById(R.id.expand_collapse);
      if (expandCollapse == null) {
        break missingId;
      }

      id = R.id.expand_collapse_icon;
      ImageView expandCollapseIcon = rootView.findViewById(R.id.expand_collapse_icon);
      if (expandCollapseIcon == null) {
        break missingId;
      }

      id = R.id.expandable_text;
      TextView expandableText = rootView.findViewById(R.id.expandable_text);
      if (expandableText == null) {
        break missingId;
      }

      id = R.id.teacher_info_introduction;
      // This lookup is last, so its id appears in the error only when the three earlier views were
      // all found.
      ExpandableTextView teacherInfoIntroduction = rootView.findViewById(R.id.teacher_info_introduction);
      if (teacherInfoIntroduction == null) {
        break missingId;
      }

      // The root must be a LinearLayout, and the cast throws ClassCastException otherwise.
      return new TeacherMainHeaderBinding((LinearLayout) rootView, expandCollapse,
          expandCollapseIcon, expandableText, teacherInfoIntroduction);
    }
    // id holds whichever of the four lookups failed. For example, if expand_collapse_icon is
    // missing, the message names it and the two later ids are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
