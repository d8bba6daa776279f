// Stands in for the Agora RTC SDK (io.agora.rtc), whose native engine cannot load in a JVM: the engine's int constants the app passes.
package io.agora.rtc;

/**
 * Channel profile, client role and audio settings. Values are the SDK's documented ones, since
 * the app also compares client roles it stores as plain numbers (1 broadcaster, 2 audience).
 */
public class Constants {
    public static final int CHANNEL_PROFILE_LIVE_BROADCASTING = 1;

    public static final int CLIENT_ROLE_BROADCASTER = 1;
    public static final int CLIENT_ROLE_AUDIENCE = 2;

    public static final int AUDIO_PROFILE_MUSIC_STANDARD = 2;
    public static final int AUDIO_SCENARIO_GAME_STREAMING = 3;

    private Constants() {
    }
}
