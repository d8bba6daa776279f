/*
 * Fills the five @BindView fields of PraiseView by looking each id up in a source view and
 * checking its type. unbind later clears those same fields. The single-argument constructor uses
 * the view itself as the source, and a second unbind call throws because the target was already
 * cleared.
 */
package com.lorrorex.courser.live.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.lorrorex.courser.R;

public class PraiseView_ViewBinding implements Unbinder {
    private PraiseView target;

    @UiThread
    public PraiseView_ViewBinding(PraiseView target) {
        this(target, target);
    }

    @UiThread
    public PraiseView_ViewBinding(PraiseView target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with the quoted field name when the id is absent or the
        // view has a different type.
        target.animationView = Utils.findRequiredViewAsType(source, R.id.animation_view, "field 'animationView'", LottieAnimationView.class);
        target.llStudent = Utils.findRequiredViewAsType(source, R.id.llStudent, "field 'llStudent'", LinearLayout.class);
        target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", RecyclerView.class);
        target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", ImageView.class);
        target.tvTimeCount = Utils.findRequiredViewAsType(source, R.id.tvTimeCount, "field 'tvTimeCount'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        PraiseView target = this.target;
        // Nulling target first makes a repeated unbind detectable.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.animationView = null;
        target.llStudent = null;
        target.listview = null;
        target.ivClose = null;
        target.tvTimeCount = null;
    }
}
