/*
 * Binds RecordVideoStatusView's annotated fields and click handler to views found under a source
 * view. The constructor looks up each required id, assigns the four fields and gives the
 * no-network layer, refresh and back a debouncing listener that calls onViewClicked. unbind clears
 * those fields and listeners, and a second call throws IllegalStateException.
 */
package com.lorrorex.courser.live.widget;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrorex.courser.R;

public class RecordVideoStatusView_ViewBinding implements Unbinder {
  private RecordVideoStatusView target;

  private View recordNotNetView;

  private View refreshView;

  private View backView;

  /**
   * Uses the target itself as the search root, since the status view is the parent of its inflated
   * layout.
   */
  @UiThread
  public RecordVideoStatusView_ViewBinding(RecordVideoStatusView target) {
    this(target, target);
  }

  @UiThread
  public RecordVideoStatusView_ViewBinding(final RecordVideoStatusView target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails at bind time if the id is missing or the view has a different
    // type, and the quoted description names the field in the error.
    target.videoPrepareStartOnlyLoading = Utils.findRequiredViewAsType(source, R.id.video_prepare_start_only_loading, "field 'videoPrepareStartOnlyLoading'", LinearLayout.class);
    target.videoPlayerProgressbar = Utils.findRequiredViewAsType(source, R.id.video_player_progressbar, "field 'videoPlayerProgressbar'", LinearLayout.class);
    // record_not_net is both a bound field and a click source, so the view is found once, then
    // cast for the field and kept for unbinding.
    view = Utils.findRequiredView(source, R.id.record_not_net, "field 'recordNotNet' and method 'onViewClicked'");
    target.recordNotNet = Utils.castView(view, R.id.record_not_net, "field 'recordNotNet'", ConstraintLayout.class);
    recordNotNetView = view;
    // ButterKnife's debouncing listener ignores further clicks until the current one has been
    // handled on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.simpleDraweeView = Utils.findRequiredViewAsType(source, R.id.slv_full_screen_loading, "field 'simpleDraweeView'", SimpleDraweeView.class);
    view = Utils.findRequiredView(source, R.id.refresh, "method 'onViewClicked'");
    refreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RecordVideoStatusView target = this.target;
    // Clearing target right after this check turns any later unbind into an exception instead of a
    // second pass over nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoPrepareStartOnlyLoading = null;
    target.videoPlayerProgressbar = null;
    target.recordNotNet = null;
    target.simpleDraweeView = null;

    // Removing the listeners drops their references back to the target, and nulling the views lets
    // them be collected.
    recordNotNetView.setOnClickListener(null);
    recordNotNetView = null;
    refreshView.setOnClickListener(null);
    refreshView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
