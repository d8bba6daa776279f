package com.lorrorex.base.adapter.click;

import android.view.View;

/**
 * Click helpers for adapter rows.
 */
public class ClickHelper {

    /**
     * A click listener that ignores clicks coming less than a second after the last one it let
     * through.
     */
    public abstract static class SafeClickListener implements View.OnClickListener {
        private static final long MIN_INTERVAL_MS = 1000;
        private long lastClickTime;

        @Override
        public void onClick(View v) {
            long now = System.currentTimeMillis();
            if (now - lastClickTime >= MIN_INTERVAL_MS) {
                lastClickTime = now;
                onSafeClick(v);
            }
        }

        protected abstract void onSafeClick(View v);
    }
}
