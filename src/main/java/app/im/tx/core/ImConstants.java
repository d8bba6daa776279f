/*
 * Wraps the Tencent IM SDK for the live class through one shared instance: a login check, a sender
 * for group and one-to-one messages, and a manager that joins groups and routes their events. The
 * manager installs one message listener and one group listener with the SDK on the first
 * addChatRoomListener. For each group text or custom message, and each dismissal or recycling, it
 * looks up the listener registered for that group id. release removes both SDK listeners, so a
 * later addChatRoomListener installs them again.
 */
package app.im.tx.core;

import com.lorrorex.base.util.MyLogger;
import com.lorrorex.im.tx.msg.base.TxMessage;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMGroupListener;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMSimpleMsgListener;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import app.im.callback.ChatRoomJoinCallback;
import app.im.sender.TxMessageSender;
import app.im.tencent.TencentMessageSender;
import app.im.tx.core.chatroom.ChatRoomListener;

/**
 * Entry to the group chat rooms of the live class over the Tencent IM SDK: login state, the
 * message sender and the chat-room manager.
 */
public class ImConstants {

    private static final String TAG = "TxImCore";
    /** The SDK's code for "already a member of the group". */
    private static final int ERR_ALREADY_MEMBER = 10013;

    /**
     * Created once when the class loads, so every caller shares the same sender and the same
     * chat-room manager with its listener map.
     */
    private static final ImConstants INSTANCE = new ImConstants();

    private final MessageSender messageSender = new MessageSender();
    private final ChatRoomManager chatRoomManager = new ChatRoomManager();

    private ImConstants() {
    }

    public static ImConstants getInstance() {
        return INSTANCE;
    }

    /**
     * Whether the IM SDK has a logged-in user.
     */
    public boolean isLoggedIn() {
        return V2TIMManager.getInstance().getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGINED;
    }

    public MessageSender getMessageSender() {
        return messageSender;
    }

    public ChatRoomManager getChatRoomManager() {
        return chatRoomManager;
    }

    /**
     * Sends messages whose body is the message's data as JSON text.
     */
    public static class MessageSender {
        private final TxMessageSender sender = new TencentMessageSender();

        /**
         * To every member of the group named by the message's target id.
         */
        public <T extends TxMessage> void sendGroupMessage(T msg, TxMessageSender.SendCallback<T> callback) {
            sender.sendForResult(msg, callback);
        }

        /**
         * To the one user named by the message's target id.
         */
        public <T extends TxMessage> void sendC2CMessage(T msg, TxMessageSender.SendCallback<T> callback) {
            sender.send(msg, callback);
        }
    }

    /**
     * Joins group chat rooms and tells listeners when messages arrive in them.
     */
    public static class ChatRoomManager {
        /**
         * Keyed by group id, one listener per group, so adding another for the same group replaces
         * the first. The SDK callbacks read it without the lock that add, remove and release hold.
         */
        private final Map<String, ChatRoomListener> listeners = new ConcurrentHashMap<>();
        /**
         * Whether the two SDK listeners are installed; only read and written inside the
         * synchronized methods.
         */
        private boolean listening;

        private final V2TIMSimpleMsgListener messageListener = new V2TIMSimpleMsgListener() {
            @Override
            public void onRecvGroupTextMessage(String msgID, String groupID, V2TIMGroupMemberInfo sender, String text) {
                // Only the group id reaches the room's listener; the message id, sender and text
                // are not passed on.
                notifyMessage(groupID);
            }

            @Override
            public void onRecvGroupCustomMessage(String msgID, String groupID, V2TIMGroupMemberInfo sender, byte[] customData) {
                notifyMessage(groupID);
            }
        };

        private final V2TIMGroupListener groupListener = new V2TIMGroupListener() {
            @Override
            public void onGroupDismissed(String groupID, V2TIMGroupMemberInfo opUser) {
                // A dismissed or recycled group is reported to its listener as onError.
                notifyError(groupID);
            }

            @Override
            public void onGroupRecycled(String groupID, V2TIMGroupMemberInfo opUser) {
                notifyError(groupID);
            }
        };

        /**
         * Joins every group given; callback hears onSuccess once all are joined (being a member
         * already counts), onFailure as soon as one fails.
         */
        public void joinChatRooms(String firstGroupId, String secondGroupId, final ChatRoomJoinCallback callback) {
            // The count starts at 2, and each join that succeeds or finds the user already a
            // member takes one off.
            final String[] groupIds = {firstGroupId, secondGroupId};
            final AtomicInteger pending = new AtomicInteger(groupIds.length);
            // An array so the anonymous callbacks can set it. Once a join fails, onSuccess is no
            // longer called: if the first join fails and the second succeeds, pending reaches 0
            // but failed is true.
            final boolean[] failed = {false};
            for (final String groupId : groupIds) {
                V2TIMManager.getInstance().joinGroup(groupId, "", new V2TIMCallback() {
                    @Override
                    public void onSuccess() {
                        // Only the call that takes pending from 1 to 0 can fire it: with two
                        // successes, 2→1 does nothing and 1→0 calls onSuccess.
                        if (pending.decrementAndGet() == 0 && !failed[0] && callback != null) {
                            callback.onSuccess();
                        }
                    }

                    @Override
                    public void onError(int code, String desc) {
                        // Being a member already goes through onSuccess, so it lowers pending
                        // exactly like a completed join.
                        if (code == ERR_ALREADY_MEMBER) {
                            onSuccess();
                            return;
                        }
                        MyLogger.e(TAG, "join group " + groupId + " failed: " + code + " " + desc);
                        // The flag keeps a second failed join from calling onFailure again.
                        if (!failed[0]) {
                            failed[0] = true;
                            if (callback != null) {
                                callback.onFailure();
                            }
                        }
                    }
                });
            }
        }

        public synchronized void addChatRoomListener(String groupId, ChatRoomListener listener) {
            if (groupId == null || listener == null) {
                return;
            }
            listeners.put(groupId, listener);
            // The SDK listeners are installed only on the first add after construction or after
            // release; later adds only update the map.
            if (!listening) {
                V2TIMManager.getInstance().addSimpleMsgListener(messageListener);
                V2TIMManager.getInstance().setGroupListener(groupListener);
                listening = true;
            }
        }

        public synchronized void removeChatRoomListener(String groupId) {
            if (groupId != null) {
                // The SDK listeners stay installed even when the map becomes empty; only release
                // removes them.
                listeners.remove(groupId);
            }
        }

        /**
         * Drops every listener and stops listening to the SDK.
         */
        public synchronized void release() {
            listeners.clear();
            if (listening) {
                V2TIMManager.getInstance().removeSimpleMsgListener(messageListener);
                V2TIMManager.getInstance().setGroupListener(null);
                listening = false;
            }
        }

        private void notifyMessage(String groupId) {
            // A null group id, or a group with no registered listener, is ignored.
            ChatRoomListener listener = groupId == null ? null : listeners.get(groupId);
            if (listener != null) {
                listener.onMessage(groupId);
            }
        }

        private void notifyError(String groupId) {
            ChatRoomListener listener = groupId == null ? null : listeners.get(groupId);
            if (listener != null) {
                listener.onError(groupId);
            }
        }
    }
}
