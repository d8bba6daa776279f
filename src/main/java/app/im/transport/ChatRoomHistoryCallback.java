/*
 * Turns SDK chat room history results into HistoryListener calls: errors pass on as code and
 * message, and a non-null message list goes to a new background thread for decoding before it is
 * delivered.
 */
package app.im.transport;

import app.im.callback.HistoryListener;

import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

import java.util.List;

class ChatRoomHistoryCallback implements IRongCallback.IChatRoomHistoryMessageCallback {
    final RongConnection connection;
    final HistoryListener listener;

    ChatRoomHistoryCallback(RongConnection connection, HistoryListener listener) {
        this.connection = connection;
        this.listener = listener;
    }

    @Override
    public void onError(RongIMClient.ErrorCode errorCode) {
        listener.onError(errorCode.getValue(), errorCode.getMessage());
    }

    @Override
    public void onSuccess(List<Message> messages, long syncTime) {
        if (messages != null) {
            new Thread(new HistoryConvertTask(this, messages, syncTime)).start();
        } else {
            // With no list there is nothing to decode, so null is delivered at once on the SDK's
            // callback thread.
            listener.onSuccess(null, syncTime);
        }
    }
}
