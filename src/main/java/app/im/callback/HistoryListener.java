package app.im.callback;

import com.lorrorex.im.msg.LXMessage;

import java.util.List;

/**
 * A page of chat-room history, delivered on the main thread.
 */
public interface HistoryListener {

    /**
     * @param messages the decoded messages, null when the room has none; an entry that could
     *                 not be decoded is null
     * @param syncTime the SDK's time to ask the next page from
     */
    void onSuccess(List<LXMessage<?>> messages, long syncTime);

    void onError(int code, String message);
}
