package com.lorrorex.courser.model;

import com.lorrorex.courser.model.contact.Course;
import com.lorrorex.courser.model.contact.ExitForwardData;
import com.lorrorex.courser.model.contact.ProductDetailData;

import java.util.HashMap;
import java.util.Map;

/**
 * Process-wide state shared by the course pages: the course being watched, watch progress per
 * video, share state, download storage choice and a few one-time flags.
 */
public final class GlobalData {

    private static final GlobalData INSTANCE = new GlobalData();

    private final Map<Integer, Integer> videoWatchProgress = new HashMap<>();
    private Course selectedCourse;
    private Course downloadCourse;
    private boolean extSDcard;
    private boolean showedNonWifiTip;
    private String vid;
    private Object customSharedType;
    private Map<String, Boolean> collectionStateMap;
    private ProductDetailData productDetailData;
    private ExitForwardData exitForwardData;

    private GlobalData() {
    }

    public static GlobalData getInstance() {
        return INSTANCE;
    }

    public Course getSelectedCourse() {
        return selectedCourse;
    }

    public void setSelectedCourse(Course selectedCourse) {
        this.selectedCourse = selectedCourse;
    }

    public void setDownloadCourse(Course downloadCourse) {
        this.downloadCourse = downloadCourse;
    }

    /** Remembers the watch position (seconds) of a video. */
    public void cacheVideoWatchProgress(int videoId, int progress) {
        videoWatchProgress.put(videoId, progress);
    }

    /** The remembered watch position of a video, or -1 when none. */
    public int getVideoWatchProgress(int videoId) {
        Integer progress = videoWatchProgress.get(videoId);
        return progress == null ? -1 : progress;
    }

    /** True when downloads go to the removable SD card. */
    public void setExtSDcard(boolean extSDcard) {
        this.extSDcard = extSDcard;
    }

    public boolean isShowedNonWifiTip() {
        return showedNonWifiTip;
    }

    public void setShowedNonWifiTip(boolean showedNonWifiTip) {
        this.showedNonWifiTip = showedNonWifiTip;
    }

    /** The video id of the share sheet last opened. */
    public void setVid(String vid) {
        this.vid = vid;
    }

    /** The listener of the share sheet last opened (a share-view listener). */
    public void setCustomSharedType(Object customSharedType) {
        this.customSharedType = customSharedType;
    }

    public void setCollectionStateMap(Map<String, Boolean> collectionStateMap) {
        this.collectionStateMap = collectionStateMap;
    }

    public ProductDetailData getProductDetailData() {
        return productDetailData;
    }

    public ExitForwardData getExitForwardData() {
        return exitForwardData;
    }

}
