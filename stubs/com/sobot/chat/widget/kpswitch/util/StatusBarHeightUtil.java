// Stands in for the Sobot customer-service SDK's status-bar helper (com.sobot.chat.widget.kpswitch.util.StatusBarHeightUtil), a host SDK not served on Maven Central.
package com.sobot.chat.widget.kpswitch.util;

import android.content.Context;

/**
 * Height of the system status bar.
 */
public class StatusBarHeightUtil {

    /** The platform's status_bar_height dimension in pixels, 0 when it has none. */
    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
