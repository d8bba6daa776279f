/*
 * Shows one recommended video, with a title and a cover image, next to a replay button; the layout
 * comes from XML. The child views are bound only in onFinishInflate, so setData works only on an
 * instance inflated from XML that contains the three ids. setData stores the values and redraws at
 * once. A tap on the cover or the title reports the stored index, but only when it is 0 or more; a
 * tap on replay is always reported.
 */
package com.lorrorex.courser.player.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lorrorex.courser.R;

/**
 * @file RecomendVideoView
 * @brief 推荐视频
 */
public class RecomendVideoView extends RelativeLayout {

    /* UI对象 */
    private TextView titleView;
    private ImageView coverView;
    private View replayButton;

    /* 数据源 */
    private int videoIndex = -1;
    /**
     * May be null or empty, in which case the cover view is hidden.
     */
    private String coverUrl;
    private String title;

    /**
     * May be null; a tap is then ignored.
     */
    private VideoActionListener listener;

    public RecomendVideoView(Context context) {
        super(context);
    }

    public RecomendVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecomendVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindViews();
    }

    /**
     * Each id must exist among the inflated children, or the listener calls below throw a
     * NullPointerException.
     */
    private void bindViews() {
        titleView = (TextView) findViewById(R.id.recommend_video_info_title);
        coverView = (ImageView) findViewById(R.id.recommend_video_info_cover);
        replayButton = findViewById(R.id.recommend_video_replay_btn);

        coverView.setOnClickListener(clickListener);
        titleView.setOnClickListener(clickListener);
        replayButton.setOnClickListener(clickListener);
    }

    public void setData(int videoIndex, String title, String coverUrl) {
        this.videoIndex = videoIndex;
        this.title = title;
        this.coverUrl = coverUrl;

        updateViews();
    }

    private void updateViews() {
        titleView.setText(title);

        if (TextUtils.isEmpty(coverUrl)) {
            // An empty or null URL hides the cover instead of leaving an old image showing.
            coverView.setVisibility(View.GONE);
        } else {
            coverView.setVisibility(View.VISIBLE);
            // Glide loads the image asynchronously into the cover view, tied to this view's
            // context.
            Glide.with(getContext()).load(coverUrl).into(coverView);
        }
    }

    /**
     * 视频是否有效
     */
    public boolean isValid() {
        return videoIndex >= 0;
    }

    /**
     * Set by a field initializer during construction, so it is already non-null when bindViews
     * attaches it after inflation.
     */
    private View.OnClickListener clickListener = new OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.recommend_video_info_cover:
                case R.id.recommend_video_info_title:
                    // 点击推荐视频
                    if (listener != null && videoIndex >= 0) {
                        listener.onVideoClick(videoIndex);
                    }
                    break;
                case R.id.recommend_video_replay_btn:
                    // 点击重播
                    if (listener != null) {
                        listener.onReplayClick();
                    }
                    break;
            }
        }
    };

    public void setListener(VideoActionListener listener) {
        this.listener = listener;
    }

    /* 重播按钮在大图模式下需要右移 */
    public void setReplayButtonLarge(boolean large) {
        // The replay button is null until inflation finishes, so an early call does nothing.
        if (replayButton == null) {
            return ;
        }
        // The cast assumes the replay button's parent is this RelativeLayout.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) replayButton.getLayoutParams();
        if (layoutParams == null) {
            return ;
        }
        if (large) {
            // The large mode uses the x106 dimension for the left margin and the normal mode uses
            // x52.
            layoutParams.leftMargin = getResources().getDimensionPixelSize(R.dimen.x106);
        } else {
            layoutParams.leftMargin = getResources().getDimensionPixelSize(R.dimen.x52);
        }
        replayButton.setLayoutParams(layoutParams);
    }

    /**
     * onVideoClick receives the index given to setData; onReplayClick takes no arguments.
     */
    public interface VideoActionListener {
        void onReplayClick();
        void onVideoClick(int videoIndex);
    }
}
