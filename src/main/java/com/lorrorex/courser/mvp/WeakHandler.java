/*
 * Handler that holds its owner only through a weak reference and passes each message to an
 * optional MessageCallback while the owner is still reachable.
 */
package com.lorrorex.courser.mvp;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * 带弱引用的handler
 */
public class WeakHandler<T> extends Handler {
    private WeakReference<T> reference;

    private MessageCallback callback;

    public interface MessageCallback {
        public void onMessage(Message message);
    }

    public WeakHandler(T reference) {
        this.reference = new WeakReference<T>(reference);
    }

    public WeakHandler(T reference, MessageCallback callback) {
        this.reference = new WeakReference<T>(reference);
        this.callback = callback;
    }

    public void cancelCallbacks() {
        // Passing null removes every pending message and posted Runnable.
        this.removeCallbacksAndMessages(null);
    }

    public void clearMessages() {
        this.removeCallbacksAndMessages(null);
    }

    @Override
    public void handleMessage(Message msg) {
        // Once the owner has been garbage-collected, pending messages are dropped instead of
        // reaching the callback.
        if (reference.get() == null) {
            return;
        }

        if (callback != null) {
            callback.onMessage(msg);
        }
    }
}
