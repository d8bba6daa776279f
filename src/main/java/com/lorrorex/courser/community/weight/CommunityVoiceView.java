/*
 * Shows up to three voice clips as tappable rows, each labelled with its duration, and starts or
 * pauses playback when a row is tapped. setData stores the source id, type and time, trims the
 * list to three, and then calls showVoices to choose which rows are visible and bindClickListeners
 * to attach the tap handlers. The handlers read voiceList and the source fields when tapped, so
 * they act on the data from the latest setData call. Playback goes through the shared VoicePlayer
 * instance, which the handlers also ask whether a clip is already playing.
 */
package com.lorrorex.courser.community.weight;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorrorex.base.util.MyLogger;
import com.lorrorex.courser.R;
import com.lorrorex.courser.analytics.MobclickStatistics;
import com.lorrorex.courser.community.AnswerActionModel;

import java.util.List;

public class CommunityVoiceView extends LinearLayout {
    @BindView(R.id.voice_image_view1)
    ImageView voiceImageView1;
    @BindView(R.id.voice_text_view1)
    TextView voiceTextView1;
    @BindView(R.id.voice_layout1)
    LinearLayout voiceLayout1;
    @BindView(R.id.voice_image_view2)
    ImageView voiceImageView2;
    @BindView(R.id.voice_text_view2)
    TextView voiceTextView2;
    @BindView(R.id.voice_layout2)
    LinearLayout voiceLayout2;
    @BindView(R.id.voice_image_view3)
    ImageView voiceImageView3;
    @BindView(R.id.voice_text_view3)
    TextView voiceTextView3;
    @BindView(R.id.voice_layout3)
    LinearLayout voiceLayout3;
    /**
     * sourceId, sourceType and sourceTime are used only when a clip starts, where they are passed
     * to submitAnswerSubject; that report is skipped if either string is empty.
     */
    private String sourceId;
    private String sourceType;
    private long sourceTime;
    /**
     * Stored by showVoices even when null or empty; the click handlers index into it by row
     * position, 0 to 2.
     */
    private List<VoiceFileInfo> voiceList;

    public CommunityVoiceView(Context context) {
        this(context, null);
    }

    public CommunityVoiceView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommunityVoiceView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The layout is inflated without attaching and then added as the only child, so
        // ButterKnife.bind looks up the row views inside that inflated view through
        // CommunityVoiceView_ViewBinding.
        View view = LayoutInflater.from(context).inflate(R.layout.view_community_voice, this, false);
        addView(view);
        ButterKnife.bind(this, view);
    }

    private void showVoices(List<VoiceFileInfo> list) {
        voiceList = list;
        try {
            // A null or empty list hides the whole view; otherwise the number of visible rows
            // equals the list size, and the remaining rows are set to GONE.
            if (list != null && list.size() > 0) {
                setVisibility(VISIBLE);
                int size = list.size();
                // Only sizes 1 to 3 have a case; setData trims longer lists and sends empty ones
                // to the else branch, so a call from there always matches.
                switch (size) {
                    case 1:
                        voiceLayout1.setVisibility(VISIBLE);
                        // The label is the duration followed by two apostrophes, so a duration of
                        // 15 shows as 15''.
                        voiceTextView1.setText(list.get(0).getDuration() + "''");
                        voiceLayout2.setVisibility(GONE);
                        voiceLayout3.setVisibility(GONE);
                        break;
                    case 2:
                        voiceLayout1.setVisibility(VISIBLE);
                        voiceTextView1.setText(list.get(0).getDuration() + "''");
                        voiceLayout2.setVisibility(VISIBLE);
                        voiceTextView2.setText(list.get(1).getDuration() + "''");
                        voiceLayout3.setVisibility(GONE);
                        break;
                    case 3:
                        voiceLayout1.setVisibility(VISIBLE);
                        voiceTextView1.setText(list.get(0).getDuration() + "''");
                        voiceLayout2.setVisibility(VISIBLE);
                        voiceTextView2.setText(list.get(1).getDuration() + "''");
                        voiceLayout3.setVisibility(VISIBLE);
                        voiceTextView3.setText(list.get(2).getDuration() + "''");
                        break;
                }
            } else {
                setVisibility(GONE);
            }
        } catch (Exception e) {
            MyLogger.e("CommunityVoiceView", e.toString());
            setVisibility(GONE);
        }
    }

    /**
     * setOnClickListener replaces any earlier handler, so calling this on every setData leaves one
     * handler per row. The three handlers differ only in list index and image view.
     */
    private void bindClickListeners() {
        voiceLayout1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                VoicePlayer player=VoicePlayer.getInstance();
                // A tap on the clip that is playing pauses it; otherwise this clip is started, and
                // the row's image view is handed to the player along with it.
                if (player.isPlaying(voiceList.get(0)))
                        player.pause();
                else {
                    player.play(voiceImageView1,voiceList.get(0));
                    // The answer-subject report needs both source strings to be non-empty, but the
                    // analytics event below fires on every playback start.
                    if (!TextUtils.isEmpty(sourceId)&&!TextUtils.isEmpty(sourceType))
                    new AnswerActionModel().submitAnswerSubject(sourceId, sourceType, sourceTime);
                    MobclickStatistics.getInstance()
                            .onEvent("Questions_playvoice");
                }

            }
        });
        voiceLayout2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                VoicePlayer player=VoicePlayer.getInstance();
                if (player.isPlaying(voiceList.get(1)))
                        player.pause();
                else {
                    player.play(voiceImageView2,voiceList.get(1));
                    if (!TextUtils.isEmpty(sourceId)&&!TextUtils.isEmpty(sourceType))
                    new AnswerActionModel().submitAnswerSubject(sourceId, sourceType, sourceTime);
                    MobclickStatistics.getInstance()
                            .onEvent("Questions_playvoice");
                }

            }
        });
        voiceLayout3.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                VoicePlayer player=VoicePlayer.getInstance();
                if (player.isPlaying(voiceList.get(2)))
                    player.pause();
                else {
                    player.play(voiceImageView3,voiceList.get(2));
                    if (!TextUtils.isEmpty(sourceId)&&!TextUtils.isEmpty(sourceType))
                    new AnswerActionModel().submitAnswerSubject(sourceId, sourceType, sourceTime);
                    MobclickStatistics.getInstance()
                            .onEvent("Questions_playvoice");
                }

            }
        });
    }

    /**
     * subList keeps the first three clips in their original order. The stored source fields are
     * not used here; the click handlers read them later.
     */
    public void setData(String sourceId, String sourceType, long sourceTime, List<VoiceFileInfo> list) {
        this.sourceId = sourceId;
        this.sourceType = sourceType;
        this.sourceTime = sourceTime;
        // At most three voices are shown
        if (list != null && list.size() > 3)
            list = list.subList(0, 3);
        showVoices(list);
        bindClickListeners();
    }
}
