/*
 * Drives the lesson player's network work and sends each answer to a ViewCallback success or
 * failure method. A response counts as success only when it is non-null and passes its own check.
 * It keeps shared state across calls: a flag that holds back duplicate auth requests, and a queue
 * of watched ranges that sendHeartbeat drains and refills on failure. It also keeps the report
 * token and play serial number that loadCourseData fetches. loadCourseData should answer before
 * the first heartbeat, or reports go out with a null token and a serial of 0.
 */
package com.lorrorex.courser.player.presenter;

import android.text.TextUtils;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.base.callback2.BaseDataV2Callback;
import com.lorrorex.base.callback2.GetRequest;
import com.lorrorex.base.user.Session;
import com.lorrorex.courser.bean.errorbook.ErrorNoteCreateRequestBean;
import com.lorrorex.courser.bean.errorbook.ErrorNoteDetailResponseData;
import com.lorrorex.courser.bean.errorbook.ErrorNoteUploadedFile;
import com.lorrorex.courser.bean.errorbook.WrongTopicCourseAnchorsBean;
import com.lorrorex.courser.bean.errorbook.WrongTopicRelocationBean;
import com.lorrorex.courser.bean.errorbook.WrongTopicTagsBean;
import com.lorrorex.courser.bean.player.AuthUserData;
import com.lorrorex.courser.bean.player.TapedVideoAuth;
import com.lorrorex.courser.bean.player.VideoProgressBlock;
import com.lorrorex.courser.bean.player.VideoProgressData;
import com.lorrorex.courser.bean.player.VideoTokensData;
import com.lorrorex.courser.bean.studycenter.aicourse.SendMsgResult;
import com.lorrorex.courser.bean.studycenter.aicourse.SendMsgPostBody;
import com.lorrorex.courser.database.greendao.bean.VideoV2;
import com.lorrorex.courser.database.greendao.operatingtable.DaoUtil;
import com.lorrorex.courser.errorbook.data.ErrorNoteFileUploader;
import com.lorrorex.courser.live.repository.ChatMessageRepository;
import com.lorrorex.courser.mvp.impl.LoginModel;
import com.lorrorex.courser.player.contract.VideoPlayContract;
import com.lorrorex.courser.remote.ErrorBookRepository;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Presenter of the lesson video player: asks for the play auth, queues the watched ranges and
 * reports them with each heartbeat, sends danmaku, and takes error notes from the video
 * (screenshot upload, note creation, topic relocation, course anchors).
 */
public class VideoPlayPresenter implements VideoPlayContract.Presenter {

    /**
     * Receives every result. The presenter holds it for its whole life.
     */
    private final VideoPlayContract.ViewCallback view;
    private final LoginModel authModel = new LoginModel();
    private final ErrorBookRepository errorBookRepository = new ErrorBookRepository();
    private final ChatMessageRepository danmakuRepository = new ChatMessageRepository();
    /**
     * Watched ranges not yet accepted by the server, oldest first.
     */
    private final ArrayList<VideoProgressBlock> progressBlocks = new ArrayList<>();
    /**
     * True from the start of an auth request until its answer arrives or the view calls
     * onVideoAuthHandled.
     */
    private boolean authPending;
    /**
     * Comes from the token fetch, or from the current time in milliseconds when that fetch fails.
     * It is 0 until loadCourseData gets an answer.
     */
    private long playSerialNum;
    /**
     * Null until a token fetch succeeds. It is sent unchanged with every progress report.
     */
    private String reportToken;

    public VideoPlayPresenter(VideoPlayContract.ViewCallback view) {
        this.view = view;
    }

    @Override
    public void loadCourseData(long csId, long prid, long trid) {
        // The token fetch and the tag fetch run independently, with no order between their
        // answers.
        errorBookRepository.fetchVideoTokens(new BaseDataV2Callback<VideoTokensData>() {
            @Override
            public void onSuccess(VideoTokensData data) {
                if (data != null && data.isSucceed() && data.getData() != null) {
                    reportToken = data.getData().reportToken;
                    playSerialNum = data.getData().playSerialNum;
                } else {
                    // Without token data, a local timestamp still gives reports a serial.
                    // reportToken keeps its earlier value, which is null on the first load.
                    playSerialNum = System.currentTimeMillis();
                }
            }

            @Override
            public void onError(VideoTokensData data) {
                playSerialNum = System.currentTimeMillis();
            }
        });
        errorBookRepository.fetchWrongTopicTags(new ResultCallback2<WrongTopicTagsBean>() {
            @Override
            public void onSuccess(WrongTopicTagsBean tags) {
                if (tags != null && tags.isSuccess()) {
                    view.onWrongTopicTagsLoaded(tags);
                } else {
                    view.onWrongTopicTagsFailed(tags);
                }
            }

            @Override
            public void onError(WrongTopicTagsBean tags) {
                view.onWrongTopicTagsFailed(tags);
            }
        });
    }

    @Override
    public void requestVideoAuth(String csId, String deviceDid, String rsturd, int videoType, String authToken,
                                 int definition, long prid) {
        // A second call while a request is still out returns without reaching any callback.
        if (authPending) {
            return;
        }
        authPending = true;
        authModel.requestPlayAuth(prid, csId, rsturd, authToken, new ResultCallback2<AuthUserData>() {
            @Override
            public void onSuccess(AuthUserData authUserData) {
                // Cleared before dispatch so the view may start a new request from inside its
                // callback.
                authPending = false;
                if (authUserData == null) {
                    view.onNetworkError();
                } else if (authUserData.rpco == 200 && authUserData.rpbd != null && authUserData.rpbd.pass) {
                    TapedVideoAuth auth = authUserData.rpbd;
                    view.onVideoAuthLoaded(auth, auth.videoProgress, auth.getVideoUrl());
                } else {
                    // Prefers the body's non-empty message and falls back to the top-level one.
                    // Example: rpco 200 with pass false and body msg "expired" shows "expired".
                    String msg = authUserData.rpbd != null && !TextUtils.isEmpty(authUserData.rpbd.msg)
                            ? authUserData.rpbd.msg : authUserData.msg;
                    view.onVideoAuthFailed(msg);
                }
            }

            @Override
            public void onError(AuthUserData authUserData) {
                authPending = false;
                view.onNetworkError();
            }
        });
    }

    @Override
    public void refreshVideoAuth(String csId, String deviceDid, String rsturd, int videoType, String authToken,
                                 int definition, long prid) {
        // Forces the request through even if one is still out. The answers to both requests then
        // reach the view.
        authPending = false;
        requestVideoAuth(csId, deviceDid, rsturd, videoType, authToken, definition, prid);
    }

    @Override
    public void onVideoAuthHandled() {
        authPending = false;
    }

    @Override
    public void reportPlayedRange(int startSecond, int endSecond) {
        // Drops empty or reversed ranges, such as (30, 30) or (40, 30).
        if (endSecond > startSecond) {
            progressBlocks.add(new VideoProgressBlock(startSecond, endSecond));
        }
    }

    @Override
    public void sendHeartbeat(long csId, long prid, String sn, long trid) {
        // With nothing queued, no request is made.
        if (progressBlocks.isEmpty()) {
            return;
        }
        // Copy, then clear. Ranges queued while this request is out land in the emptied list and
        // are not sent twice.
        final ArrayList<VideoProgressBlock> sending = new ArrayList<>(progressBlocks);
        progressBlocks.clear();
        errorBookRepository.reportVideoProgress(csId, sending, prid, sn, playSerialNum, reportToken, trid,
                new BaseDataV2Callback<VideoProgressData>() {
                    @Override
                    public void onSuccess(VideoProgressData data) {
                        if (data == null || !data.isSucceed()) {
                            // A failed batch goes back in front of ranges queued meanwhile, so the
                            // order stays oldest first. Example: sending [0-10, 10-20] while
                            // [20-30] was queued gives [0-10, 10-20, 20-30] after failure.
                            progressBlocks.addAll(0, sending);
                        }
                    }

                    @Override
                    public void onError(VideoProgressData data) {
                        // Kept for the next heartbeat.
                        progressBlocks.addAll(0, sending);
                    }
                });
    }

    @Override
    public void savePlayPosition(String csId, int positionSecond) {
        // csId must parse as a long. A non-numeric id saves nothing.
        long lessonId;
        try {
            lessonId = Long.parseLong(csId);
        } catch (NumberFormatException e) {
            return;
        }
        // Only updates an existing row. With no stored row for the lesson, nothing is written.
        VideoV2 video = DaoUtil.getDbVideoV2Instance().queryOne(lessonId);
        if (video != null) {
            video.setPosition((long) positionSecond);
            DaoUtil.getDbVideoV2Instance().update(video);
        }
    }

    @Override
    public void sendDanmaku(final String msg, int positionMs, String csId) {
        SendMsgPostBody body = new SendMsgPostBody();
        body.msg = msg;
        body.lessonId = csId;
        body.showTime = positionMs;
        // videoId is filled only when csId is numeric.
        try {
            body.videoId = Long.parseLong(csId);
        } catch (NumberFormatException ignored) {
            // lessonId alone names the video.
        }
        danmakuRepository.sendDanmaku(body, new ResultCallback2<SendMsgResult>() {
            @Override
            public void onSuccess(SendMsgResult result) {
                // A rejected send is reported as onNetworkError, the same as a transport error. On
                // success the sent text is echoed back to the view.
                if (result != null && result.isSucceed()) {
                    view.onDanmakuSent(msg);
                } else {
                    view.onNetworkError();
                }
            }

            @Override
            public void onError(SendMsgResult result) {
                view.onNetworkError();
            }
        });
    }

    @Override
    public void loadCourseAnchors(String csId) {
        // The URL is wrongTopicAnchorsUrl with csId formatted into it, and the request is tagged
        // with this presenter.
        new GetRequest<WrongTopicCourseAnchorsBean>(String.format(ApiEndpoints.wrongTopicAnchorsUrl, csId), WrongTopicCourseAnchorsBean.class)
                .setTag(this)
                .execute(new com.lorrorex.base.callback2.BaseDataCallback<WrongTopicCourseAnchorsBean>() {
                    @Override
                    public void onSuccess(WrongTopicCourseAnchorsBean anchors) {
                        if (anchors != null && anchors.isSuccess()) {
                            view.onCourseAnchorsLoaded(anchors);
                        } else {
                            view.onCourseAnchorsFailed(anchors);
                        }
                    }

                    @Override
                    public void onError(WrongTopicCourseAnchorsBean anchors) {
                        view.onCourseAnchorsFailed(anchors);
                    }
                });
    }

    @Override
    public void relocateTopic(String topicId, int positionMs) {
        errorBookRepository.relocateWrongTopic(topicId, positionMs, new ResultCallback2<WrongTopicRelocationBean>() {
            @Override
            public void onSuccess(WrongTopicRelocationBean relocation) {
                if (relocation != null && relocation.isSuccess()) {
                    view.onRelocateSuccess(relocation);
                } else {
                    view.onRelocateFailed(relocation);
                }
            }

            @Override
            public void onError(WrongTopicRelocationBean relocation) {
                view.onRelocateFailed(relocation);
            }
        });
    }

    @Override
    public void uploadScreenshots(final List<WrongTopicTagsBean.Types> tags, List<File> files) {
        // The tags pass through unchanged to either callback, so the view has them when it creates
        // the note. Success also needs a non-empty uploaded file list.
        new ErrorNoteFileUploader().uploadFiles(null, ErrorNoteFileUploader.BIZ_WRONG_TOPIC,
                ErrorNoteFileUploader.MEDIA_IMAGE, files, new ResultCallback2<ErrorNoteUploadedFile>() {
                    @Override
                    public void onSuccess(ErrorNoteUploadedFile uploaded) {
                        if (uploaded != null && uploaded.isSuccess() && uploaded.getRpbd() != null
                                && !uploaded.getRpbd().isEmpty()) {
                            view.onScreenshotUploaded(tags, uploaded);
                        } else {
                            view.onScreenshotUploadFailed(tags, uploaded);
                        }
                    }

                    @Override
                    public void onError(ErrorNoteUploadedFile uploaded) {
                        view.onScreenshotUploadFailed(tags, uploaded);
                    }
                });
    }

    @Override
    public void createErrorNote(boolean dnsAnalyse, String videoId, String videoType, String subjectId,
                                String courseId, String playType, String subjectName, long shotTime, String cardId,
                                List<WrongTopicTagsBean.Types> tags, String dn, String authCause, String goodsId,
                                ErrorNoteCreateRequestBean.ScreenshotsBean screenshot) {
        ErrorNoteCreateRequestBean request = new ErrorNoteCreateRequestBean();
        // The user id is set only when the session has user info; otherwise it stays unset.
        if (Session.initInstance().getUserInfo() != null) {
            request.setLorrorexId(Session.initInstance().getUserInfo().leid);
        }
        request.setPlayType(playType);
        request.setSubjectId(subjectId);
        request.setSubjectName(subjectName);
        // The one screenshot is wrapped in a single-element list.
        ArrayList<ErrorNoteCreateRequestBean.ScreenshotsBean> screenshots = new ArrayList<>();
        screenshots.add(screenshot);
        request.setScreenshots(screenshots);
        request.setTypes(tags);
        // The annotation is always sent as an empty string.
        request.setAnnotation("");
        request.setVideoType(videoType);
        request.setVideoId(videoId);
        request.setDnsAnalyse(dnsAnalyse);
        request.setCourseId(courseId);
        request.setShotTime(shotTime);
        request.setCardId(cardId);
        request.setDn(dn);
        request.setAuthCause(authCause);
        request.setGoodsId(goodsId);
        errorBookRepository.createErrorNote(request, new ResultCallback2<ErrorNoteDetailResponseData>() {
            @Override
            public void onSuccess(ErrorNoteDetailResponseData data) {
                // Success needs rpco 200 and a non-null body. Anything else, including a null
                // response, goes to the failure callback.
                if (data != null && data.rpco == 200 && data.getRpbd() != null) {
                    view.onErrorNoteCreated(data);
                } else {
                    view.onErrorNoteCreateFailed(data);
                }
            }

            @Override
            public void onError(ErrorNoteDetailResponseData data) {
                view.onErrorNoteCreateFailed(data);
            }
        });
    }
}
