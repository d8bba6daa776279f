// Stands in for the Tencent TRTC SDK's event listener (com.tencent.trtc.TRTCCloudListener), a host SDK not served on Maven Central.
package com.tencent.trtc;

import android.graphics.Bitmap;
import android.os.Bundle;

import java.util.ArrayList;

/**
 * Events of TRTCCloud; every method does nothing until overridden.
 */
public abstract class TRTCCloudListener {

    /** Receives the picture asked for by TRTCCloud#snapshotVideo, or null when there is none. */
    public interface TRTCSnapshotListener {
        void onSnapshotComplete(Bitmap bitmap);
    }

    public void onError(int errCode, String errMsg, Bundle extraInfo) {
    }

    /** result > 0: time taken to enter in ms; result < 0: the error code of a failed enter. */
    public void onEnterRoom(long result) {
    }

    public void onExitRoom(int reason) {
    }

    public void onRemoteUserEnterRoom(String userId) {
    }

    public void onRemoteUserLeaveRoom(String userId, int reason) {
    }

    public void onUserVideoAvailable(String userId, boolean available) {
    }

    public void onUserSubStreamAvailable(String userId, boolean available) {
    }

    public void onUserAudioAvailable(String userId, boolean available) {
    }

    public void onFirstVideoFrame(String userId, int streamType, int width, int height) {
    }

    public void onNetworkQuality(TRTCCloudDef.TRTCQuality localQuality, ArrayList<TRTCCloudDef.TRTCQuality> remoteQuality) {
    }

    public void onRecvSEIMsg(String userId, byte[] data) {
    }

    public void onConnectionLost() {
    }

    public void onConnectionRecovery() {
    }
}
