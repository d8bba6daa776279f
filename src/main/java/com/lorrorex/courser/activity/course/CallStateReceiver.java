/*
 * Pauses the course video on phone activity. An outgoing-call broadcast pauses it at once, and a
 * phone-state broadcast pauses it when its state is ringing or off-hook. Any other state leaves
 * playback as it is.
 */
package com.lorrorex.courser.activity.course;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

/**
 * Pauses the video when a call comes in or goes out.
 */
class CallStateReceiver extends BroadcastReceiver {
    private final CourseMainActivity activity;

    CallStateReceiver(CourseMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Returns after pausing, because an outgoing-call intent needs no check of its state
        // extra.
        if (Intent.ACTION_NEW_OUTGOING_CALL.equals(intent.getAction())) {
            activity.pauseVideo();
            return;
        }
        String state = intent.getStringExtra(TelephonyManager.EXTRA_STATE);
        // equals is called on the constants, so a missing state extra (null) just matches nothing.
        if (TelephonyManager.EXTRA_STATE_RINGING.equals(state)
                || TelephonyManager.EXTRA_STATE_OFFHOOK.equals(state)) {
            activity.pauseVideo();
        }
    }
}
