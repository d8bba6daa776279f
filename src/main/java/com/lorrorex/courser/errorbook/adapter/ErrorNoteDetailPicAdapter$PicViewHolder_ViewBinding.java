/*
 * Finds the picture row's image view, its move-up, move-down and delete labels and its shadow
 * overlay inside the row's root view, and stores each one in the matching holder field; unbind
 * later sets the same five fields back to null.
 */
package com.lorrorex.courser.errorbook.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrorex.courser.R;

public class ErrorNoteDetailPicAdapter$PicViewHolder_ViewBinding implements Unbinder {
    private ErrorNoteDetailPicAdapter.PicViewHolder target;

    @UiThread
    public ErrorNoteDetailPicAdapter$PicViewHolder_ViewBinding(ErrorNoteDetailPicAdapter.PicViewHolder target, View source) {
        this.target = target;

        // Each lookup is required: if the id is missing from the inflated row, or the view has
        // another type, it throws with the quoted field name, so the layout and the holder fields
        // must change together.
        target.mPicIv = Utils.findRequiredViewAsType(source, R.id.iv_note_pic, "field 'mPicIv'", SimpleDraweeView.class);
        target.mMoveUpTv = Utils.findRequiredViewAsType(source, R.id.tv_pic_move_up, "field 'mMoveUpTv'", TextView.class);
        target.mMoveDownTv = Utils.findRequiredViewAsType(source, R.id.tv_pic_move_down, "field 'mMoveDownTv'", TextView.class);
        target.mDeleteTv = Utils.findRequiredViewAsType(source, R.id.tv_pic_delete, "field 'mDeleteTv'", TextView.class);
        target.mShadowBgView = Utils.findRequiredView(source, R.id.view_shadow_bg, "field 'mShadowBgView'");
    }

    @Override
    @CallSuper
    public void unbind() {
        ErrorNoteDetailPicAdapter.PicViewHolder target = this.target;
        // The stored target is dropped before the fields are cleared, so a second unbind fails
        // here instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPicIv = null;
        target.mMoveUpTv = null;
        target.mMoveDownTv = null;
        target.mDeleteTv = null;
        target.mShadowBgView = null;
    }
}
