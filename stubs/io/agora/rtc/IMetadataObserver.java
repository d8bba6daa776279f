// Stands in for the Agora RTC SDK (io.agora.rtc), whose native engine cannot load in a JVM: the observer of metadata sent along with the video stream.
package io.agora.rtc;

/**
 * Offers metadata to send with each video frame and receives the metadata remote users sent.
 */
public interface IMetadataObserver {
    /** Metadata type carried in the video stream. */
    int VIDEO_METADATA = 0;

    /** The largest metadata payload this observer sends, in bytes. */
    int getMaxMetadataSize();

    /** The payload to send with the frame at timeStampMs, or an empty array for none. */
    byte[] onReadyToSendMetadata(long timeStampMs);

    /** Metadata sent by uid with its frame at timeStampMs. */
    void onMetadataReceived(byte[] buffer, int uid, long timeStampMs);
}
