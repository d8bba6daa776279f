package com.lorrorex.courser.bean.sensitiveword;

import java.util.List;

public class SensitiveWordsResponse {
    public List<Object> words;
    public long timestamp;
}
