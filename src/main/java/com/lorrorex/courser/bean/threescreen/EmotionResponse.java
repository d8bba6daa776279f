package com.lorrorex.courser.bean.threescreen;

import com.lorrorex.base.bean.BaseDataV2;
import java.util.List;

public class EmotionResponse extends BaseDataV2<EmotionResponse.DataBean> {
    private String message;
    private List<Emotion> data;
    private boolean succeed;

    public String getMessage() {
        return message;
    }

    public List<Emotion> getData() {
        return data;
    }

    public boolean isSucceed() {
        return succeed;
    }

    public static class Emotion {
    }

    public static class DataBean {
    }
}
