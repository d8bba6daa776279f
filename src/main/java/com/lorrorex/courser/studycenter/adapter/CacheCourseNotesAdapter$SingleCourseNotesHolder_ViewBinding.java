/*
 * Connects the seven views of a single-resource row, including the DownloadProgressButton, to the
 * fields of a SingleCourseNotesHolder, and clears them again on unbind. Each view is looked up by
 * id inside the row view and cast to the field's type. Only these view fields are touched; the
 * holder's url, task and note fields are left alone. ButterKnife.bind in the holder's constructor
 * creates this object.
 */
package com.lorrorex.courser.studycenter.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrorex.base.view.progressbar.DownloadProgressButton;
import com.lorrorex.courser.R;

public class CacheCourseNotesAdapter$SingleCourseNotesHolder_ViewBinding implements Unbinder {
    /**
     * Set once by the constructor. Null after the first unbind, so a second unbind throws instead
     * of clearing twice.
     */
    private CacheCourseNotesAdapter.SingleCourseNotesHolder target;

    @UiThread
    public CacheCourseNotesAdapter$SingleCourseNotesHolder_ViewBinding(CacheCourseNotesAdapter.SingleCourseNotesHolder singleCourseNotesHolder, View view) {
        this.target = singleCourseNotesHolder;
        singleCourseNotesHolder.mCourseName = Utils.findRequiredViewAsType(view, R.id.course_name, "field 'mCourseName'", TextView.class);
        // The lookup checks the found view against the project's DownloadProgressButton class, so
        // the layout must use that class for download_state.
        singleCourseNotesHolder.mDownloadState = Utils.findRequiredViewAsType(view, R.id.download_state, "field 'mDownloadState'", DownloadProgressButton.class);
        singleCourseNotesHolder.mProgress = Utils.findRequiredViewAsType(view, R.id.progress, "field 'mProgress'", TextView.class);
        singleCourseNotesHolder.mTotalSize = Utils.findRequiredViewAsType(view, R.id.total_size, "field 'mTotalSize'", TextView.class);
        singleCourseNotesHolder.mDuration = Utils.findRequiredViewAsType(view, R.id.duration, "field 'mDuration'", TextView.class);
        singleCourseNotesHolder.mContent = Utils.findRequiredViewAsType(view, R.id.content, "field 'mContent'", RelativeLayout.class);
        singleCourseNotesHolder.mDelete = Utils.findRequiredViewAsType(view, R.id.delete, "field 'mDelete'", Button.class);
    }

    /**
     * Nulls the target before the view fields, so any later call sees null and reaches the
     * exception instead of clearing again.
     */
    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        CacheCourseNotesAdapter.SingleCourseNotesHolder singleCourseNotesHolder = this.target;
        if (singleCourseNotesHolder != null) {
            this.target = null;
            singleCourseNotesHolder.mCourseName = null;
            singleCourseNotesHolder.mDownloadState = null;
            singleCourseNotesHolder.mProgress = null;
            singleCourseNotesHolder.mTotalSize = null;
            singleCourseNotesHolder.mDuration = null;
            singleCourseNotesHolder.mContent = null;
            singleCourseNotesHolder.mDelete = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
