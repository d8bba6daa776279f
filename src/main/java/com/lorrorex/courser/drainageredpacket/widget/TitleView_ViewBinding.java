/*
 * Connects TitleView's tvTitle and iv_icon fields to the views with ids tv_title and iv_icon found
 * under a source view, and unbind sets those fields back to null.
 */
package com.lorrorex.courser.drainageredpacket.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrorex.courser.R;

public class TitleView_ViewBinding implements Unbinder {
    private TitleView target;

    @UiThread
    public TitleView_ViewBinding(TitleView target) {
        // Uses the target as its own source view, so the lookups search the TitleView hierarchy.
        this(target, target);
    }

    @Override
    @CallSuper
    public void unbind() {
        TitleView target = this.target;
        // A second call throws because the first one cleared target; TitleView avoids this by
        // dropping its unbinder after use.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tvTitle = null;
        target.iv_icon = null;
    }

    @UiThread
    public TitleView_ViewBinding(TitleView target, View source) {
        this.target = target;
        target.tvTitle = Utils
                .findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.iv_icon = Utils
                .findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
    }
}
