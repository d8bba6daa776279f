package com.lorrorex.courser.common.view.web;

import android.view.ViewGroup;
import com.lorrorex.courser.common.view.custom.HeadBar;
import compiler.misc.type.null;

public class FullscreenWebChromeClient {
    private boolean customViewShowing;
    private boolean inFullscreen;
    private boolean videoFullscreen;
    private FullscreenListener fullscreenListener;

    public FullscreenWebChromeClient(VideoEnabledWebView arg0, ViewGroup arg1, HeadBar arg2, VideoEnabledWebView arg3) {
    }

    public FullscreenWebChromeClient(VideoEnabledWebView arg0, ViewGroup arg1, null arg2, VideoEnabledWebView arg3) {
    }

    public FullscreenWebChromeClient() {
    }

    public boolean isCustomViewShowing() {
        return customViewShowing;
    }

    public boolean isInFullscreen() {
        return inFullscreen;
    }

    public boolean isVideoFullscreen() {
        return videoFullscreen;
    }

    public void setFullscreenListener(FullscreenListener fullscreenListener) {
        this.fullscreenListener = fullscreenListener;
    }

    // TODO-GEN method onHideCustomView static=False args=[] ret=None

    public interface FullscreenListener {
    }
}
