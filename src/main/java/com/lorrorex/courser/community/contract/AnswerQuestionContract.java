/*
 * Defines three roles for the answer and question publishing screen. The view receives the saved,
 * published and upload results. A data interface holds the four network calls, and a presenter
 * offers a single publishAnswer entry point. AnswerPublishModel implements the data interface and
 * reports each call through ResultCallback2.
 */
package com.lorrorex.courser.community.contract;

import com.lorrorex.base.BaseModel;
import com.lorrorex.base.BasePresenter;
import com.lorrorex.base.BaseView2;
import com.lorrorex.base.ResultCallback2;
import com.lorrorex.courser.bean.community.ImageBean;
import com.lorrorex.courser.bean.community.SaveAnswerResult;
import com.lorrorex.courser.bean.community.SaveQuestionResult;
import com.lorrorex.courser.bean.community.UploadImagesResult;
import com.lorrorex.courser.bean.community.UploadVoiceResult;
import com.lorrorex.courser.bean.community.VoiceBean;

import java.io.File;
import java.util.List;

public interface AnswerQuestionContract {

    interface AnswerQuestionView extends BaseView2 {
        void showAnswerSaved(SaveAnswerResult result);

        void showQuestionSaved(SaveQuestionResult result);

        void showAnswerPublished(SaveAnswerResult result);

        void showQuestionPublished(SaveQuestionResult result);

        void showVoiceUploaded(UploadVoiceResult result);

        void showImagesUploaded(UploadImagesResult result);
    }

    /**
     * Extends BaseModel; each method takes a callback that receives its network result.
     */
    interface AnswerQuestionPresenter extends BaseModel {
        void saveAnswer(String bodyString, ResultCallback2<SaveAnswerResult> callback);

        void uploadVoice(int answerId, File voiceFile, ResultCallback2<UploadVoiceResult> callback);

        void uploadImages(String answerId, String gn, String groupId, List<File> fileList, ResultCallback2<UploadImagesResult> callback);

        void saveQuestion(String bodyString, ResultCallback2<SaveQuestionResult> callback);
    }

    interface AnswerPublishPresenter extends BasePresenter {
        /**
         * Takes the text content together with separate lists for original images, uploaded images
         * as ImageBean, original voices and uploaded voices, plus the imageCompressed flag.
         */
        void publishAnswer(int type, long subjectId, String topicId, String questionId, String answerId, String answerTextContent, List<String> originalImages,
                           List<ImageBean> uriUploadedImages, List<VoiceBean> originalVoices, List<VoiceBean> uriUploadedVoices, boolean imageCompressed);
    }
}
