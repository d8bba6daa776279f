package app.im.callback;

/**
 * Result of joining a group.
 */
public interface ChatRoomJoinCallback {

    void onSuccess();

    void onFailure();
}
