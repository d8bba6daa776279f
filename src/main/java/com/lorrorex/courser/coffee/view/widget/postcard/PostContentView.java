/*
 * Shows a post's body: text with an optional topic title, an image grid and a voice clip. setData
 * stores the PostContent, and bindContent shows or hides the grid and voice view, hands each the
 * current listener, then binds the text. Call setListener before setData: the children receive the
 * listener field as it is at bind time, while the text callbacks read it only when clicked.
 */
package com.lorrorex.courser.coffee.view.widget.postcard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorrorex.courser.R;
import com.lorrorex.courser.coffee.view.viewmodel.PostContent;
import com.lorrorex.courser.coffee.view.widget.ninegrid.NineGridLayout;
import com.lorrorex.courser.common.view.textview.ContainTopicTextView;

public class PostContentView extends LinearLayout {

    @BindView(R.id.post_text)
    ContainTopicTextView postText;

    @BindView(R.id.post_body_voice_bund_l)
    LinearLayout postBodyVoiceBundL;

    @BindView(R.id.post_voice_view)
    PostVoiceView postVoiceView;

    @BindView(R.id.post_image_layout)
    NineGridLayout postImageLayout;

    private VoiceActionListener listener;
    private PostContent postContent;

    public PostContentView(Context context) {
        this(context, null);
    }

    public PostContentView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PostContentView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        View view = LayoutInflater.from(context).inflate(R.layout.view_coffeehouse_postcontentview, this, false);
        addView(view);
        ButterKnife.bind(this, view);
    }

    private void bindText() {
        // The topic title is used only when isEnabled is true; otherwise an empty string takes its
        // place. The x600 dimension, in pixels, is passed along with the title and text.
        String topicTitle = postContent.isEnabled() ? postContent.getTopicTitle() : "";
        postText.setText(topicTitle,postContent.getText(), getContext().getResources().getDimensionPixelSize(R.dimen.x600));
        // A new callback is set on every bind, and it maps both kinds of text tap to
        // PostActionType events through the listener field.
        postText.setListener(new ContainTopicTextView.ContentClickListener() {
            @Override
            public void onExpand() {
                // 更多点击
                listener.onVoiceAction(PostActionType.SHOW_MORE_CLICK);
            }
            @Override
            public void onTopicClick() {
                // 话题点击
                listener.onVoiceAction(PostActionType.TOPIC_CLICK);
            }
        });
    }


    private void bindContent() {

        // Sections without data are set to GONE rather than cleared, so a reused view drops old
        // images or voice from the layout.
        if (postContent.hasImages()) {
            postImageLayout.setImagesData(postContent.getImages());
            postImageLayout.setListener(listener);
            postImageLayout.setVisibility(View.VISIBLE);
        } else {
            postImageLayout.setVisibility(View.GONE);
        }

        if (postContent.hasVoice()) {
            postVoiceView.setData(postContent.getVoice());
            postVoiceView.setListener(listener);
            postVoiceView.setVisibility(View.VISIBLE);
        } else {
            postVoiceView.setVisibility(View.GONE);
        }

        bindText();
    }

    public void release() {
        // The text view is released only after some content has been bound.
        if (postContent != null) {
            postText.release();
        }
    }

    public void setData(PostContent postContent) {
        this.postContent = postContent;
        bindContent();
    }

    public void setListener(VoiceActionListener listener) {
        this.listener = listener;
    }
}
