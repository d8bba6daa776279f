package com.lorrorex.courser.common.util.sound;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lorrorex.courser.eventbus.player.PhoneReceiverEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Registered by the application for ACTION_NEW_OUTGOING_CALL. Posts a PhoneReceiverEvent so
 * that audio playback stops when the user places a call.
 */
public class PhoneReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || !Intent.ACTION_NEW_OUTGOING_CALL.equals(intent.getAction())) {
            return;
        }
        EventBus.getDefault().post(PhoneReceiverEvent.build(true));
    }
}
