/*
 * Wraps one Agora RTM client and passes its callbacks on to any number of registered listeners.
 * initClient must run before anything else. It creates the client with a listener that forwards
 * connection changes and incoming peer messages. It also creates the SendMessageOptions that the
 * offline-messaging getter and setter read and write. Peer messages that arrive while no listener
 * is registered are kept in a per-peer cache, which callers read and clear by account.
 */
package com.lorrorex.courser.livetool;

import android.content.Context;
import android.util.Log;

import com.lorrorex.courser.R;

import io.agora.rtm.RtmClient;
import io.agora.rtm.RtmClientListener;
import io.agora.rtm.RtmMessage;
import io.agora.rtm.SendMessageOptions;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RtmChatManager {
    private final static String TAG = "a";

    private RtmClient rtmClient;
    private SendMessageOptions sendOptions;

    /**
     * Listeners receive callbacks in the order they were added.
     */
    private List<RtmClientListener> listeners = new ArrayList<>();
    private MessageCache offlineCache = new MessageCache();

    private Context context;

    public RtmChatManager(Context context) {
        this.context = context;
    }

    public void setOfflineMessaging(boolean enableOfflineMessaging) {
        // sendOptions stays null until initClient runs, so this method and isOfflineMessaging need
        // initClient first.
        sendOptions.enableOfflineMessaging = enableOfflineMessaging;
    }

    public List<RtmMessage> getOfflineMessages(String account) {
        return offlineCache.getMessages(account);
    }

    public RtmClient getRtmClient() {
        return rtmClient;
    }

    public SendMessageOptions getSendOptions() {
        return sendOptions;
    }

    public void initClient() {

        try {
            rtmClient = RtmClient.createInstance(context, context.getString(R.string.agora_appId), new RtmClientListener() {
                @Override
                public void onConnectionStateChanged(final int state, int reason) {
                    for (RtmClientListener listener : listeners) {
                        listener.onConnectionStateChanged(state, reason);
                    }
                }

                @Override
                public void onMessageReceived(final RtmMessage rtmMessage, final String peerId) {
                    // 没有监听者时先缓存消息
                    if (listeners.isEmpty()) {
                        // Messages are cached only while the list is empty. Once a listener is
                        // registered, new messages go straight to it, and earlier cached ones are
                        // not replayed; callers fetch them with getOfflineMessages.
                        offlineCache.addMessage(rtmMessage, peerId);
                    } else {
                        for (RtmClientListener listener : listeners) {
                            listener.onMessageReceived(rtmMessage, peerId);
                        }
                    }
                }

                // Token expiry and peer online-status changes are not forwarded to listeners.
                @Override
                public void onTokenExpired() {
                }

                @Override
                public void onPeersOnlineStatusChanged(Map<String, Integer> map) {
                }
            });

        } catch (Exception e) {
            // If creation throws, the error is only logged and rtmClient keeps its previous value,
            // which is null on a first call. sendOptions is still created below.
            Log.e(TAG, Log.getStackTraceString(e));
        }

        sendOptions = new SendMessageOptions();
    }

    public boolean isOfflineMessaging() {
        return sendOptions.enableOfflineMessaging;
    }

    public void addListener(RtmClientListener listener) {
        listeners.add(listener);
    }

    public void clearOfflineMessages(String account) {
        offlineCache.removeMessages(account);
    }

    public void removeListener(RtmClientListener listener) {
        listeners.remove(listener);
    }
}
