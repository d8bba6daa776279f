/*
 * Mutable holder for the content of a question or answer being saved: ids for the question, topic,
 * subject and answer, the text of each, and lists of image and voice attachments. Every field has
 * a plain getter and setter, and nothing is validated or defaulted, so unset strings and lists
 * stay null and subjectId stays zero.
 */
package com.lorrorex.courser.bean.community;

import java.util.List;

public class SaveContent {
    private String questionId;
    private String topicId;
    /**
     * subjectId is a long here, while other beans in this package carry it as int or Integer.
     */
    private long subjectId;
    private String questionTextContent;
    private String answerTextContent;
    private String answerId;
    /**
     * The setters keep the caller's list reference, so later edits to that list show through the
     * getters.
     */
    private List<ImageBean> imageDetailList;
    private List<VoiceBean> audioDetailRequestList;

    public String getAnswerId() {
        return answerId;
    }

    public String getAnswerTextContent() {
        return answerTextContent;
    }

    public List<VoiceBean> getAudioDetailRequestList() {
        return audioDetailRequestList;
    }

    public List<ImageBean> getImageDetailList() {
        return imageDetailList;
    }

    public String getQuestionId() {
        return questionId;
    }

    public String getQuestionTextContent() {
        return questionTextContent;
    }

    public long getSubjectId() {
        return subjectId;
    }

    public String getTopicId() {
        return topicId;
    }

    public void setAnswerId(String answerId) {
        this.answerId = answerId;
    }

    public void setAnswerTextContent(String answerTextContent) {
        this.answerTextContent = answerTextContent;
    }

    public void setAudioDetailRequestList(List<VoiceBean> audioDetailRequestList) {
        this.audioDetailRequestList = audioDetailRequestList;
    }

    public void setImageDetailList(List<ImageBean> imageDetailList) {
        this.imageDetailList = imageDetailList;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public void setQuestionTextContent(String questionTextContent) {
        this.questionTextContent = questionTextContent;
    }

    public void setSubjectId(long subjectId) {
        this.subjectId = subjectId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }
}
