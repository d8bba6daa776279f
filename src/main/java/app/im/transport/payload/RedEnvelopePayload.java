package app.im.transport.payload;

import com.google.gson.annotations.SerializedName;
import com.lorrorex.im.model.LXRedEnvelope;

/**
 * Data of the red envelope start and close commands.
 */
public class RedEnvelopePayload extends Payload<Object> {
    @SerializedName("redEnvelope")
    private LXRedEnvelope redEnvelope;

    public LXRedEnvelope getRedEnvelope() {
        return redEnvelope;
    }
}
