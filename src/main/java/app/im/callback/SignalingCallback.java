package app.im.callback;

/**
 * Result of sending a signaling message.
 */
public interface SignalingCallback {

    void onSuccess();

    void onError(int code, String message);
}
