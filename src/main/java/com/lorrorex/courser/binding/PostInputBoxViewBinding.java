/*
 * Resolves the views of view_coffeehouse_post_inputboxview, whose root is a PostInputBoxView, into
 * thirty public final fields plus the private root. inflate builds the layout, and bind fills the
 * fields by searching the tree for each id in a fixed order. It stops at the first id with no view
 * and throws a NullPointerException that names it. postInputBox is not looked up by id: bind casts
 * the root itself, so postInputBox and getRoot return the same object. The cast sits among the
 * lookups, so a wrong root type surfaces as ClassCastException only after the first three ids are
 * found.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;
import com.lorrorex.courser.coffee.view.widget.postinput.PostInputBoxView;
import com.lorrorex.courser.coffee.view.widget.voiceview.ExpressionView;

public final class PostInputBoxViewBinding implements ViewBinding {
    /**
     * Same instance as postInputBox; both come from the one view passed to bind.
     */
    @androidx.annotation.NonNull
    private final PostInputBoxView rootView;

    /**
     * The view under R.id.btn_send must be a Button or a subclass, or the assignment in bind
     * throws ClassCastException.
     */
    @androidx.annotation.NonNull
    public final Button btnSend;

    /**
     * btnSetModeKeyboard and btnShowExpression are typed as ImageView, not Button, so only
     * ImageView methods are available on them here.
     */
    @androidx.annotation.NonNull
    public final ImageView btnSetModeKeyboard;

    @androidx.annotation.NonNull
    public final ImageView btnShowExpression;

    /**
     * Not found by id: it holds the root cast to PostInputBoxView, so it equals getRoot().
     */
    @androidx.annotation.NonNull
    public final PostInputBoxView postInputBox;

    /**
     * A RelativeLayout under R.id.edittext_layout, looked up right after the root cast and before
     * etSendmessage.
     */
    @androidx.annotation.NonNull
    public final RelativeLayout edittextLayout;

    /**
     * 输入
     */
    @androidx.annotation.NonNull
    public final EditText etSendmessage;

    /**
     * imgCam, imgPic, imgPlay and imgVoice are ImageViews, bound in that order from ids of the
     * same spelling.
     */
    @androidx.annotation.NonNull
    public final ImageView imgCam;

    @androidx.annotation.NonNull
    public final ImageView imgPic;

    @androidx.annotation.NonNull
    public final ImageView imgPlay;

    @androidx.annotation.NonNull
    public final ImageView imgVoice;

    /**
     * inputCam, inputMore, inputPicture, inputPlay, inputVoice and inputTextNum are declared as
     * LinearLayout; a view of another class under any of those ids fails the assignment in bind.
     */
    @androidx.annotation.NonNull
    public final LinearLayout inputCam;

    /**
     * 输入表情
     */
    @androidx.annotation.NonNull
    public final ExpressionView inputExpressionView;

    /**
     * Looked up between input_expression_view and input_picture, so its absence hides any later
     * missing id.
     */
    @androidx.annotation.NonNull
    public final LinearLayout inputMore;

    /**
     * 输入图片
     */
    @androidx.annotation.NonNull
    public final LinearLayout inputPicture;

    @androidx.annotation.NonNull
    public final LinearLayout inputPlay;

    /**
     * inputSupportContainer and the three inputSupportContent fields are looked up one after
     * another, in declaration order.
     */
    @androidx.annotation.NonNull
    public final LinearLayout inputSupportContainer;

    /**
     * A TextView that the binding never writes to; any count shown is set by callers.
     */
    @androidx.annotation.NonNull
    public final TextView inputSupportContentCount;

    /**
     * Separate from inputSupportContentCount: this is the LinearLayout under
     * input_support_content_count_container, not the TextView.
     */
    @androidx.annotation.NonNull
    public final LinearLayout inputSupportContentCountContainer;

    /**
     * An ImageView; the binding attaches no click listener, so any action must be wired by
     * callers.
     */
    @androidx.annotation.NonNull
    public final ImageView inputSupportContentDelete;

    /**
     * Bound from R.id.input_textNum, whose id mixes an underscore with camel case; the field drops
     * the underscore.
     */
    @androidx.annotation.NonNull
    public final LinearLayout inputTextNum;

    @androidx.annotation.NonNull
    public final LinearLayout inputVoice;

    /**
     * keyboardComment is a RelativeLayout, while keyboardExpressionContainer is a LinearLayout;
     * each type must match the view under its id.
     */
    @androidx.annotation.NonNull
    public final RelativeLayout keyboardComment;

    @androidx.annotation.NonNull
    public final LinearLayout keyboardExpressionContainer;

    /**
     * navPromptNew, toolviewCommentMore and toolviewCommentRotatemore are ImageViews, bound after
     * the keyboard containers.
     */
    @androidx.annotation.NonNull
    public final ImageView navPromptNew;

    @androidx.annotation.NonNull
    public final ImageView toolviewCommentMore;

    @androidx.annotation.NonNull
    public final ImageView toolviewCommentRotatemore;

    /**
     * tvCam, tvPic, tvPlay and tvVoice are bound last, so a missing one is reported only if every
     * earlier id resolved.
     */
    @androidx.annotation.NonNull
    public final TextView tvCam;

    @androidx.annotation.NonNull
    public final TextView tvPic;

    @androidx.annotation.NonNull
    public final TextView tvPlay;

    @androidx.annotation.NonNull
    public final TextView tvVoice;

    /**
     * Arguments are positional and many share a type, so swapping two ImageViews or LinearLayouts
     * would compile and silently bind the wrong views. bind passes the same object as both
     * rootView and postInputBox.
     */
    private PostInputBoxViewBinding(@androidx.annotation.NonNull PostInputBoxView rootView,
                                    @androidx.annotation.NonNull Button btnSend,
                                    @androidx.annotation.NonNull ImageView btnSetModeKeyboard,
                                    @androidx.annotation.NonNull ImageView btnShowExpression,
                                    @androidx.annotation.NonNull PostInputBoxView postInputBox,
                                    @androidx.annotation.NonNull RelativeLayout edittextLayout,
                                    @androidx.annotation.NonNull EditText etSendmessage, @androidx.annotation.NonNull ImageView imgCam,
                                    @androidx.annotation.NonNull ImageView imgPic, @androidx.annotation.NonNull ImageView imgPlay,
                                    @androidx.annotation.NonNull ImageView imgVoice, @androidx.annotation.NonNull LinearLayout inputCam,
                                    @androidx.annotation.NonNull ExpressionView inputExpressionView, @androidx.annotation.NonNull LinearLayout inputMore,
                                    @androidx.annotation.NonNull LinearLayout inputPicture, @androidx.annotation.NonNull LinearLayout inputPlay,
                                    @androidx.annotation.NonNull LinearLayout inputSupportContainer, @androidx.annotation.NonNull TextView inputSupportContentCount,
                                    @androidx.annotation.NonNull LinearLayout inputSupportContentCountContainer,
                                    @androidx.annotation.NonNull ImageView inputSupportContentDelete, @androidx.annotation.NonNull LinearLayout inputTextNum,
                                    @androidx.annotation.NonNull LinearLayout inputVoice, @androidx.annotation.NonNull RelativeLayout keyboardComment,
                                    @androidx.annotation.NonNull LinearLayout keyboardExpressionContainer, @androidx.annotation.NonNull ImageView navPromptNew,
                                    @androidx.annotation.NonNull ImageView toolviewCommentMore, @androidx.annotation.NonNull ImageView toolviewCommentRotatemore,
                                    @androidx.annotation.NonNull TextView tvCam, @androidx.annotation.NonNull TextView tvPic, @androidx.annotation.NonNull TextView tvPlay,
                                    @androidx.annotation.NonNull TextView tvVoice) {
        this.rootView = rootView;
        this.btnSend = btnSend;
        this.btnSetModeKeyboard = btnSetModeKeyboard;
        this.btnShowExpression = btnShowExpression;
        this.postInputBox = postInputBox;
        this.edittextLayout = edittextLayout;
        this.etSendmessage = etSendmessage;
        this.imgCam = imgCam;
        this.imgPic = imgPic;
        this.imgPlay = imgPlay;
        this.imgVoice = imgVoice;
        this.inputCam = inputCam;
        this.inputExpressionView = inputExpressionView;
        this.inputMore = inputMore;
        this.inputPicture = inputPicture;
        this.inputPlay = inputPlay;
        this.inputSupportContainer = inputSupportContainer;
        this.inputSupportContentCount = inputSupportContentCount;
        this.inputSupportContentCountContainer = inputSupportContentCountContainer;
        this.inputSupportContentDelete = inputSupportContentDelete;
        this.inputTextNum = inputTextNum;
        this.inputVoice = inputVoice;
        this.keyboardComment = keyboardComment;
        this.keyboardExpressionContainer = keyboardExpressionContainer;
        this.navPromptNew = navPromptNew;
        this.toolviewCommentMore = toolviewCommentMore;
        this.toolviewCommentRotatemore = toolviewCommentRotatemore;
        this.tvCam = tvCam;
        this.tvPic = tvPic;
        this.tvPlay = tvPlay;
        this.tvVoice = tvVoice;
    }

    @Override
    @androidx.annotation.NonNull
    public PostInputBoxView getRoot() {
        // Returns the PostInputBoxView itself, the same reference as postInputBox.
        return rootView;
    }

    @androidx.annotation.NonNull
    public static PostInputBoxViewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // No parent and no attach, so the root gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static PostInputBoxViewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
                                                            @androidx.annotation.Nullable ViewGroup parent,
                                                            boolean attachToParent) {
        // attachToRoot is always false so the PostInputBoxView root is returned rather than the
        // parent; a given parent only supplies layout params.
        View root = inflater.inflate(R.layout.view_coffeehouse_post_inputboxview, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true with a null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static PostInputBoxViewBinding bind(@androidx.annotation.NonNull View rootView) {
        // A missing view leaves the block with its id still in "id" for the error below.
        int id;
        missingId:
        {
            // Every id is assigned before its lookup, so after a break id still names the view
            // that was missing.
            id = R.id.btn_send;
            Button btnSend = rootView.findViewById(id);
            if (btnSend == null) {
                break missingId;
            }

            id = R.id.btn_set_mode_keyboard;
            ImageView btnSetModeKeyboard = rootView.findViewById(id);
            if (btnSetModeKeyboard == null) {
                break missingId;
            }

            id = R.id.btn_show_expression;
            ImageView btnShowExpression = rootView.findViewById(id);
            if (btnShowExpression == null) {
                break missingId;
            }

            // The cast happens after btn_send, btn_set_mode_keyboard and btn_show_expression are
            // found. A root that is not a PostInputBoxView therefore throws ClassCastException
            // here, and the remaining ids are never checked.
            PostInputBoxView postInputBox = (PostInputBoxView) rootView;

            id = R.id.edittext_layout;
            RelativeLayout edittextLayout = rootView.findViewById(id);
            if (edittextLayout == null) {
                break missingId;
            }

            // The view under et_sendmessage must be an EditText or a subclass for this assignment
            // to succeed.
            id = R.id.et_sendmessage;
            EditText etSendmessage = rootView.findViewById(id);
            if (etSendmessage == null) {
                break missingId;
            }

            id = R.id.imgCam;
            ImageView imgCam = rootView.findViewById(id);
            if (imgCam == null) {
                break missingId;
            }

            id = R.id.imgPic;
            ImageView imgPic = rootView.findViewById(id);
            if (imgPic == null) {
                break missingId;
            }

            id = R.id.imgPlay;
            ImageView imgPlay = rootView.findViewById(id);
            if (imgPlay == null) {
                break missingId;
            }

            id = R.id.imgVoice;
            ImageView imgVoice = rootView.findViewById(id);
            if (imgVoice == null) {
                break missingId;
            }

            id = R.id.input_cam;
            LinearLayout inputCam = rootView.findViewById(id);
            if (inputCam == null) {
                break missingId;
            }

            // ExpressionView is a custom view class; a plain view under input_expression_view
            // would fail the assignment with ClassCastException.
            id = R.id.input_expression_view;
            ExpressionView inputExpressionView = rootView.findViewById(id);
            if (inputExpressionView == null) {
                break missingId;
            }

            id = R.id.input_more;
            LinearLayout inputMore = rootView.findViewById(id);
            if (inputMore == null) {
                break missingId;
            }

            id = R.id.input_picture;
            LinearLayout inputPicture = rootView.findViewById(id);
            if (inputPicture == null) {
                break missingId;
            }

            id = R.id.input_play;
            LinearLayout inputPlay = rootView.findViewById(id);
            if (inputPlay == null) {
                break missingId;
            }

            id = R.id.input_support_container;
            LinearLayout inputSupportContainer = rootView.findViewById(id);
            if (inputSupportContainer == null) {
                break missingId;
            }

            id = R.id.input_support_content_count;
            TextView inputSupportContentCount = rootView.findViewById(id);
            if (inputSupportContentCount == null) {
                break missingId;
            }

            id = R.id.input_support_content_count_container;
            LinearLayout inputSupportContentCountContainer = rootView.findViewById(id);
            if (inputSupportContentCountContainer == null) {
                break missingId;
            }

            id = R.id.input_support_content_delete;
            ImageView inputSupportContentDelete = rootView.findViewById(id);
            if (inputSupportContentDelete == null) {
                break missingId;
            }

            // The id is input_textNum, spelled exactly as in R; renaming it in the layout must be
            // matched here.
            id = R.id.input_textNum;
            LinearLayout inputTextNum = rootView.findViewById(id);
            if (inputTextNum == null) {
                break missingId;
            }

            id = R.id.input_voice;
            LinearLayout inputVoice = rootView.findViewById(id);
            if (inputVoice == null) {
                break missingId;
            }

            id = R.id.keyboard_comment;
            RelativeLayout keyboardComment = rootView.findViewById(id);
            if (keyboardComment == null) {
                break missingId;
            }

            id = R.id.keyboard_expression_container;
            LinearLayout keyboardExpressionContainer = rootView.findViewById(id);
            if (keyboardExpressionContainer == null) {
                break missingId;
            }

            id = R.id.nav_prompt_new;
            ImageView navPromptNew = rootView.findViewById(id);
            if (navPromptNew == null) {
                break missingId;
            }

            id = R.id.toolview_comment_more;
            ImageView toolviewCommentMore = rootView.findViewById(id);
            if (toolviewCommentMore == null) {
                break missingId;
            }

            id = R.id.toolview_comment_rotatemore;
            ImageView toolviewCommentRotatemore = rootView.findViewById(id);
            if (toolviewCommentRotatemore == null) {
                break missingId;
            }

            id = R.id.tvCam;
            TextView tvCam = rootView.findViewById(id);
            if (tvCam == null) {
                break missingId;
            }

            id = R.id.tvPic;
            TextView tvPic = rootView.findViewById(id);
            if (tvPic == null) {
                break missingId;
            }

            id = R.id.tvPlay;
            TextView tvPlay = rootView.findViewById(id);
            if (tvPlay == null) {
                break missingId;
            }

            // The last lookup, so the holder below is built only after all twenty-nine ids
            // resolved.
            id = R.id.tvVoice;
            TextView tvVoice = rootView.findViewById(id);
            if (tvVoice == null) {
                break missingId;
            }

            // The root is cast again here and passed twice, once as rootView and once through
            // postInputBox, so both fields hold one object.
            return new PostInputBoxViewBinding((PostInputBoxView) rootView, btnSend, btnSetModeKeyboard,
                    btnShowExpression, postInputBox, edittextLayout, etSendmessage, imgCam, imgPic, imgPlay, imgVoice,
                    inputCam, inputExpressionView, inputMore, inputPicture, inputPlay, inputSupportContainer,
                    inputSupportContentCount, inputSupportContentCountContainer, inputSupportContentDelete, inputTextNum,
                    inputVoice, keyboardComment, keyboardExpressionContainer, navPromptNew, toolviewCommentMore,
                    toolviewCommentRotatemore, tvCam, tvPic, tvPlay, tvVoice);
        }
        // getResourceName maps the id left by the break to its package:type/entry name. For
        // example, a missing tvPic yields a name ending in id/tvPic.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
