// Stands in for the Umeng online-config SDK (com.umeng.onlineconfig.OnlineConfigAgent), a host SDK not served on Maven Central.
package com.umeng.onlineconfig;

import android.content.Context;

/**
 * Online parameters fetched from the config server. The server can't be reached here, so only
 * values already stored in the app's "onlineconfig_agent_online_setting" preferences (for
 * example by a test) are returned; any other key gives "".
 */
public class OnlineConfigAgent {
    static final String PREFS = "onlineconfig_agent_online_setting";
    private static OnlineConfigAgent instance;

    public static synchronized OnlineConfigAgent getInstance() {
        if (instance == null) {
            instance = new OnlineConfigAgent();
        }
        return instance;
    }

    public String getConfigParams(Context context, String key) {
        if (context == null || key == null) {
            return "";
        }
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(key, "");
    }
}
