/*
 * Renders the user's own gift message as an avatar, the gift image and a count label, without name
 * or role badges. Views are found once after inflation, and bindContent fills them when
 * NewMessageView.setData stores a message. Non-gift and null messages leave the row unchanged.
 */
package com.lorrorex.courser.chat.viewmessage;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrorex.courser.R;
import com.lorrorex.im.model.LXUserInfo;
import com.lorrorex.im.msg.LXGiftMessage;

import image.loader.core.ImageLoader;

public class GiftMessageSentView extends NewMessageView {

    private SimpleDraweeView avatarView, giftImageView;
    private TextView giftNumberView;

    public GiftMessageSentView(Context context) {
        super(context);
    }

    public GiftMessageSentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    /**
     * The sent layout is looked up only for the gift image, count label and avatar, so bindContent
     * never writes a name or badge.
     */
    private void initViews() {
        giftImageView = (SimpleDraweeView) findViewById(R.id.gift_imageview);
        giftNumberView = (TextView) findViewById(R.id.gift_number);

        avatarView = (SimpleDraweeView) findViewById(R.id.messageitemview_avatar);
    }

    @Override
    protected void bindContent() {
        if (message==null){
            return;
        }
        if (message instanceof LXGiftMessage){
            LXGiftMessage giftMessage = (LXGiftMessage)message;
            LXUserInfo userInfo =giftMessage.getSender() ;
            // The sender is read without a null check; a missing icon yields an empty URL for the
            // avatar load.
            String url = userInfo.getIcon() == null ? "" : userInfo.getIcon().getUrl();
            ImageLoader.with(getContext())
                    .ignoreCache(getResources().getColor(R.color.transparent))
                    .load(url)
                    .placeholder(R.drawable.my_unloaded_portrait, true)
                    .failureImage(R.drawable.my_unloaded_portrait)
                    .retryImage(R.drawable.my_unloaded_portrait)
                    .into(avatarView);
            // These defaults hold when the content is null: no gift URL and a count of 0.
            String giftImageUrl = null;
            int giftCount = 0;
            if (giftMessage.getContent() != null) {
                giftImageUrl =  giftMessage.getContent().getGiftUrl();
                giftCount = giftMessage.getContent().getCount();
            }


            // The count label follows the same rule as the received view, so a count of 5 reads
            // "X5，已送出" and any count up to 1 reads "已送出".
            String numberText = giftCount <= 1 ? "已送出" : "X"+giftCount+"，已送出";
            giftNumberView.setText(numberText);
            // With no gift URL the previous image is cleared from the view.
            if (giftImageUrl!=null){
                ImageLoader.with(getContext()).load(giftImageUrl).into(giftImageView);
            } else {
                giftImageView.setImageURI((Uri) null);
            }
        }
    }
}
