// Part of the DanmakuFlameMaster stand-in (the library is not served on Maven Central): the engine shared by its views.
package master.flame.danmaku.ui.widget;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextPaint;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.android.BaseCacheStuffer;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Keeps the danmakus and the clock of a danmaku view and draws a frame. Scrolling danmakus
 * cross the view right to left in 4 s / speed factor; fixed ones stay 4 s at the top or bottom.
 * Each danmaku gets the first line free of overlap when it appears (at most the context's
 * maximum lines); with no free line it is dropped if its type prevents overlapping, else it
 * takes the first line.
 */
class DanmakuRenderer {

    private static final long BASE_DURATION = 4000;

    private final Runnable invalidate;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final DanmakuTimer timer = new DanmakuTimer();
    private final Danmakus danmakus = new Danmakus();
    private final Map<BaseDanmaku, Integer> lines = new HashMap<>();
    private final Map<BaseDanmaku, float[]> sizes = new HashMap<>();
    private final Set<BaseDanmaku> dropped = new HashSet<>();
    private final Set<BaseDanmaku> shown = new HashSet<>();

    private DanmakuContext context;
    private DrawHandler.Callback callback;
    private boolean prepared;
    private boolean started;
    private boolean paused = true;
    private boolean visible = true;
    private boolean showFps;
    private long lastUptime;
    private long frames;
    private long fpsStart;
    private float fps;
    private boolean finishedReported;

    DanmakuRenderer(Runnable invalidate) {
        this.invalidate = invalidate;
    }

    void setCallback(DrawHandler.Callback callback) {
        this.callback = callback;
    }

    void showFPS(boolean show) {
        showFps = show;
    }

    /** Parses the source on a worker thread, then tells the callback prepared() on the main thread. */
    void prepare(final BaseDanmakuParser parser, DanmakuContext danmakuContext) {
        context = danmakuContext;
        new Thread(() -> {
            final java.util.Collection<BaseDanmaku> parsed = parser.getDanmakus() == null
                    ? new ArrayList<>() : parser.getDanmakus().getCollection();
            handler.post(() -> {
                for (BaseDanmaku danmaku : parsed) {
                    danmakus.addItem(danmaku);
                }
                prepared = true;
                if (callback != null) {
                    callback.prepared();
                }
            });
        }, "danmaku-parser").start();
    }

    boolean isPrepared() {
        return prepared;
    }

    boolean isPaused() {
        return paused;
    }

    void start(long position) {
        timer.currMillisecond = position;
        started = true;
        resume();
    }

    void start() {
        start(timer.currMillisecond);
    }

    void pause() {
        paused = true;
    }

    void resume() {
        if (!started) {
            started = true;
        }
        paused = false;
        lastUptime = SystemClock.uptimeMillis();
        invalidate.run();
    }

    void seekTo(long ms) {
        timer.currMillisecond = ms;
        lines.clear();
        shown.clear();
        dropped.clear();
        finishedReported = false;
        invalidate.run();
    }

    long getCurrentTime() {
        return timer.currMillisecond;
    }

    void addDanmaku(BaseDanmaku danmaku) {
        if (danmaku == null) {
            return;
        }
        if (context != null && context.isDuplicateMergingEnabled()) {
            for (BaseDanmaku other : danmakus.getCollection()) {
                if (other.getTime() == danmaku.getTime() && other.text != null
                        && other.text.toString().equals(String.valueOf(danmaku.text))) {
                    return;
                }
            }
        }
        danmakus.addItem(danmaku);
        finishedReported = false;
        invalidate.run();
    }

    /** Drops every danmaku; with clearOnScreen also the ones showing now. */
    void removeAllDanmakus(boolean clearOnScreen) {
        List<BaseDanmaku> keep = new ArrayList<>();
        if (!clearOnScreen) {
            long now = timer.currMillisecond;
            for (BaseDanmaku danmaku : danmakus.getCollection()) {
                if (danmaku.getTime() <= now && now < danmaku.getTime() + duration(danmaku)) {
                    keep.add(danmaku);
                }
            }
        }
        danmakus.clear();
        for (BaseDanmaku danmaku : keep) {
            danmakus.addItem(danmaku);
        }
        releaseAll();
        invalidate.run();
    }

    /** Removes the danmakus showing now; later ones still come. */
    void clearDanmakusOnScreen() {
        long now = timer.currMillisecond;
        for (BaseDanmaku danmaku : danmakus.getCollection()) {
            if (danmaku.getTime() <= now) {
                danmakus.removeItem(danmaku);
                release(danmaku);
            }
        }
        invalidate.run();
    }

    void show() {
        visible = true;
        invalidate.run();
    }

    void hide() {
        visible = false;
        invalidate.run();
    }

    void release() {
        started = false;
        paused = true;
        prepared = false;
        danmakus.clear();
        releaseAll();
        handler.removeCallbacksAndMessages(null);
    }

    /** True while the clock runs, so the view keeps drawing frames. */
    boolean isRunning() {
        // A hidden view stops the clock here, so time spent hidden is not counted. The library's
        // hide() keeps the clock running, and only hideAndPauseDrawTask() pauses it as well.
        return started && !paused && visible;
    }

    private long duration(BaseDanmaku danmaku) {
        float factor = context == null ? 1f : Math.max(context.getScrollSpeedFactor(), 0.1f);
        return danmaku.getType() == BaseDanmaku.TYPE_SCROLL_RL ? (long) (BASE_DURATION / factor) : BASE_DURATION;
    }

    private void release(BaseDanmaku danmaku) {
        if (shown.remove(danmaku) && context != null && context.getCacheStuffer().getProxy() != null) {
            context.getCacheStuffer().getProxy().releaseResource(danmaku);
        }
        lines.remove(danmaku);
        sizes.remove(danmaku);
        dropped.remove(danmaku);
    }

    private void releaseAll() {
        for (BaseDanmaku danmaku : new ArrayList<>(shown)) {
            release(danmaku);
        }
        lines.clear();
        sizes.clear();
        dropped.clear();
    }

    /** Advances the clock and draws the danmakus on screen now. */
    void draw(Canvas canvas, int viewWidth, int viewHeight) {
        long uptime = SystemClock.uptimeMillis();
        if (isRunning()) {
            timer.currMillisecond += uptime - lastUptime;
        }
        lastUptime = uptime;
        if (callback != null && started) {
            callback.updateTimer(timer);
        }
        if (!visible || context == null) {
            return;
        }
        int width = context.getDisplayer().getWidth() > 0 ? Math.min(context.getDisplayer().getWidth(), viewWidth) : viewWidth;
        int height = context.getDisplayer().getHeight() > 0 ? Math.min(context.getDisplayer().getHeight(), viewHeight) : viewHeight;
        BaseCacheStuffer stuffer = context.getCacheStuffer();
        long now = timer.currMillisecond;
        List<BaseDanmaku> onScreen = new ArrayList<>();
        boolean anyLeft = false;
        for (BaseDanmaku danmaku : danmakus.getCollection()) {
            long start = danmaku.getTime();
            long end = start + duration(danmaku);
            if (now >= end) {
                if (shown.contains(danmaku)) {
                    release(danmaku);
                }
                continue;
            }
            anyLeft = true;
            if (now < start || dropped.contains(danmaku)) {
                continue;
            }
            onScreen.add(danmaku);
        }
        float lineHeight = 0;
        for (BaseDanmaku danmaku : onScreen) {
            setUpPaint(danmaku);
            float[] size = sizes.get(danmaku);
            if (size == null) {
                if (stuffer.getProxy() != null && !shown.contains(danmaku)) {
                    stuffer.getProxy().prepareDrawing(danmaku, false);
                }
                size = stuffer.measure(danmaku, paint);
                sizes.put(danmaku, size);
            }
            lineHeight = Math.max(lineHeight, size[1]);
        }
        for (BaseDanmaku danmaku : onScreen) {
            float[] size = sizes.get(danmaku);
            Integer line = lines.get(danmaku);
            if (line == null) {
                line = findLine(danmaku, onScreen, width, height, lineHeight, now);
                if (line < 0) {
                    dropped.add(danmaku);
                    continue;
                }
                lines.put(danmaku, line);
            }
            float progress = (now - danmaku.getTime()) / (float) duration(danmaku);
            float left;
            float top;
            if (danmaku.getType() == BaseDanmaku.TYPE_SCROLL_RL) {
                left = width - progress * (width + size[0]);
                top = line * lineHeight;
            } else {
                left = (width - size[0]) / 2f;
                top = danmaku.getType() == BaseDanmaku.TYPE_FIX_BOTTOM ? height - (line + 1) * lineHeight : line * lineHeight;
            }
            setUpPaint(danmaku);
            stuffer.draw(danmaku, canvas, left, top, paint);
            if (shown.add(danmaku) && callback != null) {
                callback.danmakuShown(danmaku);
            }
        }
        if (showFps) {
            drawFps(canvas, uptime, height);
        }
        if (!anyLeft && started && !finishedReported && !danmakus.isEmpty()) {
            finishedReported = true;
            if (callback != null) {
                callback.drawingFinished();
            }
        }
    }

    private int findLine(BaseDanmaku danmaku, List<BaseDanmaku> onScreen, int width, int height, float lineHeight, long now) {
        int maxLines = lineHeight <= 0 ? 1 : Math.max(1, (int) (height / lineHeight));
        int limit = context.getMaximumLines(danmaku.getType());
        if (limit > 0) {
            maxLines = Math.min(maxLines, limit);
        }
        for (int line = 0; line < maxLines; line++) {
            boolean free = true;
            for (BaseDanmaku other : onScreen) {
                Integer otherLine = lines.get(other);
                if (other == danmaku || otherLine == null || otherLine != line || other.getType() != danmaku.getType()) {
                    continue;
                }
                if (danmaku.getType() != BaseDanmaku.TYPE_SCROLL_RL) {
                    free = false;
                    break;
                }
                float[] otherSize = sizes.get(other);
                float otherProgress = (now - other.getTime()) / (float) duration(other);
                float otherRight = width - otherProgress * (width + otherSize[0]) + otherSize[0];
                if (otherRight > width - 10) {
                    free = false;
                    break;
                }
            }
            if (free) {
                return line;
            }
        }
        return context.isOverlappingPrevented(danmaku.getType()) ? -1 : 0;
    }

    private void setUpPaint(BaseDanmaku danmaku) {
        float scale = context == null ? 1f : context.getScaleTextSize();
        paint.setTextSize((danmaku.textSize > 0 ? danmaku.textSize : 25f) * scale);
        float[] styleValues = context == null ? new float[0] : context.getDanmakuStyleValues();
        if (context != null && context.getDanmakuStyle() == DanmakuContext.DANMAKU_STYLE_SHADOW && styleValues.length > 0
                && danmaku.textShadowColor != 0) {
            paint.setShadowLayer(styleValues[0], 0, 0, danmaku.textShadowColor);
        } else {
            paint.clearShadowLayer();
        }
    }

    private void drawFps(Canvas canvas, long uptime, int height) {
        frames++;
        if (fpsStart == 0) {
            fpsStart = uptime;
        } else if (uptime - fpsStart >= 1000) {
            fps = frames * 1000f / (uptime - fpsStart);
            frames = 0;
            fpsStart = uptime;
        }
        Paint fpsPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fpsPaint.setColor(Color.RED);
        fpsPaint.setTextSize(30f);
        canvas.drawText(String.format(java.util.Locale.US, "fps %.1f, time %d", fps, timer.currMillisecond),
                10, height - 10, fpsPaint);
    }
}
