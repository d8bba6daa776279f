/*
 * Wires StudyCenterClassRemindDialog's views for ButterKnife. It assigns the QR code image field
 * and attaches click listeners to the two buttons, which forward each click to the dialog's
 * onClick. It keeps references to both buttons so that unbind can detach those listeners again.
 */
package com.lorrorex.courser.studycenter.widget;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrorex.courser.R;

public class StudyCenterClassRemindDialog_ViewBinding implements Unbinder {
  private StudyCenterClassRemindDialog target;

  private View remindLaterView;

  private View remindToWeiChatView;

  @UiThread
  public StudyCenterClassRemindDialog_ViewBinding(StudyCenterClassRemindDialog target) {
    // The one-argument form searches the dialog window's decor view. initView instead passes the
    // inflated content view, which uses the two-argument form.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StudyCenterClassRemindDialog_ViewBinding(final StudyCenterClassRemindDialog target, View source) {
    this.target = target;

    View view;
    target.mRemindQrCode = Utils.findRequiredViewAsType(source, R.id.iv_remind_qr_code, "field 'mRemindQrCode'", SimpleDraweeView.class);
    view = Utils.findRequiredView(source, R.id.tv_remind_later, "method 'onClick'");
    remindLaterView = view;
    // DebouncingOnClickListener drops further clicks on any debounced view until the main thread
    // runs its re-enable post, so a fast double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_remind_to_wei_chat, "method 'onClick'");
    remindToWeiChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StudyCenterClassRemindDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRemindQrCode = null;

    // The listeners are removed before the references are dropped, so the buttons no longer hold
    // the dialog.
    remindLaterView.setOnClickListener(null);
    remindLaterView = null;
    remindToWeiChatView.setOnClickListener(null);
    remindToWeiChatView = null;
  }
}
