/*
 * Connects an AcceptAnswerAdapter.ItemHolder's view fields to the child views of its row layout,
 * and later releases them. The constructor looks up each id in the source view and stores the
 * result in the matching holder field. unbind sets those same fields to null. unbind works only
 * once per binding, because it clears the stored target and a second call finds it empty.
 */
package com.lorrorex.courser.community.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrorex.courser.R;
import com.lorrorex.courser.coffee.view.widget.ninegrid.NineGridLayout;
import com.lorrorex.courser.common.view.textview.ContainTopicTextView;
import com.lorrorex.courser.community.weight.CommunityVoiceView;

public class AcceptAnswerAdapter$ItemHolder_ViewBinding implements Unbinder {
    /**
     * Holder being bound. unbind sets this to null, which is how a repeated unbind is detected.
     */
    private AcceptAnswerAdapter.ItemHolder target;

    @UiThread
    public AcceptAnswerAdapter$ItemHolder_ViewBinding(AcceptAnswerAdapter.ItemHolder target, View source) {
        this.target = target;

        // Each lookup throws if source has no view with that id or the view is of another type.
        // The quoted text names the field in that error.
        target.mQuestionDate = Utils.findRequiredViewAsType(source, R.id.question_date, "field 'mQuestionDate'", TextView.class);
        target.mAvatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'mAvatar'", ImageView.class);
        target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
        target.mSex = Utils.findRequiredViewAsType(source, R.id.sex, "field 'mSex'", ImageView.class);
        target.mAnswerText = Utils.findRequiredViewAsType(source, R.id.answer_text, "field 'mAnswerText'", ContainTopicTextView.class);
        target.mCommunityVoiceView = Utils.findRequiredViewAsType(source, R.id.community_voice_view, "field 'mCommunityVoiceView'", CommunityVoiceView.class);
        target.mNineGridLayout = Utils.findRequiredViewAsType(source, R.id.nineGridLayout, "field 'mNineGridLayout'", NineGridLayout.class);
        target.mRequestContent = Utils.findRequiredViewAsType(source, R.id.requestContent, "field 'mRequestContent'", RelativeLayout.class);
        // mLine and mLine2 are typed as plain View, so they are looked up without a type check.
        target.mLine = Utils.findRequiredView(source, R.id.line, "field 'mLine'");
        target.mLine2 = Utils.findRequiredView(source, R.id.line2, "field 'mLine2'");
    }

    @Override
    @CallSuper
    public void unbind() {
        AcceptAnswerAdapter.ItemHolder target = this.target;
        // The target is cleared right after this check, so a second unbind fails here instead of
        // touching a holder that was already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field drops the holder's references to the row's views.
        target.mQuestionDate = null;
        target.mAvatar = null;
        target.mName = null;
        target.mSex = null;
        target.mAnswerText = null;
        target.mCommunityVoiceView = null;
        target.mNineGridLayout = null;
        target.mRequestContent = null;
        target.mLine = null;
        target.mLine2 = null;
    }
}
