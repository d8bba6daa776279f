package com.lorrorex.courser.player.contract;

import com.lorrorex.courser.bean.errorbook.ErrorNoteCreateRequestBean;
import com.lorrorex.courser.bean.errorbook.ErrorNoteDetailResponseData;
import com.lorrorex.courser.bean.errorbook.ErrorNoteUploadedFile;
import com.lorrorex.courser.bean.errorbook.WrongTopicCourseAnchorsBean;
import com.lorrorex.courser.bean.errorbook.WrongTopicRelocationBean;
import com.lorrorex.courser.bean.errorbook.WrongTopicTagsBean;
import com.lorrorex.courser.bean.player.TapedVideoAuth;

import java.io.File;
import java.util.List;

/**
 * The lesson video player: play auth, watch progress, danmaku and error notes taken from the
 * video.
 */
public interface VideoPlayContract {

    interface ViewCallback {
        /** The auth passed: play url from the given position (in seconds). */
        void onVideoAuthLoaded(TapedVideoAuth info, int startPosition, String url);

        void onVideoAuthFailed(String msg);

        void onDanmakuSent(String msg);

        void onNetworkError();

        void onErrorNoteCreated(ErrorNoteDetailResponseData res);

        void onErrorNoteCreateFailed(ErrorNoteDetailResponseData error);

        void onWrongTopicTagsLoaded(WrongTopicTagsBean tags);

        void onWrongTopicTagsFailed(WrongTopicTagsBean tags);

        void onScreenshotUploaded(List<WrongTopicTagsBean.Types> selectedTags, ErrorNoteUploadedFile uploaded);

        void onScreenshotUploadFailed(List<WrongTopicTagsBean.Types> selectedTags, ErrorNoteUploadedFile uploaded);

        void onRelocateSuccess(WrongTopicRelocationBean relocation);

        void onRelocateFailed(WrongTopicRelocationBean relocation);

        void onCourseAnchorsLoaded(WrongTopicCourseAnchorsBean anchors);

        void onCourseAnchorsFailed(WrongTopicCourseAnchorsBean anchors);
    }

    interface Presenter {
        /** Loads what the lesson page needs besides the video: report tokens and error-note tags. */
        void loadCourseData(long csId, long prid, long trid);

        void requestVideoAuth(String csId, String deviceDid, String rsturd, int videoType, String authToken, int definition, long prid);

        /** Asks for the play auth again, e.g. after the signature ran out. */
        void refreshVideoAuth(String csId, String deviceDid, String rsturd, int videoType, String authToken, int definition, long prid);

        /** The answer to the last auth request was handled; a new request may start. */
        void onVideoAuthHandled();

        /** Queues a watched range (in seconds) for the next heartbeat. */
        void reportPlayedRange(int startSecond, int endSecond);

        /** Sends the queued watched ranges. */
        void sendHeartbeat(long csId, long prid, String sn, long trid);

        /** Remembers where the lesson was left (in seconds). */
        void savePlayPosition(String csId, int positionSecond);

        void sendDanmaku(String msg, int positionMs, String csId);

        void loadCourseAnchors(String csId);

        void relocateTopic(String topicId, int positionMs);

        void uploadScreenshots(List<WrongTopicTagsBean.Types> tags, List<File> files);

        void createErrorNote(boolean dnsAnalyse, String videoId, String videoType, String subjectId, String courseId,
                             String playType, String subjectName, long shotTime, String cardId,
                             List<WrongTopicTagsBean.Types> tags, String dn, String authCause, String goodsId,
                             ErrorNoteCreateRequestBean.ScreenshotsBean screenshot);
    }
}
