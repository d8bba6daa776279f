/*
 * Connects PostInputBoxView's @BindView fields to views in its layout. The constructor looks up
 * each id under the source view and assigns it to the matching field, and unbind clears them
 * again. ButterKnife.bind(this, this) in PostInputBoxView finds this class by name and uses the
 * two-argument constructor, with the view as both target and source.
 */
package com.lorrorex.courser.coffee.view.widget.postinput;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrorex.courser.R;
import com.lorrorex.courser.coffee.view.widget.voiceview.ExpressionView;

public class PostInputBoxView_ViewBinding implements Unbinder {
    /**
     * Held only until unbind; null afterwards marks the binding as cleared.
     */
    private PostInputBoxView target;

    @UiThread
    public PostInputBoxView_ViewBinding(PostInputBoxView target) {
        // The one-argument form searches the target's own view tree.
        this(target, target);
    }

    @UiThread
    public PostInputBoxView_ViewBinding(PostInputBoxView target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing or the view is not of the named
        // class, and the quoted field name goes into that error. Fields typed as plain View use
        // findRequiredView, which skips the cast.
        target.imgNotice = Utils.findRequiredViewAsType(source, R.id.nav_prompt_new, "field 'imgNotice'", ImageView.class);
        target.imgMore = Utils.findRequiredViewAsType(source, R.id.toolview_comment_more, "field 'imgMore'", ImageView.class);
        target.imgRotateMore = Utils.findRequiredViewAsType(source, R.id.toolview_comment_rotatemore, "field 'imgRotateMore'", ImageView.class);
        target.inputPicture = Utils.findRequiredViewAsType(source, R.id.input_picture, "field 'inputPicture'", LinearLayout.class);
        target.inputCam = Utils.findRequiredViewAsType(source, R.id.input_cam, "field 'inputCam'", LinearLayout.class);
        target.inputVoice = Utils.findRequiredViewAsType(source, R.id.input_voice, "field 'inputVoice'", LinearLayout.class);
        target.inputPlay = Utils.findRequiredViewAsType(source, R.id.input_play, "field 'inputPlay'", LinearLayout.class);
        target.inputSupportContainer = Utils.findRequiredView(source, R.id.input_support_container, "field 'inputSupportContainer'");
        target.layoutMore = Utils.findRequiredViewAsType(source, R.id.input_more, "field 'layoutMore'", LinearLayout.class);
        target.tvPlay = Utils.findRequiredViewAsType(source, R.id.tvPlay, "field 'tvPlay'", TextView.class);
        target.showExpression = Utils.findRequiredViewAsType(source, R.id.btn_show_expression, "field 'showExpression'", ImageView.class);
        target.showModeKeyboard = Utils.findRequiredViewAsType(source, R.id.btn_set_mode_keyboard, "field 'showModeKeyboard'", ImageView.class);
        target.sendMessageText = Utils.findRequiredViewAsType(source, R.id.et_sendmessage, "field 'sendMessageText'", EditText.class);
        target.sendMsgButton = Utils.findRequiredViewAsType(source, R.id.btn_send, "field 'sendMsgButton'", Button.class);
        target.contentCount = Utils.findRequiredViewAsType(source, R.id.input_support_content_count, "field 'contentCount'", TextView.class);
        target.contentContContainer = Utils.findRequiredView(source, R.id.input_support_content_count_container, "field 'contentContContainer'");
        target.contentDelete = Utils.findRequiredView(source, R.id.input_support_content_delete, "field 'contentDelete'");
        target.expressionView = Utils.findRequiredViewAsType(source, R.id.input_expression_view, "field 'expressionView'", ExpressionView.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        PostInputBoxView target = this.target;
        // A second unbind fails here, because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops every view reference so the target no longer holds its children.
        target.imgNotice = null;
        target.imgMore = null;
        target.imgRotateMore = null;
        target.inputPicture = null;
        target.inputCam = null;
        target.inputVoice = null;
        target.inputPlay = null;
        target.inputSupportContainer = null;
        target.layoutMore = null;
        target.tvPlay = null;
        target.showExpression = null;
        target.showModeKeyboard = null;
        target.sendMessageText = null;
        target.sendMsgButton = null;
        target.contentCount = null;
        target.contentContContainer = null;
        target.contentDelete = null;
        target.expressionView = null;
    }
}
