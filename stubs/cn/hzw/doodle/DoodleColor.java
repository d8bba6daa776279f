// Stand-in for hzw Doodle DoodleColor (the doodle library is not served on Maven Central).
package cn.hzw.doodle;

import android.graphics.Paint;

import cn.hzw.doodle.core.IDoodleColor;

/** A plain ARGB colour. */
public class DoodleColor implements IDoodleColor {

    private final int color;

    public DoodleColor(int color) {
        this.color = color;
    }

    public int getColor() {
        return color;
    }

    @Override
    public void config(Paint paint) {
        paint.setColor(color);
    }
}
