package app.im.transport.payload;

import com.google.gson.annotations.SerializedName;

/**
 * Data of APP_H5_USER_JOIN: when the user joined from the web page.
 */
public class H5UserJoinPayload extends Payload<Object> {
    @SerializedName("userJoinTime")
    private long userJoinTime;

    public long getUserJoinTime() {
        return userJoinTime;
    }
}
