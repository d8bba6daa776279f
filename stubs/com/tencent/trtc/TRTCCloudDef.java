// Stands in for the Tencent TRTC SDK's constants and parameter classes (com.tencent.trtc.TRTCCloudDef), a host SDK not served on Maven Central.
package com.tencent.trtc;

/**
 * Constants and parameter holders of TRTCCloud.
 */
public class TRTCCloudDef {
    /** Application scenes of enterRoom. */
    public static final int TRTC_APP_SCENE_LIVE = 1;

    /** Roles in a live room. */
    public static final int TRTCRoleAnchor = 20;
    public static final int TRTCRoleAudience = 21;

    /** Stream types: the main (camera) stream and the sub (screen share) stream. */
    public static final int TRTC_VIDEO_STREAM_TYPE_BIG = 0;
    public static final int TRTC_VIDEO_STREAM_TYPE_SUB = 2;

    /** Render modes: fill crops to the view, fit keeps the whole picture. */
    public static final int TRTC_VIDEO_RENDER_MODE_FILL = 0;
    public static final int TRTC_VIDEO_RENDER_MODE_FIT = 1;

    public static final int TRTC_VIDEO_RESOLUTION_MODE_LANDSCAPE = 0;

    public static final int TRTCSystemVolumeTypeMedia = 2;

    /** Parameters of enterRoom. */
    public static class TRTCParams {
        public int sdkAppId;
        public String userId;
        public String userSig;
        public int roomId;
        public int role;
        public String businessInfo;
    }

    /** Render parameters of a local or remote view. */
    public static class TRTCRenderParams {
        public int fillMode;
    }

    /** Video encoder parameters. */
    public static class TRTCVideoEncParam {
        public int videoResolution;
        public int videoResolutionMode;
        public int videoFps;
    }

    /** Network quality of one user, 0 unknown and 1 (best) to 6 (down). */
    public static class TRTCQuality {
        public String userId;
        public int quality;

        public TRTCQuality() {
        }

        public TRTCQuality(String userId, int quality) {
            this.userId = userId;
            this.quality = quality;
        }
    }
}
