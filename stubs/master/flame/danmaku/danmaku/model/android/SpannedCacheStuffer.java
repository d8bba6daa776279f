// Stand-in for DanmakuFlameMaster SpannedCacheStuffer (the library is not served on Maven Central).
package master.flame.danmaku.danmaku.model.android;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

/**
 * Draws a danmaku's text, spanned text (image spans included) through a StaticLayout, with its
 * padding and optional border.
 */
public class SpannedCacheStuffer extends BaseCacheStuffer {

    @Override
    public float[] measure(BaseDanmaku danmaku, TextPaint paint) {
        if (danmaku.text instanceof Spanned) {
            // Each measure and draw call builds a new StaticLayout here, and measure never calls
            // the proxy. The library's SpannedCacheStuffer calls the proxy's prepareDrawing itself
            // when measuring spanned text, and keeps the built layout on the danmaku to reuse when
            // drawing.
            StaticLayout layout = layout(danmaku, paint);
            return new float[]{layout.getWidth() + 2 * danmaku.padding, layout.getHeight() + 2 * danmaku.padding};
        }
        String[] lines = lines(danmaku);
        float width = 0;
        for (String line : lines) {
            width = Math.max(width, paint.measureText(line));
        }
        Paint.FontMetrics metrics = paint.getFontMetrics();
        float lineHeight = metrics.descent - metrics.ascent;
        return new float[]{width + 2 * danmaku.padding, lineHeight * lines.length + 2 * danmaku.padding};
    }

    @Override
    public void draw(BaseDanmaku danmaku, Canvas canvas, float left, float top, TextPaint paint) {
        paint.setColor(danmaku.textColor);
        if (danmaku.text instanceof Spanned) {
            StaticLayout layout = layout(danmaku, paint);
            canvas.save();
            canvas.translate(left + danmaku.padding, top + danmaku.padding);
            layout.draw(canvas);
            canvas.restore();
        } else {
            Paint.FontMetrics metrics = paint.getFontMetrics();
            float lineHeight = metrics.descent - metrics.ascent;
            float y = top + danmaku.padding - metrics.ascent;
            for (String line : lines(danmaku)) {
                canvas.drawText(line, left + danmaku.padding, y, paint);
                y += lineHeight;
            }
        }
        if (danmaku.borderColor != 0) {
            float[] size = measure(danmaku, paint);
            Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
            border.setStyle(Paint.Style.STROKE);
            border.setStrokeWidth(2f);
            border.setColor(danmaku.borderColor);
            canvas.drawRect(left, top, left + size[0], top + size[1], border);
        }
    }

    private static String[] lines(BaseDanmaku danmaku) {
        if (danmaku.lines != null && danmaku.lines.length > 0) {
            return danmaku.lines;
        }
        return new String[]{danmaku.text == null ? "" : danmaku.text.toString()};
    }

    @SuppressWarnings("deprecation")
    private static StaticLayout layout(BaseDanmaku danmaku, TextPaint paint) {
        int width = (int) Math.ceil(StaticLayout.getDesiredWidth(danmaku.text, paint));
        return new StaticLayout(danmaku.text, paint, Math.max(width, 1), Layout.Alignment.ALIGN_NORMAL, 1f, 0f, false);
    }
}
