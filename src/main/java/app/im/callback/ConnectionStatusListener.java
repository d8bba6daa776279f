package app.im.callback;

/**
 * Changes of the IM connection, with the SDK's status code and its description.
 */
public interface ConnectionStatusListener {

    void onStatusChanged(int status, String description);
}
