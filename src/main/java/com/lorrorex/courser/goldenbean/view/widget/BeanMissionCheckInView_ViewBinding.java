/*
 * Binds the check-in card's list and two text views to its fields and sends taps on the show-pic
 * view and the rule container to its onClick. It keeps both clickable views so unbind can remove
 * their listeners as well as clear the fields.
 */
package com.lorrorex.courser.goldenbean.view.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrorex.courser.R;

public class BeanMissionCheckInView_ViewBinding implements Unbinder {
  private BeanMissionCheckInView target;

  private View showPicView;

  private View ruleContainerView;

  @UiThread
  public BeanMissionCheckInView_ViewBinding(BeanMissionCheckInView target) {
    // The card is its own view root, so it serves both as the target and as the view its children
    // are searched in.
    this(target, target);
  }

  @UiThread
  public BeanMissionCheckInView_ViewBinding(final BeanMissionCheckInView target, View source) {
    this.target = target;

    View view;
    target.mCheckInDetailRv = Utils.findRequiredViewAsType(source, R.id.rv_mission_check_in_detail, "field 'mCheckInDetailRv'", RecyclerView.class);
    target.mCheckInDesTv = Utils.findRequiredViewAsType(source, R.id.tv_mission_check_in_des, "field 'mCheckInDesTv'", TextView.class);
    target.mCheckInCountWeekly = Utils.findRequiredViewAsType(source, R.id.tv_check_in_days_weekly, "field 'mCheckInCountWeekly'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_mission_check_in_show_pic, "method 'onClick'");
    showPicView = view;
    // DebouncingOnClickListener drops a second click that comes before the first has been handled,
    // so a quick double tap opens the dialog or fires the share callback once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mission_check_in_rule_container, "method 'onClick'");
    ruleContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BeanMissionCheckInView target = this.target;
    // Throws on a second unbind; the card nulls its unbinder after calling this, so a detach never
    // unbinds the same binding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCheckInDetailRv = null;
    target.mCheckInDesTv = null;
    target.mCheckInCountWeekly = null;

    // Removing the listeners drops the views' references back to the card.
    showPicView.setOnClickListener(null);
    showPicView = null;
    ruleContainerView.setOnClickListener(null);
    ruleContainerView = null;
  }
}
