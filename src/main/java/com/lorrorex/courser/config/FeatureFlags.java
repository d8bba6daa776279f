package com.lorrorex.courser.config;

import com.lorrorex.base.api.AppConfig;

/**
 * Build switches of the older screens, taken from the app settings: debug output, the build
 * flavor (0 and 2 are the development flavors that read the "dev_" online keys) and the video
 * info overlay.
 */
public class FeatureFlags {

    /** Debug logging; follows AppConfig.DEBUG. */
    public static final boolean DEBUG = AppConfig.DEBUG;

    /** Logs of the bullet-comment layer. */
    public static final boolean DANMAKU_DEBUG = AppConfig.DEBUG;

    /** 0 and 2 are development builds, 1 the release build; a production environment is 1. */
    public static final int flavor = AppConfig.isDebugEnv() ? 0 : 1;

    private FeatureFlags() {
    }

    /** The video info overlay (HUD) is shown in debug builds only. */
    public static boolean isHudHidden() {
        return !DEBUG;
    }
}
