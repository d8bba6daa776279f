// Stand-in for hzw Doodle IDoodleColor (the doodle library is not served on Maven Central).
package cn.hzw.doodle.core;

import android.graphics.Paint;

/** The colour items are drawn with. */
public interface IDoodleColor {
    /** Sets the paint up to draw in this colour. */
    void config(Paint paint);
}
