/*
 * Gson reads this extra with giftUrl and count nested inside the "content" object, not at the top
 * level as ExtraPayload reads them.
 */
package app.im.transport.payload;

import com.google.gson.annotations.SerializedName;

/**
 * Extra of a gift message ("gift").
 */
public class GiftPayload extends Payload<GiftPayload.GiftContent> {

    public static class GiftContent {
        @SerializedName("giftUrl")
        private String giftUrl;
        /**
         * 0 when the content object has no "count".
         */
        @SerializedName("count")
        private int count;

        public String getGiftUrl() {
            return giftUrl;
        }

        public int getCount() {
            return count;
        }
    }
}
