// Stands in for the Xiaomi push SDK's message (com.xiaomi.mipush.sdk.MiPushMessage), a host SDK not served on Maven Central.
package com.xiaomi.mipush.sdk;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * A pushed message: its content (the app sends JSON) and its extra key/value pairs.
 */
public class MiPushMessage implements Serializable {
    private String content;
    private HashMap<String, String> extra = new HashMap<>();

    public MiPushMessage() {
    }

    public MiPushMessage(String content, Map<String, String> extra) {
        this.content = content;
        if (extra != null) {
            this.extra.putAll(extra);
        }
    }

    public String getContent() {
        return content;
    }

    public Map<String, String> getExtra() {
        return extra;
    }

    @Override
    public String toString() {
        return "MiPushMessage{content='" + content + "', extra=" + extra + "}";
    }
}
