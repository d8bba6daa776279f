/*
 * Binds the product-detail video layout, whose root is a LinearLayout, to typed final fields.
 * These include three groups, each made of an icon, a second icon and a title, for the PDF
 * download, the video download and the video entry. It also binds the two free-download
 * containers, the play count, play time and right-play texts, and the video container. Both
 * inflate overloads end in bind, which resolves fifteen children by ID in a fixed order. bind
 * throws an exception naming the first ID that is absent, so a binding exists only when every
 * listed view is present.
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
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;

public final class ProductDetailMainVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView pdfIcon;

  @NonNull
  public final ImageView pdfIconMore;

  @NonNull
  public final TextView pdfTitle;

  @NonNull
  public final ImageView videoDownloadIcon;

  @NonNull
  public final ImageView videoDownloadIconMore;

  @NonNull
  public final TextView videoDownloadTitle;

  @NonNull
  public final RelativeLayout freeDownload;

  @NonNull
  public final RelativeLayout freeDownloadVideo;

  /**
   * Refers to the root view itself under a second name. It is not looked up by ID, so it can never
   * be reported as missing.
   */
  @NonNull
  public final LinearLayout rootContainer;

  @NonNull
  public final ImageView videoIcon;

  @NonNull
  public final ImageView videoIconMore;

  @NonNull
  public final TextView videoPlayCount;

  @NonNull
  public final TextView videoPlayTime;

  @NonNull
  public final TextView videoRightPlay;

  @NonNull
  public final TextView videoTitle;

  @NonNull
  public final RelativeLayout videoView;

  /**
   * Private, so every instance comes from bind after all its null checks have passed.
   */
  private ProductDetailMainVideoBinding(@NonNull LinearLayout rootView, @NonNull ImageView pdfIcon,
      @NonNull ImageView pdfIconMore, @NonNull TextView pdfTitle,
      @NonNull ImageView videoDownloadIcon, @NonNull ImageView videoDownloadIconMore,
      @NonNull TextView videoDownloadTitle, @NonNull RelativeLayout freeDownload,
      @NonNull RelativeLayout freeDownloadVideo, @NonNull LinearLayout rootContainer,
      @NonNull ImageView videoIcon, @NonNull ImageView videoIconMore,
      @NonNull TextView videoPlayCount, @NonNull TextView videoPlayTime,
      @NonNull TextView videoRightPlay, @NonNull TextView videoTitle,
      @NonNull RelativeLayout videoView) {
    this.rootView = rootView;
    this.pdfIcon = pdfIcon;
    this.pdfIconMore = pdfIconMore;
    this.pdfTitle = pdfTitle;
    this.videoDownloadIcon = videoDownloadIcon;
    this.videoDownloadIconMore = videoDownloadIconMore;
    this.videoDownloadTitle = videoDownloadTitle;
    this.freeDownload = freeDownload;
    this.freeDownloadVideo = freeDownloadVideo;
    this.rootContainer = rootContainer;
    this.videoIcon = videoIcon;
    this.videoIconMore = videoIconMore;
    this.videoPlayCount = videoPlayCount;
    this.videoPlayTime = videoPlayTime;
    this.videoRightPlay = videoRightPlay;
    this.videoTitle = videoTitle;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailMainVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductDetailMainVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to build layout parameters, with attachToRoot false. Attaching
    // happens below.
    View root = inflater.inflate(R.layout.view_productdetail_main_video, parent, false);
    // A true attachToParent with a null parent fails at addView, so callers that attach must
    // supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductDetailMainVideoBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception below.
    int id;
    missingId: {
      id = R.id.productDetailDownloadPdfIcon;
      // findViewById searches the root and its descendants, and the assignment casts the result. A
      // view with this ID but of another class throws ClassCastException rather than reaching the
      // null check.
      ImageView pdfIcon = rootView.findViewById(id);
      if (pdfIcon == null) {
        break missingId;
      }

      id = R.id.productDetailDownloadPdfIconMore;
      ImageView pdfIconMore = rootView.findViewById(id);
      if (pdfIconMore == null) {
        break missingId;
      }

      id = R.id.productDetailDownloadPdfTitle;
      TextView pdfTitle = rootView.findViewById(id);
      if (pdfTitle == null) {
        break missingId;
      }

      id = R.id.productDetailDownloadVideoIcon;
      ImageView videoDownloadIcon = rootView.findViewById(id);
      if (videoDownloadIcon == null) {
        break missingId;
      }

      id = R.id.productDetailDownloadVideoIconMore;
      ImageView videoDownloadIconMore = rootView.findViewById(id);
      if (videoDownloadIconMore == null) {
        break missingId;
      }

      id = R.id.productDetailDownloadVideoTitle;
      TextView videoDownloadTitle = rootView.findViewById(id);
      if (videoDownloadTitle == null) {
        break missingId;
      }

      id = R.id.productDetailFreeDownload;
      RelativeLayout freeDownload = rootView.findViewById(id);
      if (freeDownload == null) {
        break missingId;
      }

      id = R.id.productDetailFreeDownloadVideo;
      RelativeLayout freeDownloadVideo = rootView.findViewById(id);
      if (freeDownloadVideo == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout; no null check
      // applies to the root.
      LinearLayout rootContainer = (LinearLayout) rootView;

      id = R.id.productDetailVideoIcon;
      ImageView videoIcon = rootView.findViewById(id);
      if (videoIcon == null) {
        break missingId;
      }

      id = R.id.productDetailVideoIconMore;
      ImageView videoIconMore = rootView.findViewById(id);
      if (videoIconMore == null) {
        break missingId;
      }

      id = R.id.productDetailVideoPlayCount;
      TextView videoPlayCount = rootView.findViewById(id);
      if (videoPlayCount == null) {
        break missingId;
      }

      id = R.id.productDetailVideoPlayTime;
      TextView videoPlayTime = rootView.findViewById(id);
      if (videoPlayTime == null) {
        break missingId;
      }

      id = R.id.productDetailVideoRightPlay;
      TextView videoRightPlay = rootView.findViewById(id);
      if (videoRightPlay == null) {
        break missingId;
      }

      id = R.id.productDetailVideoTitle;
      TextView videoTitle = rootView.findViewById(id);
      if (videoTitle == null) {
        break missingId;
      }

      id = R.id.productDetailVideoView;
      RelativeLayout videoView = rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups have found their views.
      return new ProductDetailMainVideoBinding((LinearLayout) rootView, pdfIcon, pdfIconMore,
          pdfTitle, videoDownloadIcon, videoDownloadIconMore, videoDownloadTitle, freeDownload,
          freeDownloadVideo, rootContainer, videoIcon, videoIconMore, videoPlayCount, videoPlayTime,
          videoRightPlay, videoTitle, videoView);
    }
    // id holds the ID whose lookup broke out. For example, if productDetailVideoIcon is the first
    // absent view, the message names it, and productDetailVideoIconMore and later IDs go
    // unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
