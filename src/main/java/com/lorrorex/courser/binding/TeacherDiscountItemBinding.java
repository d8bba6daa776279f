/*
 * Binds the teacher discount item layout. The layout must hold five goods item views (course card,
 * live, offline, video and campus), and the binding also exposes the root RelativeLayout as
 * containerLayout. Both inflate overloads inflate the layout and pass its root to bind. bind
 * requires every goods view id in a fixed order and throws, naming the first one missing.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;
import com.lorrorex.courser.common.view.goodslist.CampusGoodsItemView;
import com.lorrorex.courser.common.view.goodslist.CourseCardGoods;
import com.lorrorex.courser.common.view.goodslist.LiveGoods;
import com.lorrorex.courser.common.view.goodslist.OfflineGoods;
import com.lorrorex.courser.common.view.goodslist.VideoGoods;

public final class TeacherDiscountItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CourseCardGoods courseCardGoods;

  /**
   * Holds the root itself, not a child found by id, so it is the same object getRoot() returns.
   */
  @NonNull
  public final RelativeLayout containerLayout;

  @NonNull
  public final LiveGoods liveGoods;

  @NonNull
  public final OfflineGoods offlineGoods;

  @NonNull
  public final VideoGoods videoGoods;

  @NonNull
  public final CampusGoodsItemView campusGoods;

  private TeacherDiscountItemBinding(@NonNull RelativeLayout rootView,
      @NonNull CourseCardGoods courseCardGoods, @NonNull RelativeLayout containerLayout,
      @NonNull LiveGoods liveGoods, @NonNull OfflineGoods offlineGoods,
      @NonNull VideoGoods videoGoods, @NonNull CampusGoodsItemView campusGoods) {
    this.rootView = rootView;
    this.courseCardGoods = courseCardGoods;
    this.containerLayout = containerLayout;
    this.liveGoods = liveGoods;
    this.offlineGoods = offlineGoods;
    this.videoGoods = videoGoods;
    this.campusGoods = campusGoods;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeacherDiscountItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeacherDiscountItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root. With attachToParent true the explicit addView does,
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_teacher_discount_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeacherDiscountItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A null lookup exits this block with id set to the id that failed, so only the first missing
    // goods view is reported.
    missingId: {
      id = R.id.courseCardGoods;
      CourseCardGoods courseCardGoods = rootView.findViewById(id);
      if (courseCardGoods == null) {
        break missingId;
      }

      // The cast runs after the courseCardGoods check. If that view is missing, the missing-id
      // exception is thrown, even when the root is not a RelativeLayout. Once the check passes, a
      // wrong root type throws ClassCastException here.
      RelativeLayout containerLayout = (RelativeLayout) rootView;

      id = R.id.liveGoods;
      LiveGoods liveGoods = rootView.findViewById(id);
      if (liveGoods == null) {
        break missingId;
      }

      id = R.id.offlineGoods;
      OfflineGoods offlineGoods = rootView.findViewById(id);
      if (offlineGoods == null) {
        break missingId;
      }

      id = R.id.videoGoods;
      VideoGoods videoGoods = rootView.findViewById(id);
      if (videoGoods == null) {
        break missingId;
      }

      // The campus goods view is found under an id named differently from its field.
      id = R.id.view_campus_goods;
      CampusGoodsItemView campusGoods = rootView.findViewById(id);
      if (campusGoods == null) {
        break missingId;
      }

      // The root is cast a second time. Since this is the same object as containerLayout, the cast
      // cannot fail once the earlier one succeeded.
      return new TeacherDiscountItemBinding((RelativeLayout) rootView, courseCardGoods,
          containerLayout, liveGoods, offlineGoods, videoGoods, campusGoods);
    }
    // The failing id is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
