package app.im.transport.payload;

/**
 * Extra of a plain text message ("text"); the text itself is the message's content.
 */
public class TextPayload extends Payload<String> {
}
