// Stands in for the raw-data plugin of the Agora RTC samples (io.agora.rtc.plugin.rawdata), which no Maven repository serves: the plugin that hands frames to observers and saves snapshots.
package io.agora.rtc.plugin.rawdata;

import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.util.Log;

import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Single entry of the raw-data plugin. It owns the buffers MediaPreProcessing copies frames into,
 * passes each frame to the registered observers, and writes the next local or remote frame to a
 * JPEG file when a snapshot was asked for.
 */
public class MediaDataObserverPlugin implements MediaPreProcessing.ProgressCallback {
    private static final String TAG = "MediaDataObserverPlugin";
    /** Room for one 1920x1080 I420 frame. */
    private static final int VIDEO_BUFFER_SIZE = 1920 * 1080 * 3 / 2;
    /** Room for one audio frame. */
    private static final int AUDIO_BUFFER_SIZE = 2048 * 4;

    private static MediaDataObserverPlugin instance;

    public final ByteBuffer byteBufferCapture = ByteBuffer.allocateDirect(VIDEO_BUFFER_SIZE);
    public final ByteBuffer byteBufferAudioRecord = ByteBuffer.allocateDirect(AUDIO_BUFFER_SIZE);
    public final ByteBuffer byteBufferAudioPlay = ByteBuffer.allocateDirect(AUDIO_BUFFER_SIZE);
    public final ByteBuffer byteBufferBeforeAudioMix = ByteBuffer.allocateDirect(AUDIO_BUFFER_SIZE);
    public final ByteBuffer byteBufferAudioMix = ByteBuffer.allocateDirect(AUDIO_BUFFER_SIZE);

    private final List<MediaDataVideoObserver> videoObservers = new ArrayList<>();
    private final List<MediaDataAudioObserver> audioObservers = new ArrayList<>();
    private final Map<Integer, ByteBuffer> decodeBuffers = new HashMap<>();
    private String captureSnapshotPath;
    private final Map<Integer, String> renderSnapshotPaths = new HashMap<>();

    private MediaDataObserverPlugin() {
    }

    public static synchronized MediaDataObserverPlugin the() {
        if (instance == null) {
            instance = new MediaDataObserverPlugin();
        }
        return instance;
    }

    public synchronized void addVideoObserver(MediaDataVideoObserver observer) {
        if (observer != null && !videoObservers.contains(observer)) {
            videoObservers.add(observer);
        }
    }

    public synchronized void removeVideoObserver(MediaDataVideoObserver observer) {
        videoObservers.remove(observer);
    }

    public synchronized void addAudioObserver(MediaDataAudioObserver observer) {
        if (observer != null && !audioObservers.contains(observer)) {
            audioObservers.add(observer);
        }
    }

    public synchronized void removeAudioObserver(MediaDataAudioObserver observer) {
        audioObservers.remove(observer);
    }

    /** Starts copying the frames decoded for uid. */
    public synchronized void addDecodeBuffer(int uid) {
        ByteBuffer buffer = ByteBuffer.allocateDirect(VIDEO_BUFFER_SIZE);
        decodeBuffers.put(uid, buffer);
        MediaPreProcessing.setVideoDecodeByteBuffer(uid, buffer);
    }

    /** Stops copying the frames decoded for uid. */
    public synchronized void removeDecodeBuffer(int uid) {
        decodeBuffers.remove(uid);
        MediaPreProcessing.setVideoDecodeByteBuffer(uid, null);
    }

    /** Stops copying decoded frames of every user and drops pending snapshots. */
    public synchronized void removeAllBuffer() {
        for (Integer uid : decodeBuffers.keySet()) {
            MediaPreProcessing.setVideoDecodeByteBuffer(uid, null);
        }
        decodeBuffers.clear();
        captureSnapshotPath = null;
        renderSnapshotPaths.clear();
    }

    /** Writes the next local camera frame to path as JPEG. */
    public synchronized void saveCaptureVideoSnapshot(String path) {
        captureSnapshotPath = path;
    }

    /** Writes the next frame decoded for uid to path as JPEG. */
    public synchronized void saveRenderVideoSnapshot(String path, int uid) {
        renderSnapshotPaths.put(uid, path);
    }

    @Override
    public void onCaptureVideoFrame(int frameType, int width, int height, int bufferLength, int yStride, int uStride,
                                    int vStride, int rotation, long renderTimeMs) {
        byte[] data = read(byteBufferCapture, bufferLength);
        List<MediaDataVideoObserver> observers;
        String snapshot;
        synchronized (this) {
            observers = new ArrayList<>(videoObservers);
            snapshot = captureSnapshotPath;
            captureSnapshotPath = null;
        }
        for (MediaDataVideoObserver observer : observers) {
            observer.onCaptureVideoFrame(data, frameType, width, height, bufferLength, yStride, uStride, vStride,
                    rotation, renderTimeMs);
        }
        if (snapshot != null) {
            saveJpeg(data, width, height, snapshot);
        }
    }

    @Override
    public void onRenderVideoFrame(int uid, int frameType, int width, int height, int bufferLength, int yStride,
                                   int uStride, int vStride, int rotation, long renderTimeMs) {
        ByteBuffer buffer;
        List<MediaDataVideoObserver> observers;
        String snapshot;
        synchronized (this) {
            buffer = decodeBuffers.get(uid);
            observers = new ArrayList<>(videoObservers);
            snapshot = renderSnapshotPaths.remove(uid);
        }
        if (buffer == null) {
            return;
        }
        byte[] data = read(buffer, bufferLength);
        for (MediaDataVideoObserver observer : observers) {
            observer.onRenderVideoFrame(uid, data, frameType, width, height, bufferLength, yStride, uStride, vStride,
                    rotation, renderTimeMs);
        }
        if (snapshot != null) {
            saveJpeg(data, width, height, snapshot);
        }
    }

    private static byte[] read(ByteBuffer buffer, int length) {
        byte[] data = new byte[Math.min(length, buffer.capacity())];
        ByteBuffer view = buffer.duplicate();
        view.rewind();
        view.get(data);
        return data;
    }

    /** Converts an I420 frame to NV21 and writes it to path as JPEG. */
    private static void saveJpeg(byte[] i420, int width, int height, String path) {
        int ySize = width * height;
        int quarter = ySize / 4;
        if (i420.length < ySize + 2 * quarter) {
            Log.w(TAG, "saveJpeg: frame too short for " + width + "x" + height);
            return;
        }
        byte[] nv21 = new byte[ySize + 2 * quarter];
        System.arraycopy(i420, 0, nv21, 0, ySize);
        for (int i = 0; i < quarter; i++) {
            nv21[ySize + 2 * i] = i420[ySize + quarter + i];
            nv21[ySize + 2 * i + 1] = i420[ySize + i];
        }
        YuvImage image = new YuvImage(nv21, ImageFormat.NV21, width, height, null);
        try (FileOutputStream out = new FileOutputStream(path)) {
            image.compressToJpeg(new Rect(0, 0, width, height), 90, out);
        } catch (IOException e) {
            Log.e(TAG, "saveJpeg: " + path, e);
        }
    }
}
