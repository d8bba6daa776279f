/*
 * Binds the container fragment's four click targets and its icon and label views by resource id,
 * so the fragment's onClick receives clicks from all four views. Each click target keeps a
 * reference here so unbind can remove its listener. unbind must be called once; it clears the
 * fragment's fields and every listener, and a second call throws.
 */
package com.lorrorex.courser.main.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrorex.courser.R;

public class StudyCenterContainerFragment_ViewBinding implements Unbinder {
  private StudyCenterContainerFragment target;

  private View viewToggleContainer;

  private View viewLoginContainer;

  private View viewStudyCenterContainer;

  private View viewLogin;

  @UiThread
  public StudyCenterContainerFragment_ViewBinding(final StudyCenterContainerFragment target,
      View source) {
    this.target = target;

    View view;
    // Throws if the id is not in the inflated layout; the quoted text names the field and method
    // for that error message.
    view = Utils.findRequiredView(source, R.id.ll_study_center_toggle_container, "field 'mStudyCenterToggleContainer' and method 'onClick'");
    target.mStudyCenterToggleContainer = view;
    viewToggleContainer = view;
    // The debouncing listener drops a click that comes while another is still being handled, so
    // one tap cannot flip the cards twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mStudyCenterToggleIconIv = Utils.findRequiredViewAsType(source, R.id.iv_study_center_change_icon, "field 'mStudyCenterToggleIconIv'", ImageView.class);
    target.mChangeLineBtn = Utils.findRequiredViewAsType(source, R.id.btn_study_center_change_space, "field 'mChangeLineBtn'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_study_center_login_container, "field 'mUnLoginContainer' and method 'onClick'");
    target.mUnLoginContainer = view;
    viewLoginContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view only gets a listener; no fragment field holds it.
    view = Utils.findRequiredView(source, R.id.rl_study_center_container, "method 'onClick'");
    viewStudyCenterContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_study_center_login, "method 'onClick'");
    viewLogin = view;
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
    StudyCenterContainerFragment target = this.target;
    // The target is cleared before anything else, so a second unbind is caught here rather than
    // failing on null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStudyCenterToggleContainer = null;
    target.mStudyCenterToggleIconIv = null;
    target.mChangeLineBtn = null;
    target.mUnLoginContainer = null;

    // Removing listeners stops the views from holding this binding and, through it, the fragment
    // after unbinding.
    viewToggleContainer.setOnClickListener(null);
    viewToggleContainer = null;
    viewLoginContainer.setOnClickListener(null);
    viewLoginContainer = null;
    viewStudyCenterContainer.setOnClickListener(null);
    viewStudyCenterContainer = null;
    viewLogin.setOnClickListener(null);
    viewLogin = null;
  }
}
