/*
 * Binds a teacher item layout whose LinearLayout root holds ten children of mixed types: text
 * views, a CheckBox, an ImageView, two LinearLayouts, a plain View, a Fresco SimpleDraweeView and
 * this project's SubjectsView. Callers get instances only through inflate or bind. bind checks
 * each ID in order and builds the instance only when all ten children are present. No public field
 * repeats the root, so the root is reachable only through getRoot.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrorex.courser.R;
import com.lorrorex.courser.coffee.view.widget.SubjectsView;

public final class RecommendTeacherItemBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView focusNum;

  @NonNull
  public final CheckBox isFocusView;

  @NonNull
  public final ImageView recommendTitleIcon;

  @NonNull
  public final LinearLayout recommendTitleLayout;

  /**
   * Typed as plain View, so only View methods are available on it without a cast, and any view
   * class under this ID is accepted.
   */
  @NonNull
  public final View splitLine;

  @NonNull
  public final SubjectsView subjectView;

  /**
   * A child LinearLayout found by ID, distinct from the root LinearLayout returned by getRoot.
   */
  @NonNull
  public final LinearLayout teacherItem;

  @NonNull
  public final SimpleDraweeView userIcon;

  @NonNull
  public final TextView userIntroduction;

  @NonNull
  public final TextView userName;

  private RecommendTeacherItemBinding(@NonNull LinearLayout rootView, @NonNull TextView focusNum,
      @NonNull CheckBox isFocusView, @NonNull ImageView recommendTitleIcon,
      @NonNull LinearLayout recommendTitleLayout, @NonNull View splitLine, @NonNull SubjectsView subjectView,
      @NonNull LinearLayout teacherItem, @NonNull SimpleDraweeView userIcon, @NonNull TextView userIntroduction,
      @NonNull TextView userName) {
    this.rootView = rootView;
    this.focusNum = focusNum;
    this.isFocusView = isFocusView;
    this.recommendTitleIcon = recommendTitleIcon;
    this.recommendTitleLayout = recommendTitleLayout;
    this.splitLine = splitLine;
    this.subjectView = subjectView;
    this.teacherItem = teacherItem;
    this.userIcon = userIcon;
    this.userIntroduction = userIntroduction;
    this.userName = userName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendTeacherItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the caller owns placing the root in a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommendTeacherItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for layout params, then attached only through addView when
    // requested.
    View root = inflater.inflate(R.layout.item_recomment_teacher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendTeacherItemBinding bind(@NonNull View rootView) {
    // Looks up every required child view and throws if one of them is missing.
    int id;
    missingId: {
      id = R.id.focusNum;
      TextView focusNum = rootView.findViewById(R.id.focusNum);
      if (focusNum == null) {
        break missingId;
      }

      id = R.id.isFocusView;
      CheckBox isFocusView = rootView.findViewById(R.id.isFocusView);
      if (isFocusView == null) {
        break missingId;
      }

      id = R.id.recommendTitleIcon;
      ImageView recommendTitleIcon = rootView.findViewById(R.id.recommendTitleIcon);
      if (recommendTitleIcon == null) {
        break missingId;
      }

      id = R.id.recommendTitleLayout;
      LinearLayout recommendTitleLayout = rootView.findViewById(R.id.recommendTitleLayout);
      if (recommendTitleLayout == null) {
        break missingId;
      }

      id = R.id.splitLine;
      View splitLine = rootView.findViewById(R.id.splitLine);
      if (splitLine == null) {
        break missingId;
      }

      id = R.id.subject_view;
      // Like every typed lookup here, the assignment casts the found view. A view of another class
      // under this ID therefore throws ClassCastException rather than being reported as missing.
      SubjectsView subjectView = rootView.findViewById(R.id.subject_view);
      if (subjectView == null) {
        break missingId;
      }

      id = R.id.teacherItem;
      LinearLayout teacherItem = rootView.findViewById(R.id.teacherItem);
      if (teacherItem == null) {
        break missingId;
      }

      id = R.id.userIcon;
      // SimpleDraweeView comes from Fresco, so the layout must declare that exact class, or a
      // subclass, under userIcon.
      SimpleDraweeView userIcon = rootView.findViewById(R.id.userIcon);
      if (userIcon == null) {
        break missingId;
      }

      id = R.id.userIntroduction;
      TextView userIntroduction = rootView.findViewById(R.id.userIntroduction);
      if (userIntroduction == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = rootView.findViewById(R.id.userName);
      if (userName == null) {
        break missingId;
      }

      // This is the first cast of the root, so a root that is not a LinearLayout is detected only
      // after all ten children have been found.
      return new RecommendTeacherItemBinding((LinearLayout) rootView, focusNum, isFocusView,
          recommendTitleIcon, recommendTitleLayout, splitLine, subjectView, teacherItem, userIcon,
          userIntroduction, userName);
    }
    // For example, if userIcon is missing, id was last set to R.id.userIcon. The message names
    // that ID even though userIntroduction and userName were never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
