/*
 * Shared static debug switches and the network log list read and written by DebugManager.
 */
package com.lorrorex.courser.devtools;

import com.lorrorex.courser.debug.model.DebugNetLogInfo;

import java.util.ArrayList;

public class DebugState {
    public static boolean logEnabled = true;
    public static boolean overlayEnabled;
    public static ArrayList<DebugNetLogInfo> netLogs;
}
