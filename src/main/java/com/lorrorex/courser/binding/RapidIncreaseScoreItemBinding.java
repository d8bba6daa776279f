/*
 * Binds thirteen views of the view_rapid_increase_score_item layout to typed fields over a
 * RelativeLayout root. inflate creates the layout detached and passes the root to bind. bind
 * resolves twelve child ids in order and takes the root itself as relaItemRoot. It then builds the
 * holder, or throws naming the first missing id.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrorex.courser.R;
import com.lorrorex.courser.common.view.main.feedback.NewTagView;

public final class RapidIncreaseScoreItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A Fresco SimpleDraweeView found by the id img.
   */
  @NonNull
  public final SimpleDraweeView img;

  @NonNull
  public final FrameLayout imgLayout;

  @NonNull
  public final LinearLayout midLayout;

  @NonNull
  public final LinearLayout priceLayout;

  @NonNull
  public final LinearLayout priceTopLayout;

  /**
   * rapid_increase_free, rapid_increase_price and rapid_increase_price_sign are three separate
   * required TextViews.
   */
  @NonNull
  public final TextView rapidIncreaseFree;

  @NonNull
  public final TextView rapidIncreasePrice;

  @NonNull
  public final TextView rapidIncreasePriceSign;

  /**
   * Holds the same object as the private rootView, so relaItemRoot and getRoot() return one
   * instance.
   */
  @NonNull
  public final RelativeLayout relaItemRoot;

  @NonNull
  public final NewTagView subjectTagView;

  @NonNull
  public final TextView tvPlayNum;

  @NonNull
  public final TextView tvTeacherName;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, after every lookup has succeeded, and it passes the same reference as
   * rootView and relaItemRoot.
   */
  private RapidIncreaseScoreItemBinding(@NonNull RelativeLayout rootView,
      @NonNull SimpleDraweeView img, @NonNull FrameLayout imgLayout,
      @NonNull LinearLayout midLayout, @NonNull LinearLayout priceLayout,
      @NonNull LinearLayout priceTopLayout, @NonNull TextView rapidIncreaseFree,
      @NonNull TextView rapidIncreasePrice, @NonNull TextView rapidIncreasePriceSign,
      @NonNull RelativeLayout relaItemRoot, @NonNull NewTagView subjectTagView,
      @NonNull TextView tvPlayNum, @NonNull TextView tvTeacherName, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.img = img;
    this.imgLayout = imgLayout;
    this.midLayout = midLayout;
    this.priceLayout = priceLayout;
    this.priceTopLayout = priceTopLayout;
    this.rapidIncreaseFree = rapidIncreaseFree;
    this.rapidIncreasePrice = rapidIncreasePrice;
    this.rapidIncreasePriceSign = rapidIncreasePriceSign;
    this.relaItemRoot = relaItemRoot;
    this.subjectTagView = subjectTagView;
    this.tvPlayNum = tvPlayNum;
    this.tvTeacherName = tvTeacherName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RapidIncreaseScoreItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RapidIncreaseScoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout root, not parent, because attachToRoot is false. parent only
    // supplies layout params, and addView attaches the root when asked, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.view_rapid_increase_score_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RapidIncreaseScoreItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups stop at the first null; for example, if price_layout and tvTitle are both absent,
    // only price_layout is reported.
    missingId: {
      id = R.id.img;
      SimpleDraweeView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.imgLayout;
      FrameLayout imgLayout = rootView.findViewById(id);
      if (imgLayout == null) {
        break missingId;
      }

      id = R.id.mid_layout;
      LinearLayout midLayout = rootView.findViewById(id);
      if (midLayout == null) {
        break missingId;
      }

      id = R.id.price_layout;
      LinearLayout priceLayout = rootView.findViewById(id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.price_top_layout;
      LinearLayout priceTopLayout = rootView.findViewById(id);
      if (priceTopLayout == null) {
        break missingId;
      }

      id = R.id.rapid_increase_free;
      TextView rapidIncreaseFree = rootView.findViewById(id);
      if (rapidIncreaseFree == null) {
        break missingId;
      }

      id = R.id.rapid_increase_price;
      TextView rapidIncreasePrice = rootView.findViewById(id);
      if (rapidIncreasePrice == null) {
        break missingId;
      }

      id = R.id.rapid_increase_price_sign;
      TextView rapidIncreasePriceSign = rootView.findViewById(id);
      if (rapidIncreasePriceSign == null) {
        break missingId;
      }

      // The root itself is reused, with no lookup or null check. Its cast throws
      // ClassCastException here, before subjectTagView and the later ids are checked.
      RelativeLayout relaItemRoot = (RelativeLayout) rootView;

      id = R.id.subjectTagView;
      // A view with this id that is not a NewTagView fails at this assignment with
      // ClassCastException rather than reaching the null check.
      NewTagView subjectTagView = rootView.findViewById(id);
      if (subjectTagView == null) {
        break missingId;
      }

      id = R.id.tvPlayNum;
      TextView tvPlayNum = rootView.findViewById(id);
      if (tvPlayNum == null) {
        break missingId;
      }

      id = R.id.tvTeacherName;
      TextView tvTeacherName = rootView.findViewById(id);
      if (tvTeacherName == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // This cast repeats the one already made for relaItemRoot, so it cannot fail at this point.
      return new RapidIncreaseScoreItemBinding((RelativeLayout) rootView, img, imgLayout, midLayout,
          priceLayout, priceTopLayout, rapidIncreaseFree, rapidIncreasePrice, rapidIncreasePriceSign, relaItemRoot,
          subjectTagView, tvPlayNum, tvTeacherName, tvTitle);
    }
    // getResourceName maps the int id to its name, so if tvPlayNum is missing, the message ends in
    // id/tvPlayNum.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
