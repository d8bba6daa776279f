/*
 * Binds the personal-information form layout, whose root is a ScrollView, to typed fields. inflate
 * builds the view tree and passes its root to bind. bind resolves thirteen required children one
 * at a time, leaves the labelled block at the first null, and reports that view's resource name in
 * a NullPointerException. Only when all thirteen are present does it call the constructor, so a
 * returned binding never holds a null view. Lookups run in the order the checks appear, so when
 * several views are missing only the first in that order is named.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrorex.courser.R;
import com.lorrorex.courser.common.view.custom.HeadBar;

public final class ActivityImprovePersonalInformationBinding implements ViewBinding {
  /**
   * Holds the root given to bind so that getRoot can return it as a ScrollView.
   */
  @androidx.annotation.NonNull
  private final ScrollView rootView;

  @androidx.annotation.NonNull
  public final LinearLayout cityLayout;

  @androidx.annotation.NonNull
  public final TextView cityTextView;

  /**
   * The only EditText among the fields; the rest are TextViews, LinearLayouts, a HeadBar and an
   * image view.
   */
  @androidx.annotation.NonNull
  public final EditText nicknameEdit;

  @androidx.annotation.NonNull
  public final LinearLayout gradeLayout;

  @androidx.annotation.NonNull
  public final TextView gradeTextView;

  @androidx.annotation.NonNull
  public final HeadBar headBar;

  @androidx.annotation.NonNull
  public final LinearLayout nicknameLayout;

  @androidx.annotation.NonNull
  public final LinearLayout sexLayout;

  @androidx.annotation.NonNull
  public final TextView sexTextView;

  @androidx.annotation.NonNull
  public final TextView studentTypeTextView;

  @androidx.annotation.NonNull
  public final TextView submitTextView;

  /**
   * SimpleDraweeView comes from the Fresco library. The layout must declare user_icon with that
   * class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @androidx.annotation.NonNull
  public final SimpleDraweeView userIcon;

  @androidx.annotation.NonNull
  public final LinearLayout userTypeLayout;

  /**
   * Arguments must follow the order of the call in bind. Several neighbours share a type, such as
   * the TextViews and the LinearLayouts, so swapping two of them would still compile but bind the
   * wrong views.
   */
  private ActivityImprovePersonalInformationBinding(@androidx.annotation.NonNull ScrollView rootView,
      @androidx.annotation.NonNull LinearLayout cityLayout, @androidx.annotation.NonNull TextView cityTextView,
      @androidx.annotation.NonNull EditText nicknameEdit, @androidx.annotation.NonNull LinearLayout gradeLayout,
      @androidx.annotation.NonNull TextView gradeTextView, @androidx.annotation.NonNull HeadBar headBar,
      @androidx.annotation.NonNull LinearLayout nicknameLayout,
      @androidx.annotation.NonNull LinearLayout sexLayout, @androidx.annotation.NonNull TextView sexTextView,
      @androidx.annotation.NonNull TextView studentTypeTextView, @androidx.annotation.NonNull TextView submitTextView,
      @androidx.annotation.NonNull SimpleDraweeView userIcon, @androidx.annotation.NonNull LinearLayout userTypeLayout) {
    this.rootView = rootView;
    this.cityLayout = cityLayout;
    this.cityTextView = cityTextView;
    this.nicknameEdit = nicknameEdit;
    this.gradeLayout = gradeLayout;
    this.gradeTextView = gradeTextView;
    this.headBar = headBar;
    this.nicknameLayout = nicknameLayout;
    this.sexLayout = sexLayout;
    this.sexTextView = sexTextView;
    this.studentTypeTextView = studentTypeTextView;
    this.submitTextView = submitTextView;
    this.userIcon = userIcon;
    this.userTypeLayout = userTypeLayout;
  }

  @Override
  @androidx.annotation.NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ActivityImprovePersonalInformationBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment, so the root gets no layout
    // parameters from a container.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ActivityImprovePersonalInformationBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching is left to the next step, so bind
    // receives the ScrollView root and not the parent.
    View root = inflater.inflate(R.layout.activity_improve_personal_information, parent, false);
    // A true flag requires a non-null parent, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ActivityImprovePersonalInformationBinding bind(@androidx.annotation.NonNull View rootView) {
    // Leaving the block early keeps id at the first view that is missing.
    int id;
    missingId: {
      id = R.id.city_layout;
      LinearLayout cityLayout = rootView.findViewById(id);
      if (cityLayout == null) {
        break missingId;
      }
      id = R.id.city_text_view;
      TextView cityTextView = rootView.findViewById(id);
      if (cityTextView == null) {
        break missingId;
      }
      id = R.id.edit_nickname;
      EditText nicknameEdit = rootView.findViewById(id);
      if (nicknameEdit == null) {
        break missingId;
      }
      id = R.id.grade_layout;
      LinearLayout gradeLayout = rootView.findViewById(id);
      if (gradeLayout == null) {
        break missingId;
      }
      id = R.id.grade_text_view;
      TextView gradeTextView = rootView.findViewById(id);
      if (gradeTextView == null) {
        break missingId;
      }
      id = R.id.head_bar;
      HeadBar headBar = rootView.findViewById(id);
      if (headBar == null) {
        break missingId;
      }
      id = R.id.nickname_layout;
      LinearLayout nicknameLayout = rootView.findViewById(id);
      if (nicknameLayout == null) {
        break missingId;
      }
      id = R.id.sex_layout;
      LinearLayout sexLayout = rootView.findViewById(id);
      if (sexLayout == null) {
        break missingId;
      }
      id = R.id.sex_text_view;
      TextView sexTextView = rootView.findViewById(id);
      if (sexTextView == null) {
        break missingId;
      }
      id = R.id.student_type_text_view;
      TextView studentTypeTextView = rootView.findViewById(id);
      if (studentTypeTextView == null) {
        break missingId;
      }
      // The submit id is bound as a TextView, so the layout's submit view must be a TextView or a
      // subclass of it.
      id = R.id.submit;
      TextView submitTextView = rootView.findViewById(id);
      if (submitTextView == null) {
        break missingId;
      }
      id = R.id.user_icon;
      SimpleDraweeView userIcon = rootView.findViewById(id);
      if (userIcon == null) {
        break missingId;
      }
      id = R.id.user_type_layout;
      LinearLayout userTypeLayout = rootView.findViewById(id);
      if (userTypeLayout == null) {
        break missingId;
      }

      // The root is not cast until here. A root of any other type passes every lookup and only
      // then throws ClassCastException.
      return new ActivityImprovePersonalInformationBinding((ScrollView) rootView, cityLayout,
          cityTextView, nicknameEdit, gradeLayout, gradeTextView, headBar, nicknameLayout, sexLayout,
          sexTextView, studentTypeTextView, submitTextView, userIcon, userTypeLayout);
    }
    // Example: a layout that lacks only sex_text_view passes the first eight checks and breaks at
    // the ninth with id set to R.id.sex_text_view. The message then ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
