/*
 * Handler that holds its Activity only through a weak reference and passes each message to an
 * optional callback, but only while that Activity has not been garbage-collected.
 */
package com.lorrorex.courser.product.handler;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * description：弱引用持有 Activity 的 Handler，Activity 仍存在时把消息交给回调处理
 */

public class ActivityHandler extends Handler {

    private WeakReference<Activity> activityRef;
    private MessageCallback callback;

    /**
     * Without a callback, handleMessage drops every message.
     */
    public ActivityHandler(Activity activity) {
        this.activityRef = new WeakReference<>(activity);
    }

    public ActivityHandler(Activity activity, MessageCallback callback) {
        this.activityRef = new WeakReference<>(activity);
        this.callback = callback;
    }

    @Override
    public void handleMessage(Message msg) {
        // Once the Activity has been collected, queued messages are discarded instead of being
        // delivered.
        Activity activity = activityRef.get();
        if (activity != null) {
            if (callback != null) {
                callback.onMessage(msg);
            }
        }
    }

    public interface MessageCallback {
        void onMessage(Message msg);
    }
}
