/*
 * Renders the user's own text message with its content, avatar and a sending-status control. Views
 * are found once after inflation and the status container gets its click listener then.
 * bindContent fills the row only for messages of type "text" that are LXTextMessage instances;
 * anything else leaves the row unchanged.
 */
package com.lorrorex.courser.chat.viewmessage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrorex.courser.R;
import com.lorrorex.im.model.LXUserInfo;
import com.lorrorex.im.msg.LXTextMessage;

import image.loader.core.ImageLoader;

public class NewTextMessageSentView extends NewMessageView {

    private SimpleDraweeView avatarView;
    private TextView contentView, nameView;
    private ProgressBar sendingProgressBar;
    private View statusContainerView;
    private View avatarContainerView;

    /**
     * Tapping the status container hides it and shows the sending progress bar; this listener only
     * swaps those two views and does nothing while no message is bound.
     */
    private OnClickListener statusClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (message == null) {
                return;
            }
            int id = v.getId();
            if (id == R.id.msg_status_container) {
                sendingProgressBar.setVisibility(View.VISIBLE);
                statusContainerView.setVisibility(View.GONE);
            }
        }
    };

    public NewTextMessageSentView(Context context) {
        super(context);
    }

    public NewTextMessageSentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    /**
     * The status listener is attached here, so taps work only after inflation; the avatar is
     * disabled, so it does not respond to clicks.
     */
    private void initViews() {
        contentView = (TextView) findViewById(R.id.tv_chatcontent);
        statusContainerView = findViewById(R.id.msg_status_container);
        sendingProgressBar = (ProgressBar) findViewById(R.id.pb_sending);

        nameView = (TextView) findViewById(R.id.tv_chat_avator);
        avatarView = (SimpleDraweeView) findViewById(R.id.messageitemview_avatar);
        avatarContainerView = findViewById(R.id.private_chat_avator_container);

        statusContainerView.setOnClickListener(statusClickListener);
        avatarView.setEnabled(false);
    }

    @Override
    protected void bindContent() {
        if (message == null) {
            return;
        }
        // Both the type string and the class must match; a "text" message of another class, or
        // another type, leaves the previous content shown.
        if ("text".equals(message.getType())){
            if (message instanceof LXTextMessage){
                String content  = ((LXTextMessage) message).getContent();
                LXUserInfo userInfo = message.getSender();
                // Without a sender the avatar and content colour keep their previous values, but
                // the content is still set below.
                if (userInfo !=null){
                    String url = userInfo.getIcon() == null ? "" : userInfo.getIcon().getUrl();
                    ImageLoader.with(getContext())
                            .ignoreCache(getResources().getColor(R.color.transparent))
                            .load(url)
                            .placeholder(R.drawable.my_unloaded_portrait, true)
                            .failureImage(R.drawable.my_unloaded_portrait)
                            .retryImage(R.drawable.my_unloaded_portrait)
                            .into(avatarView);
                    // The avatar container is hidden even though the avatar image has just been
                    // loaded, and the content is drawn in white.
                    avatarContainerView.setVisibility(View.GONE);
                    contentView.setTextColor(getResources().getColor(R.color.white));
                }

                contentView.setText(content);

            }
        }
    }

}
