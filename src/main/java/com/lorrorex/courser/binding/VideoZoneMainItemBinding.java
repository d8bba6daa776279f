/*
 * Wraps the item_video_zone_main_list_view layout as typed fields. Its ConstraintLayout root holds
 * a cover image, title, subject and duration texts, play-count views, collect views and two
 * PriceView widgets. inflate builds the layout and hands its root to bind, and bind also works on
 * an existing item view. bind checks fourteen children in a fixed order and throws, naming the
 * first one missing. The container field is the root itself rather than a looked-up child.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrorex.courser.R;
import com.lorrorex.courser.product.widget.saleview.PriceView;

public final class VideoZoneMainItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView collectImage;

  @NonNull
  public final RelativeLayout collectLayout;

  @NonNull
  public final TextView collectionNum;

  /**
   * Same object as rootView, so container and getRoot return identical references.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * A Fresco SimpleDraweeView, so the cover image is set through Fresco's drawee API rather than
   * as a plain ImageView.
   */
  @NonNull
  public final SimpleDraweeView cover;

  @NonNull
  public final PriceView leftPrice;

  /**
   * playNumLayout (conVideoPlayNum) and videoPlayNumLayout (relVideoPlayNum) are two distinct
   * RelativeLayouts found under different IDs; changing one does not touch the other.
   */
  @NonNull
  public final RelativeLayout playNumLayout;

  @NonNull
  public final ConstraintLayout priceContent;

  @NonNull
  public final PriceView rightPrice;

  @NonNull
  public final TextView subjectName;

  @NonNull
  public final TextView videoDuration;

  @NonNull
  public final RelativeLayout videoPlayNumLayout;

  @NonNull
  public final TextView videoPlayNum;

  @NonNull
  public final ImageView videoPlayNumImage;

  @NonNull
  public final TextView videoTitle;

  private VideoZoneMainItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView collectImage, @NonNull RelativeLayout collectLayout,
      @NonNull TextView collectionNum, @NonNull ConstraintLayout container,
      @NonNull SimpleDraweeView cover, @NonNull PriceView leftPrice,
      @NonNull RelativeLayout playNumLayout, @NonNull ConstraintLayout priceContent,
      @NonNull PriceView rightPrice, @NonNull TextView subjectName, @NonNull TextView videoDuration,
      @NonNull RelativeLayout videoPlayNumLayout, @NonNull TextView videoPlayNum,
      @NonNull ImageView videoPlayNumImage, @NonNull TextView videoTitle) {
    this.rootView = rootView;
    this.collectImage = collectImage;
    this.collectLayout = collectLayout;
    this.collectionNum = collectionNum;
    this.container = container;
    this.cover = cover;
    this.leftPrice = leftPrice;
    this.playNumLayout = playNumLayout;
    this.priceContent = priceContent;
    this.rightPrice = rightPrice;
    this.subjectName = subjectName;
    this.videoDuration = videoDuration;
    this.videoPlayNumLayout = videoPlayNumLayout;
    this.videoPlayNum = videoPlayNum;
    this.videoPlayNumImage = videoPlayNumImage;
    this.videoTitle = videoTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoZoneMainItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoZoneMainItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached but passes parent so the root's layout params come from it. With
    // attachToParent true, parent must be non-null, since addView is called on it next.
    View root = inflater.inflate(R.layout.item_video_zone_main_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoZoneMainItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by name.
    int id;
    // The first null stops the checks with id holding that ID. For example, if imgCover is
    // missing, relCollect and every later child are never looked up, and the message names
    // imgCover.
    missingId: {
      id = R.id.conVideoPlayNum;
      RelativeLayout playNumLayout = rootView.findViewById(id);
      if (playNumLayout == null) {
        break missingId;
      }

      id = R.id.consPriceContent;
      ConstraintLayout priceContent = rootView.findViewById(id);
      if (priceContent == null) {
        break missingId;
      }

      id = R.id.imgCollect;
      ImageView collectImage = rootView.findViewById(id);
      if (collectImage == null) {
        break missingId;
      }

      id = R.id.imgCover;
      SimpleDraweeView cover = rootView.findViewById(id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.relCollect;
      RelativeLayout collectLayout = rootView.findViewById(id);
      if (collectLayout == null) {
        break missingId;
      }

      id = R.id.relVideoPlayNum;
      RelativeLayout videoPlayNumLayout = rootView.findViewById(id);
      if (videoPlayNumLayout == null) {
        break missingId;
      }

      // Cast mid-sequence: a root that is not a ConstraintLayout throws ClassCastException here,
      // before the checks for tvCollectionNum and the later children.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.tvCollectionNum;
      TextView collectionNum = rootView.findViewById(id);
      if (collectionNum == null) {
        break missingId;
      }

      id = R.id.tvLeftPrice;
      PriceView leftPrice = rootView.findViewById(id);
      if (leftPrice == null) {
        break missingId;
      }

      id = R.id.tvRightPrice;
      PriceView rightPrice = rootView.findViewById(id);
      if (rightPrice == null) {
        break missingId;
      }

      id = R.id.tvSubjectName;
      TextView subjectName = rootView.findViewById(id);
      if (subjectName == null) {
        break missingId;
      }

      // The field videoDuration is bound to the ID entry videoDutation, so any change to that ID
      // in the layout must be mirrored on this line.
      id = R.id.videoDutation;
      TextView videoDuration = rootView.findViewById(id);
      if (videoDuration == null) {
        break missingId;
      }

      id = R.id.videoPlayNum;
      TextView videoPlayNum = rootView.findViewById(id);
      if (videoPlayNum == null) {
        break missingId;
      }

      id = R.id.videoPlayNumImage;
      ImageView videoPlayNumImage = rootView.findViewById(id);
      if (videoPlayNumImage == null) {
        break missingId;
      }

      id = R.id.videoTitle;
      TextView videoTitle = rootView.findViewById(id);
      if (videoTitle == null) {
        break missingId;
      }

      // Reached only after all fourteen children are found; the root is cast again, giving the
      // same object as container.
      return new VideoZoneMainItemBinding((ConstraintLayout) rootView, collectImage,
          collectLayout, collectionNum, container, cover, leftPrice, playNumLayout, priceContent,
          rightPrice, subjectName, videoDuration, videoPlayNumLayout, videoPlayNum, videoPlayNumImage,
          videoTitle);
    }
    // getResourceName maps the failing int back to its resource name for the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
