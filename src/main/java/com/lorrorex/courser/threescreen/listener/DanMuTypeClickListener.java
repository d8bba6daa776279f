package com.lorrorex.courser.threescreen.listener;

/**
 * Where the danmaku are shown, as picked in the danmaku switch panel.
 */
public interface DanMuTypeClickListener {

    /** Danmaku fly across the top of the video. */
    void onTopDanmuSelected();

    /** Danmaku scroll up along the left side. */
    void onLeftDanmuSelected();

    /** Danmaku are hidden. */
    void onCloseDanmuSelected();
}
