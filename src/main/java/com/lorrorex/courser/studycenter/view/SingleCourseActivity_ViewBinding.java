/*
 * Binds the views of SingleCourseActivity by id. The constructor looks up each required view in
 * the source view and writes it into the activity's package-visible fields. It also attaches
 * debouncing click listeners on delete and all_selector that call onViewClicked. unbind clears
 * those fields and listeners and can only be called once.
 */
package com.lorrorex.courser.studycenter.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrorex.courser.R;
import com.lorrorex.courser.common.view.custom.HeadBar;

public class SingleCourseActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; a null value marks the bindings as already
     * cleared.
     */
    private SingleCourseActivity target;
    private View deleteView;
    private View allSelectorView;

    @UiThread
    public SingleCourseActivity_ViewBinding(SingleCourseActivity target) {
        // Uses the window's decor view as the lookup root for every view id.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SingleCourseActivity_ViewBinding(final SingleCourseActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails, naming the field, when the id is absent or the view has a
        // different type.
        target.mErrorViewContain = Utils.findRequiredViewAsType(source, R.id.error_view_contain, "field 'mErrorViewContain'", RelativeLayout.class);
        target.mHeadBar = Utils.findRequiredViewAsType(source, R.id.headBar, "field 'mHeadBar'", HeadBar.class);
        target.mStorageState = Utils.findRequiredViewAsType(source, R.id.storage_state, "field 'mStorageState'", TextView.class);
        target.mProgress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgress'", ProgressBar.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'mEmptyView'", EmptyView.class);
        View view;
        // The same view becomes the mDelete field and a click source. It is kept in deleteView so
        // unbind can detach its listener.
        view = Utils.findRequiredView(source, R.id.delete, "field 'mDelete' and method 'onViewClicked'");
        target.mDelete = Utils.castView(view, R.id.delete, "field 'mDelete'", TextView.class);
        deleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.all_selector, "field 'mAllSelector' and method 'onViewClicked'");
        target.mAllSelector = Utils.castView(view, R.id.all_selector, "field 'mAllSelector'", TextView.class);
        allSelectorView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mOperatorContain = Utils.findRequiredViewAsType(source, R.id.operator_contain, "field 'mOperatorContain'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SingleCourseActivity target = this.target;
        // A second unbind call throws here because target was nulled by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mErrorViewContain = null;
        target.mHeadBar = null;
        target.mStorageState = null;
        target.mProgress = null;
        target.mRecyclerView = null;
        target.mEmptyView = null;
        target.mDelete = null;
        target.mAllSelector = null;
        target.mOperatorContain = null;

        // Detaches both click listeners so the views no longer call back into the activity.
        deleteView.setOnClickListener(null);
        deleteView = null;
        allSelectorView.setOnClickListener(null);
        allSelectorView = null;
    }
}
