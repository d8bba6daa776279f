/*
 * Attaches and detaches the five view fields of the article list's ViewHolder. The constructor,
 * run from ButterKnife.bind, finds each id under the row view. unbind nulls the fields and refuses
 * a second call.
 */
package com.lorrorex.courser.community.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrorex.courser.R;

public class HighQualityReadArticleListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private HighQualityReadArticleListAdapter.ViewHolder target;

    @UiThread
    public HighQualityReadArticleListAdapter$ViewHolder_ViewBinding(HighQualityReadArticleListAdapter.ViewHolder target, View source) {
        this.target = target;

        // topSplitLine is taken as a plain View, so no cast is checked. The other views must have
        // the stated type, or binding throws.
        target.topSplitLine = Utils.findRequiredView(source, R.id.top_split_line, "field 'topSplitLine'");
        target.praiseText = Utils.findRequiredViewAsType(source, R.id.praise_text, "field 'praiseText'", TextView.class);
        target.readNumberText = Utils.findRequiredViewAsType(source, R.id.read_number_text, "field 'readNumberText'", TextView.class);
        target.articlePicture = Utils.findRequiredViewAsType(source, R.id.article_picture, "field 'articlePicture'", SimpleDraweeView.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    }

    /**
     * Clearing target first makes a repeated unbind throw IllegalStateException. Overrides must
     * call this method.
     */
    @Override
    @CallSuper
    public void unbind() {
        HighQualityReadArticleListAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topSplitLine = null;
        target.praiseText = null;
        target.readNumberText = null;
        target.articlePicture = null;
        target.content = null;
    }
}
