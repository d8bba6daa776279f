package com.lorrorex.courser.my.adapter;

import com.lorrorex.courser.bean.my.WeChatFeedBackData;
import com.lorrorex.courser.my.view.WeChatFeedBackActivity;

public class FeedbackDescAdapter {
    private WeChatFeedBackData feedBackData;

    public FeedbackDescAdapter(WeChatFeedBackActivity arg0) {
    }

    public FeedbackDescAdapter() {
    }

    public void setFeedBackData(WeChatFeedBackData feedBackData) {
        this.feedBackData = feedBackData;
    }
}
