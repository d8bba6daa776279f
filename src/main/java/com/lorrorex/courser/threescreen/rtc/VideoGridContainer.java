package com.lorrorex.courser.threescreen.rtc;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

import com.lorrorex.courser.threescreen.widget.MultiLiveContainer;

/**
 * The video views of a live room's users, one tile per uid: the same container as
 * {@link MultiLiveContainer}, under the name and with the calls of the RTC test screen (laotie).
 */
public class VideoGridContainer extends MultiLiveContainer {

    public VideoGridContainer(Context context) {
        super(context);
    }

    public VideoGridContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the video view of uid; an earlier view of the same uid is replaced. */
    public void addUserVideoSurface(int uid, SurfaceView view, boolean local) {
        addVideo(uid, view, local);
    }

    /** Removes the video view of uid. */
    public void removeUserVideo(int uid, boolean local) {
        removeVideo(uid, local);
    }
}
