package app.im.transport.payload;

import com.google.gson.annotations.SerializedName;

/**
 * Extra of a text message without msgType: a gift when giftUrl is set, else plain text.
 */
public class ExtraPayload extends Payload<Object> {
    @SerializedName("giftUrl")
    private String giftUrl;
    @SerializedName("count")
    private int count;

    public String getGiftUrl() {
        return giftUrl;
    }

    public int getCount() {
        return count;
    }
}
