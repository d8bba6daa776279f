/*
 * Binds one row of the followteacherlist_item_view layout: a LinearLayout root holding a
 * NewTagView, two TextViews and a Fresco SimpleDraweeView. Either inflate overload builds the row
 * and calls bind, which resolves the four children in field order; the constructor only stores
 * them. Callers that already hold an inflated row can call bind directly and skip inflation. The
 * root is also exposed as container, so getRoot and container return the same view.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrorex.courser.R;
import com.lorrorex.courser.common.view.main.feedback.NewTagView;

public final class FollowTeacherListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final NewTagView tagView;

  @NonNull
  public final TextView teacherDes;

  @NonNull
  public final SimpleDraweeView teacherIcon;

  @NonNull
  public final TextView teacherName;

  private FollowTeacherListItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull NewTagView tagView, @NonNull TextView teacherDes,
      @NonNull SimpleDraweeView teacherIcon, @NonNull TextView teacherName) {
    this.rootView = rootView;
    this.container = container;
    this.tagView = tagView;
    this.teacherDes = teacherDes;
    this.teacherIcon = teacherIcon;
    this.teacherName = teacherName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FollowTeacherListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent: the row gets no parent-derived layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FollowTeacherListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attachment happens in the next
    // step. So attachToParent true with a null parent throws NullPointerException from addView.
    View root = inflater.inflate(R.layout.followteacherlist_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FollowTeacherListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // No lookup is needed for the container because it is the root itself; a root of another
      // type fails this cast with ClassCastException before any child is checked.
      LinearLayout container = (LinearLayout) rootView;

      // Each lookup writes id before calling findViewById, so when a check breaks out, the
      // variable still names the view that failed. For example, with tagView and teacherDes
      // present but teacherIcon absent, the exception names followTeacherList_teacher_icon, and
      // teacherName is never looked up.
      id = R.id.followTeacherList_tagView;
      NewTagView tagView = rootView.findViewById(id);
      if (tagView == null) {
        break missingId;
      }

      id = R.id.followTeacherList_teacher_des;
      TextView teacherDes = rootView.findViewById(id);
      if (teacherDes == null) {
        break missingId;
      }

      id = R.id.followTeacherList_teacher_icon;
      // The assignment casts the found view to SimpleDraweeView, so the layout must declare that
      // class or a subclass under this id.
      SimpleDraweeView teacherIcon = rootView.findViewById(id);
      if (teacherIcon == null) {
        break missingId;
      }

      id = R.id.followTeacherList_teacher_name_tv;
      TextView teacherName = rootView.findViewById(id);
      if (teacherName == null) {
        break missingId;
      }

      // Argument order must match the constructor. teacherDes and teacherName are both TextViews,
      // so swapping them would compile and bind each field to the other's view.
      return new FollowTeacherListItemBinding((LinearLayout) rootView, container, tagView,
          teacherDes, teacherIcon, teacherName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
