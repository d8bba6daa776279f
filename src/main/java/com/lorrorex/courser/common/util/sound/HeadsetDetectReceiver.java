package com.lorrorex.courser.common.util.sound;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lorrorex.courser.eventbus.player.HeadsetReceverEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Registered by the application for ACTION_HEADSET_PLUG. Posts a HeadsetReceverEvent whose
 * state is true when a headset is plugged in and false when it is pulled out, so players can
 * pause and live rooms can switch the audio route.
 */
public class HeadsetDetectReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || !Intent.ACTION_HEADSET_PLUG.equals(intent.getAction())) {
            return;
        }
        // The sticky broadcast carries "state": 1 plugged, 0 unplugged.
        if (!intent.hasExtra("state")) {
            return;
        }
        boolean plugged = intent.getIntExtra("state", 0) == 1;
        EventBus.getDefault().post(HeadsetReceverEvent.build(plugged));
    }
}
