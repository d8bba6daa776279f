// Stands in for the Umeng share SDK's platform keys (com.umeng.socialize.PlatformConfig), a host SDK not served on Maven Central.
package com.umeng.socialize;

import java.util.HashMap;
import java.util.Map;

/**
 * App keys of the share platforms and the file-provider authorities used to hand files to their
 * clients; kept by name.
 */
public class PlatformConfig {
    private static final Map<String, String[]> CONFIGS = new HashMap<>();

    public static void setWeixin(String appId, String appSecret) {
        CONFIGS.put("weixin", new String[]{appId, appSecret});
    }

    public static void setWXFileProvider(String authority) {
        CONFIGS.put("weixin_file_provider", new String[]{authority});
    }

    public static void setQQZone(String appId, String appKey) {
        CONFIGS.put("qq", new String[]{appId, appKey});
    }

    public static void setSinaWeibo(String appKey, String appSecret, String redirectUrl) {
        CONFIGS.put("sina", new String[]{appKey, appSecret, redirectUrl});
    }

    public static void setSinaFileProvider(String authority) {
        CONFIGS.put("sina_file_provider", new String[]{authority});
    }
}
