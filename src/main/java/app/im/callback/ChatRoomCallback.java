package app.im.callback;

/**
 * Result of joining or leaving a chat room.
 */
public interface ChatRoomCallback {

    void onSuccess();

    void onError(int code, String message);
}
