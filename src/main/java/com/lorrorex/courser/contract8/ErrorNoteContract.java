/*
 * Declares the contracts for creating and editing error notes (wrong topics). ErrorNoteView takes
 * tags, note details, upload outcomes, video auth, lesson marks and relocation results.
 * ErrorNotePresenter issues requests that answer through ResultCallback2 or BaseDataV2Callback.
 * ErrorNoteEditPresenter holds the edit actions, none of which returns a value or takes a
 * callback. Several default view methods forward to abstract ones, so an implementer only has to
 * write the abstract set.
 */
package com.lorrorex.courser.contract8;

import com.lorrorex.base.BaseModel;
import com.lorrorex.base.BasePresenter;
import com.lorrorex.base.BaseView2;
import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.callback2.BaseDataV2Callback;
import com.lorrorex.courser.bean.CommonBean;
import com.lorrorex.courser.bean.errorbook.ErrorNoteCreateRequestBean;
import com.lorrorex.courser.bean.errorbook.ErrorNoteDetailResponseData;
import com.lorrorex.courser.bean.errorbook.ErrorNoteUploadedFile;
import com.lorrorex.courser.bean.errorbook.LessonMark;
import com.lorrorex.courser.bean.errorbook.LessonMarkBean;
import com.lorrorex.courser.bean.errorbook.WrongTopicAddBean;
import com.lorrorex.courser.bean.errorbook.WrongTopicRelocationBean;
import com.lorrorex.courser.bean.errorbook.WrongTopicTagsBean;
import com.lorrorex.courser.bean.player.AuthUserData;
import com.lorrorex.courser.bean.player.TapedVideoAuth;
import com.lorrorex.courser.bean.player.VideoProgressBlock;
import com.lorrorex.courser.bean.player.VideoProgressData;
import com.lorrorex.courser.bean.player.VideoTokensData;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public interface ErrorNoteContract {

    interface ErrorNoteView extends BaseView2 {
        void showTopicTags(WrongTopicTagsBean bean);

        void showMessage(String message);

        /**
         * Receives the whole detail response even on failure, so the view can read whatever the
         * server sent back.
         */
        void onErrorNoteFailed(ErrorNoteDetailResponseData detailResponse);

        void showErrorNoteDetail(ErrorNoteDetailResponseData detailResponse);

        /**
         * Has the same parameters as onImagesUploaded, so the view gets the original image list
         * and the uploaded-file data whichever way the upload ends.
         */
        void onImagesUploadFailed(List<WrongTopicTagsBean.Types> images, ErrorNoteUploadedFile uploadedFile);

        void showTagsEdit(WrongTopicTagsBean bean);

        void onLoadFailed(String message);

        /**
         * Besides the auth data, it takes isVideo as an int flag and the title, so the view can
         * start playback without a second lookup.
         */
        void onVideoAuthLoaded(TapedVideoAuth tapedVideoAuth, int isVideo, String videoTitle);

        void showLessonMark(LessonMarkBean lessonMarkBean);

        void onTopicRelocated(WrongTopicRelocationBean relocation);

        void onRelocationSaved(WrongTopicRelocationBean wrongTopicRelocationBean);

        void onImagesUploaded(List<WrongTopicTagsBean.Types> images, ErrorNoteUploadedFile uploadedFile);

        void showEmptyState();

        void showLoading();

        void showNetworkError();

        /** The same as onErrorNoteFailed: the note could not be made. */
        default void showErrorNoteResult(ErrorNoteDetailResponseData detailResponse) {
            onErrorNoteFailed(detailResponse);
        }

        /** The same as onImagesUploadFailed. */
        default void onUploadResult(List<WrongTopicTagsBean.Types> images, ErrorNoteUploadedFile uploadedFile) {
            onImagesUploadFailed(images, uploadedFile);
        }

        /** The same as onLoadFailed: the message of a failed request. */
        default void showToast5(String message) {
            onLoadFailed(message);
        }

        /** The same as showNetworkError: a request ended without a result. */
        default void hideLoading() {
            showNetworkError();
        }
    }

    /**
     * Each request has its own callback, so several can be pending at once; onRequestFinished is a
     * separate method with no link to any one callback.
     */
    interface ErrorNotePresenter extends BaseModel {
        void fetchWrongTopicTags(ResultCallback2<WrongTopicTagsBean> resultCallback);

        void submitFeedback(String reason, int id, String url, ResultCallback2<CommonBean> callback);

        /**
         * The callback carries AuthUserData, while the view's onVideoAuthLoaded expects a
         * TapedVideoAuth, so the caller has to convert between them.
         */
        void fetchVideoAuth(String token, String videoId, String errorType, int apiServerId, String tapedKey, int headPicWidth, long userId, ResultCallback2<AuthUserData> callback);

        /**
         * The listener uses BaseDataV2Callback, unlike the ResultCallback2 used by most requests
         * here.
         */
        void reportVideoProgress(long voucherId, ArrayList<VideoProgressBlock> videoProgressBlocks, long userId, String phone, long presetKey, String testType, long tapedError, BaseDataV2Callback<VideoProgressData> tapedProgressListener);

        void fetchVideoTokens(BaseDataV2Callback<VideoTokensData> callback);

        void fetchLessonMark(long lessonId, ResultCallback2<LessonMark> resultCallback2);

        /**
         * The trailing strings come in the order difficulty, question, answer, while
         * createErrorNoteWithImages takes answer, difficulty, remark; positional String arguments
         * must follow each signature.
         */
        void addWrongTopic(boolean isVideo, String token, String videoId, String errorType, String richTextContent, String content, String analysis, long apiServerId, String tapedKey, List<WrongTopicTagsBean.Types> images, String difficulty, String question, String answer, ResultCallback2<WrongTopicAddBean> callback);

        /**
         * The ids go in as one String, so several ids have to be joined into it before the call.
         */
        void relocateWrongTopic(String ids, long ctime, ResultCallback2<WrongTopicRelocationBean> callback);

        void createErrorNote(ErrorNoteCreateRequestBean requestBean, ResultCallback2<ErrorNoteDetailResponseData> callback);

        void onRequestFinished();
    }

    interface ErrorNoteEditPresenter extends BasePresenter {

        /**
         * Images and files are separate lists, so callers must keep them in step.
         */
        void uploadImages(List<WrongTopicTagsBean.Types> images, List<File> files);

        void loadWrongTopicList();

        void fetchTopicDetail(String dbpk, long position);

        void setLessonMark(String cardId, int mark, String desc);

        void deleteErrorNote(long topicId);

        void removeTopic(String text, long topicId);

        void saveWatchRecord(long voucherId, long userId, long presetKey);

        void loadErrorNoteDetail(long topicId);

        /**
         * Has the same parameter list as updateErrorNoteDetail, so only the method name tells the
         * two calls apart.
         */
        void updateErrorNote(String errorNoteId, String content, String error, int childServerId, String imageUrls, int tag, long tagId);

        void updateErrorNoteDetail(String errorNoteId, String content, String error, int childServerId, String imageUrls, int tag, long tagId);

        void updateOrder(int type, int select);

        void updateTopicTag(long topicId, long parentServerId, String imageUrls, long childServerId);

        /**
         * Takes the same leading fields as addWrongTopic, plus a screenshots bean from the create
         * request type, and returns nothing.
         */
        void createErrorNoteWithImages(boolean video, String token, String videoId, String errorType, String richTextContent, String content, String analysis, long apiServerId, String tapedKey, List<WrongTopicTagsBean.Types> images, String answer, String difficulty, String remark, ErrorNoteCreateRequestBean.ScreenshotsBean screenshotsBean);
    }
}
