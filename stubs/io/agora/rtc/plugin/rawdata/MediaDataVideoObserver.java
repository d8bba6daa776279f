// Stands in for the raw-data plugin of the Agora RTC samples (io.agora.rtc.plugin.rawdata), which no Maven repository serves: the video frame observer.
package io.agora.rtc.plugin.rawdata;

/**
 * Receives copies of video frames (I420): the local camera's and each decoded remote user's.
 */
public interface MediaDataVideoObserver {
    void onCaptureVideoFrame(byte[] data, int frameType, int width, int height, int bufferLength, int yStride,
                             int uStride, int vStride, int rotation, long renderTimeMs);

    void onRenderVideoFrame(int uid, byte[] data, int frameType, int width, int height, int bufferLength,
                            int yStride, int uStride, int vStride, int rotation, long renderTimeMs);
}
