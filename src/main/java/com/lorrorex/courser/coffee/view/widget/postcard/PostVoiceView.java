/*
 * Shows a playable voice clip with its duration text, and toggles playback through the shared
 * VoicePlayerManager when tapped. setData stores the clip and refreshes the view. A null clip
 * hides it. Otherwise the view asks the manager whether this clip is already playing, so a reused
 * view shows the correct animation. Every tap is also reported to an optional VoiceActionListener
 * as VOICE_CLICK.
 */
package com.lorrorex.courser.coffee.view.widget.postcard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorrorex.base.util.DisplayUtils;
import com.lorrorex.base.view.custom.ImageProgressBar;
import com.lorrorex.courser.R;
import com.lorrorex.courser.coffee.view.widget.postcard.viewmodel.PostVoice;

/**
 * desc:播放语音控件
 */

public class PostVoiceView extends RelativeLayout {
    @BindView(R.id.post_voice_playing)
    ImageView voicePlayingView;
    @BindView(R.id.post_voice_length)
    TextView voiceLengthView;
    @BindView(R.id.post_voice_container)
    View voiceContainer;
    @BindView(R.id.post_voice_loading_view)
    ImageProgressBar loadingProgressBar;
    private PostVoice voice;
    private VoiceActionListener listener;

    private OnClickListener clickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            VoicePlayerManager manager = VoicePlayerManager.getInstance();
            // A tap on the clip that is playing stops it. Any other tap plays this clip, and the
            // manager stops whatever was playing before.
            if (manager.isPlaying(voice)) {
                manager.stop();
            } else {
                manager.play(voicePlayingView, voice);
            }

            if (listener != null) {
                // Sent after either branch, so the listener cannot tell a play from a stop.
                listener.onVoiceAction(PostActionType.VOICE_CLICK);
            }
        }
    };

    private void refreshView() {
        if (voice == null) {
            setVisibility(GONE);
            return;
        }

        loadingProgressBar.setVisibility(GONE);

        // The image view is tagged with the clip's URL each refresh, so a reused view carries the
        // tag of its current clip.
        voicePlayingView.setTag(voice.getUrl());

        // This runs before the view is shown, so a reused view does not briefly show another
        // clip's animation state.
        VoicePlayerManager.getInstance().updatePlayingView(voicePlayingView, voice);

        setVisibility(VISIBLE);
        voiceLengthView.setText("" + voice.getDurationText());
    }

    public void setData(PostVoice postVoice) {
        this.voice = postVoice;
        refreshView();
    }

    public void setListener(VoiceActionListener listener) {
        this.listener = listener;
    }

    public PostVoiceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PostVoiceView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        LayoutInflater inflater = LayoutInflater.from(context);
        View root = inflater.inflate(R.layout.view_coffeehouse_postvoiceview, this, false);
        addView(root);
        ButterKnife.bind(this, root);

        // The whole container reacts to taps, not only the play icon.
        voiceContainer.setOnClickListener(clickListener);
    }

    public PostVoiceView(Context context) {
        this(context, null);
    }


    /**
     * Width grows linearly from 66dp at 0 to 205dp at 60 and is clamped to that range. Taking 1px
     * per dp, a duration of 30 gives 139 × 30 / 60 + 66 = 135. The product is formed before the
     * integer division.
     */
    private void setProgressWidth(View view, int voiceDuration) {
        LayoutParams layoutParams = (LayoutParams) view.getLayoutParams();
        int minWidth = DisplayUtils.dpToPx(getContext(), 66);
        int maxWidth = DisplayUtils.dpToPx(getContext(), 205);
        int viewWidth = (maxWidth - minWidth) * voiceDuration / 60 + minWidth;
        if (viewWidth < minWidth) {
            viewWidth = minWidth;
        } else if (viewWidth > maxWidth) {
            viewWidth = maxWidth;
        }
        layoutParams.width = viewWidth;
        layoutParams.addRule(ALIGN_PARENT_LEFT);
        view.requestLayout();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }
}
