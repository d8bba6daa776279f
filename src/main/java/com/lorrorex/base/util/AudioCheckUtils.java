package com.lorrorex.base.util;

import android.content.Context;
import android.media.AudioManager;

/**
 * Checks that media sound is loud enough to be heard.
 */
public class AudioCheckUtils {

    /** Below this share of the maximum, the media volume counts as too low. */
    private static final float MIN_VOLUME_RATIO = 0.2f;

    /**
     * Tells the user with a toast when the media volume is below a fifth of its maximum.
     */
    public void checkMinVolume(Context context) {
        AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (am == null) {
            return;
        }
        int max = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        int current = am.getStreamVolume(AudioManager.STREAM_MUSIC);
        if (max > 0 && current < max * MIN_VOLUME_RATIO) {
            ToastManager.getInstance().showToast("当前音量较低，请调高音量");
        }
    }
}
