// Stands in for the raw-data plugin of the Agora RTC samples (io.agora.rtc.plugin.rawdata), which no Maven repository serves: the bridge that copies the engine's frames into Java buffers (a native library there, plain Java here).
package io.agora.rtc.plugin.rawdata;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

/**
 * Holds the callback and the buffers frames are copied into. Each frame is written to the
 * matching buffer and then announced to the callback. Without the engine's native side nothing
 * produces frames here; a test (or a run) hands video frames in with
 * {@link #pushCaptureVideoFrame} and {@link #pushRenderVideoFrame}.
 */
public class MediaPreProcessing {

    /** Told that a frame has been copied into its buffer. */
    public interface ProgressCallback {
        void onCaptureVideoFrame(int frameType, int width, int height, int bufferLength, int yStride, int uStride,
                                 int vStride, int rotation, long renderTimeMs);

        void onRenderVideoFrame(int uid, int frameType, int width, int height, int bufferLength, int yStride,
                                int uStride, int vStride, int rotation, long renderTimeMs);
    }

    private static ProgressCallback callback;
    private static ByteBuffer videoCaptureBuffer;
    private static ByteBuffer audioRecordBuffer;
    private static ByteBuffer audioPlayBuffer;
    private static ByteBuffer beforeAudioMixBuffer;
    private static ByteBuffer audioMixBuffer;
    private static final Map<Integer, ByteBuffer> DECODE_BUFFERS = new HashMap<>();

    public static synchronized void setCallback(ProgressCallback progressCallback) {
        callback = progressCallback;
    }

    public static synchronized void setVideoCaptureByteBuffer(ByteBuffer buffer) {
        videoCaptureBuffer = buffer;
    }

    public static synchronized void setAudioRecordByteBuffer(ByteBuffer buffer) {
        audioRecordBuffer = buffer;
    }

    public static synchronized void setAudioPlayByteBuffer(ByteBuffer buffer) {
        audioPlayBuffer = buffer;
    }

    public static synchronized void setBeforeAudioMixByteBuffer(ByteBuffer buffer) {
        beforeAudioMixBuffer = buffer;
    }

    public static synchronized void setAudioMixByteBuffer(ByteBuffer buffer) {
        audioMixBuffer = buffer;
    }

    /** Sets (or with null, drops) the buffer the frames decoded for uid are copied into. */
    public static synchronized void setVideoDecodeByteBuffer(int uid, ByteBuffer buffer) {
        if (buffer == null) {
            DECODE_BUFFERS.remove(uid);
        } else {
            DECODE_BUFFERS.put(uid, buffer);
        }
    }

    /** Drops the callback and every buffer. */
    public static synchronized void releasePoint() {
        callback = null;
        videoCaptureBuffer = null;
        audioRecordBuffer = null;
        audioPlayBuffer = null;
        beforeAudioMixBuffer = null;
        audioMixBuffer = null;
        DECODE_BUFFERS.clear();
    }

    /**
     * Copies a local camera frame (I420, width x height) into the capture buffer and announces it;
     * false when no callback or buffer is set or the frame does not fit.
     */
    public static boolean pushCaptureVideoFrame(byte[] i420, int width, int height) {
        ProgressCallback target;
        synchronized (MediaPreProcessing.class) {
            if (callback == null || !copy(videoCaptureBuffer, i420)) {
                return false;
            }
            target = callback;
        }
        target.onCaptureVideoFrame(0, width, height, i420.length, width, width / 2, width / 2, 0, System.currentTimeMillis());
        return true;
    }

    /**
     * Copies a decoded frame of uid (I420, width x height) into that user's buffer and announces
     * it; false when no callback or buffer is set for uid or the frame does not fit.
     */
    public static boolean pushRenderVideoFrame(int uid, byte[] i420, int width, int height) {
        ProgressCallback target;
        synchronized (MediaPreProcessing.class) {
            if (callback == null || !copy(DECODE_BUFFERS.get(uid), i420)) {
                return false;
            }
            target = callback;
        }
        target.onRenderVideoFrame(uid, 0, width, height, i420.length, width, width / 2, width / 2, 0, System.currentTimeMillis());
        return true;
    }

    private static boolean copy(ByteBuffer buffer, byte[] data) {
        if (buffer == null || data == null || data.length > buffer.capacity()) {
            return false;
        }
        buffer.clear();
        buffer.put(data);
        buffer.flip();
        return true;
    }
}
