package com.lorrorex.courser.view.player;

import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

/**
 * The danmaku source the player's danmaku view is prepared with. It starts empty: the danmakus
 * of {@link VideoPlayView} arrive later, through setDanmakuList and the sent messages.
 */
class VideoDanmakuSource extends BaseDanmakuParser {

    VideoDanmakuSource(VideoPlayView playView) {
    }

    @Override
    protected IDanmakus parse() {
        return new Danmakus();
    }
}
