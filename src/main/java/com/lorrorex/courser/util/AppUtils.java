package com.lorrorex.courser.util;

import android.content.Context;

import com.lorrorex.courser.R;

/**
 * App helpers of the course pages; most hand on to
 * {@link com.lorrorex.courser.common.util.AppUtils}.
 */
public final class AppUtils {

    private AppUtils() {
    }

    /** A count for display: plain below ten thousand, then "1.2万" and so on. */
    public static String getCountText(int count) {
        return com.lorrorex.courser.common.util.AppUtils.formatCount(count);
    }

    /** Like {@link #getCountText(int)} for a count sent as text; unparsable text is shown as is. */
    public static String getCountText(String count) {
        try {
            return getCountText(Integer.parseInt(count.trim()));
        } catch (RuntimeException e) {
            return count;
        }
    }

    /** The release channel from the manifest meta-data. */
    public static String getChannel(Context context) {
        return com.lorrorex.courser.common.util.AppUtils.getChannelId(context);
    }

    /**
     * The subject id carried in an event key of the form "subject_id=100"; -1 when absent.
     */
    public static int getSubjectId(String eventKey) {
        if (eventKey == null) {
            return -1;
        }
        int idx = eventKey.indexOf("subject_id=");
        if (idx < 0) {
            return -1;
        }
        String rest = eventKey.substring(idx + "subject_id=".length());
        int end = 0;
        while (end < rest.length() && Character.isDigit(rest.charAt(end))) {
            end++;
        }
        try {
            return Integer.parseInt(rest.substring(0, end));
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    public static boolean isAppOnForeground(Context context) {
        return com.lorrorex.courser.common.util.AppUtils.isAppInForeground(context);
    }

    public static boolean isAppRunning(Context context) {
        return com.lorrorex.courser.common.util.AppUtils.isAppRunning(context);
    }

    public static boolean bringAppToFront(Context context) {
        return com.lorrorex.courser.common.util.AppUtils.bringAppToFront(context);
    }

    /** Placeholder shown while an avatar loads. */
    public static int getDefaultAvatarPlaceholder() {
        return R.drawable.my_unloaded_portrait;
    }

    /** Avatar used when the user has none; the same portrait for every gender. */
    public static int getDefaultAvatar(int gender) {
        return R.drawable.my_portrait;
    }
}
