/*
 * Holds typed references to the views of item_live_course_table_list_view: a title widget, a
 * content container, two empty-state views, a divider, and text views for live status, live time
 * and teacher name. Both inflate methods end in bind, which finds each view by ID, stops at the
 * first missing one with an exception, and otherwise builds the instance through the private
 * constructor.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.base.view.title.LorrorexTitle;
import com.lorrorex.courser.R;

/**
 * {@link ViewBinding} for {@layout/item_live_course_table_list_view}
 */
public final class ItemLiveCourseTableListViewBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under R.id.lx_title, so the field name differs from the ID name; look for lx_title when
   * editing the layout.
   */
  @NonNull
  public final LorrorexTitle title;

  @NonNull
  public final RelativeLayout relContent;

  /**
   * Typed as a plain View, so bind accepts any kind of view under R.id.tv_empty; text methods need
   * a cast.
   */
  @NonNull
  public final View tvEmpty;

  @NonNull
  public final TextView tvEmptyBottom;

  @NonNull
  public final TextView tvLiveStatus;

  @NonNull
  public final TextView tvLiveTime;

  @NonNull
  public final TextView tvTeacherName;

  @NonNull
  public final View viewTitleLine;

  private ItemLiveCourseTableListViewBinding(@NonNull LinearLayout rootView, @NonNull LorrorexTitle title,
      @NonNull RelativeLayout relContent, @NonNull View tvEmpty, @NonNull TextView tvEmptyBottom,
      @NonNull TextView tvLiveStatus, @NonNull TextView tvLiveTime, @NonNull TextView tvTeacherName,
      @NonNull View viewTitleLine) {
    this.rootView = rootView;
    this.title = title;
    this.relContent = relContent;
    this.tvEmpty = tvEmpty;
    this.tvEmptyBottom = tvEmptyBottom;
    this.tvLiveStatus = tvLiveStatus;
    this.tvLiveTime = tvLiveTime;
    this.tvTeacherName = tvTeacherName;
    this.viewTitleLine = viewTitleLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveCourseTableListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveCourseTableListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent without attaching, so the root's layout parameters can come from the
    // parent while the returned view is still the item root. Attaching, when asked, goes through
    // addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_live_course_table_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches in the order below and reports only the first absent ID. After every lookup succeeds,
   * rootView is cast to LinearLayout, so a root of another type throws ClassCastException instead.
   */
  @NonNull
  public static ItemLiveCourseTableListViewBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its ID in "id".
    int id;
    missingId: {
      id = R.id.lx_title;
      LorrorexTitle title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.rel_content;
      RelativeLayout relContent = rootView.findViewById(id);
      if (relContent == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      View tvEmpty = rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_empty_bottom;
      TextView tvEmptyBottom = rootView.findViewById(id);
      if (tvEmptyBottom == null) {
        break missingId;
      }

      id = R.id.tv_live_status;
      TextView tvLiveStatus = rootView.findViewById(id);
      if (tvLiveStatus == null) {
        break missingId;
      }

      id = R.id.tv_live_time;
      TextView tvLiveTime = rootView.findViewById(id);
      if (tvLiveTime == null) {
        break missingId;
      }

      id = R.id.tv_teacher_name;
      TextView tvTeacherName = rootView.findViewById(id);
      if (tvTeacherName == null) {
        break missingId;
      }

      id = R.id.view_title_line;
      View viewTitleLine = rootView.findViewById(id);
      if (viewTitleLine == null) {
        break missingId;
      }

      return new ItemLiveCourseTableListViewBinding((LinearLayout) rootView, title, relContent,
          tvEmpty, tvEmptyBottom, tvLiveStatus, tvLiveTime, tvTeacherName, viewTitleLine);
    }
    // id still holds the failed lookup; its resource name, such as the one for tv_live_time when
    // that view is absent, goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
