package com.lorrorex.courser.view.player;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.android.BaseCacheStuffer;

/**
 * Drawing hooks of the player's danmaku cache. The danmakus of {@link VideoPlayView} are plain
 * spanned text whose images are loaded before they are added, so nothing is set up before
 * drawing and nothing is freed after.
 */
class VideoDanmakuProxy extends BaseCacheStuffer.Proxy {

    VideoDanmakuProxy(VideoPlayView playView) {
    }

    @Override
    public void prepareDrawing(BaseDanmaku danmaku, boolean fromWorkerThread) {
    }

    @Override
    public void releaseResource(BaseDanmaku danmaku) {
    }
}
