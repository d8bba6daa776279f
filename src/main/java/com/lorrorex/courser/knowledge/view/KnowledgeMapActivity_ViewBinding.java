/*
 * Binds the views of KnowledgeMapActivity. The constructor looks up each required view by id in
 * the source view, casts it and stores it in the activity's fields. It also routes clicks on
 * llBack to the activity's onClick. unbind clears those fields and the click listener, and it can
 * run only once.
 */
package com.lorrorex.courser.knowledge.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrorex.courser.R;
import com.lorrorex.courser.knowledge.widget.KnowledgeMapContent;

public class KnowledgeMapActivity_ViewBinding implements Unbinder {

    private KnowledgeMapActivity target;
    private View llBackView;

    @UiThread
    public KnowledgeMapActivity_ViewBinding(KnowledgeMapActivity target) {
        // Uses the window's decor view as the root in which every id is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public KnowledgeMapActivity_ViewBinding(final KnowledgeMapActivity target, View source) {
        this.target = target;

        target.knowledgeMapContent = Utils.findRequiredViewAsType(source, R.id.knowledgeMapContent, "field 'knowledgeMapContent'", KnowledgeMapContent.class);
        target.rlStatusBar = Utils.findRequiredViewAsType(source, R.id.rlStatusBar, "field 'rlStatusBar'", RelativeLayout.class);

        // Kept in a field so unbind can later remove the click listener.
        llBackView = Utils.findRequiredView(source, R.id.llBack, "field 'llBack' and method 'onClick'");
        target.llBack = Utils.castView(llBackView, R.id.llBack, "field 'llBack'", LinearLayout.class);
        // The debouncing listener drops further clicks until the current one has been handled, so
        // a quick double tap reaches onClick once.
        llBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        target.llError = Utils.findRequiredViewAsType(source, R.id.llError, "field 'llError'", LinearLayout.class);
        target.tvReLoad = Utils.findRequiredViewAsType(source, R.id.tvReLoad, "field 'tvReLoad'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        KnowledgeMapActivity target = this.target;
        // A second unbind call fails here because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.knowledgeMapContent = null;
        target.rlStatusBar = null;
        target.llBack = null;
        target.llError = null;
        target.tvReLoad = null;

        llBackView.setOnClickListener(null);
        llBackView = null;
    }
}
