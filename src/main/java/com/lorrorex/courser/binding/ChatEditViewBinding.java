/*
 * Binds a chat input layout with a LinearLayout root to fourteen required child views: reply and
 * teacher buttons, the message editor, quoted-message and private-chat panels, a cannot-send
 * layout and send controls. inflate creates the root detached, adds it to a parent only when
 * asked, and passes it to bind. bind fetches every child by id in a fixed order and builds the
 * binding only when all are found. The fields are final and set only by the private constructor,
 * so every instance comes from bind.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;
import com.lorrorex.courser.player.view.MyEditView;

/**
 * View binding for {@code fragment_chat_edit_view}.
 */
public final class ChatEditViewBinding implements ViewBinding {
    /**
     * This is the same object bind received, cast to LinearLayout, and getRoot returns it with
     * that narrower type.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout fastReplyButton;

    @NonNull
    public final ImageView seeTeacherButton;

    @NonNull
    public final RelativeLayout editTextLayout;

    /**
     * findViewById is generic, so the cast to MyEditView happens at this assignment in bind. A
     * view with this id but of another type causes a ClassCastException there instead of a null.
     */
    @NonNull
    public final MyEditView sendMessageEdit;

    @NonNull
    public final ImageView multiQuotedCloseIcon;

    @NonNull
    public final LinearLayout cannotSendLayout;

    @NonNull
    public final LinearLayout multiQuotedContainer;

    @NonNull
    public final LinearLayout sendMsgLayout;

    @NonNull
    public final TextView privateChatAvatar;

    @NonNull
    public final ImageView privateChatClose;

    @NonNull
    public final LinearLayout privateChatContainer;

    @NonNull
    public final LinearLayout seeTeacherContainer;

    @NonNull
    public final TextView multiQuotedContent;

    @NonNull
    public final TextView sendMsgText;

    private ChatEditViewBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout fastReplyButton, @NonNull ImageView seeTeacherButton,
            @NonNull RelativeLayout editTextLayout, @NonNull MyEditView sendMessageEdit,
            @NonNull ImageView multiQuotedCloseIcon, @NonNull LinearLayout cannotSendLayout,
            @NonNull LinearLayout multiQuotedContainer, @NonNull LinearLayout sendMsgLayout,
            @NonNull TextView privateChatAvatar, @NonNull ImageView privateChatClose,
            @NonNull LinearLayout privateChatContainer, @NonNull LinearLayout seeTeacherContainer,
            @NonNull TextView multiQuotedContent, @NonNull TextView sendMsgText) {
        this.rootView = rootView;
        this.fastReplyButton = fastReplyButton;
        this.seeTeacherButton = seeTeacherButton;
        this.editTextLayout = editTextLayout;
        this.sendMessageEdit = sendMessageEdit;
        this.multiQuotedCloseIcon = multiQuotedCloseIcon;
        this.cannotSendLayout = cannotSendLayout;
        this.multiQuotedContainer = multiQuotedContainer;
        this.sendMsgLayout = sendMsgLayout;
        this.privateChatAvatar = privateChatAvatar;
        this.privateChatClose = privateChatClose;
        this.privateChatContainer = privateChatContainer;
        this.seeTeacherContainer = seeTeacherContainer;
        this.multiQuotedContent = multiQuotedContent;
        this.sendMsgText = sendMsgText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChatEditViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root gets no layout params from a container and is returned
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatEditViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater build the root's layout params from parent
        // without adding the root. The add happens below, and only when attachToParent asks for
        // it.
        View root = inflater.inflate(R.layout.fragment_chat_edit_view, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChatEditViewBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first view that is missing.
        int id;
        // The lookups run in this order and stop at the first miss. For example, if every view
        // through et_sendmessage exists but iv_multi_quoted_msg_close does not, id still holds
        // that icon's id and the remaining nine views are never searched.
        missingId: {
            id = R.id.btn_fast_reply;
            // findViewById also checks rootView itself, then its descendants. If an id appears
            // more than once, the first match found is the one bound.
            LinearLayout fastReplyButton = rootView.findViewById(R.id.btn_fast_reply);
            if (fastReplyButton == null) {
                break missingId;
            }

            id = R.id.btn_see_teacher;
            ImageView seeTeacherButton = rootView.findViewById(R.id.btn_see_teacher);
            if (seeTeacherButton == null) {
                break missingId;
            }

            id = R.id.edittext_layout;
            RelativeLayout editTextLayout = rootView.findViewById(R.id.edittext_layout);
            if (editTextLayout == null) {
                break missingId;
            }

            id = R.id.et_sendmessage;
            MyEditView sendMessageEdit = rootView.findViewById(R.id.et_sendmessage);
            if (sendMessageEdit == null) {
                break missingId;
            }

            id = R.id.iv_multi_quoted_msg_close;
            ImageView multiQuotedCloseIcon = rootView.findViewById(R.id.iv_multi_quoted_msg_close);
            if (multiQuotedCloseIcon == null) {
                break missingId;
            }

            id = R.id.ll_cannot_sen_layout;
            LinearLayout cannotSendLayout = rootView.findViewById(R.id.ll_cannot_sen_layout);
            if (cannotSendLayout == null) {
                break missingId;
            }

            id = R.id.ll_multi_quoted_msg_container;
            LinearLayout multiQuotedContainer = rootView.findViewById(R.id.ll_multi_quoted_msg_container);
            if (multiQuotedContainer == null) {
                break missingId;
            }

            id = R.id.ll_send_msg;
            LinearLayout sendMsgLayout = rootView.findViewById(R.id.ll_send_msg);
            if (sendMsgLayout == null) {
                break missingId;
            }

            id = R.id.private_chat_avacor;
            TextView privateChatAvatar = rootView.findViewById(R.id.private_chat_avacor);
            if (privateChatAvatar == null) {
                break missingId;
            }

            id = R.id.private_chat_close;
            ImageView privateChatClose = rootView.findViewById(R.id.private_chat_close);
            if (privateChatClose == null) {
                break missingId;
            }

            id = R.id.private_chat_container;
            LinearLayout privateChatContainer = rootView.findViewById(R.id.private_chat_container);
            if (privateChatContainer == null) {
                break missingId;
            }

            id = R.id.see_teacher_container;
            LinearLayout seeTeacherContainer = rootView.findViewById(R.id.see_teacher_container);
            if (seeTeacherContainer == null) {
                break missingId;
            }

            id = R.id.tv_multi_quoted_msg_content;
            TextView multiQuotedContent = rootView.findViewById(R.id.tv_multi_quoted_msg_content);
            if (multiQuotedContent == null) {
                break missingId;
            }

            id = R.id.tv_send_msg;
            TextView sendMsgText = rootView.findViewById(R.id.tv_send_msg);
            if (sendMsgText == null) {
                break missingId;
            }

            // The root must itself be a LinearLayout. Any other root type fails this cast with a
            // ClassCastException, even when all fourteen children were found.
            return new ChatEditViewBinding((LinearLayout) rootView, fastReplyButton,
                    seeTeacherButton, editTextLayout, sendMessageEdit, multiQuotedCloseIcon,
                    cannotSendLayout, multiQuotedContainer, sendMsgLayout, privateChatAvatar,
                    privateChatClose, privateChatContainer, seeTeacherContainer, multiQuotedContent,
                    sendMsgText);
        }
        // getResourceName turns the numeric id into its full package:type/entry name so the
        // message identifies the view. If the id is unknown to these resources, it throws
        // Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
