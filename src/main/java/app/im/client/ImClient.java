/*
 * Contract for an IM client. After init with a context and room id, it connects, logs into and
 * subscribes to rooms, sends rank updates and fetches message history.
 */
package app.im.client;

import android.content.Context;

import app.im.callback.ChatRoomCallback;
import app.im.callback.ConnectionStatusListener;
import app.im.callback.HistoryListener;
import app.im.callback.MessageReceiveListener;

public interface ImClient {

    void init(Context context, String roomId);

    void setListener(MessageReceiveListener listener);

    void connect();

    void disconnect();

    void subscribe(String roomId, ChatRoomCallback callback);

    void leaveRoom(String roomId);

    void sendRank(String roomId, int rank, ChatRoomCallback callback);

    void sendMessage(ConnectionStatusListener listener);

    void login(String roomId, ClientCallback callback);

    /**
     * beginTs and count bound the history request. Despite its name, the asc parameter accepts
     * either SortOrder value.
     */
    void fetchHistory(String roomId, long beginTs, int count, SortOrder asc, HistoryListener listener);

    interface ClientCallback {
        void onSuccess(String roomId);

        void onError(int errCode, String errInfo);

        void onCancel();
    }

    enum SortOrder {
        TIMESTAMP_DESC, TIMESTAMP_ASC
    }
}
