/*
 * Binds fourteen views of a question row holder from the row's root view and clears them on
 * unbind. Each lookup fills one holder field, and unbind resets every one of those fields in the
 * same order; it can succeed only once. Only the annotated fields are handled here, because the
 * holder's constructor finds its other views with findViewById.
 */
package com.lorrorex.courser.community.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrorex.courser.R;
import com.lorrorex.courser.coffee.view.widget.ninegrid.NineGridLayout;

public class NewCommunitySubjectQuestionAdapter$MyViewHolder_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value means the bindings are gone.
     */
    private NewCommunitySubjectQuestionAdapter.MyViewHolder target;

    @UiThread
    public NewCommunitySubjectQuestionAdapter$MyViewHolder_ViewBinding(NewCommunitySubjectQuestionAdapter.MyViewHolder target, View source) {
        this.target = target;

        // The row root uses the id rel_root, the same id the header layout uses, but here it must
        // be a LinearLayout.
        target.rel_root = Utils.findRequiredViewAsType(source, R.id.rel_root, "field 'rel_root'", LinearLayout.class);
        target.headImg = Utils.findRequiredViewAsType(source, R.id.question_user_icon, "field 'headImg'", SimpleDraweeView.class);
        target.userName = Utils.findRequiredViewAsType(source, R.id.question_user_name, "field 'userName'", TextView.class);
        target.tvQuestionTitle = Utils.findRequiredViewAsType(source, R.id.tvQuestionTitle, "field 'tvQuestionTitle'", TextView.class);
        target.questionImageLayout = Utils.findRequiredViewAsType(source, R.id.question_image_layout, "field 'questionImageLayout'", NineGridLayout.class);
        target.questionTvAskImg = Utils.findRequiredViewAsType(source, R.id.question_tv_ask_img, "field 'questionTvAskImg'", ImageView.class);
        target.questionTvAsk = Utils.findRequiredViewAsType(source, R.id.question_tv_ask, "field 'questionTvAsk'", TextView.class);
        target.questionTvAnswerImg = Utils.findRequiredViewAsType(source, R.id.question_tv_answer_img, "field 'questionTvAnswerImg'", ImageView.class);
        target.questionTvAnswer = Utils.findRequiredViewAsType(source, R.id.question_tv_answer, "field 'questionTvAnswer'", TextView.class);
        // view_line is fetched without a type check because the field is a plain View.
        target.view_line = Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");
        // Field names such as questionAdkLL are used as the holder declares them, so renaming one
        // means changing both the holder and this binding.
        target.questionAdkLL = Utils.findRequiredViewAsType(source, R.id.question_ask_ll, "field 'questionAdkLL'", LinearLayout.class);
        target.questionAanwerLL = Utils.findRequiredViewAsType(source, R.id.question_answer_ll, "field 'questionAanwerLL'", LinearLayout.class);
        target.questionUserSex = Utils.findRequiredViewAsType(source, R.id.question_user_sex, "field 'questionUserSex'", ImageView.class);
        target.llReportMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'llReportMore'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewCommunitySubjectQuestionAdapter.MyViewHolder target = this.target;
        // Calling unbind twice throws, since the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each field set in the constructor is reset here, so a field added to one list must be
        // added to the other.
        target.rel_root = null;
        target.headImg = null;
        target.userName = null;
        target.tvQuestionTitle = null;
        target.questionImageLayout = null;
        target.questionTvAskImg = null;
        target.questionTvAsk = null;
        target.questionTvAnswerImg = null;
        target.questionTvAnswer = null;
        target.view_line = null;
        target.questionAdkLL = null;
        target.questionAanwerLL = null;
        target.questionUserSex = null;
        target.llReportMore = null;
    }
}
