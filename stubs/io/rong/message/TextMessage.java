// Stands in for the RongCloud IMLib SDK's text body (io.rong.message.TextMessage), a host SDK not served on Maven Central.
package io.rong.message;

import io.rong.imlib.model.MessageContent;

/**
 * A text body with an optional extra string (the app carries its JSON payload there).
 */
public class TextMessage extends MessageContent {
    private String content;
    private String extra;

    private TextMessage(String content) {
        super("RC:TxtMsg");
        this.content = content;
    }

    public static TextMessage obtain(String text) {
        return new TextMessage(text);
    }

    public String getContent() {
        return content;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    @Override
    public String toString() {
        return "TextMessage{content='" + content + "', extra='" + extra + "'}";
    }
}
