package app.im.callback;

/**
 * Changes of a signaling invitation this user received.
 */
public interface InvitationCallback {

    void onInvitationCancelled(String data);

    void onInvitationTimeout();
}
