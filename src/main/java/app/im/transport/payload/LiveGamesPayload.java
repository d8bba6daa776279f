/*
 * Gson fills liveGames from the data's top-level "liveGames" object, next to the Payload fields;
 * it stays null when that key is absent.
 */
package app.im.transport.payload;

import com.google.gson.annotations.SerializedName;
import com.lorrorex.im.model.livegame.LXLiveGamesBean;

/**
 * Data of PUBLISH_GAME and END_PUBLISH_GAME.
 */
public class LiveGamesPayload extends Payload<Object> {
    @SerializedName("liveGames")
    private LXLiveGamesBean liveGames;

    public LXLiveGamesBean getLiveGames() {
        return liveGames;
    }
}
