/*
 * Two click debouncers with a 1000 ms window. isValidClick shares one static last id and time
 * across every caller, while each DebouncedClickListener keeps its own last accepted time.
 */
package com.lorrorex.base.adapter.multitype;

import android.view.View;

public class ClickUtils2 {
    private static final int CLICK_INTERVAL_MS = 1000;
    private static int lastClickId;
    private static long lastClickTime;


    public static boolean isValidClick(int id) {
        long now = System.currentTimeMillis();
        // A rejected click still updates the stored time, so rapid repeats keep extending the
        // block. For id 5: a click at 0 ms passes, one at 600 ms fails, and one at 1500 ms also
        // fails because only 900 ms passed since 600.
        boolean isValidClick = lastClickId != id || now - lastClickTime >= CLICK_INTERVAL_MS;

        lastClickId = id;
        lastClickTime = now;

        return isValidClick;
    }


    public abstract static class DebouncedClickListener implements View.OnClickListener {
        private long lastClickTime;

        @Override
        public void onClick(View v) {
            long now = System.currentTimeMillis();
            // The time moves only on accepted clicks, and the first click always passes because
            // lastClickTime starts at 0.
            if (now - lastClickTime > CLICK_INTERVAL_MS) {
                onDebouncedClick(v);
                lastClickTime = now;
            }
        }

        protected abstract void onDebouncedClick(View v);
    }
}
