/*
 * Binds the product_lecturer layout: an arrow icon, a divider view, a "view more" row with its
 * text, a RecyclerView and a title. inflate inflates the layout against the optional parent,
 * attaches it only on request and hands the root to bind. bind resolves six ids in order and
 * throws a NullPointerException carrying the resource name of the first id it does not find.
 * Otherwise it wraps the views in a holder of final fields.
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

public final class ProductLecturerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;
  @NonNull
  public final ImageView arrowIcon;
  /**
   * Typed as a plain View, so the lookup accepts any view class that carries R.id.line.
   */
  @NonNull
  public final View divider;
  @NonNull
  public final RelativeLayout lectureMoreLayout;
  @NonNull
  public final RecyclerView lectureList;
  @NonNull
  public final TextView lectureTitle;
  @NonNull
  public final TextView lectureViewMore;

  private ProductLecturerBinding(@NonNull RelativeLayout rootView, @NonNull ImageView arrowIcon,
      @NonNull View divider, @NonNull RelativeLayout lectureMoreLayout,
      @NonNull RecyclerView lectureList, @NonNull TextView lectureTitle,
      @NonNull TextView lectureViewMore) {
    this.rootView = rootView;
    this.arrowIcon = arrowIcon;
    this.divider = divider;
    this.lectureMoreLayout = lectureMoreLayout;
    this.lectureList = lectureList;
    this.lectureTitle = lectureTitle;
    this.lectureViewMore = lectureViewMore;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductLecturerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductLecturerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.product_lecturer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductLecturerBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    missingId: {
      // iv_arrow, line and tv_lecture_view_more are also looked up by SyllabusLayoutBinding,
      // because R.id constants are shared across layouts. Each lookup searches only this root and
      // its descendants, so it cannot pick up views from another layout's tree.
      id = R.id.iv_arrow;
      ImageView arrowIcon = rootView.findViewById(id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.line;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.rl_lecture_view_more;
      RelativeLayout lectureMoreLayout = rootView.findViewById(id);
      if (lectureMoreLayout == null) {
        break missingId;
      }

      id = R.id.rv_lecture;
      RecyclerView lectureList = rootView.findViewById(id);
      if (lectureList == null) {
        break missingId;
      }

      id = R.id.tv_lecture_title;
      TextView lectureTitle = rootView.findViewById(id);
      if (lectureTitle == null) {
        break missingId;
      }

      id = R.id.tv_lecture_view_more;
      TextView lectureViewMore = rootView.findViewById(id);
      if (lectureViewMore == null) {
        break missingId;
      }

      // All six lookups returned non-null views before this point. The root cast throws a
      // ClassCastException if the layout's root is not a RelativeLayout.
      return new ProductLecturerBinding((RelativeLayout) rootView, arrowIcon, divider,
          lectureMoreLayout, lectureList, lectureTitle, lectureViewMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
