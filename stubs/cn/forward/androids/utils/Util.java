// Stand-in for forward androids Util (cn.forward:androids is not served on Maven Central).
package cn.forward.androids.utils;

import android.content.Context;

/** Small view helpers. */
public class Util {

    /** Pixels for dp on this context's display, rounded. */
    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
