/*
 * Renders a received gift message as the sender's avatar, name and role badge, plus the gift image
 * and a count label. The child views are looked up once after inflation, and bindContent, called
 * through NewMessageView.setData, fills them from the stored message. A null message or one that
 * is not an LXGiftMessage returns without touching any view, so the row keeps whatever it showed
 * before.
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
import com.lorrorex.im.msg.LXGiftMessage;

import image.loader.core.ImageLoader;

public class GiftMessageReceivedView extends NewMessageView {

    private SimpleDraweeView avatarView;
    private SimpleDraweeView giftImageView;
    private TextView giftNumberView;

    private TextView avatarNameView;
    private View adminRoleView;
    private View teacherRoleView;

    public GiftMessageReceivedView(Context context) {
        super(context);
    }

    public GiftMessageReceivedView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    /**
     * Runs only after super.onFinishInflate, so the base class has already looked up its timestamp
     * views; every lookup here expects the inflated layout to contain these ids.
     */
    private void initViews() {
        giftImageView = (SimpleDraweeView) findViewById(R.id.gift_imageview);
        giftNumberView = (TextView) findViewById(R.id.gift_number);

        avatarNameView = (TextView) findViewById(R.id.tv_chat_avator);
        avatarView = (SimpleDraweeView) findViewById(R.id.messageitemview_avatar);

        adminRoleView = findViewById(R.id.tv_chat_role_admin);
        teacherRoleView = findViewById(R.id.tv_chat_role_teacher);
    }

    @Override
    protected void bindContent() {
        if (message==null){
            return;
        }
        if (message instanceof LXGiftMessage){
            LXGiftMessage giftMessage = (LXGiftMessage)message;
            LXUserInfo userInfo =giftMessage.getSender() ;
            if (userInfo!=null){
                // A sender without an icon gets an empty URL instead of null; the placeholder,
                // failure and retry images all use the same default portrait.
                String url = userInfo.getIcon() == null ? "" : userInfo.getIcon().getUrl();
                ImageLoader.with(getContext())
                        .ignoreCache(getResources().getColor(R.color.transparent))
                        .load(url)
                        .placeholder(R.drawable.my_unloaded_portrait, true)
                        .failureImage(R.drawable.my_unloaded_portrait)
                        .retryImage(R.drawable.my_unloaded_portrait)
                        .into(avatarView);

                // Both badges are hidden first because the row may be reused for another sender;
                // only the teacher branch turns one back on, and the admin badge is never shown
                // here.
                teacherRoleView.setVisibility(View.GONE);
                adminRoleView.setVisibility(View.GONE);

                // Teachers show their raw name in the highlight colour; other senders fall back to
                // the default user name when theirs is empty and use the neutral grey.
                if (userInfo.isTeacherWide()){
                    avatarNameView.setText(userInfo.getName());
                    avatarNameView.setTextColor(getResources().getColor(R.color.cl_ff624d));
                    teacherRoleView.setVisibility(View.VISIBLE);
                }else {
                    avatarNameView.setText(TextUtils.isEmpty(userInfo.getName()) ? getResources().getString(R.string.defult_user_name) : userInfo.getName());
                    avatarNameView.setTextColor(getResources().getColor(R.color.cl_787878));
                }

            }
            // With no content the gift image URL stays null and the count stays 0, which selects
            // the plain label and the empty-URL branch below.
            String giftImageUrl = null;
            int giftCount = 0;
            if (giftMessage.getContent() != null) {
                giftImageUrl =  giftMessage.getContent().getGiftUrl();
                giftCount = giftMessage.getContent().getCount();
            }

            // A count of 0 or 1 gives "已送出"; a count of 3 gives "X3，已送出".
            String numberText = giftCount <= 1 ? "已送出" : "X"+giftCount+"，已送出";
            giftNumberView.setText(numberText);
            // Without a gift URL an empty URL is loaded so the previous gift image is cleared.
            if (giftImageUrl!=null){
                ImageLoader.with(getContext()).load(giftImageUrl).into(giftImageView);
            } else {
                ImageLoader.with(getContext()).load("").into(giftImageView);
            }
        }
    }
}
