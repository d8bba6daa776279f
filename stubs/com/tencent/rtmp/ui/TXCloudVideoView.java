// Stands in for the Tencent TRTC SDK's video view (com.tencent.rtmp.ui.TXCloudVideoView), a host SDK not served on Maven Central.
package com.tencent.rtmp.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * The view a local preview or a remote stream is rendered into. Here it is a plain FrameLayout:
 * TRTCCloud binds it to a stream and draws it for snapshots.
 */
public class TXCloudVideoView extends FrameLayout {
    private SurfaceView surfaceView;

    public TXCloudVideoView(Context context) {
        super(context);
    }

    public TXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The surface the video is drawn on, a child filling this view; made on first use.
     */
    public SurfaceView getSurfaceView() {
        if (surfaceView == null) {
            surfaceView = new SurfaceView(getContext());
            addView(surfaceView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        return surfaceView;
    }
}
