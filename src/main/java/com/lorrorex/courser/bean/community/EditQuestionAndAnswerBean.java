/*
 * Serializable bundle for editing a question and its answer: ids, text, subject, images and voice
 * clips. getQuestionImageList converts the question images into PostImage objects and uses
 * thumbnailUrl for the thumbnail.
 */
package com.lorrorex.courser.bean.community;

import com.lorrorex.courser.coffee.view.widget.postcard.viewmodel.PostImage;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class EditQuestionAndAnswerBean implements Serializable {
    public String questionId;
    public String topicTitle;
    public String topicId;
    public String questionTextContent;
    public int subjectId;
    public List<ImageBean> questionImageContent;
    public String answerId;
    public String answerTextContent;
    public List<ImageBean> answerImageContent;
    public List<VoiceBean> answerVoiceContent;

    public List<PostImage> getQuestionImageList() {
        List<PostImage> postImageList = new ArrayList<>();
        // A null or empty image list gives a new empty list; only question images are converted
        // here.
        if (null != questionImageContent && questionImageContent.size() > 0) {
            for (ImageBean imageBean : questionImageContent) {
                postImageList.add(new PostImage(imageBean.width, imageBean.height, imageBean.url, imageBean.thumbnailUrl));
            }
        }
        return postImageList;

    }

}
