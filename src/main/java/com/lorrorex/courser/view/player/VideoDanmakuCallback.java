package com.lorrorex.courser.view.player;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;

/**
 * Callback of the player's danmaku view. Once the view is prepared, the danmakus that reached
 * {@link VideoPlayView} before it was ready are shown and, while the video plays, synced to the
 * play position.
 */
class VideoDanmakuCallback implements DrawHandler.Callback {

    private final VideoPlayView playView;

    VideoDanmakuCallback(VideoPlayView playView) {
        this.playView = playView;
    }

    @Override
    public void prepared() {
        if (playView.danmakuData != null && playView.danmakuData.size() > 0) {
            playView.setDanmakuList(playView.danmakuData);
        }
    }

    @Override
    public void updateTimer(DanmakuTimer timer) {
    }

    @Override
    public void danmakuShown(BaseDanmaku danmaku) {
    }

    @Override
    public void drawingFinished() {
    }
}
