/*
 * Binds the eight views of a LiveChatAdapter ViewHolder from the row layout and clears them on
 * unbind. The constructor assigns each field from source by id and throws, naming the quoted
 * field, if a view is missing or has a different type. unbind sets the same fields to null so the
 * holder no longer refers to the views.
 */
package com.lorrorex.courser.chat.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrorex.courser.R;

public class LiveChatAdapter$ViewHolder_ViewBinding implements Unbinder {
    private LiveChatAdapter.ViewHolder target;

    @UiThread
    public LiveChatAdapter$ViewHolder_ViewBinding(LiveChatAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each field that the holder declares with @BindView is assigned here, so a new annotated
        // field needs a matching line here and in unbind.
        target.normalTextView = Utils.findRequiredViewAsType(source, R.id.normal_text_view, "field 'normalTextView'", TextView.class);
        target.normalLayout = Utils.findRequiredViewAsType(source, R.id.normal_layout, "field 'normalLayout'", ConstraintLayout.class);
        target.praiseImage = Utils.findRequiredViewAsType(source, R.id.praise_image, "field 'praiseImage'", ImageView.class);
        target.praiseMineTextView = Utils.findRequiredViewAsType(source, R.id.praise_mine_text_view, "field 'praiseMineTextView'", TextView.class);
        target.praiseMineLayout = Utils.findRequiredViewAsType(source, R.id.praise_mine_layout, "field 'praiseMineLayout'", ConstraintLayout.class);
        target.praiseOtherTextView = Utils.findRequiredViewAsType(source, R.id.praise_other_text_view, "field 'praiseOtherTextView'", TextView.class);
        target.praiseOtherLayout = Utils.findRequiredViewAsType(source, R.id.praise_other_layout, "field 'praiseOtherLayout'", ConstraintLayout.class);
        target.tvBan = Utils.findRequiredViewAsType(source, R.id.tv_ban, "field 'tvBan'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LiveChatAdapter.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Setting target to null first means a second unbind hits the check above and throws.
        this.target = null;

        target.normalTextView = null;
        target.normalLayout = null;
        target.praiseImage = null;
        target.praiseMineTextView = null;
        target.praiseMineLayout = null;
        target.praiseOtherTextView = null;
        target.praiseOtherLayout = null;
        target.tvBan = null;
    }
}
