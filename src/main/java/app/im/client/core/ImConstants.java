package app.im.client.core;

import android.content.Context;

import app.im.callback.ChatRoomListener;
import app.im.callback.MessageReceiveListener;
import app.im.tencent.ImClient;

/**
 * Entry to the live class's IM group for its custom messages: joins the group and hands the
 * messages received to the message manager's listener.
 */
public class ImConstants {

    private static final ImConstants INSTANCE = new ImConstants();

    private final ImClient client = new ImClient();
    private final MessageManager messageManager = new MessageManager(client);

    private ImConstants() {
    }

    public static ImConstants getInstance() {
        return INSTANCE;
    }

    public MessageManager getMessageManager() {
        return messageManager;
    }

    public ImGroupRequest newGroupRequest() {
        return new ImGroupRequest();
    }

    /**
     * Joins the request's group. Nothing is sent for a disabled request, a group id of 0 or less,
     * or while the IM is not logged in.
     *
     * @return whether the join was sent
     */
    public boolean joinGroup(Context context, ImGroupRequest request) {
        if (request == null || !request.enabled || request.groupId <= 0 || !client.isConnected()) {
            return false;
        }
        client.setContext(context);
        client.subscribe(String.valueOf(request.groupId), new ChatRoomListener() {
            @Override
            public void onJoinSuccess(String groupId) {
            }

            @Override
            public void onJoinFailed(String groupId) {
            }
        });
        return true;
    }

    /**
     * Which group to join.
     */
    public static class ImGroupRequest {
        private int groupId;
        private boolean enabled;

        public ImGroupRequest setGroupId(int groupId) {
            this.groupId = groupId;
            return this;
        }

        public ImGroupRequest setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }
    }

    /**
     * Delivers the group's custom messages to one listener.
     */
    public static class MessageManager {
        private final ImClient client;

        MessageManager(ImClient client) {
            this.client = client;
        }

        /**
         * Drops the current listener and listens to the SDK's messages again.
         */
        public void reset() {
            client.setMessageListener(null);
            client.removeAllListeners();
            client.registerMsgListener();
        }

        public void setMessageListener(MessageReceiveListener listener) {
            client.setMessageListener(listener);
        }

        /**
         * Drops the listener and stops listening to the SDK.
         */
        public void release() {
            client.setMessageListener(null);
            client.removeAllListeners();
        }
    }
}
