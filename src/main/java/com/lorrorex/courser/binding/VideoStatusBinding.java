/*
 * Gives final, non-null handles on the views of video_status_layout under a RelativeLayout root:
 * status panels, texts, refresh controls, icons and a FullScreenLoadingProgress. inflate creates
 * the layout and passes its root to bind. bind resolves eighteen children one after another by id,
 * stops at the first absent one with a NullPointerException naming that id, and only then
 * constructs the object. Beyond these lookups the class has no behaviour; nothing here shows,
 * hides or fills the panels.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;
import com.lorrorex.courser.threescreen.widget.FullScreenLoadingProgress;

public final class VideoStatusBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final RelativeLayout rootView;

  @androidx.annotation.NonNull
  public final TextView back;

  /**
   * Bound from iv_video_player_no_course_landscape, not from an id matching the field name.
   */
  @androidx.annotation.NonNull
  public final ImageView noCourseIcon;

  @androidx.annotation.NonNull
  public final RelativeLayout noVideoPageLandscape;

  /**
   * Typed as the androidx ConstraintLayout, so the record_not_net element must be that class or a
   * subclass; changing it to another container type makes bind throw ClassCastException.
   */
  @androidx.annotation.NonNull
  public final ConstraintLayout recordNotNet;

  @androidx.annotation.NonNull
  public final TextView refresh;

  /**
   * The field name messageText does not follow its id, which is the bare text.
   */
  @androidx.annotation.NonNull
  public final TextView messageText;

  @androidx.annotation.NonNull
  public final TextView desLandscape;

  @androidx.annotation.NonNull
  public final TextView noVideoText;

  @androidx.annotation.NonNull
  public final TextView nonetRefreshLandscape;

  @androidx.annotation.NonNull
  public final TextView novideoRefreshLandscape;

  /**
   * Bound from tv_video_player_no_course_landscape; its id differs from noCourseIcon's only in the
   * tv_ versus iv_ prefix.
   */
  @androidx.annotation.NonNull
  public final TextView videoPlayerNoCourseText;

  @androidx.annotation.NonNull
  public final RelativeLayout videoPlayerClassOverLandscape;

  /**
   * 没有课程
   */
  @androidx.annotation.NonNull
  public final RelativeLayout videoPlayerNoCourseLandscape;

  @androidx.annotation.NonNull
  public final RelativeLayout videoPlayerNoNetLandscape;

  @androidx.annotation.NonNull
  public final ImageView playBtnMarkLandscape;

  @androidx.annotation.NonNull
  public final ImageView playWait;

  /**
   * Despite its name, progressbar is a LinearLayout, the container found at
   * video_player_progressbar, not a ProgressBar widget.
   */
  @androidx.annotation.NonNull
  public final LinearLayout progressbar;

  /**
   * bind requires the element at video_prepare_start_only_loading to be a
   * FullScreenLoadingProgress or a subclass.
   */
  @androidx.annotation.NonNull
  public final FullScreenLoadingProgress prepareStartOnlyLoading;

  /**
   * Parameters are positional, and eight are TextViews and four RelativeLayouts. Reordering the
   * arguments in bind's call can therefore compile while binding views to the wrong fields.
   */
  private VideoStatusBinding(@androidx.annotation.NonNull RelativeLayout rootView,
      @androidx.annotation.NonNull TextView back, @androidx.annotation.NonNull ImageView noCourseIcon,
      @androidx.annotation.NonNull RelativeLayout noVideoPageLandscape,
      @androidx.annotation.NonNull ConstraintLayout recordNotNet, @androidx.annotation.NonNull TextView refresh,
      @androidx.annotation.NonNull TextView messageText, @androidx.annotation.NonNull TextView desLandscape,
      @androidx.annotation.NonNull TextView noVideoText,
      @androidx.annotation.NonNull TextView nonetRefreshLandscape,
      @androidx.annotation.NonNull TextView novideoRefreshLandscape,
      @androidx.annotation.NonNull TextView videoPlayerNoCourseText,
      @androidx.annotation.NonNull RelativeLayout videoPlayerClassOverLandscape,
      @androidx.annotation.NonNull RelativeLayout videoPlayerNoCourseLandscape,
      @androidx.annotation.NonNull RelativeLayout videoPlayerNoNetLandscape,
      @androidx.annotation.NonNull ImageView playBtnMarkLandscape, @androidx.annotation.NonNull ImageView playWait,
      @androidx.annotation.NonNull LinearLayout progressbar,
      @androidx.annotation.NonNull FullScreenLoadingProgress prepareStartOnlyLoading) {
    this.rootView = rootView;
    this.back = back;
    this.noCourseIcon = noCourseIcon;
    this.noVideoPageLandscape = noVideoPageLandscape;
    this.recordNotNet = recordNotNet;
    this.refresh = refresh;
    this.messageText = messageText;
    this.desLandscape = desLandscape;
    this.noVideoText = noVideoText;
    this.nonetRefreshLandscape = nonetRefreshLandscape;
    this.novideoRefreshLandscape = novideoRefreshLandscape;
    this.videoPlayerNoCourseText = videoPlayerNoCourseText;
    this.videoPlayerClassOverLandscape = videoPlayerClassOverLandscape;
    this.videoPlayerNoCourseLandscape = videoPlayerNoCourseLandscape;
    this.videoPlayerNoNetLandscape = videoPlayerNoNetLandscape;
    this.playBtnMarkLandscape = playBtnMarkLandscape;
    this.playWait = playWait;
    this.progressbar = progressbar;
    this.prepareStartOnlyLoading = prepareStartOnlyLoading;
  }

  @Override
  @androidx.annotation.NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static VideoStatusBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes do not become layout params until the view is
    // added to a container.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static VideoStatusBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets it supply layout params while the attach is
    // left to addView, which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.video_status_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static VideoStatusBinding bind(@androidx.annotation.NonNull View rootView) {
    // id holds the id of the lookup in progress, so the code after the block can name whichever
    // view failed.
    int id;
    missingId: {
      id = R.id.back;
      TextView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.iv_video_player_no_course_landscape;
      ImageView noCourseIcon = rootView.findViewById(id);
      if (noCourseIcon == null) {
        break missingId;
      }

      id = R.id.no_video_page_landscape;
      RelativeLayout noVideoPageLandscape = rootView.findViewById(id);
      if (noVideoPageLandscape == null) {
        break missingId;
      }

      id = R.id.record_not_net;
      ConstraintLayout recordNotNet = rootView.findViewById(id);
      if (recordNotNet == null) {
        break missingId;
      }

      id = R.id.refresh;
      TextView refresh = rootView.findViewById(id);
      if (refresh == null) {
        break missingId;
      }

      // findViewById searches rootView and its descendants and returns the first view with this id
      // it meets, so if the short id text appears more than once under the root, only one of them
      // is bound.
      id = R.id.text;
      TextView messageText = rootView.findViewById(id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.tv_des_landscape;
      TextView desLandscape = rootView.findViewById(id);
      if (desLandscape == null) {
        break missingId;
      }

      id = R.id.tv_no_video;
      TextView noVideoText = rootView.findViewById(id);
      if (noVideoText == null) {
        break missingId;
      }

      id = R.id.tv_nonet_refresh_landscape;
      TextView nonetRefreshLandscape = rootView.findViewById(id);
      if (nonetRefreshLandscape == null) {
        break missingId;
      }

      id = R.id.tv_novideo_refresh_landscape;
      TextView novideoRefreshLandscape = rootView.findViewById(id);
      if (novideoRefreshLandscape == null) {
        break missingId;
      }

      id = R.id.tv_video_player_no_course_landscape;
      TextView videoPlayerNoCourseText = rootView.findViewById(id);
      if (videoPlayerNoCourseText == null) {
        break missingId;
      }

      id = R.id.video_player_class_over_landscape;
      RelativeLayout videoPlayerClassOverLandscape = rootView.findViewById(id);
      if (videoPlayerClassOverLandscape == null) {
        break missingId;
      }

      id = R.id.video_player_no_course_landscape;
      RelativeLayout videoPlayerNoCourseLandscape = rootView.findViewById(id);
      if (videoPlayerNoCourseLandscape == null) {
        break missingId;
      }

      id = R.id.video_player_no_net_landscape;
      RelativeLayout videoPlayerNoNetLandscape = rootView.findViewById(id);
      if (videoPlayerNoNetLandscape == null) {
        break missingId;
      }

      id = R.id.video_player_play_btn_mark_landscape;
      ImageView playBtnMarkLandscape = rootView.findViewById(id);
      if (playBtnMarkLandscape == null) {
        break missingId;
      }

      id = R.id.video_player_play_wait;
      ImageView playWait = rootView.findViewById(id);
      if (playWait == null) {
        break missingId;
      }

      id = R.id.video_player_progressbar;
      LinearLayout progressbar = rootView.findViewById(id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.video_prepare_start_only_loading;
      FullScreenLoadingProgress prepareStartOnlyLoading = rootView.findViewById(id);
      if (prepareStartOnlyLoading == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded; the cast of rootView to RelativeLayout
      // happens here, after them.
      return new VideoStatusBinding((RelativeLayout) rootView, back, noCourseIcon,
          noVideoPageLandscape, recordNotNet, refresh, messageText, desLandscape, noVideoText,
          nonetRefreshLandscape, novideoRefreshLandscape, videoPlayerNoCourseText,
          videoPlayerClassOverLandscape, videoPlayerNoCourseLandscape, videoPlayerNoNetLandscape,
          playBtnMarkLandscape, playWait, progressbar, prepareStartOnlyLoading);
    }
    // For example, if video_player_play_wait is missing but every earlier id exists, the fifteen
    // lookups before it pass and id is R.id.video_player_play_wait. The message is then the fixed
    // prefix followed by that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
