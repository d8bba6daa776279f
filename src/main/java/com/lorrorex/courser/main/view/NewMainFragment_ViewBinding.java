/*
 * Fills NewMainFragment's mOfflineWb field with the VideoEnabledWebView whose id is
 * wb_study_center_offline inside the given source view, and clears it in unbind. Only the
 * two-argument constructor exists, so the caller must pass the fragment's root view.
 */
package com.lorrorex.courser.main.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrorex.courser.R;
import com.lorrorex.courser.common.view.web.VideoEnabledWebView;

public class NewMainFragment_ViewBinding implements Unbinder {
    private NewMainFragment target;

    @UiThread
    public NewMainFragment_ViewBinding(NewMainFragment target, View source) {
        this.target = target;

        target.mOfflineWb = Utils.findRequiredViewAsType(source, R.id.wb_study_center_offline, "field 'mOfflineWb'", VideoEnabledWebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewMainFragment target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mOfflineWb = null;
    }
}
