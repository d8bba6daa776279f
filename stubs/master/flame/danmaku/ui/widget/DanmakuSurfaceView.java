// Stand-in for DanmakuFlameMaster DanmakuSurfaceView (the library is not served on Maven Central).
package master.flame.danmaku.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

/** A transparent surface that draws danmakus, one frame every 16 ms while running. */
public class DanmakuSurfaceView extends SurfaceView implements SurfaceHolder.Callback {

    private static final long FRAME_MS = 16;

    /**
     * Frames are drawn on the main thread's looper here, while the library's DanmakuSurfaceView
     * draws them through a DrawHandler running on its own worker thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final DanmakuRenderer renderer = new DanmakuRenderer(this::scheduleFrame);
    private boolean surfaceReady;
    private boolean frameScheduled;

    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            frameScheduled = false;
            drawFrame();
            if (renderer.isRunning()) {
                scheduleFrame();
            }
        }
    };

    public DanmakuSurfaceView(Context context) {
        this(context, null);
    }

    public DanmakuSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getHolder().setFormat(PixelFormat.TRANSLUCENT);
        getHolder().addCallback(this);
    }

    private void scheduleFrame() {
        if (!frameScheduled) {
            frameScheduled = true;
            handler.postDelayed(frame, FRAME_MS);
        }
    }

    private void drawFrame() {
        if (!surfaceReady) {
            return;
        }
        Canvas canvas = getHolder().lockCanvas();
        if (canvas == null) {
            return;
        }
        try {
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            renderer.draw(canvas, getWidth(), getHeight());
        } finally {
            getHolder().unlockCanvasAndPost(canvas);
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceReady = true;
        scheduleFrame();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        scheduleFrame();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceReady = false;
    }

    public void setCallback(DrawHandler.Callback callback) {
        renderer.setCallback(callback);
    }

    public void prepare(BaseDanmakuParser parser, DanmakuContext config) {
        renderer.prepare(parser, config);
    }

    public boolean isPrepared() {
        return renderer.isPrepared();
    }

    public boolean isPaused() {
        return renderer.isPaused();
    }

    public void showFPS(boolean show) {
        renderer.showFPS(show);
    }

    /** Kept for the callers' configuration; every danmaku is measured once and reused anyway. */
    public void enableDanmakuDrawingCache(boolean enable) {
    }

    public void start() {
        renderer.start();
    }

    public void pause() {
        renderer.pause();
    }

    public void resume() {
        renderer.resume();
    }

    public void seekTo(Long ms) {
        renderer.seekTo(ms == null ? 0 : ms);
    }

    public void addDanmaku(BaseDanmaku item) {
        renderer.addDanmaku(item);
    }

    public void removeAllDanmakus(boolean isClearDanmakusOnScreen) {
        renderer.removeAllDanmakus(isClearDanmakusOnScreen);
    }

    public void release() {
        renderer.release();
        handler.removeCallbacks(frame);
        frameScheduled = false;
        drawFrame();
    }

    public long getCurrentTime() {
        return renderer.getCurrentTime();
    }
}
