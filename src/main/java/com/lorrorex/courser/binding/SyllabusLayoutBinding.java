/*
 * Binds the syllabus_layout layout and exposes ten views: two hint texts, an arrow icon and a
 * syllabus icon, a divider, two inner RelativeLayouts, a RecyclerView, a title and a view-more
 * text. inflate inflates the layout with the parent supplying only layout params, adds it to the
 * parent when asked, and then calls bind. bind walks the ten ids in a fixed order. The first
 * lookup that returns null leaves the labeled block with id still set to that view's id, which
 * becomes the resource name in the thrown NullPointerException.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;

public final class SyllabusLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;
  @NonNull
  public final TextView freeHint;
  @NonNull
  public final ImageView arrowIcon;
  @NonNull
  public final ImageView syllabusIcon;
  @NonNull
  public final View divider;
  /**
   * Stored as a RelativeLayout, so the view with id ll_syllabus must be one. Otherwise the
   * assignment from findViewById throws a ClassCastException.
   */
  @NonNull
  public final RelativeLayout syllabusLayout;
  @NonNull
  public final RelativeLayout viewMoreLayout;
  @NonNull
  public final RecyclerView syllabusList;
  @NonNull
  public final TextView byclassTitle;
  @NonNull
  public final TextView lectureViewMore;
  @NonNull
  public final TextView weHaveMoreHint;

  private SyllabusLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView freeHint,
      @NonNull ImageView arrowIcon, @NonNull ImageView syllabusIcon, @NonNull View divider,
      @NonNull RelativeLayout syllabusLayout, @NonNull RelativeLayout viewMoreLayout,
      @NonNull RecyclerView syllabusList, @NonNull TextView byclassTitle,
      @NonNull TextView lectureViewMore, @NonNull TextView weHaveMoreHint) {
    this.rootView = rootView;
    this.freeHint = freeHint;
    this.arrowIcon = arrowIcon;
    this.syllabusIcon = syllabusIcon;
    this.divider = divider;
    this.syllabusLayout = syllabusLayout;
    this.viewMoreLayout = viewMoreLayout;
    this.syllabusList = syllabusList;
    this.byclassTitle = byclassTitle;
    this.lectureViewMore = lectureViewMore;
    this.weHaveMoreHint = weHaveMoreHint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SyllabusLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SyllabusLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.syllabus_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * inflate calls this, but it also works on any view already inflated from syllabus_layout. The
   * argument must be the layout's root, because it is cast to RelativeLayout when the holder is
   * built.
   */
  @NonNull
  public static SyllabusLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    missingId: {
      id = R.id.freeHintTV;
      TextView freeHint = rootView.findViewById(id);
      if (freeHint == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView arrowIcon = rootView.findViewById(id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.iv_syllabus_icon;
      ImageView syllabusIcon = rootView.findViewById(id);
      if (syllabusIcon == null) {
        break missingId;
      }

      id = R.id.line;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ll_syllabus;
      RelativeLayout syllabusLayout = rootView.findViewById(id);
      if (syllabusLayout == null) {
        break missingId;
      }

      id = R.id.rl_view_more;
      RelativeLayout viewMoreLayout = rootView.findViewById(id);
      if (viewMoreLayout == null) {
        break missingId;
      }

      id = R.id.rv_syllabus;
      RecyclerView syllabusList = rootView.findViewById(id);
      if (syllabusList == null) {
        break missingId;
      }

      id = R.id.tv_byclass_title;
      TextView byclassTitle = rootView.findViewById(id);
      if (byclassTitle == null) {
        break missingId;
      }

      // ProductLecturerBinding looks up the same constant for its own view-more text. Here the
      // only requirement is that this root's subtree has a TextView with that id.
      id = R.id.tv_lecture_view_more;
      TextView lectureViewMore = rootView.findViewById(id);
      if (lectureViewMore == null) {
        break missingId;
      }

      id = R.id.weHaveMoreHintTV;
      TextView weHaveMoreHint = rootView.findViewById(id);
      if (weHaveMoreHint == null) {
        break missingId;
      }

      // With all ten lookups non-null, the holder is built. The root cast to RelativeLayout is the
      // one step that fails with a ClassCastException instead of the missing-view error.
      return new SyllabusLayoutBinding((RelativeLayout) rootView, freeHint, arrowIcon, syllabusIcon,
          divider, syllabusLayout, viewMoreLayout, syllabusList, byclassTitle, lectureViewMore,
          weHaveMoreHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
