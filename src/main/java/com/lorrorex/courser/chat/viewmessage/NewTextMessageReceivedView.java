/*
 * Renders a received text message with the sender's name, role badge and content. Views are found
 * once after inflation, and bindContent fills them when NewMessageView.setData stores a message.
 * Text messages with a sender show the styled name and content, text messages without one show
 * only the content, and any other message type shows a fixed notice.
 */
package com.lorrorex.courser.chat.viewmessage;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrorex.courser.R;
import com.lorrorex.im.model.LXUserInfo;
import com.lorrorex.im.msg.LXTextMessage;

import image.loader.core.ImageLoader;

public class NewTextMessageReceivedView extends NewMessageView {

    private SimpleDraweeView avatarView;
    private TextView contentView, nameView;
    private View avatarContainerView;

    private View teacherRoleView;
    private View adminRoleView;

    public NewTextMessageReceivedView(Context context) {
        super(context);
    }

    public NewTextMessageReceivedView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    /**
     * Lookups run after the base class has set its timestamp views; every id must exist in the
     * inflated layout for bindContent to work.
     */
    private void initViews() {
        contentView = (TextView) findViewById(R.id.tv_chatcontent);

        nameView = (TextView) findViewById(R.id.tv_chat_avator);
        avatarView = (SimpleDraweeView) findViewById(R.id.messageitemview_avatar);
        avatarContainerView = findViewById(R.id.private_chat_avator_container);

        adminRoleView = findViewById(R.id.tv_chat_role_admin);
        teacherRoleView = findViewById(R.id.tv_chat_role_teacher);
    }

    @Override
    protected void bindContent() {
        if (message == null) {
            return;
        }
        if (message instanceof LXTextMessage){
            LXTextMessage textMessage = (LXTextMessage)message;
            LXUserInfo userInfo = textMessage.getSender();
            // With a null sender only the content is shown and the sender details are cleared.
            if (userInfo != null) {
                // Both badges are reset first because the row may be reused; only the teacher
                // branch shows one again.
                adminRoleView.setVisibility(View.GONE);
                teacherRoleView.setVisibility(View.GONE);
                // Teachers get the highlight colour on the content and their badge, while other
                // senders get a grey name, defaulting when empty, and dark content text.
                if (userInfo.isTeacherWide()) {
                    nameView.setText(userInfo.getName());
                    contentView.setTextColor(getResources().getColor(R.color.cl_ff624d));
                    teacherRoleView.setVisibility(View.VISIBLE);
                } else {
                    nameView.setText(TextUtils.isEmpty(userInfo.getName()) ? getResources().getString(R.string.defult_user_name) : userInfo.getName());
                    nameView.setTextColor(getResources().getColor(R.color.cl_787878));
                    contentView.setTextColor(getResources().getColor(R.color.cl_131313));
                }
                // The avatar container is hidden for every sender, yet the avatar image is still
                // loaded below.
                avatarContainerView.setVisibility(View.GONE);

                // The content is cast to CharSequence before display, in both the sender and the
                // sender-less branch.
                contentView.setText((CharSequence) textMessage.getContent());
                // A missing icon loads an empty URL, and the default portrait serves as
                // placeholder, failure and retry image.
                String url = userInfo.getIcon() == null ? "" : userInfo.getIcon().getUrl();
                ImageLoader.with(getContext())
                        .ignoreCache(getResources().getColor(R.color.transparent))
                        .load(url)
                        .placeholder(R.drawable.my_unloaded_portrait, true)
                        .failureImage(R.drawable.my_unloaded_portrait)
                        .retryImage(R.drawable.my_unloaded_portrait)
                        .into(avatarView);
            } else {
                clearSender();
                contentView.setText((CharSequence) textMessage.getContent());
            }
        }else {
            // Unknown message types show this fixed notice without sender details.
            clearSender();
            contentView.setText("新消息类型，请更新版本查看！");
        }
    }

    /**
     * Clears the name, hides both badges and the avatar container; the content text is left for
     * the caller to set.
     */
    private void clearSender() {
        nameView.setText("");
        adminRoleView.setVisibility(View.GONE);
        teacherRoleView.setVisibility(View.GONE);
        avatarContainerView.setVisibility(View.GONE);
    }
}
