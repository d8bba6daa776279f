package app.im.common;

/**
 * Where a chat message came from, as carried in its payload's "source" field.
 */
public final class MessageSource {

    /** A message from the app's own chat, and any message whose payload names no source. */
    public static final String DEFAULT = "default";

    private MessageSource() {
    }
}
