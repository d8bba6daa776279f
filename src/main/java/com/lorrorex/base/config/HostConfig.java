package com.lorrorex.base.config;

import com.lorrorex.base.api.AppConfig;

/**
 * Hosts of the web pages the app opens.
 */
public class HostConfig {

    /**
     * Scheme and first host label of the web pages; see AppConfig.getHostPrefix().
     */
    public static String getH5Prefix() {
        return AppConfig.getHostPrefix();
    }
}
