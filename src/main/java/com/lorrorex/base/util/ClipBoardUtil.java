/*
 * Copies, reads and clears plain text on the system clipboard, getting the ClipboardManager from
 * BaseApplication's context on each call. When that context or the service is null, copy returns
 * false, paste returns an empty string and clear does nothing.
 */
package com.lorrorex.base.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.lorrorex.base.BaseApplication;

/**
 * 剪贴板工具 (application clipboard)
 */
public class ClipBoardUtil {

    private static ClipboardManager manager() {
        Context context = BaseApplication.getContext();
        return context == null ? null : (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
    }

    /**
     * Puts text on the clipboard; false when there is no clipboard.
     */
    public static boolean copy(String text) {
        ClipboardManager cm = manager();
        if (cm == null) {
            return false;
        }
        cm.setPrimaryClip(ClipData.newPlainText("text", text));
        return true;
    }

    /**
     * The clipboard's text, or "" when it holds none.
     */
    public static String paste() {
        ClipboardManager cm = manager();
        if (cm == null || !cm.hasPrimaryClip()) {
            return "";
        }
        ClipData clip = cm.getPrimaryClip();
        // Only the first item is read. An item with no text, such as a clip that holds only a URI,
        // gives an empty string.
        if (clip == null || clip.getItemCount() == 0 || clip.getItemAt(0).getText() == null) {
            return "";
        }
        return clip.getItemAt(0).getText().toString();
    }

    public static void clear() {
        ClipboardManager cm = manager();
        if (cm != null) {
            // Clears by putting an empty plain-text clip, so a later paste returns an empty
            // string.
            cm.setPrimaryClip(ClipData.newPlainText("", ""));
        }
    }
}
