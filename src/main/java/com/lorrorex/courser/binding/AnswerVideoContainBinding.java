/*
 * Holds the views of the answer video layout so callers reach them without repeated lookups.
 * Control runs from either inflate overload to bind and then to the private constructor, which
 * stores the root and twelve required children in final fields. bind checks the children in a
 * fixed order and stops at the first one that is missing, throwing a NullPointerException that
 * names that id's resource. A successful bind therefore leaves every field non-null, and the root
 * must be an AnswerVideoContainView or the final cast fails.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrorex.courser.R;
import com.lorrorex.courser.community.weight.AnswerVideoContainView;
import com.lorrorex.courser.community.weight.AnswerVideoView;
import com.lorrorex.courser.community.weight.VideoForeGroundView;
import com.lorrorex.courser.player.view.PlayerSeekBar;

public final class AnswerVideoContainBinding implements ViewBinding {
  @NonNull
  private final AnswerVideoContainView root;

  @NonNull
  public final AnswerVideoView answerVideoView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final SimpleDraweeView imgCover;

  @NonNull
  public final ImageView imgMute;

  @NonNull
  public final ImageView imgPause;

  @NonNull
  public final ImageView imgPlay;

  @NonNull
  public final ImageView imgScreen;

  @NonNull
  public final LinearLayout llVideo;

  @NonNull
  public final PlayerSeekBar seekBar;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final VideoForeGroundView videoForeGroundView;

  @NonNull
  public final LinearLayout videoPlayerTabbar;

  /**
   * Private, so instances come only from bind, which has already checked each argument against the
   * layout.
   */
  private AnswerVideoContainBinding(@NonNull AnswerVideoContainView root,
      @NonNull AnswerVideoView answerVideoView, @NonNull ImageView imgBack,
      @NonNull SimpleDraweeView imgCover, @NonNull ImageView imgMute,
      @NonNull ImageView imgPause, @NonNull ImageView imgPlay, @NonNull ImageView imgScreen,
      @NonNull LinearLayout llVideo, @NonNull PlayerSeekBar seekBar, @NonNull TextView tvProgress,
      @NonNull VideoForeGroundView videoForeGroundView,
      @NonNull LinearLayout videoPlayerTabbar) {
    this.root = root;
    this.answerVideoView = answerVideoView;
    this.imgBack = imgBack;
    this.imgCover = imgCover;
    this.imgMute = imgMute;
    this.imgPause = imgPause;
    this.imgPlay = imgPlay;
    this.imgScreen = imgScreen;
    this.llVideo = llVideo;
    this.seekBar = seekBar;
    this.tvProgress = tvProgress;
    this.videoForeGroundView = videoForeGroundView;
    this.videoPlayerTabbar = videoPlayerTabbar;
  }

  @Override
  @NonNull
  public AnswerVideoContainView getRoot() {
    return root;
  }

  /**
   * Uses a null parent and no attachment, so the root's XML layout params are not resolved against
   * any parent.
   */
  @NonNull
  public static AnswerVideoContainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnswerVideoContainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachment off and adds the view by hand. The parent still supplies layout
    // params, and bind receives the inflated root rather than the parent, which inflate returns
    // when it attaches.
    View root = inflater.inflate(R.layout.view_answer_video_contain_view, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnswerVideoContainBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    missingId: {
      // id is set before each lookup, so a break leaves it holding exactly the id that failed. If
      // imgMute is absent, for example, id equals R.id.imgMute and the five lookups after it never
      // run.
      id = R.id.answerVideoView;
      AnswerVideoView answerVideoView = rootView.findViewById(id);
      if (answerVideoView == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgCover;
      SimpleDraweeView imgCover = rootView.findViewById(id);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.imgMute;
      ImageView imgMute = rootView.findViewById(id);
      if (imgMute == null) {
        break missingId;
      }

      id = R.id.imgPause;
      ImageView imgPause = rootView.findViewById(id);
      if (imgPause == null) {
        break missingId;
      }

      id = R.id.imgPlay;
      ImageView imgPlay = rootView.findViewById(id);
      if (imgPlay == null) {
        break missingId;
      }

      id = R.id.imgScreen;
      ImageView imgScreen = rootView.findViewById(id);
      if (imgScreen == null) {
        break missingId;
      }

      id = R.id.llVideo;
      LinearLayout llVideo = rootView.findViewById(id);
      if (llVideo == null) {
        break missingId;
      }

      id = R.id.seekBar;
      PlayerSeekBar seekBar = rootView.findViewById(id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      TextView tvProgress = rootView.findViewById(id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.videoForeGroundView;
      VideoForeGroundView videoForeGroundView = rootView.findViewById(id);
      if (videoForeGroundView == null) {
        break missingId;
      }

      // This child uses the snake-case id video_player_tabbar, although its field is named
      // videoPlayerTabbar.
      id = R.id.video_player_tabbar;
      LinearLayout videoPlayerTabbar = rootView.findViewById(id);
      if (videoPlayerTabbar == null) {
        break missingId;
      }

      // The cast needs the layout's root element to be an AnswerVideoContainView. Any other type
      // throws ClassCastException here, after all twelve children were found.
      return new AnswerVideoContainBinding((AnswerVideoContainView) rootView, answerVideoView,
          imgBack, imgCover, imgMute, imgPause, imgPlay, imgScreen, llVideo, seekBar, tvProgress,
          videoForeGroundView, videoPlayerTabbar);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name for the message, and it throws Resources.NotFoundException if no
    // resource has that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
