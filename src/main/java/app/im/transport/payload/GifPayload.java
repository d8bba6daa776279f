package app.im.transport.payload;

import com.lorrorex.im.model.LXGif;

/**
 * Extra of an animated sticker message ("gif").
 */
public class GifPayload extends Payload<LXGif> {
}
