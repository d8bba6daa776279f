/*
 * Shows system-style rows for room joins and system tips, extending RelativeLayout directly rather
 * than NewMessageView, with its own setData. bindMessage picks a layout by message type:
 * "JoinChatRoom" fills the content bubble, "SystemTips" fills the system container, and any other
 * type leaves both containers as they were. The side images are hidden for every non-null message.
 */
package com.lorrorex.courser.chat.viewmessage;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrorex.courser.R;
import com.lorrorex.im.model.LXUserInfo;
import com.lorrorex.im.msg.LXMessage;

public class JoinStatusMessageView extends RelativeLayout {

    protected LXMessage message;

    private TextView contentView, statusView, sysView;
    private View rightImageView, leftImageView;
    private View sysContainerView, contentContainerView;

    public JoinStatusMessageView(Context context) {
        super(context);
    }

    public JoinStatusMessageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    /**
     * Runs after inflation, so setData must not be called before onFinishInflate or these fields
     * are still null.
     */
    private void initViews() {
        contentView = (TextView) findViewById(R.id.tv_chatcontent);
        statusView = (TextView) findViewById(R.id.tv_chatstatus);
        leftImageView = findViewById(R.id.chat_teacher_join_left_img);
        rightImageView = findViewById(R.id.chat_teacher_join_right_img);
        sysView = (TextView) findViewById(R.id.tv_chatsys);
        sysContainerView = findViewById(R.id.tv_chatsys_container);
        contentContainerView = findViewById(R.id.chatcontent_container);
    }

    /**
     * The message is stored before binding because bindMessage reads only the field; a null
     * message returns early and leaves every view as it was.
     */
    public void setData(LXMessage message) {
        this.message = message;
        bindMessage();
    }

    private void bindMessage() {
        if (message == null) {
            return;
        }
        LXUserInfo userInfo = message.getSender();
        if ("JoinChatRoom".equals(message.getType())){
            if (userInfo == null) {
                // A join with no sender hides the bubble and the system container.
                contentContainerView.setVisibility(GONE);
                sysContainerView.setVisibility(GONE);
            } else {
                // Teachers get the teacher background and the formatted teacher string; other
                // senders get the prompt background and their name followed by "等人", so a sender
                // named "A" reads "A等人". An empty name in either branch shows only the default
                // user name.
                if (userInfo.isTeacherWide()){
                    contentContainerView.setBackgroundResource(R.drawable.chatroom_teacherenter_bg);
                    String content = TextUtils.isEmpty(userInfo.getName()) ? getContext().getString(R.string.defult_user_name)
                            : String.format(getResources().getString(R.string.classroom_main_teacher_format), userInfo.getName());
                    contentView.setText(content);
                    statusView.setText(R.string.classroom_main_teacher_joined_room);
                }else {
                    contentContainerView.setBackgroundResource(R.drawable.message_prompt_bg);
                    String content = TextUtils.isEmpty(userInfo.getName()) ? getContext().getString(R.string.defult_user_name)
                            : userInfo.getName()+"等人";
                    contentView.setText(content);
                    statusView.setText(R.string.classroom_main_joined_room);
                }
                // Visibilities are set explicitly because the row may be reused after a system tip
                // or a sender-less join hid these containers.
                contentContainerView.setVisibility(VISIBLE);
                sysContainerView.setVisibility(GONE);
                statusView.setVisibility(VISIBLE);
            }
        } else if ("SystemTips".equals(message.getType())){
            // A tip shows the message content's toString in the system container, but only when a
            // sender is present; without one both containers are hidden.
            if (userInfo!=null){
                sysView.setText(message.getContent().toString());
                contentContainerView.setVisibility(GONE);
                sysContainerView.setVisibility(VISIBLE);
            }else {
                contentContainerView.setVisibility(GONE);
                sysContainerView.setVisibility(GONE);
            }
        }
        // Reached for every non-null message whatever its type, so the side images are always
        // hidden after binding.
        leftImageView.setVisibility(GONE);
        rightImageView.setVisibility(GONE);
    }

}
