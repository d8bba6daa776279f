/*
 * Gives a study-history row holder its progress, title, teacher/duration and action-button views,
 * found by id under the row view and checked to be TextViews. unbind() clears these fields and the
 * holder, and a second call throws.
 */
package com.lorrorex.courser.studycenter.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrorex.courser.R;

public class StudyHistoryAdapter$HistoryViewHolder_ViewBinding implements Unbinder {
    private StudyHistoryAdapter.HistoryViewHolder holder;

    @UiThread
    public StudyHistoryAdapter$HistoryViewHolder_ViewBinding(StudyHistoryAdapter.HistoryViewHolder historyViewHolder, View view) {
        this.holder = historyViewHolder;
        historyViewHolder.learnProgressTv = Utils.findRequiredViewAsType(view, R.id.tv_study_history_progress, "field 'learnProgressTv'", TextView.class);
        historyViewHolder.titleTv = Utils.findRequiredViewAsType(view, R.id.tv_study_history_title, "field 'titleTv'", TextView.class);
        historyViewHolder.teachDescTv = Utils.findRequiredViewAsType(view, R.id.tv_study_history_teacher_duration, "field 'teachDescTv'", TextView.class);
        historyViewHolder.go2LearnBtn = Utils.findRequiredViewAsType(view, R.id.btn_study_center_go_2_learn, "field 'go2LearnBtn'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A local copy lets the fields be cleared after the stored holder is set to null, and that
        // null makes any repeated unbind() reach the throw.
        StudyHistoryAdapter.HistoryViewHolder holder = this.holder;
        if (holder != null) {
            this.holder = null;
            holder.learnProgressTv = null;
            holder.titleTv = null;
            holder.teachDescTv = null;
            holder.go2LearnBtn = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
