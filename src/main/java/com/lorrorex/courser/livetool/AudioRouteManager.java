/*
 * Keeps one shared controller over the system AudioManager that switches output between speaker,
 * earpiece and headset, reports the attached headset type, and steps the media volume. init must
 * run first, because every other method uses the AudioManager it sets up. It stores the
 * application context and runs setupAudio, which fetches the AudioManager, puts it in
 * communication mode and turns the speakerphone on. The route methods record the chosen route in a
 * field that getAudioRoute and getRoute read back, while getOutputDevice asks the system and the
 * bluetooth adapter directly.
 */
package com.lorrorex.courser.livetool;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.media.AudioManager;
import android.os.Build;

/**
 * 音频输出
 */
public class AudioRouteManager {
    /**
     * Created on the first getInstance call; later calls return the same instance.
     */
    private static AudioRouteManager instance;

    private Context context;
    /**
     * Starts as speaker, matching the speakerphone state that setupAudio turns on. Only the route
     * methods and muteOutput change it.
     */
    private int route = ROUTE_SPEAKER;
    private AudioManager audioManager;

    public static AudioRouteManager getInstance() {
        if (instance == null) {
            synchronized (AudioRouteManager.class) {
                instance = new AudioRouteManager();
            }
        }
        return instance;
    }

    public static final int ROUTE_SPEAKER = 0;
    public static final int ROUTE_EARPIECE = 1;
    public static final int ROUTE_HEADSET = 2;

    private void setupAudio() {
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);

        // MODE_IN_COMMUNICATION is used on HONEYCOMB and later, MODE_IN_CALL before.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
        } else {
            audioManager.setMode(AudioManager.MODE_IN_CALL);
        }

        audioManager.setSpeakerphoneOn(true);
    }

    /**
     * Steps the media stream volume by one and applies it only if the new value lies between 0 and
     * the stream maximum. At 15 of 15, raising gives 16 and nothing changes; at 0, lowering gives
     * -1 and nothing changes.
     */
    private void changeVolume(Context context, boolean up) {
        // Change Volume
        int volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        if (up) {
            volume++;
        } else {
            volume--;
        }

        int maxvolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        if (volume >= 0 && volume <= maxvolume) {
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, AudioManager.FLAG_PLAY_SOUND | AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE);
        }
    }

    /**
     * Records the headset route, turns the speakerphone off and, on HONEYCOMB and later, sets the
     * media stream to its maximum volume. It passes no flags, so no volume panel appears.
     */
    public void muteOutput() {
        route = ROUTE_HEADSET;
        audioManager.setSpeakerphoneOn(false);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC), 0);
        } else {
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, audioManager.getStreamMaxVolume(AudioManager.STREAM_RING), 0);
        }
    }

    public void routeToEarpiece() {
        route = ROUTE_EARPIECE;
        audioManager.setSpeakerphoneOn(false);
    }

    public void routeToSpeaker() {
        route = ROUTE_SPEAKER;
        audioManager.setSpeakerphoneOn(true);
    }

    /**
     * Sends the sound to the plugged-in headset: speakerphone off.
     */
    public void routeToHeadset() {
        route = ROUTE_HEADSET;
        audioManager.setSpeakerphoneOn(false);
    }

    /**
     * 0 while the sound goes to the speaker, 1 while it goes to a headset or the earpiece.
     */
    public int getAudioRoute() {
        // Earpiece and headset both map to 1 here; getRoute keeps them apart.
        return route == ROUTE_SPEAKER ? 0 : 1;
    }

    /**
     * The headset now plugged in, as getOutputDevice: 1 wired, 2 bluetooth, below 0 none.
     */
    public int getHeadsetState() {
        return getOutputDevice();
    }

    public int getRoute() {
        return route;
    }

    /**
     * 获取当前输出的音频设备
     *
     * @return 1 有线耳机 2 蓝牙耳机 -1 无蓝牙适配器 -2 蓝牙未开启或未连接蓝牙设备
     */
    public int getOutputDevice() {
        // 判断是否插入有线耳机
        if (audioManager.isWiredHeadsetOn()) {
            // A wired headset takes precedence over any bluetooth connection.
            return 1;
        } else {
            // 判断蓝牙是否连接
            BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            if (bluetoothAdapter == null) {
                return -1;
            }
            if (bluetoothAdapter.isEnabled()) {
                // All three profile states are read first. A connection on A2DP, HEADSET or
                // HEALTH, checked in that order, gives 2.
                int a2dp = bluetoothAdapter.getProfileConnectionState(BluetoothProfile.A2DP);
                int headset = bluetoothAdapter.getProfileConnectionState(BluetoothProfile.HEADSET);
                int health = bluetoothAdapter.getProfileConnectionState(BluetoothProfile.HEALTH);
                if (a2dp == BluetoothProfile.STATE_CONNECTED) {
                    return 2;
                } else if (headset == BluetoothProfile.STATE_CONNECTED) {
                    return 2;
                } else if (health == BluetoothProfile.STATE_CONNECTED) {
                    return 2;
                } else {
                    return -2;
                }
            } else {
                return -2;
            }
        }
    }

    public void increaseVolume(Context context) {
        changeVolume(context, true);
    }

    public void init(Context context) {
        // The application context is kept rather than the one given, so an activity passed here is
        // not held by the singleton.
        this.context = context.getApplicationContext();
        setupAudio();
    }

    public void decreaseVolume(Context context) {
        changeVolume(context, false);
    }

    /**
     * 调小媒体音量
     */
    public void decreaseStreamVolume() {
        // The guards at 0 here and at the maximum below mean adjustStreamVolume is only called
        // when a step can happen. FLAG_SHOW_UI shows the system volume panel.
        if (audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) > 0) {
            audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
        }
    }

    /**
     * 调大媒体音量
     */
    public void increaseStreamVolume() {
        if (audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) < audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)) {
            audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
        }
    }
}
