/*
 * Drives the wrong-topic screen: it uploads screenshots, loads topic tags, creates a note and
 * looks up a topic's location. Each runs through a one-shot callback that maps the repository's
 * cached or network result onto a view method. The repository is created in the constructor and
 * released in onDestroy, while screenshot upload uses a fresh uploader for each call.
 */
package com.lorrorex.courser.presenter;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.user.Session;
import com.lorrorex.courser.bean.errorbook.ErrorNoteCreateRequestBean;
import com.lorrorex.courser.bean.errorbook.ErrorNoteDetailResponseData;
import com.lorrorex.courser.bean.errorbook.ErrorNoteUploadedFile;
import com.lorrorex.courser.bean.errorbook.WrongTopicLocationBean;
import com.lorrorex.courser.bean.errorbook.WrongTopicTagsBean;
import com.lorrorex.courser.live.contract2.ErrorNoteContract;
import com.lorrorex.courser.repository3.ErrorBookRepository;
import com.lorrorex.courser.errorbook.data.ErrorNoteFileUploader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ErrorNotePresenter implements ErrorNoteContract.ErrorNoteUploadPresenter {

    private ErrorNoteContract.ErrorNoteView view;
    private ErrorNoteContract.ErrorNotePresenter model;

    public ErrorNotePresenter(ErrorNoteContract.ErrorNoteView view) {
        this.model = new ErrorBookRepository();
        this.view = view;
    }

    @Override
    public void onDestroy() {
        if (model != null) {
            model.release();
        }
    }


    @Override
    public void uploadScreenshots(final List<WrongTopicTagsBean.Types> tags, List<File> screenshotFiles) {
        //上传截图
        ErrorNoteFileUploader fileUploadModel = new ErrorNoteFileUploader();
        //需要上传的文件
        fileUploadModel.uploadFiles(null, "wrong_topic", "IMAGE", screenshotFiles, new ResultCallback2<ErrorNoteUploadedFile>() {

            @Override
            public void onCacheSuccess(ErrorNoteUploadedFile resultShouldShow) {
                // The cached result is passed on unchecked, even when it is null or unsuccessful.
                view.onFileUploaded(tags, resultShouldShow);
            }

            @Override
            public void onSuccess(ErrorNoteUploadedFile resultShouldShow) {
                // A null or unsuccessful network result is dropped without telling the view, so
                // the view only hears of success here.
                if (resultShouldShow != null && resultShouldShow.isSuccess()) {
                    view.onUploadSuccess(tags, resultShouldShow);
                }
            }
        });
    }

    @Override
    public void cancelUpload() {
        // Loads the wrong-topic tag list: cached tags go to onTagsUpdated, and a successful
        // network list goes to onTagsLoaded.
        model.fetchTopicTags(new ResultCallback2<WrongTopicTagsBean>() {

            @Override
            public void onCacheSuccess(WrongTopicTagsBean resultShouldShow) {
                view.onTagsUpdated(resultShouldShow);
            }

            @Override
            public void onSuccess(WrongTopicTagsBean resultShouldShow) {
                if (resultShouldShow != null && resultShouldShow.isSuccess()) {
                    view.onTagsLoaded(resultShouldShow);
                }
            }
        });
    }

    @Override
    public void submitWrongTopic(boolean isLiveReport, String videoId, String playerType, String subjectId, String courseId, String playType, String subjectName, long timeSec, String catalogId, List<WrongTopicTagsBean.Types> tags, String dn, String authCause, String goodsId, ErrorNoteCreateRequestBean.ScreenshotsBean derectlyUploadScreenshotBean) {
        ErrorNoteCreateRequestBean errorNoteCreateRequestBean = new ErrorNoteCreateRequestBean();
        //用户乐号id
        errorNoteCreateRequestBean.setLorrorexId(Session.initInstance().getUserInfo().leid);
        errorNoteCreateRequestBean.setPlayType(playType);
        // Source is always sent as null, and the annotation below as an empty string; callers
        // cannot set either.
        errorNoteCreateRequestBean.setSource(null);
        //设置科目信息
        errorNoteCreateRequestBean.setSubjectId(subjectId);
        errorNoteCreateRequestBean.setSubjectName(subjectName);
        //设置截图列表
        List<ErrorNoteCreateRequestBean.ScreenshotsBean> needScreenList = new ArrayList<ErrorNoteCreateRequestBean.ScreenshotsBean>();
        // The list always holds exactly one entry, the screenshot bean that was already uploaded,
        // and it is added even when that bean is null.
        needScreenList.add(derectlyUploadScreenshotBean);
        errorNoteCreateRequestBean.setScreenshots(needScreenList);
        //设置错题类型
        errorNoteCreateRequestBean.setTypes(tags);
        errorNoteCreateRequestBean.setAnnotation("");


        //视频类型
        errorNoteCreateRequestBean.setVideoType(playerType);
        //设置视频id
        errorNoteCreateRequestBean.setVideoId(videoId);
        // The isLiveReport flag is sent as the dnsAnalyse field.
        errorNoteCreateRequestBean.setDnsAnalyse(isLiveReport);
        errorNoteCreateRequestBean.setCourseId(courseId);
        //错题在问题所在的视频中的时间
        errorNoteCreateRequestBean.setShotTime(timeSec);
        // The catalog id is sent as the card id.
        errorNoteCreateRequestBean.setCardId(catalogId);
        errorNoteCreateRequestBean.setDn(dn);
        errorNoteCreateRequestBean.setAuthCause(authCause);
        //产品Id
        errorNoteCreateRequestBean.setGoodsId(goodsId);
        model.createErrorNote(errorNoteCreateRequestBean, new ResultCallback2<ErrorNoteDetailResponseData>() {

            @Override
            public void onCacheSuccess(ErrorNoteDetailResponseData resultShouldShow) {
                // A cached reply is not passed on; the view gets onDetailUpdated(null) instead.
                view.onDetailUpdated(null);
            }

            @Override
            public void onSuccess(ErrorNoteDetailResponseData resultShouldShow) {
                // Success needs both rpco 200 and a non-null body. A reply with rpco 200 and an
                // empty body, or one with rpco 500, goes to onDetailUpdated with the whole
                // response so the view can read its code.
                if (resultShouldShow != null && resultShouldShow.rpco == 200 && resultShouldShow.getRpbd() != null) {
                    view.onDetailLoaded(resultShouldShow);
                } else {
                    view.onDetailUpdated(resultShouldShow);
                }
            }
        });
    }

    @Override
    public void deleteTopic(String topicId) {
        // Looks up the location of topicId through the repository; a cached reply gives
        // onLocationLoaded(null).
        model.fetchTopicLocation(topicId, new ResultCallback2<WrongTopicLocationBean>() {
            @Override
            public void onCacheSuccess(WrongTopicLocationBean resultShouldShow) {
                view.onLocationLoaded(null);
            }

            @Override
            public void onSuccess(WrongTopicLocationBean resultShouldShow) {
                // The success case goes to onLocationUpdated, and any other reply, including null,
                // goes to onLocationLoaded with the raw response.
                if (resultShouldShow != null && resultShouldShow.rpco == 200 && resultShouldShow.rpbd != null) {
                    view.onLocationUpdated(resultShouldShow);
                } else {
                    view.onLocationLoaded(resultShouldShow);
                }
            }
        });
    }


}
