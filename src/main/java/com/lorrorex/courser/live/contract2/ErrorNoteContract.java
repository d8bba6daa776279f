/*
 * Declares the interfaces through which the error-note screens reach their data and upload layers.
 * ErrorNotePresenter extends BaseModel and hands each result back through a ResultCallback2.
 * ErrorNoteUploadPresenter extends BasePresenter, and its methods return void and take no
 * callback. ErrorNoteView has paired load and update callbacks for location, tags and detail, plus
 * two upload callbacks.
 */
package com.lorrorex.courser.live.contract2;

import com.lorrorex.base.BaseModel;
import com.lorrorex.base.BasePresenter;
import com.lorrorex.base.BaseView2;
import com.lorrorex.base.ResultCallback2;
import com.lorrorex.courser.bean.errorbook.ErrorNoteCreateRequestBean;
import com.lorrorex.courser.bean.errorbook.ErrorNoteDetailResponseData;
import com.lorrorex.courser.bean.errorbook.ErrorNoteUploadedFile;
import com.lorrorex.courser.bean.errorbook.WrongTopicAddBean;
import com.lorrorex.courser.bean.errorbook.WrongTopicLocationBean;
import com.lorrorex.courser.bean.errorbook.WrongTopicTagsBean;

import java.io.File;
import java.util.List;

/**
 * 课程错题本管理模块
 */
public interface ErrorNoteContract {
    interface ErrorNoteView extends BaseView2 {
        void onLocationLoaded(WrongTopicLocationBean topicLocation);
        void onTagsLoaded(WrongTopicTagsBean tags);
        /**
         * Carries the tag list along with the uploaded file, using the same tag list type that
         * uploadScreenshots accepts.
         */
        void onFileUploaded(List<WrongTopicTagsBean.Types> tags, ErrorNoteUploadedFile file);

        void onDetailLoaded(ErrorNoteDetailResponseData data);
        void onDetailUpdated(ErrorNoteDetailResponseData data);
        void onLocationUpdated(WrongTopicLocationBean topicLocation);
        void onTagsUpdated(WrongTopicTagsBean tags);

        void onUploadSuccess(List<WrongTopicTagsBean.Types> tags, ErrorNoteUploadedFile file);
    }

    interface ErrorNotePresenter extends BaseModel {
        void fetchTopicLocation(String topicId, ResultCallback2<WrongTopicLocationBean> callback);
        void fetchTopicTags(ResultCallback2<WrongTopicTagsBean> callback);

        void createErrorNote(ErrorNoteCreateRequestBean requestBean, ResultCallback2<ErrorNoteDetailResponseData> callback);
        /**
         * Takes a ResultCallback2 for the added topic. submitWrongTopic, with nearly the same
         * parameters, takes a record id and screenshot content in place of localSource and has no
         * callback.
         */
        void addWrongTopic(boolean needPageNum, String subject, String grade, String semester, String textThreshold,
                           String textLine, String localSource, long course_id, String type,
                           List<WrongTopicTagsBean.Types> list, String difficult, String titleText, String remainName,
                           ResultCallback2<WrongTopicAddBean> callback);

        void release();
    }

    /**
     * 错题上传模块
     */
    interface ErrorNoteUploadPresenter extends BasePresenter {
        void submitWrongTopic(boolean needPageNum, String subject, String grade, String semester, String textThreshold,
                              String textLine, String recordid, long course_id,
                              String type, List<WrongTopicTagsBean.Types> list, String difficult,
                              String titleText, String remainName, ErrorNoteCreateRequestBean.ScreenshotsBean content);
        /**
         * tags and files are separate lists of different types, and nothing in the signature pairs
         * a tag with a file.
         */
        void uploadScreenshots(List<WrongTopicTagsBean.Types> tags, List<File> files);
        void cancelUpload();
        void deleteTopic(String recordid);
    }
}
