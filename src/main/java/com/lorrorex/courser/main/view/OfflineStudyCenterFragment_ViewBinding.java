/*
 * Connects an OfflineStudyCenterFragment to the views of its inflated layout through ButterKnife's
 * Utils helpers. The constructor looks up five views by id and stores them in the fragment's
 * fields, and unbind later clears those same fields. It must be constructed after the layout
 * exists, and unbind may be called only once.
 */
package com.lorrorex.courser.main.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrorex.courser.R;
import com.lorrorex.courser.common.view.web.VideoEnabledWebView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OfflineStudyCenterFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value afterwards marks the bindings as cleared.
   */
  private OfflineStudyCenterFragment target;

  @UiThread
  public OfflineStudyCenterFragment_ViewBinding(OfflineStudyCenterFragment target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent or has the wrong type,
    // so the fragment does not keep running with a missing required view.
    target.llStudyCenter = Utils.findRequiredViewAsType(source, R.id.llStudyCenter, "field 'llStudyCenter'", LinearLayout.class);
    target.mOfflineRefreshContainer = Utils.findRequiredViewAsType(source, R.id.srl_offline_refresh_container, "field 'mOfflineRefreshContainer'", SmartRefreshLayout.class);
    target.mContentSVContainer = Utils.findRequiredViewAsType(source, R.id.nsv_offline_content_container, "field 'mContentSVContainer'", NestedScrollView.class);
    target.mOfflineWb = Utils.findRequiredViewAsType(source, R.id.wb_study_center_offline, "field 'mOfflineWb'", VideoEnabledWebView.class);
    target.imgLeftBack = Utils.findRequiredViewAsType(source, R.id.imgLeftBack, "field 'imgLeftBack'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OfflineStudyCenterFragment target = this.target;
    // Clearing the target before releasing the fields makes a second unbind fail here instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llStudyCenter = null;
    target.mOfflineRefreshContainer = null;
    target.mContentSVContainer = null;
    target.mOfflineWb = null;
    target.imgLeftBack = null;
  }
}
