// Stands in for the Agora RTM SDK (io.agora.rtm), a host SDK not served on Maven Central: a channel attribute (key and value).
package io.agora.rtm;

/**
 * One key/value attribute of a channel, as reported to RtmChannelListener#onAttributesUpdated.
 */
public class RtmChannelAttribute {
    private final String key;
    private final String value;

    public RtmChannelAttribute(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
