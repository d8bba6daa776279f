// Stand-in for DanmakuFlameMaster BaseCacheStuffer (the library is not served on Maven Central).
package master.flame.danmaku.danmaku.model.android;

import android.graphics.Canvas;
import android.text.TextPaint;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

/** Measures and draws one danmaku. */
public abstract class BaseCacheStuffer {

    protected Proxy proxy;

    /** Hooks around drawing: set up resources (e.g. images of spans) before, free them after. */
    public abstract static class Proxy {
        public abstract void prepareDrawing(BaseDanmaku danmaku, boolean fromWorkerThread);

        public abstract void releaseResource(BaseDanmaku danmaku);
    }

    public void setProxy(Proxy proxy) {
        this.proxy = proxy;
    }

    public Proxy getProxy() {
        return proxy;
    }

    /** Width and height (index 0 and 1) the danmaku takes with this paint. */
    public abstract float[] measure(BaseDanmaku danmaku, TextPaint paint);

    /** Draws the danmaku with its top left corner at left, top. */
    public abstract void draw(BaseDanmaku danmaku, Canvas canvas, float left, float top, TextPaint paint);
}
