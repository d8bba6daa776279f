/*
 * Binds AnswerVideoActivity's single player view as a required AnswerVideoContainView, looked up
 * under the decor view or a given root, and clears it once on unbind.
 */
package com.lorrorex.courser.community.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrorex.courser.R;
import com.lorrorex.courser.community.weight.AnswerVideoContainView;

public class AnswerVideoActivity_ViewBinding implements Unbinder {
  private AnswerVideoActivity target;

  @UiThread
  public AnswerVideoActivity_ViewBinding(AnswerVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnswerVideoActivity_ViewBinding(AnswerVideoActivity target, View source) {
    this.target = target;

    target.productDetailPlayLay = Utils.findRequiredViewAsType(source, R.id.productDetailPlayLay, "field 'productDetailPlayLay'", AnswerVideoContainView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnswerVideoActivity target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.productDetailPlayLay = null;
  }
}
