// Stands in for the raw-data plugin of the Agora RTC samples (io.agora.rtc.plugin.rawdata), which no Maven repository serves: the audio frame observer.
package io.agora.rtc.plugin.rawdata;

/**
 * Receives copies of audio frames: recorded, played, each user's before mixing, and mixed.
 */
public interface MediaDataAudioObserver {
    void onRecordAudioFrame(byte[] data, int audioFrameType, int samples, int bytesPerSample, int channels,
                            int samplesPerSec, long renderTimeMs, int bufferLength);

    void onPlaybackAudioFrame(byte[] data, int audioFrameType, int samples, int bytesPerSample, int channels,
                              int samplesPerSec, long renderTimeMs, int bufferLength);

    void onPlaybackAudioFrameBeforeMixing(int uid, byte[] data, int audioFrameType, int samples, int bytesPerSample,
                                          int channels, int samplesPerSec, long renderTimeMs, int bufferLength);

    void onMixedAudioFrame(byte[] data, int audioFrameType, int samples, int bytesPerSample, int channels,
                           int samplesPerSec, long renderTimeMs, int bufferLength);
}
