// Stands in for the Agora RTC SDK (io.agora.rtc.video), whose native engine cannot load in a JVM: the view a user's video is bound to.
package io.agora.rtc.video;

import android.view.View;

/**
 * Binds the video of uid (0 for the local user) to a view; a null view unbinds it.
 */
public class VideoCanvas {
    /** Fills the view, cropping what does not fit. */
    public static final int RENDER_MODE_HIDDEN = 1;
    /** Shows the whole frame inside the view, letterboxed. */
    public static final int RENDER_MODE_FIT = 2;

    public View view;
    public int renderMode;
    public int uid;

    public VideoCanvas(View view, int renderMode, int uid) {
        this.view = view;
        this.renderMode = renderMode;
        this.uid = uid;
    }
}
