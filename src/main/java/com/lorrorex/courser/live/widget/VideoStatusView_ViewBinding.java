/*
 * Connects a VideoStatusView to the views of its layout. The constructor looks up each panel by
 * id, stores it in the matching field, and attaches click handlers that all call onViewClicked.
 * ButterKnife.bind finds this class from the target's class name and returns it as the Unbinder.
 * unbind reverses the work by nulling the panel fields and removing the click handlers, and it can
 * run only once per instance.
 */
package com.lorrorex.courser.live.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrorex.courser.R;
import com.lorrorex.courser.threescreen.widget.FullScreenLoadingProgress;

public class VideoStatusView_ViewBinding implements Unbinder {
  private VideoStatusView target;

  /**
   * Views that received click listeners are kept so unbind can remove them; of these, only
   * record_not_net is also a field on the target.
   */
  private View recordNotNetView;

  private View novideoRefreshView;

  private View nonetRefreshView;

  private View refreshView;

  private View backView;

  @UiThread
  public VideoStatusView_ViewBinding(VideoStatusView target) {
    // The view itself is the root searched for every id.
    this(target, target);
  }

  @UiThread
  public VideoStatusView_ViewBinding(final VideoStatusView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, so the
    // layout must contain every one of these ids.
    target.videoPlayerNoNetLandscape = Utils.findRequiredViewAsType(source, R.id.video_player_no_net_landscape, "field 'videoPlayerNoNetLandscape'", RelativeLayout.class);
    target.noVideoPageLandscape = Utils.findRequiredViewAsType(source, R.id.no_video_page_landscape, "field 'noVideoPageLandscape'", RelativeLayout.class);
    target.videoPrepareStartOnlyLoading = Utils.findRequiredViewAsType(source, R.id.video_prepare_start_only_loading, "field 'videoPrepareStartOnlyLoading'", FullScreenLoadingProgress.class);
    target.videoPlayerProgressbar = Utils.findRequiredViewAsType(source, R.id.video_player_progressbar, "field 'videoPlayerProgressbar'", LinearLayout.class);
    target.videoPlayerNoCourseLandscape = Utils.findRequiredViewAsType(source, R.id.video_player_no_course_landscape, "field 'videoPlayerNoCourseLandscape'", RelativeLayout.class);
    View view;
    // Looked up once and used for both the field and a click listener; the description text names
    // both uses for the error message.
    view = Utils.findRequiredView(source, R.id.record_not_net, "field 'recordNotNet' and method 'onViewClicked'");
    target.recordNotNet = Utils.castView(view, R.id.record_not_net, "field 'recordNotNet'", ConstraintLayout.class);
    recordNotNetView = view;
    // The debouncing listener drops clicks that arrive before the previous one has been
    // dispatched, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.videoPlayerClassOverLandscape = Utils.findRequiredViewAsType(source, R.id.video_player_class_over_landscape, "field 'videoPlayerClassOverLandscape'", RelativeLayout.class);
    // The two refresh buttons, back and refresh have no fields; they are bound only to route
    // clicks.
    view = Utils.findRequiredView(source, R.id.tv_novideo_refresh_landscape, "method 'onViewClicked'");
    novideoRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_nonet_refresh_landscape, "method 'onViewClicked'");
    nonetRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.refresh, "method 'onViewClicked'");
    refreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoStatusView target = this.target;
    // A second call throws because target was already cleared; VideoStatusView nulls its binder
    // after unbinding to avoid this.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the panel fields stay null until ButterKnife.bind runs again, as VideoStatusView
    // does on attach.
    target.videoPlayerNoNetLandscape = null;
    target.noVideoPageLandscape = null;
    target.videoPrepareStartOnlyLoading = null;
    target.videoPlayerProgressbar = null;
    target.videoPlayerNoCourseLandscape = null;
    target.recordNotNet = null;
    target.videoPlayerClassOverLandscape = null;

    // Removing each listener drops the reference from that view back to the target.
    recordNotNetView.setOnClickListener(null);
    recordNotNetView = null;
    novideoRefreshView.setOnClickListener(null);
    novideoRefreshView = null;
    nonetRefreshView.setOnClickListener(null);
    nonetRefreshView = null;
    refreshView.setOnClickListener(null);
    refreshView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
