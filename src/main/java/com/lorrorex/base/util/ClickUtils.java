package com.lorrorex.base.util;

/**
 * Guards against repeated clicks on the same view.
 */
public class ClickUtils {

    private static final long CLICK_INTERVAL_MS = 1000;
    private static final long PAY_CLICK_INTERVAL_MS = 2000;
    private static int lastClickId;
    private static long lastClickTime;
    private static int lastPayClickId;
    private static long lastPayClickTime;

    /**
     * @return true when the click on view id may go through: another id, or the same id more than
     * a second after its last accepted click
     */
    public static synchronized boolean preventRepeatedClick(int id) {
        long now = System.currentTimeMillis();
        if (id == lastClickId && now - lastClickTime < CLICK_INTERVAL_MS) {
            return false;
        }
        lastClickId = id;
        lastClickTime = now;
        return true;
    }

    /**
     * Same as preventRepeatedClick with a two-second window, for pay buttons.
     */
    public static synchronized boolean preventRepeatedPayClick(int id) {
        long now = System.currentTimeMillis();
        if (id == lastPayClickId && now - lastPayClickTime < PAY_CLICK_INTERVAL_MS) {
            return false;
        }
        lastPayClickId = id;
        lastPayClickTime = now;
        return true;
    }
}
