/*
 * Plain serializable record of one audio clip's url, token, length and creation time.
 */
package com.lorrorex.courser.bean.community;

import java.io.Serializable;

/**
 * 回答语音信息
 */
public class AnswerVoiceContent implements Serializable {
    public Long createTime;
    public String audioToken;
    public String audioUrl;
    public int audioLen;
}
