package com.lorrorex.courser.common.view.main.feedback;

import com.lorrorex.base.api.AppConfig;

/**
 * Switch for the feedback module's debug logging; on in debug builds.
 */
public final class DebugFlags {

    public static boolean enabled = AppConfig.DEBUG;

    private DebugFlags() {
    }
}
