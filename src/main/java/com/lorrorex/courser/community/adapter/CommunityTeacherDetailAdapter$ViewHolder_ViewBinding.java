/*
 * Connects each field of the teacher-detail adapter's ViewHolder to a view in the row layout and
 * later detaches them. The constructor runs when ButterKnife.bind is called from the ViewHolder
 * constructor. It looks each id up under the root view and casts the view to the field's type.
 * unbind then sets every field back to null, so the holder no longer keeps the views. The two
 * methods are meant to run once each, in that order, on the UI thread.
 */
package com.lorrorex.courser.community.adapter;

import android.view.View;
import android.widget.CheckBox;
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
import com.lorrorex.courser.common.view.textview.ContainTopicTextView;
import com.lorrorex.courser.community.weight.AnswerVideoContainView;
import com.lorrorex.courser.community.weight.CommunityVoiceView;

public class CommunityTeacherDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields get filled. The constructor sets it and unbind clears it, and unbind
     * uses null here to detect a second call.
     */
    private CommunityTeacherDetailAdapter.ViewHolder target;

    /**
     * Each lookup searches source for the id and casts the view to the given class. If the id is
     * missing or the view has another type, Butter Knife throws an exception whose message names
     * the field from the description string. A layout change that drops or retypes any of these
     * views therefore fails here, when the row is created.
     */
    @UiThread
    public CommunityTeacherDetailAdapter$ViewHolder_ViewBinding(CommunityTeacherDetailAdapter.ViewHolder target, View source) {
        this.target = target;

        target.answerLayout = Utils.findRequiredViewAsType(source, R.id.answer_layout, "field 'answerLayout'", LinearLayout.class);
        target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", LinearLayout.class);
        target.answerUserIcon = Utils.findRequiredViewAsType(source, R.id.answer_user_icon, "field 'answerUserIcon'", SimpleDraweeView.class);
        target.answerUserName = Utils.findRequiredViewAsType(source, R.id.answer_user_name, "field 'answerUserName'", TextView.class);
        target.answerUserSex = Utils.findRequiredViewAsType(source, R.id.answer_user_sex, "field 'answerUserSex'", ImageView.class);
        target.answerContentText = Utils.findRequiredViewAsType(source, R.id.answer_content_text, "field 'answerContentText'", ContainTopicTextView.class);
        target.answerVoiceView = Utils.findRequiredViewAsType(source, R.id.answer_voice_view, "field 'answerVoiceView'", CommunityVoiceView.class);
        target.answerNinePictureLayout = Utils.findRequiredViewAsType(source, R.id.answer_nine_picture_layout, "field 'answerNinePictureLayout'", NineGridLayout.class);
        target.timeTextView = Utils.findRequiredViewAsType(source, R.id.time_text_view, "field 'timeTextView'", TextView.class);
        target.replyNumTextView = Utils.findRequiredViewAsType(source, R.id.reply_num_text_view, "field 'replyNumTextView'", TextView.class);
        target.startNumCheckBox = Utils.findRequiredViewAsType(source, R.id.start_num_check_box, "field 'startNumCheckBox'", CheckBox.class);
        target.questionLayout = Utils.findRequiredViewAsType(source, R.id.question_layout, "field 'questionLayout'", LinearLayout.class);
        target.questionUserIcon = Utils.findRequiredViewAsType(source, R.id.question_user_icon, "field 'questionUserIcon'", SimpleDraweeView.class);
        target.questionUserName = Utils.findRequiredViewAsType(source, R.id.question_user_name, "field 'questionUserName'", TextView.class);
        target.questionUserSex = Utils.findRequiredViewAsType(source, R.id.question_user_sex, "field 'questionUserSex'", ImageView.class);
        target.questionContentText = Utils.findRequiredViewAsType(source, R.id.question_content_text, "field 'questionContentText'", ContainTopicTextView.class);
        target.questionVoiceView = Utils.findRequiredViewAsType(source, R.id.question_voice_view, "field 'questionVoiceView'", CommunityVoiceView.class);
        target.questionNinePictureLayout = Utils.findRequiredViewAsType(source, R.id.question_nine_picture_layout, "field 'questionNinePictureLayout'", NineGridLayout.class);
        target.labelTextView = Utils.findRequiredViewAsType(source, R.id.label_text_view, "field 'labelTextView'", TextView.class);
        target.labelLayout = Utils.findRequiredViewAsType(source, R.id.label_layout, "field 'labelLayout'", LinearLayout.class);
        // The field name differs in style from the layout id it uses. Only the id has to match the
        // XML.
        target.productDetailPlayLay = Utils.findRequiredViewAsType(source, R.id.productDetailPlayLay, "field 'productDetailPlayLay'", AnswerVideoContainView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommunityTeacherDetailAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every bound field drops the holder's references to the row views. This list must
        // cover the same fields that the constructor set.
        target.answerLayout = null;
        target.titleView = null;
        target.answerUserIcon = null;
        target.answerUserName = null;
        target.answerUserSex = null;
        target.answerContentText = null;
        target.answerVoiceView = null;
        target.answerNinePictureLayout = null;
        target.timeTextView = null;
        target.replyNumTextView = null;
        target.startNumCheckBox = null;
        target.questionLayout = null;
        target.questionUserIcon = null;
        target.questionUserName = null;
        target.questionUserSex = null;
        target.questionContentText = null;
        target.questionVoiceView = null;
        target.questionNinePictureLayout = null;
        target.labelTextView = null;
        target.labelLayout = null;
        target.productDetailPlayLay = null;
    }
}
