/*
 * Binds CacheCourseActivity's head bar, storage text and progress bar, and clears them on unbind.
 * The one-argument constructor searches the window's decor view, so the content view must already
 * be set. Each lookup fails if the id is absent or the view has another type.
 */
package com.lorrorex.courser.studycenter.view;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrorex.courser.R;
import com.lorrorex.courser.common.view.custom.HeadBar;

public class CacheCourseActivity_ViewBinding implements Unbinder {
    private CacheCourseActivity target;

    @UiThread
    public CacheCourseActivity_ViewBinding(CacheCourseActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CacheCourseActivity_ViewBinding(CacheCourseActivity target, View source) {
        this.target = target;

        target.mHeadBar = Utils.findRequiredViewAsType(source, R.id.headBar, "field 'mHeadBar'", HeadBar.class);
        target.mStorageState = Utils.findRequiredViewAsType(source, R.id.storage_state, "field 'mStorageState'", TextView.class);
        target.mProgress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgress'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CacheCourseActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes any later unbind throw the exception above.
        this.target = null;

        target.mHeadBar = null;
        target.mStorageState = null;
        target.mProgress = null;
    }
}
