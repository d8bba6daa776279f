/*
 * Binds the home seckill layout, whose root is a LinearLayout, to fifteen public final fields.
 * bind looks up fourteen children by id in a fixed order and fails on the first missing one. The
 * fifteenth field, seckillLayout, is the root itself rather than a looked-up child. inflate builds
 * the tree from the layout resource, optionally attaches it to a parent, and always ends in bind,
 * so every field refers to a view under one root.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrorex.base.view.title.LorrorexTitle;
import com.lorrorex.courser.R;
import com.lorrorex.courser.common.view.countdown.CountDownView;

public final class HomeSeckillBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CountDownView countDownView;

  @NonNull
  public final LinearLayout llSeckillStart;

  @NonNull
  public final TextView originPrice;

  @NonNull
  public final TextView rmb;

  @NonNull
  public final RelativeLayout seckillContent;

  @NonNull
  public final LorrorexTitle seckillCourseTitle;

  /**
   * Holds the same object as rootView, so getRoot and this field return the same LinearLayout.
   */
  @NonNull
  public final LinearLayout seckillLayout;

  @NonNull
  public final TextView seckillMoreText;

  @NonNull
  public final TextView seckillPrice;

  @NonNull
  public final TextView seckillState;

  @NonNull
  public final TextView seckillSubtitle;

  @NonNull
  public final TextView seckillTitle;

  @NonNull
  public final SimpleDraweeView seckingImage;

  @NonNull
  public final TextView tvSeckillUnstart;

  @NonNull
  public final TextView tvSeckingtips;

  /**
   * The parameter order must match the argument order at the constructor call in bind. Many
   * parameters share the TextView type, so a swapped pair would still compile and silently bind
   * the wrong views.
   */
  private HomeSeckillBinding(@NonNull LinearLayout rootView, @NonNull CountDownView countDownView,
      @NonNull LinearLayout llSeckillStart, @NonNull TextView originPrice, @NonNull TextView rmb,
      @NonNull RelativeLayout seckillContent, @NonNull LorrorexTitle seckillCourseTitle,
      @NonNull LinearLayout seckillLayout, @NonNull TextView seckillMoreText,
      @NonNull TextView seckillPrice, @NonNull TextView seckillState,
      @NonNull TextView seckillSubtitle, @NonNull TextView seckillTitle,
      @NonNull SimpleDraweeView seckingImage, @NonNull TextView tvSeckillUnstart,
      @NonNull TextView tvSeckingtips) {
    this.rootView = rootView;
    this.countDownView = countDownView;
    this.llSeckillStart = llSeckillStart;
    this.originPrice = originPrice;
    this.rmb = rmb;
    this.seckillContent = seckillContent;
    this.seckillCourseTitle = seckillCourseTitle;
    this.seckillLayout = seckillLayout;
    this.seckillMoreText = seckillMoreText;
    this.seckillPrice = seckillPrice;
    this.seckillState = seckillState;
    this.seckillSubtitle = seckillSubtitle;
    this.seckillTitle = seckillTitle;
    this.seckingImage = seckingImage;
    this.tvSeckillUnstart = tvSeckillUnstart;
    this.tvSeckingtips = tvSeckingtips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeSeckillBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the returned root is detached and the caller must
    // add getRoot to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeSeckillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below lets the parent supply layout params for the
    // root without attaching it during inflation.
    View root = inflater.inflate(R.layout.view_home_seckill, parent, false);
    // When this is true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeSeckillBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Any null lookup breaks out of this labeled block to the throw after it. id always holds the
    // last id tried, which is the missing one.
    missingId: {
      id = R.id.countDownView;
      // findViewById checks the root and its descendants. The result is cast to the local
      // variable's type, so a view with this id but another class causes a ClassCastException
      // rather than the missing-view message.
      CountDownView countDownView = rootView.findViewById(id);
      if (countDownView == null) {
        break missingId;
      }

      id = R.id.ll_seckill_start;
      LinearLayout llSeckillStart = rootView.findViewById(id);
      if (llSeckillStart == null) {
        break missingId;
      }

      id = R.id.origin_price;
      TextView originPrice = rootView.findViewById(id);
      if (originPrice == null) {
        break missingId;
      }

      id = R.id.rmb;
      TextView rmb = rootView.findViewById(id);
      if (rmb == null) {
        break missingId;
      }

      id = R.id.seckill_content;
      RelativeLayout seckillContent = rootView.findViewById(id);
      if (seckillContent == null) {
        break missingId;
      }

      id = R.id.seckill_course_title;
      LorrorexTitle seckillCourseTitle = rootView.findViewById(id);
      if (seckillCourseTitle == null) {
        break missingId;
      }

      // No id lookup is needed because this field is the root itself, so id is not updated here.
      // If the root is not a LinearLayout, this cast throws before any of the later children are
      // looked up.
      LinearLayout seckillLayout = (LinearLayout) rootView;

      id = R.id.seckill_more_text;
      TextView seckillMoreText = rootView.findViewById(id);
      if (seckillMoreText == null) {
        break missingId;
      }

      id = R.id.seckill_price;
      TextView seckillPrice = rootView.findViewById(id);
      if (seckillPrice == null) {
        break missingId;
      }

      id = R.id.seckill_state;
      TextView seckillState = rootView.findViewById(id);
      if (seckillState == null) {
        break missingId;
      }

      id = R.id.seckill_subtitle;
      TextView seckillSubtitle = rootView.findViewById(id);
      if (seckillSubtitle == null) {
        break missingId;
      }

      id = R.id.seckill_title;
      TextView seckillTitle = rootView.findViewById(id);
      if (seckillTitle == null) {
        break missingId;
      }

      id = R.id.secking_image;
      SimpleDraweeView seckingImage = rootView.findViewById(id);
      if (seckingImage == null) {
        break missingId;
      }

      id = R.id.tv_seckill_unstart;
      TextView tvSeckillUnstart = rootView.findViewById(id);
      if (tvSeckillUnstart == null) {
        break missingId;
      }

      id = R.id.tv_seckingtips;
      TextView tvSeckingtips = rootView.findViewById(id);
      if (tvSeckingtips == null) {
        break missingId;
      }

      // seckillLayout and the first argument are the same root object, reached here only after all
      // fourteen lookups returned non-null views.
      return new HomeSeckillBinding((LinearLayout) rootView, countDownView, llSeckillStart,
          originPrice, rmb, seckillContent, seckillCourseTitle, seckillLayout, seckillMoreText,
          seckillPrice, seckillState, seckillSubtitle, seckillTitle, seckingImage, tvSeckillUnstart,
          tvSeckingtips);
    }
    // The numeric id is turned into its full resource name (package, type and entry) so the
    // message names the missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
