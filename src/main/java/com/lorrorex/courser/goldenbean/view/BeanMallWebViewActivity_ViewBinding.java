/*
 * Binds the activity's four view fields to views found by id and sets them back to null on unbind.
 * The one-argument constructor searches the window's decor view, and every lookup is a required
 * find that fails for a missing or wrongly typed view.
 */
package com.lorrorex.courser.goldenbean.view;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrorex.base.error.DefaultErrorView;
import com.lorrorex.courser.R;
import com.lorrorex.courser.common.view.custom.HeadBar;
import com.lorrorex.courser.common.view.web.VideoEnabledWebView;

public class BeanMallWebViewActivity_ViewBinding implements Unbinder {
  private BeanMallWebViewActivity target;

  @UiThread
  public BeanMallWebViewActivity_ViewBinding(BeanMallWebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BeanMallWebViewActivity_ViewBinding(BeanMallWebViewActivity target, View source) {
    this.target = target;

    // Each id here must match the @BindView id on the matching activity field.
    target.headBar = Utils.findRequiredViewAsType(source, R.id.custom_webview_headbar, "field 'headBar'", HeadBar.class);
    target.customWebview = Utils.findRequiredViewAsType(source, R.id.custom_webview, "field 'customWebview'", VideoEnabledWebView.class);
    target.fullVideoView = Utils.findRequiredViewAsType(source, R.id.custom_full_video_view, "field 'fullVideoView'", ViewGroup.class);
    target.errorView = Utils.findRequiredViewAsType(source, R.id.custom_webview_error_view, "field 'errorView'", DefaultErrorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BeanMallWebViewActivity target = this.target;
    // A second unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headBar = null;
    target.customWebview = null;
    target.fullVideoView = null;
    target.errorView = null;
  }
}
