package com.lorrorex.courser.common.view.main.feedback;

public class DebugFlags {
    public static final String enabled = "enabled";

}
