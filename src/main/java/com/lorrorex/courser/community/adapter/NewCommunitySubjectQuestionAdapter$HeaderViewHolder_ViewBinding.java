/*
 * Binds the six views of the adapter's header holder from a given root view and clears them again.
 * The constructor looks up each view by resource id and type and stores it in a holder field;
 * unbind drops the holder reference and nulls the same fields, and it can succeed once per
 * binding.
 */
package com.lorrorex.courser.community.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrorex.courser.R;

public class NewCommunitySubjectQuestionAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder whose fields get filled; unbind sets it to null, which marks the binding as
     * cleared.
     */
    private NewCommunitySubjectQuestionAdapter.HeaderViewHolder target;

    @UiThread
    public NewCommunitySubjectQuestionAdapter$HeaderViewHolder_ViewBinding(NewCommunitySubjectQuestionAdapter.HeaderViewHolder target, View source) {
        this.target = target;

        // A required lookup: if source lacks the id or the view has another type, this throws, and
        // the quoted field name appears in the message.
        target.tvTopicName = Utils.findRequiredViewAsType(source, R.id.tvTopicName, "field 'tvTopicName'", TextView.class);
        target.showMoreTextView = Utils.findRequiredViewAsType(source, R.id.show_more_text_view, "field 'showMoreTextView'", TextView.class);
        target.showMoreImageView = Utils.findRequiredViewAsType(source, R.id.show_more_image_view, "field 'showMoreImageView'", ImageView.class);
        target.topicHeadLine = Utils.findRequiredViewAsType(source, R.id.topicHeadLine, "field 'topicHeadLine'", LinearLayout.class);
        target.topicRecyclerView = Utils.findRequiredViewAsType(source, R.id.topic_recycler_view, "field 'topicRecyclerView'", RecyclerView.class);
        target.relRoot = Utils.findRequiredViewAsType(source, R.id.rel_root, "field 'relRoot'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewCommunitySubjectQuestionAdapter.HeaderViewHolder target = this.target;
        // A second unbind call finds the reference already null and fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the views be released while the holder itself may live on.
        target.tvTopicName = null;
        target.showMoreTextView = null;
        target.showMoreImageView = null;
        target.topicHeadLine = null;
        target.topicRecyclerView = null;
        target.relRoot = null;
    }
}
