package com.lorrorex.courser.product.widget.videoPlay;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.lorrorex.courser.eventbus.player.ShowBarEvent;
import com.lorrorex.player.widget.IjkVideoView;

import org.greenrobot.eventbus.EventBus;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * Plays the introduction video of a product on a surface. The player comes from the PlayerAgent
 * set; a tap on the video posts a ShowBarEvent keyed with this class's simple name, so the
 * controls around it show or hide.
 */
public class ProductVideoView extends IjkVideoView {

    public ProductVideoView(Context context) {
        super(context);
    }

    public ProductVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProductVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Releases the player, keeping the position so start goes on from it; clearTargetState also
     * forgets that playing was asked for.
     */
    @Override
    public void release(boolean clearTargetState) {
        if (player != null && prepared) {
            pendingSeekMs = player.getCurrentPosition();
        }
        super.release(clearTargetState);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            EventBus.getDefault().post(ShowBarEvent.build(ProductVideoView.class.getSimpleName()));
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /** No player before a path is set. */
    @Override
    protected IMediaPlayer newPlayer() {
        return videoPath != null ? super.newPlayer() : null;
    }
}
