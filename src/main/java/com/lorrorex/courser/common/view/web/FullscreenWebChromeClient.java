package com.lorrorex.courser.common.view.web;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;

/**
 * Chrome client that plays HTML5 videos full screen: the video view the page hands over is put
 * into a full-screen container, while the page (and an optional title view) is hidden; leaving
 * full screen restores both. A {@link FullscreenListener} hears every change.
 */
public class FullscreenWebChromeClient extends WebChromeClient {

    /** Told when the video enters (true) or leaves (false) full screen. */
    public interface FullscreenListener {
        void onFullscreenChanged(boolean isFullscreen);
    }

    private final View nonVideoView;
    private final ViewGroup videoContainer;
    private final View titleView;
    private View customView;
    private CustomViewCallback customViewCallback;
    private boolean videoFullscreen;
    private FullscreenListener fullscreenListener;

    public FullscreenWebChromeClient() {
        this(null, null, null, null);
    }

    /**
     * @param nonVideoView the view hidden while a video is full screen (usually the web view)
     * @param videoContainer the container that receives the full-screen video view
     * @param titleView an optional view hidden during full screen as well (may be null)
     * @param webView the web view this client serves (its chrome client is set by the caller)
     */
    public FullscreenWebChromeClient(View nonVideoView, ViewGroup videoContainer, View titleView,
                                     VideoEnabledWebView webView) {
        this.nonVideoView = nonVideoView;
        this.videoContainer = videoContainer;
        this.titleView = titleView;
    }

    public void setFullscreenListener(FullscreenListener listener) {
        this.fullscreenListener = listener;
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        if (videoContainer == null) {
            callback.onCustomViewHidden();
            return;
        }
        customView = view;
        customViewCallback = callback;
        videoFullscreen = true;
        if (nonVideoView != null) {
            nonVideoView.setVisibility(View.INVISIBLE);
        }
        if (titleView != null) {
            titleView.setVisibility(View.GONE);
        }
        videoContainer.addView(view, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        videoContainer.setVisibility(View.VISIBLE);
        if (fullscreenListener != null) {
            fullscreenListener.onFullscreenChanged(true);
        }
    }

    @Override
    public void onHideCustomView() {
        if (!videoFullscreen) {
            return;
        }
        videoFullscreen = false;
        if (videoContainer != null) {
            videoContainer.setVisibility(View.INVISIBLE);
            videoContainer.removeView(customView);
        }
        if (nonVideoView != null) {
            nonVideoView.setVisibility(View.VISIBLE);
        }
        if (titleView != null) {
            titleView.setVisibility(View.VISIBLE);
        }
        if (customViewCallback != null) {
            customViewCallback.onCustomViewHidden();
        }
        customView = null;
        customViewCallback = null;
        if (fullscreenListener != null) {
            fullscreenListener.onFullscreenChanged(false);
        }
    }

    /** True while a page video is shown full screen. */
    public boolean isCustomViewShowing() {
        return videoFullscreen;
    }

    public boolean isInFullscreen() {
        return videoFullscreen;
    }

    public boolean isVideoFullscreen() {
        return videoFullscreen;
    }
}
