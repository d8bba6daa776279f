/*
 * Binds four views of the item_new_course_list_item layout to final fields: a SimpleDraweeView, a
 * LinearLayout, a RelativeLayout and a TextView. inflate builds the tree from that layout and
 * passes its root to bind. bind finds all four children by id and throws, naming the first missing
 * one, instead of returning a partly filled binding.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrorex.courser.R;

/**
 * item 上新课程
 */
public final class ItemNewCourseListItemBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout root;

  @androidx.annotation.NonNull
  public final SimpleDraweeView img;

  /**
   * Bound to the id ll_teacher_name, not to an id matching the field name.
   */
  @androidx.annotation.NonNull
  public final LinearLayout teacherNameLayout;

  @androidx.annotation.NonNull
  public final RelativeLayout relativeLayout;

  @androidx.annotation.NonNull
  public final TextView title;

  private ItemNewCourseListItemBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull SimpleDraweeView img, @androidx.annotation.NonNull LinearLayout teacherNameLayout,
      @androidx.annotation.NonNull RelativeLayout relativeLayout, @androidx.annotation.NonNull TextView title) {
    this.root = rootView;
    this.img = img;
    this.teacherNameLayout = teacherNameLayout;
    this.relativeLayout = relativeLayout;
    this.title = title;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @androidx.annotation.NonNull
  public static ItemNewCourseListItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ItemNewCourseListItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach; the optional addView below attaches the item root, so
    // bind gets that root even when a parent is given. With attachToParent true and a null parent,
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_new_course_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ItemNewCourseListItemBinding bind(@androidx.annotation.NonNull View rootView) {
    // Each lookup records its id so the error below can name the first missing view.
    int id;
    // Each failed lookup breaks out of this block past the return. For example, with
    // ll_teacher_name missing, img is found first and the message names ll_teacher_name.
    missingId: {
      id = R.id.img;
      SimpleDraweeView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.ll_teacher_name;
      LinearLayout teacherNameLayout = rootView.findViewById(id);
      if (teacherNameLayout == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = rootView.findViewById(id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; otherwise it throws
      // ClassCastException here.
      return new ItemNewCourseListItemBinding((LinearLayout) rootView, img, teacherNameLayout,
          relativeLayout, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
