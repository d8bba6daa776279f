/*
 * Serializable snapshot of one answer to a question: ids, text, image, voice and video attachments
 * and the answerer's profile, all as public fields with no logic.
 */
package com.lorrorex.courser.bean.community;

import java.io.Serializable;
import java.util.List;

public class SelectQuestionAnswerBean implements Serializable {
    public String questionId;
    public long creatorId;//回答创建人id
    public String answerId;//回答id
    public String answerTextContent;//回答文本
    public List<ImageBean> answerImageContent;//回答图片
    public List<AnswerVoiceContent> answerVoiceContent;//回答语音
    public List<AnswerVideoContent> answerVideoContent;//回答视频

    public UserInfoResponseBean userInfoResponse;
}
