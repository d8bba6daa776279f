// Stand-in for DanmakuFlameMaster DrawHandler (the library is not served on Maven Central).
package master.flame.danmaku.controller;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;

/** Holder of the callback a danmaku view reports to. */
public class DrawHandler {

    /** Told on the main thread as a danmaku view runs. */
    public interface Callback {
        /** The danmakus have been parsed; the view can be started. */
        void prepared();

        /** Called every frame with the danmaku clock. */
        void updateTimer(DanmakuTimer timer);

        /** A danmaku has come onto the screen. */
        void danmakuShown(BaseDanmaku danmaku);

        /** Every danmaku has been shown and has left the screen. */
        void drawingFinished();
    }
}
