/*
 * Binds layout_public_class_page_view, a LinearLayout root holding a live-class item: an icon, the
 * teacher's photo and name, a goods name, an introduction, a time row and an enter label. bind
 * looks up nine children by ID and throws on the first missing one. The root itself fills both
 * rootView and container. Both inflate overloads produce the view and hand it to bind.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;

public final class PublicClassPageViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * container is the root view itself, not a child found by ID.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView enter;

  @NonNull
  public final TextView goodsName;

  @NonNull
  public final ImageView liveIcon;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final TextView teacherName;

  /**
   * teacherPhoto is typed as the AppCompat image view, so the element under R.id.iv_teacherImage
   * must be that class or a subclass.
   */
  @NonNull
  public final AppCompatImageView teacherPhoto;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView tvIntroduction;

  private PublicClassPageViewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull TextView enter, @NonNull TextView goodsName, @NonNull ImageView liveIcon,
      @NonNull LinearLayout llTime, @NonNull RelativeLayout rlItem, @NonNull TextView teacherName,
      @NonNull AppCompatImageView teacherPhoto, @NonNull TextView time,
      @NonNull TextView tvIntroduction) {
    this.rootView = rootView;
    this.container = container;
    this.enter = enter;
    this.goodsName = goodsName;
    this.liveIcon = liveIcon;
    this.llTime = llTime;
    this.rlItem = rlItem;
    this.teacherName = teacherName;
    this.teacherPhoto = teacherPhoto;
    this.time = time;
    this.tvIntroduction = tvIntroduction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicClassPageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicClassPageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_public_class_page_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicClassPageViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_live_icon;
      ImageView liveIcon = rootView.findViewById(id);
      if (liveIcon == null) {
        break missingId;
      }
      id = R.id.iv_teacherImage;
      AppCompatImageView teacherPhoto = rootView.findViewById(id);
      if (teacherPhoto == null) {
        break missingId;
      }
      // The cast runs before the remaining lookups, so a root that is not a LinearLayout fails
      // with ClassCastException even when later IDs are missing. It needs no ID and never triggers
      // the missing-view error.
      LinearLayout container = (LinearLayout)rootView;
      id = R.id.ll_time;
      LinearLayout llTime = rootView.findViewById(id);
      if (llTime == null) {
        break missingId;
      }
      id = R.id.rl_item;
      RelativeLayout rlItem = rootView.findViewById(id);
      if (rlItem == null) {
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
      id = R.id.tv_introduction;
      TextView tvIntroduction = rootView.findViewById(id);
      if (tvIntroduction == null) {
        break missingId;
      }
      id = R.id.tv_teacherName;
      TextView teacherName = rootView.findViewById(id);
      if (teacherName == null) {
        break missingId;
      }
      // This ID uses a capital T, tv_Time, unlike the other IDs looked up here. A layout that
      // renames it makes this lookup fail.
      id = R.id.tv_Time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      // Arguments are matched by position, and their order differs from the lookup order.
      // container is passed as both rootView and container.
      return new PublicClassPageViewBinding(container, container, enter, goodsName,
          liveIcon, llTime, rlItem, teacherName, teacherPhoto, time, tvIntroduction);
    }
    // id holds the last ID assigned before the break. For example, if rl_item is missing, the
    // lookups from tv_enter onward never run and the message names rl_item.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
