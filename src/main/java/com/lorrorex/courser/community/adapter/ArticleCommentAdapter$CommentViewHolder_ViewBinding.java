/*
 * Binds the views of one comment row into the fields of a CommentViewHolder, and later clears
 * them. The constructor finds each view in the row by its resource id and assigns it to the
 * matching holder field. unbind nulls those same fields and drops the holder reference, so it can
 * run only once for each binding.
 */
package com.lorrorex.courser.community.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrorex.courser.R;

public class ArticleCommentAdapter$CommentViewHolder_ViewBinding implements Unbinder {
    private ArticleCommentAdapter.CommentViewHolder target;

    @UiThread
    public ArticleCommentAdapter$CommentViewHolder_ViewBinding(ArticleCommentAdapter.CommentViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing from the row or the view has
        // another type, and the quoted text names the field. A layout change that removes or
        // retypes a view therefore fails here, at bind time.
        target.userIcon = Utils.findRequiredViewAsType(source, R.id.user_icon, "field 'userIcon'", SimpleDraweeView.class);
        target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
        target.replyTime = Utils.findRequiredViewAsType(source, R.id.reply_time, "field 'replyTime'", TextView.class);
        target.replyContent = Utils.findRequiredViewAsType(source, R.id.reply_content, "field 'replyContent'", TextView.class);
        target.praiseNum = Utils.findRequiredViewAsType(source, R.id.praise_num, "field 'praiseNum'", TextView.class);
        target.teacherTag = Utils.findRequiredViewAsType(source, R.id.teacher_tag, "field 'teacherTag'", ImageView.class);
        target.bottomSplit = Utils.findRequiredView(source, R.id.bottom_split, "field 'bottomSplit'");
    }

    @Override
    @CallSuper
    public void unbind() {
        ArticleCommentAdapter.CommentViewHolder target = this.target;
        // A second call finds target already null and throws, so unbinding twice is an error
        // rather than a silent no-op.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.userIcon = null;
        target.userName = null;
        target.replyTime = null;
        target.replyContent = null;
        target.praiseNum = null;
        target.teacherTag = null;
        target.bottomSplit = null;
    }
}
