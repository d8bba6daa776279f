/*
 * Wraps a pushed quiz: the response payload is one InteractionInfo that pairs the test paper bean
 * with the interactive game push bean.
 */
package com.lorrorex.courser.bean.live;

import com.lorrorex.base.bean.BaseDataV2;
import com.lorrorex.courser.bean.threescreen.TestPaperPublishBean;
import com.lorrorex.im.model.livegame.LXLiveGamesBean;

/**
 * 描述：推送测验试卷数据类
 */
public class TestPaperPublishResult extends BaseDataV2<TestPaperPublishResult.InteractionInfo> {

    public static class InteractionInfo{
        //试卷信息
        public TestPaperPublishBean testPaper;
        //互动推送信息
        public LXLiveGamesBean game;
    }
}
