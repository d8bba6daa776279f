// Stand-in for DanmakuFlameMaster DanmakuView (the library is not served on Maven Central).
package master.flame.danmaku.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

/** A view that draws danmakus over what lies beneath it, redrawn every frame while running. */
public class DanmakuView extends View {

    private final DanmakuRenderer renderer = new DanmakuRenderer(this::postInvalidateOnAnimation);

    public DanmakuView(Context context) {
        super(context);
    }

    public DanmakuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DanmakuView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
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

    public void clearDanmakusOnScreen() {
        renderer.clearDanmakusOnScreen();
    }

    /** Wipes what is drawn now; danmakus still to come are kept. */
    public void clear() {
        renderer.clearDanmakusOnScreen();
    }

    public void show() {
        renderer.show();
    }

    public void hide() {
        renderer.hide();
    }

    public void release() {
        renderer.release();
        invalidate();
    }

    public long getCurrentTime() {
        return renderer.getCurrentTime();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Danmakus are laid out and drawn here on the UI thread inside onDraw, while the library's
        // DanmakuView works out each frame on its own DrawHandler thread and onDraw only paints
        // the result.
        renderer.draw(canvas, getWidth(), getHeight());
        if (renderer.isRunning()) {
            postInvalidateOnAnimation();
        }
    }
}
