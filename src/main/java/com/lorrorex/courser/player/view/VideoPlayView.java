package com.lorrorex.courser.player.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrorex.courser.threescreen.widget.RecordedPlayView;

/**
 * The video surface of the lesson player: a {@link RecordedPlayView} (player, position kept
 * across pause, drag to seek) taking its certificate and gesture views under this player's names.
 */
public class VideoPlayView extends RecordedPlayView {

    private View gestureContainer;

    public VideoPlayView(Context context) {
        super(context);
    }

    public VideoPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoPlayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Keeps the play certificate of an encrypted lesson; time is the server clock offset in seconds. */
    public void setAuthParams(String authKey, String uid, String rsturd, String generateTime, String expireTime, int time) {
        setCertificateData(authKey, uid, rsturd, generateTime, expireTime, time);
    }

    /** Sets the hint views that show the seek position while the video is dragged. */
    public void setGestureViews(View container, ImageView icon, TextView text) {
        this.gestureContainer = container;
        setGesture(container, icon, text);
    }

    /** Opens the player again after the screen comes back, at the position it had. */
    public void restorePlayer() {
        prepareSurface();
        resumePlayer();
    }

    /** Hides the seek hint, e.g. when the screen comes back while a drag was under way. */
    public void refreshGestureState() {
        if (gestureContainer != null && !isGestureSeeking()) {
            gestureContainer.setVisibility(GONE);
        }
    }
}
