/*
 * Connects the child views of DamakuViewChangeView to its annotated fields and click method, and
 * undoes that later. The constructor looks up each view by id in the source view, casts it to the
 * field's type and stores it on the target. The three buttons also get a debouncing click listener
 * that forwards to onViewClicked. unbind clears the same fields and listeners and may run only
 * once.
 */
package com.lorrorex.courser.live.widget;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrorex.courser.R;

public class DamakuViewChangeView_ViewBinding implements Unbinder {

    /**
     * Set by the constructor and cleared by unbind; null marks the bindings as already cleared.
     */
    private DamakuViewChangeView target;

    /**
     * The three button views are held here so unbind can detach their listeners after the target's
     * fields are nulled.
     */
    private View topDanmuView;

    private View closeDanmuView;

    private View leftDanmuView;

    @UiThread
    public DamakuViewChangeView_ViewBinding(DamakuViewChangeView target) {
        // Used when the target is also the view holding the bound children, as when
        // DamakuViewChangeView binds itself.
        this(target, target);
    }

    @UiThread
    public DamakuViewChangeView_ViewBinding(final DamakuViewChangeView target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from source; the text names the field and
        // method for that error.
        view = Utils.findRequiredView(source, R.id.btn_top_danmu, "field 'btnTopDanmu' and method 'onViewClicked'");
        target.btnTopDanmu = Utils.castView(view, R.id.btn_top_danmu, "field 'btnTopDanmu'", LinearLayout.class);
        topDanmuView = view;
        // DebouncingOnClickListener suppresses rapid repeated clicks, so a fast double tap does
        // not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_left_danmu, "field 'btnLeftDanmu' and method 'onViewClicked'");
        target.btnLeftDanmu = Utils.castView(view, R.id.btn_left_danmu, "field 'btnLeftDanmu'", LinearLayout.class);
        leftDanmuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_close_danmu, "field 'btnCloseDanmu' and method 'onViewClicked'");
        target.btnCloseDanmu = Utils.castView(view, R.id.btn_close_danmu, "field 'btnCloseDanmu'", LinearLayout.class);
        closeDanmuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Icons and labels only need a typed lookup and get no listeners.
        target.ivTopDanmu = Utils.findRequiredViewAsType(source, R.id.iv_top_danmu, "field 'ivTopDanmu'", ImageView.class);
        target.tvTopDanmu = Utils.findRequiredViewAsType(source, R.id.tv_top_danmu, "field 'tvTopDanmu'", TextView.class);
        target.ivLeftDanmu = Utils.findRequiredViewAsType(source, R.id.iv_left_danmu, "field 'ivLeftDanmu'", ImageView.class);
        target.tvLeftDanmu = Utils.findRequiredViewAsType(source, R.id.tv_left_danmu, "field 'tvLeftDanmu'", TextView.class);
        target.ivCloseDanmu = Utils.findRequiredViewAsType(source, R.id.iv_close_danmu, "field 'ivCloseDanmu'", ImageView.class);
        target.tvCloseDanmu = Utils.findRequiredViewAsType(source, R.id.tv_close_danmu, "field 'tvCloseDanmu'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DamakuViewChangeView target = this.target;
        // A second call fails here instead of touching views that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.btnTopDanmu = null;
        target.btnLeftDanmu = null;
        target.btnCloseDanmu = null;
        target.ivTopDanmu = null;
        target.tvTopDanmu = null;
        target.ivLeftDanmu = null;
        target.tvLeftDanmu = null;
        target.ivCloseDanmu = null;
        target.tvCloseDanmu = null;

        // Removing the listeners stops the buttons from holding the anonymous listeners that refer
        // to the target.
        topDanmuView.setOnClickListener(null);
        topDanmuView = null;
        leftDanmuView.setOnClickListener(null);
        leftDanmuView = null;
        closeDanmuView.setOnClickListener(null);
        closeDanmuView = null;

        this.target = null;
    }
}
