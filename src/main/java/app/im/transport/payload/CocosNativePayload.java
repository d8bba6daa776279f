/*
 * Gson fills cocosNative from the data's top-level "cocosNative" object, next to the msgType,
 * sender, source and content inherited from Payload.
 */
package app.im.transport.payload;

import com.google.gson.annotations.SerializedName;
import com.lorrorex.im.model.livegame.LXLiveGameCocosNativeBean;

/**
 * Data of COCOS_NATIVE_MESSAGE.
 */
public class CocosNativePayload extends Payload<Object> {
    @SerializedName("cocosNative")
    private LXLiveGameCocosNativeBean cocosNative;

    /**
     * Null when the data has no "cocosNative" key.
     */
    public LXLiveGameCocosNativeBean getCocosNative() {
        return cocosNative;
    }
}
