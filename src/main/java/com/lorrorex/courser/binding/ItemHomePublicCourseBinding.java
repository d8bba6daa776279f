/*
 * Wraps an inflated item_home_public_course layout and keeps direct references to its
 * RelativeLayout root and six child views, so callers need no repeated lookups. Callers either use
 * one of the two inflate methods, which both end in bind, or pass an already inflated view
 * straight to bind. bind looks up each required id under the root and throws on the first one that
 * is absent. Otherwise it hands all views to the private constructor, so every field of a built
 * instance is non-null.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;
import com.lorrorex.courser.main.view.TeacherInfoView;

public final class ItemHomePublicCourseBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final RelativeLayout root;

  @androidx.annotation.NonNull
  public final ImageView liveIcon;

  /**
   * This is the same object as the root, because bind casts rootView itself rather than looking up
   * an id, so there is no separate container child.
   */
  @androidx.annotation.NonNull
  public final RelativeLayout container;

  @androidx.annotation.NonNull
  public final TeacherInfoView teacherInfoView;

  @androidx.annotation.NonNull
  public final TextView effectTime;

  @androidx.annotation.NonNull
  public final TextView enter;

  @androidx.annotation.NonNull
  public final TextView goodsName;

  @androidx.annotation.NonNull
  public final TextView liveTime;

  private ItemHomePublicCourseBinding(@androidx.annotation.NonNull RelativeLayout root,
      @androidx.annotation.NonNull ImageView liveIcon, @androidx.annotation.NonNull RelativeLayout container,
      @androidx.annotation.NonNull TeacherInfoView teacherInfoView,
      @androidx.annotation.NonNull TextView effectTime, @androidx.annotation.NonNull TextView enter,
      @androidx.annotation.NonNull TextView goodsName, @androidx.annotation.NonNull TextView liveTime) {
    this.root = root;
    this.liveIcon = liveIcon;
    this.container = container;
    this.teacherInfoView = teacherInfoView;
    this.effectTime = effectTime;
    this.enter = enter;
    this.goodsName = goodsName;
    this.liveTime = liveTime;
  }

  @Override
  @androidx.annotation.NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @androidx.annotation.NonNull
  public static ItemHomePublicCourseBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is never attached.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ItemHomePublicCourseBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build layout params for that
    // parent type without adding the view. Attaching is done by hand below, so bind always
    // receives the layout's own root and never the parent. attachToParent true needs a non-null
    // parent, or addView is called on null.
    View root = inflater.inflate(R.layout.item_home_public_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ItemHomePublicCourseBinding bind(@androidx.annotation.NonNull View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the view that was
    // not found, and the code after the block turns it into an exception. Lookups run in this
    // fixed order, so only the first missing view is reported.
    missingId: {
      id = R.id.iv_live_icon;
      ImageView liveIcon = rootView.findViewById(id);
      if (liveIcon == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, and any other root type fails here with a
      // ClassCastException before the remaining lookups run.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.teacherInfoView;
      TeacherInfoView teacherInfoView = rootView.findViewById(id);
      if (teacherInfoView == null) {
        break missingId;
      }

      id = R.id.tv_effectTime;
      TextView effectTime = rootView.findViewById(id);
      if (effectTime == null) {
        break missingId;
      }

      id = R.id.tv_enter;
      TextView enter = rootView.findViewById(id);
      if (enter == null) {
        break missingId;
      }

      id = R.id.tv_goodsName;
      TextView goodsName = rootView.findViewById(id);
      if (goodsName == null) {
        break missingId;
      }

      id = R.id.tv_liveTime;
      TextView liveTime = rootView.findViewById(id);
      if (liveTime == null) {
        break missingId;
      }

      return new ItemHomePublicCourseBinding((RelativeLayout) rootView, liveIcon, container,
          teacherInfoView, effectTime, enter, goodsName, liveTime);
    }
    // getResourceName gives the package:type/entry form, so a layout without tv_enter yields a
    // message ending in id/tv_enter.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
