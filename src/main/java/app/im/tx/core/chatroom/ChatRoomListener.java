package app.im.tx.core.chatroom;

/**
 * Activity in a group chat room the user has joined.
 */
public interface ChatRoomListener {

    /**
     * A message arrived in groupId.
     */
    void onMessage(String groupId);

    /**
     * groupId can no longer be listened to (dismissed or recycled).
     */
    void onError(String groupId);
}
