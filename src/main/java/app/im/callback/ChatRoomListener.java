package app.im.callback;

/**
 * Outcome of subscribing to a group.
 */
public interface ChatRoomListener {

    void onJoinSuccess(String groupId);

    void onJoinFailed(String groupId);
}
