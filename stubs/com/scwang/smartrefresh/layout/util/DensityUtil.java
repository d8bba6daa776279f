// Stand-in for SmartRefreshLayout 1.x DensityUtil (library not served on Maven Central).
package com.scwang.smartrefresh.layout.util;

import android.content.res.Resources;

/** Converts between dp and pixels with the system display density. */
public class DensityUtil {

    /** Pixels for the given dp value, rounded to the nearest pixel. */
    public static int dp2px(float dpValue) {
        return (int) (0.5f + dpValue * Resources.getSystem().getDisplayMetrics().density);
    }

}
