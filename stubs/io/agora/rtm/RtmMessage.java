// Stands in for the Agora RTM SDK (io.agora.rtm), a host SDK not served on Maven Central: a text message.
package io.agora.rtm;

/**
 * A text message sent to a peer or a channel; created by {@link RtmClient#createMessage()}.
 */
public class RtmMessage {
    private String text;

    RtmMessage() {
    }

    RtmMessage(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
