/*
 * Connects StudyHistoryActivity's refresh layout and list fields to views found by id, and clears
 * them on unbind. The activity keeps the returned Unbinder and calls unbind in onDestroy.
 */
package com.lorrorex.courser.studycenter.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrorex.courser.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class StudyHistoryActivity_ViewBinding implements Unbinder {
    private StudyHistoryActivity target;

    @UiThread
    public StudyHistoryActivity_ViewBinding(StudyHistoryActivity target) {
        // Because the root is the decor view, setContentView has to run first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StudyHistoryActivity_ViewBinding(StudyHistoryActivity target, View source) {
        this.target = target;

        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh_view, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mHistoryListRv = Utils.findRequiredViewAsType(source, R.id.rv_study_history_content, "field 'mHistoryListRv'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StudyHistoryActivity target = this.target;
        // Clearing target first makes a repeated unbind throw rather than null the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRefreshLayout = null;
        target.mHistoryListRv = null;
    }
}
