package com.lorrorex.courser.chat.listener;

/**
 * 文本结果回调
 */
public interface TextResultCallback {

    /**
     * 返回字符串
     *
     * @param responseText 文本
     */
    void onResult(String responseText);
}
