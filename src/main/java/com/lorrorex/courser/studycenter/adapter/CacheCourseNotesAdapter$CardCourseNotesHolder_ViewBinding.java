/*
 * Connects the four views of a card row to the fields of a CardCourseNotesHolder and later
 * disconnects them. The constructor looks up each view by id inside the row view and stores it,
 * typed, in the holder. unbind nulls those fields so the holder no longer keeps the views.
 * ButterKnife.bind in the holder's constructor creates this object.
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

import com.lorrorex.courser.R;

public class CacheCourseNotesAdapter$CardCourseNotesHolder_ViewBinding implements Unbinder {
    /**
     * Holder being filled. The constructor sets it and the first unbind nulls it, which is how a
     * second unbind is detected.
     */
    private CacheCourseNotesAdapter.CardCourseNotesHolder target;

    @UiThread
    public CacheCourseNotesAdapter$CardCourseNotesHolder_ViewBinding(CacheCourseNotesAdapter.CardCourseNotesHolder cardCourseNotesHolder, View view) {
        this.target = cardCourseNotesHolder;
        // findRequiredViewAsType throws, naming the quoted field, if the id is absent from the row
        // view or the found view is of another type.
        cardCourseNotesHolder.mCourseName = Utils.findRequiredViewAsType(view, R.id.course_name, "field 'mCourseName'", TextView.class);
        cardCourseNotesHolder.mCacheCount = Utils.findRequiredViewAsType(view, R.id.cache_count, "field 'mCacheCount'", TextView.class);
        cardCourseNotesHolder.mContent = Utils.findRequiredViewAsType(view, R.id.content, "field 'mContent'", RelativeLayout.class);
        cardCourseNotesHolder.mDelete = Utils.findRequiredViewAsType(view, R.id.delete, "field 'mDelete'", Button.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        CacheCourseNotesAdapter.CardCourseNotesHolder cardCourseNotesHolder = this.target;
        if (cardCourseNotesHolder != null) {
            this.target = null;
            cardCourseNotesHolder.mCourseName = null;
            cardCourseNotesHolder.mCacheCount = null;
            cardCourseNotesHolder.mContent = null;
            cardCourseNotesHolder.mDelete = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
