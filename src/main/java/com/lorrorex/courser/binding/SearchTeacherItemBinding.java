/*
 * Binds the four views of the item_search_teacher layout, whose root must be a ConstraintLayout.
 * One of them is a Fresco SimpleDraweeView for the teacher icon; the other three are text views.
 * inflate produces the tree and bind resolves each id in turn, returning a binding only when all
 * four exist and throwing otherwise.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrorex.courser.R;

public final class SearchTeacherItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView followText;

  @NonNull
  public final TextView teacherCardNumber;

  @NonNull
  public final SimpleDraweeView teacherIcon;

  @NonNull
  public final TextView teacherName;

  private SearchTeacherItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView followText,
      @NonNull TextView teacherCardNumber, @NonNull SimpleDraweeView teacherIcon,
      @NonNull TextView teacherName) {
    this.rootView = rootView;
    this.followText = followText;
    this.teacherCardNumber = teacherCardNumber;
    this.teacherIcon = teacherIcon;
    this.teacherName = teacherName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchTeacherItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root is detached and has no container layout params until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchTeacherItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is supplied only for layout params, and the root is added manually below only
    // when requested, so it is never attached twice.
    View root = inflater.inflate(R.layout.item_search_teacher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchTeacherItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Leaving the block on the first null result keeps id set to that view, so later views are not
    // checked once one is missing.
    missingId: {
      id = R.id.follow_text;
      TextView followText = rootView.findViewById(id);
      if (followText == null) {
        break missingId;
      }

      id = R.id.teacher_card_number;
      TextView teacherCardNumber = rootView.findViewById(id);
      if (teacherCardNumber == null) {
        break missingId;
      }

      id = R.id.teacher_icon;
      // The assignment casts the result to SimpleDraweeView, so a plain ImageView under this id
      // fails with ClassCastException.
      SimpleDraweeView teacherIcon = rootView.findViewById(id);
      if (teacherIcon == null) {
        break missingId;
      }

      id = R.id.teacher_name;
      TextView teacherName = rootView.findViewById(id);
      if (teacherName == null) {
        break missingId;
      }

      // Runs only after all four lookups succeed; a root that is not a ConstraintLayout fails this
      // cast.
      return new SearchTeacherItemBinding((ConstraintLayout) rootView, followText,
          teacherCardNumber, teacherIcon, teacherName);
    }
    // Converts the id of the first missing view into its readable resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
