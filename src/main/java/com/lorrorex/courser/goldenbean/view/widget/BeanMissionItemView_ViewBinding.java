/*
 * Connects a BeanMissionItemView to the child views of its layout. The constructor looks up each
 * required view by id, stores it in the target's fields and routes debounced button clicks to the
 * target's onClick, and unbind reverses all of it. The button view is kept so its listener can be
 * detached later. unbind may run only once, because a second call throws.
 */
package com.lorrorex.courser.goldenbean.view.widget;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrorex.courser.R;

public class BeanMissionItemView_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private BeanMissionItemView target;

  private View missionHandlerView;

  @UiThread
  public BeanMissionItemView_ViewBinding(BeanMissionItemView target) {
    // Uses the item view itself as the root to search, so its layout must already be inflated into
    // it.
    this(target, target);
  }

  @UiThread
  public BeanMissionItemView_ViewBinding(final BeanMissionItemView target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent, so the layout must contain every bound view.
    view = Utils.findRequiredView(source, R.id.btn_mission_handler, "field 'mMissionHandlerBtn' and method 'onClick'");
    target.mMissionHandlerBtn = Utils.castView(view, R.id.btn_mission_handler, "field 'mMissionHandlerBtn'", Button.class);
    missionHandlerView = view;
    // The debouncing listener drops rapid repeat clicks before they reach the target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mMissionIconIv = Utils.findRequiredViewAsType(source, R.id.iv_mission_icon, "field 'mMissionIconIv'", SimpleDraweeView.class);
    target.mMissionTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_mission_title, "field 'mMissionTitleTv'", TextView.class);
    target.mMissionDesTv = Utils.findRequiredViewAsType(source, R.id.tv_mission_des, "field 'mMissionDesTv'", TextView.class);
    target.mMissionProgressDesTv = Utils.findRequiredViewAsType(source, R.id.tv_mission_progress_des, "field 'mMissionProgressDesTv'", TextView.class);
    target.mMissionStepView = Utils.findRequiredViewAsType(source, R.id.view_mission_step, "field 'mMissionStepView'", BeanMissionStepView.class);
    target.mMissionBeanTotalTv = Utils.findRequiredViewAsType(source, R.id.tv_mission_bean_total, "field 'mMissionBeanTotalTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BeanMissionItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMissionHandlerBtn = null;
    target.mMissionIconIv = null;
    target.mMissionTitleTv = null;
    target.mMissionDesTv = null;
    target.mMissionProgressDesTv = null;
    target.mMissionStepView = null;
    target.mMissionBeanTotalTv = null;

    // Detaching the listener drops the listener's hold on the target.
    missionHandlerView.setOnClickListener(null);
    missionHandlerView = null;
  }
}
