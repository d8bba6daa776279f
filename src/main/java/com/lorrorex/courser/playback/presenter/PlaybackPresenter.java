/*
 * Connects an error-note and video-playback screen to a remote repository and to local database
 * tables, passing each server reply back to the view through its callbacks. Playback authorization
 * chooses between a downloaded file, with its stored auth and position, and the streaming URL from
 * the server. Watched ranges collect in progressBlocks and are reported with a rolling reportToken
 * and playSerialNum that saveWatchRecord must fetch first; when a request fails, the ranges are
 * merged into a local VideoPlayRecord instead. The other methods build error-note, tag,
 * relocation, feedback and image-upload requests and route success or failure to different view
 * calls.
 */
package com.lorrorex.courser.playback.presenter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.callback2.BaseDataV2Callback;
import com.lorrorex.base.user.Session;
import com.lorrorex.base.util.FilePathManager;
import com.lorrorex.base.util.GsonUtil;
import com.lorrorex.courser.bean.CommonBean;
import com.lorrorex.courser.bean.errorbook.ErrorNoteCreateRequestBean;
import com.lorrorex.courser.bean.errorbook.ErrorNoteDetailResponseData;
import com.lorrorex.courser.bean.errorbook.ErrorNoteUploadedFile;
import com.lorrorex.courser.bean.errorbook.LessonMark;
import com.lorrorex.courser.bean.errorbook.WrongTopicRelocationBean;
import com.lorrorex.courser.bean.errorbook.WrongTopicTagsBean;
import com.lorrorex.courser.bean.my.credit.CreditReward;
import com.lorrorex.courser.bean.player.AuthUserData;
import com.lorrorex.courser.bean.player.TapedVideoAuth;
import com.lorrorex.courser.bean.player.VideoProgressBlock;
import com.lorrorex.courser.bean.player.VideoProgressData;
import com.lorrorex.courser.bean.player.VideoTokensData;
import com.lorrorex.courser.common.util.OfflineCacheManager;
import com.lorrorex.courser.contract8.ErrorNoteContract;
import com.lorrorex.courser.database.greendao.bean.VideoPlayRecord;
import com.lorrorex.courser.database.greendao.bean.VideoV2;
import com.lorrorex.courser.database.greendao.operatingtable.DaoUtil;
import com.lorrorex.courser.eventbus.credit.GetCreditEvent;
import com.lorrorex.courser.errorbook.data.ErrorNoteFileUploader;
import com.lorrorex.courser.remote.ErrorBookRepository;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PlaybackPresenter implements ErrorNoteContract.ErrorNoteEditPresenter {

    /**
     * Every callback checks this for null before calling it, so replies that arrive with no view
     * are dropped.
     */
    ErrorNoteContract.ErrorNoteView view;

    /**
     * Built in the constructor as an ErrorBookRepository; every network request in this presenter
     * goes through it.
     */
    ErrorNoteContract.ErrorNotePresenter model;

    /**
     * Play-session serial sent with each progress report and used, with leid, courseId and csid,
     * as the key of the local VideoPlayRecord. It comes from the token reply, or from the current
     * time when fetching the token fails.
     */
    public long playSerialNum;

    /**
     * Null or empty until saveWatchRecord succeeds; updateTopicTag does not report while it is
     * empty, and each accepted report replaces it with the token from the reply.
     */
    public String reportToken;
    /**
     * Watched ranges not yet reported. updateOrder appends to it; it shrinks when the server
     * accepts a report and is cleared once the ranges are written to the local record.
     */
    public ArrayList<VideoProgressBlock> progressBlocks;

    public PlaybackPresenter(ErrorNoteContract.ErrorNoteView view){
        this.view = view;
        this.model = new ErrorBookRepository();
        progressBlocks = new ArrayList<>();
    }

    @Override
    public void deleteErrorNote(long erid) {
        VideoV2 video = DaoUtil.getDbVideoV2Instance().queryOne(erid);
    }

    @Override
    public void release() {
        // Passes teardown to the repository; the view reference is left as it is.
        if(model != null)
            model.onRequestFinished();
    }

    @Override
    public void updateErrorNote(String courseId, String playType, String lessonId, int videoLength, String categoryId, int definition, long goodsId) {
        //判断是否有video存在
        VideoV2 video = DaoUtil.getDbVideoV2Instance().queryOne(goodsId,Long.parseLong(courseId),lessonId);

        if(video!=null&&video.getUrl()!=null&& OfflineCacheManager.getInstance().isDownloadSuccess(video.getUrl())){
            //获取本地存储的auth数据
            Gson gson = new Gson();
            // This JSON is written by updateErrorNoteDetail after a successful online auth for a
            // downloaded video.
            AuthUserData auth= gson.fromJson(video.getAuthUserData(),AuthUserData.class);
            // The local name is the video's leid followed by the last path segment of its URL,
            // e.g. leid 12 and a URL ending in "/v.mp4" give "12v.mp4"; with no '/', the whole URL
            // is used.
            String fileName = video.getLeid() + video.getUrl().substring(video.getUrl().lastIndexOf('/') + 1);
            // The directory is joined directly to the file name with no separator added, both here
            // and when the path is passed to the view.
            String filePath = FilePathManager.getDownloadPathV2(true, 1);

            // 判断文件是否存在
            File videoFile= new File(filePath+fileName);
            // A download can be recorded as finished after its file is gone; here that case gets a
            // toast, while updateErrorNoteDetail streams instead.
            if(videoFile.exists()){
                //文件存在,走离线逻辑
                int position = 0;
                // A missing saved position starts playback at 0; intValue keeps only the low 32
                // bits of the stored long.
                if(video.getPosition()!=null){
                    position= video.getPosition().intValue();
                }

                if(view!= null)
                    view.onVideoAuthLoaded(auth.rpbd,position,filePath+fileName);
            }else{
                //按视频未找到处理
                if(view!= null)
                    view.showToast5("视频文件未找到！");
            }
        }else{
            //走在线逻辑
            model.fetchVideoAuth(courseId, playType, lessonId, videoLength, categoryId, definition, goodsId,
                    new ResultCallback2<AuthUserData>() {
                        @Override
                        public void onSuccess(AuthUserData authUserData) {
                            // rpco 200 means the request itself succeeded; rpbd.pass then decides
                            // whether playback is allowed, and its msg explains a refusal.
                            if(authUserData.rpco == 200)
                            {
                                TapedVideoAuth rpbd= authUserData.rpbd;
                                if(rpbd.pass){
                                    if(view!= null)
                                        view.onVideoAuthLoaded(rpbd,rpbd.videoProgress,rpbd.getVideoUrl());
                                }else{
                                    if(view!= null)
                                        view.showToast5(rpbd.msg);
                                }
                            }else{
                                if(view!= null)
                                    view.showToast5(authUserData.msg);
                            }
                        }

                        @Override
                        public void onError(AuthUserData authUserData) {
                            // A null message goes to the toast, leaving the view to pick its own
                            // text.
                            if(view!= null)
                                view.showToast5(null);

                        }
                    });
        }
    }



    @Override
    public void uploadImages(final List<WrongTopicTagsBean.Types> topicTags, List<File> files) {
        // The tags are not uploaded; they are handed back to the view unchanged so it can match
        // them to the upload result.
        new ErrorNoteFileUploader().uploadFiles(null,"wrong_topic","IMAGE", files, new ResultCallback2<ErrorNoteUploadedFile>() {
            @Override
            public void onSuccess(ErrorNoteUploadedFile errorNoteUploadedFile) {
                if(view!= null)
                    view.onImagesUploaded(topicTags,errorNoteUploadedFile);
            }

            @Override
            public void onError(ErrorNoteUploadedFile errorNoteUploadedFile) {
                if(view!= null)
                    view.onUploadResult(topicTags,errorNoteUploadedFile);
            }

        });
    }

    @Override
    public void setLessonMark(final String cardId, int mark, String desc) {
        model.submitFeedback(cardId, mark, desc, new ResultCallback2<CommonBean>() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                // A null body or any code other than 200 only hides the loading state; on success
                // the view receives the card id it passed in, not text from the server.
                if (commonBean == null || commonBean.rpco != 200){
                    if(view!= null)
                        view.hideLoading();
                } else{
                    if(view!= null)
                        view.showMessage(cardId);
                }
            }

            @Override
            public void onError(CommonBean commonBean) {
                if(view!= null)
                    view.hideLoading();
            }
        });
    }

    @Override
    public void fetchTopicDetail(String dbpk, long position) {
        //判断是否有video存在
        VideoV2 video = DaoUtil.getDbVideoV2Instance().queryOne(Long.parseLong(dbpk));
        //判断是否是本地数据
        if(video!=null&&video.getUrl()!=null&&OfflineCacheManager.getInstance().isDownloadSuccess(video.getUrl())){
            //更新离线数据
            video.setPosition(new Long(position));
            DaoUtil.getDbVideoV2Instance().update(video);
        }
    }

    @Override
    public void removeTopic(String dbpk, final long selectedWrongCategoryId) {
        // Both a failed request and a reply that is null or not 200 go to onTopicRelocated,
        // possibly with null; only a 200 reply goes to onRelocationSaved.
        model.relocateWrongTopic(dbpk, selectedWrongCategoryId, new ResultCallback2<WrongTopicRelocationBean>() {
            @Override
            public void onSuccess(WrongTopicRelocationBean wrongTopicRelocationBean) {
                if (wrongTopicRelocationBean == null || wrongTopicRelocationBean.rpco != 200)
                {
                    if(view!= null)
                        view.onTopicRelocated(wrongTopicRelocationBean);
                }
                else {
                    if(view!= null)
                        view.onRelocationSaved(wrongTopicRelocationBean);
                }
            }


            @Override
            public void onError(WrongTopicRelocationBean wrongTopicRelocationBean) {
                if(view!= null)
                    view.onTopicRelocated(wrongTopicRelocationBean);
            }
        });
    }

    @Override
    public void loadWrongTopicList() {
        // Success shows the tags; a failure passes the failed payload to showTagsEdit instead.
        model.fetchWrongTopicTags(new ResultCallback2<WrongTopicTagsBean>() {
            @Override
            public void onSuccess(WrongTopicTagsBean wrongTopicTagsBean) {
                if(view!= null)
                    view.showTopicTags(wrongTopicTagsBean);

            }

            @Override
            public void onError(WrongTopicTagsBean wrongTopicTagsBean) {
                if(view!= null)
                    view.showTagsEdit(wrongTopicTagsBean);
            }
        });
    }

    @Override
    public void createErrorNoteWithImages(boolean dnsAnalyse, String videoId, String videoType, String subjectId, String courseId, String playType, String subjectName, long shotTime, String cardId, List<WrongTopicTagsBean.Types> tags, String comment, String authCause, String goodsId, ErrorNoteCreateRequestBean.ScreenshotsBean videoScreenshotBean) {
        ErrorNoteCreateRequestBean request = new ErrorNoteCreateRequestBean();
        request.setLorrorexId(Session.initInstance().getUserInfo().leid);
        request.setPlayType(playType);
        request.setSource(null);//目前为null
        request.setSubjectId(subjectId);
        request.setSubjectName(subjectName);
        ArrayList<ErrorNoteCreateRequestBean.ScreenshotsBean> screenshotsBeen = new ArrayList<>();
        // The request always holds exactly one screenshot entry, which is null if the argument is
        // null.
        screenshotsBeen.add(videoScreenshotBean);
        request.setScreenshots(screenshotsBeen);
        request.setTypes(tags);
        request.setAnnotation("");
        request.setVideoType(videoType);
        request.setVideoId(videoId);
        request.setDnsAnalyse(dnsAnalyse);
        request.setCourseId(courseId);
        request.setShotTime(shotTime);
        request.setCardId(cardId);
        request.setDn(comment);

        request.setAuthCause(authCause);
        request.setGoodsId(goodsId);

        model.createErrorNote(request, new ResultCallback2<ErrorNoteDetailResponseData>() {
            @Override
            public void onSuccess(ErrorNoteDetailResponseData responseData) {

                // Success needs a body, code 200 and a non-null rpbd; otherwise the raw reply,
                // possibly null, goes to showErrorNoteResult, and a failed request passes null.
                if(responseData == null || responseData.rpco != 200 || responseData.getRpbd() == null)
                {
                    if(view!= null)
                        view.showErrorNoteResult(responseData);
                }else {
                    if(view!= null)
                        view.showErrorNoteDetail(responseData);
                }
            }

            @Override
            public void onError(ErrorNoteDetailResponseData errorNoteDetailResponseData) {
                if(view!= null)
                    view.showErrorNoteResult(null);
            }
        });
    }

    @Override
    public void updateOrder(int startTime, int endTime) {

            if(progressBlocks!=null){
                //添加
                progressBlocks.add(new VideoProgressBlock(startTime,endTime));
            }

    }

    @Override
    public void updateErrorNoteDetail(String courseId, String playType, String lessonId, int videoLength, String categoryId, int definition, long goodsId) {

        //走在线逻辑
        model.fetchVideoAuth(courseId, playType, lessonId, videoLength, categoryId, definition, goodsId,
                new ResultCallback2<AuthUserData>() {
                    @Override
                    public void onSuccess(AuthUserData authUserData) {
                        if(authUserData.rpco == 200)
                        {
                            TapedVideoAuth rpbd= authUserData.rpbd;
                            if(rpbd.pass){
                                //判断是否有video存在
                                VideoV2 video = DaoUtil.getDbVideoV2Instance().queryOne(goodsId,Long.parseLong(courseId),lessonId);
                                if(video!=null&&video.getUrl()!=null&& OfflineCacheManager.getInstance().isDownloadSuccess(video.getUrl())){
                                    //设置authUserData
                                    video.setAuthUserData(GsonUtil.GsonString(authUserData));
                                    //更新数据库
                                    DaoUtil.getDbVideoV2Instance().update(video);

                                    // Same naming rule as updateErrorNote: leid plus the last URL
                                    // segment, so both methods look for the same file.
                                    String fileName = video.getLeid() + video.getUrl().substring(video.getUrl().lastIndexOf('/') + 1,video.getUrl().length());
                                    String filePath = FilePathManager.getDownloadPathV2(true, 1);
                                    File videoFile= new File(filePath+fileName);
                                    if(videoFile.exists()) {
                                        //文件存在,走离线逻辑
                                        int position = 0;
                                        if(video.getPosition()!=null){
                                            position= video.getPosition().intValue();
                                        }
                                        if(view!= null)
                                            view.onVideoAuthLoaded(authUserData.rpbd,position,filePath+fileName);
                                    }else{
                                        //文件未找到
                                        if(view!= null)
                                            view.onVideoAuthLoaded(rpbd,rpbd.videoProgress,rpbd.getVideoUrl());
                                    }
                                }else{
                                    //未存储的视频
                                    if(view!= null)
                                        view.onVideoAuthLoaded(rpbd,rpbd.videoProgress,rpbd.getVideoUrl());
                                }
                            }else{
                                if(view!= null)
                                    view.showToast5(rpbd.msg);
                            }
                        }else{
                            if(view!= null)
                                view.showToast5(authUserData.msg);
                        }
                    }

                    @Override
                    public void onError(AuthUserData authUserData) {
                        if(view!= null)
                            view.showToast5(null);

                    }
                });
    }

    @Override
    public void saveWatchRecord(final long leid, final long courseId,  final long csid) {
        if (leid == 0) {
            return;
        }

        model.fetchVideoTokens(new BaseDataV2Callback<VideoTokensData>() {
            @Override
            public void onSuccess(VideoTokensData baseData) {
                // An incomplete or unsuccessful reply leaves reportToken unchanged, so while it is
                // still empty the next updateTopicTag asks for a token again.
                if (baseData == null || baseData.getData() == null || !baseData.isSucceed()) {
                    return;
                }
                reportToken = baseData.getData().reportToken;
                playSerialNum = baseData.getData().playSerialNum;
            }

            @Override
            public void onError(VideoTokensData baseData) {
                // No serial came from the server, so the current time in milliseconds is used as
                // the key for the local record.
                playSerialNum = System.currentTimeMillis();
                if (progressBlocks != null && progressBlocks.size() > 0) {
                    // 查询当前是否有符合条件的记录
                    VideoPlayRecord play = DaoUtil.getDBVideoPlayRecordInstance().queryTargetVideo(leid, courseId, csid, playSerialNum);
                    if (play == null) {
                        play = new VideoPlayRecord();
                        // Without a signed-in user the record has no owner, so the buffered ranges
                        // are discarded.
                        if (Session.initInstance() == null || Session.initInstance().getUserInfo() == null) {
                            progressBlocks.clear();
                            return;
                        }
                        play.setLeid(Session.initInstance().getUserInfo().leid);
                        // The record's csid field gets the leid argument, prid gets courseId and
                        // trid gets csid.
                        play.setCsid(new Long(leid));
                        play.setPrid(new Long(courseId));
                        play.setTrid(new Long(csid));
                        play.setPsnm(new Long(playSerialNum));
                        // Ranges are stored as one JSON array string in prgs.
                        play.setPrgs(new Gson().toJson(progressBlocks));
                        DaoUtil.getDBVideoPlayRecordInstance().insert(play);
                    } else {
                        // The TypeToken keeps the generic element type, which erasure would
                        // otherwise hide from Gson, so the stored array reads back as
                        // VideoProgressBlock objects.
                        Type type = new TypeToken<List<VideoProgressBlock>>() {
                        }.getType();
                        List<VideoProgressBlock> savedBlocks = new Gson().fromJson(play.getPrgs(), type);
                        // Stored and new ranges are appended without deduplication, e.g. stored
                        // [0-30] plus buffered [30-60] gives [0-30, 30-60].
                        savedBlocks.addAll(progressBlocks);
                        play.setPrgs(new Gson().toJson(savedBlocks));
                        DaoUtil.getDBVideoPlayRecordInstance().update(play);
                    }

                    // Clearing after the write stops the same ranges from being saved or reported
                    // again.
                    progressBlocks.clear();
                }
            }
        });
    }

    @Override
    public void updateTopicTag(final long leid, final long courseId, final String lessonId, long csid) {
        if (leid == 0) {
            return;
        }

        if(TextUtils.isEmpty(reportToken))
        {
            saveWatchRecord(leid, courseId, csid);
            return;
        }

        if (progressBlocks != null && progressBlocks.size() > 0) {
            // 上报服务器
            final ArrayList<VideoProgressBlock> sentBlocks = new ArrayList<>(progressBlocks);
            model.reportVideoProgress(leid, sentBlocks, courseId, lessonId, playSerialNum, reportToken, csid, new BaseDataV2Callback<VideoProgressData>() {
                @Override
                public void onSuccess(VideoProgressData baseData) {
                    // A reply without a token keeps both the old token and the buffered ranges, so
                    // the next call sends them again.
                    if (baseData == null || !baseData.isSucceed() || baseData.getData() == null || baseData.getData().token == null) {
                        return;
                    }
                    // Sent blocks are removed only after the server accepts them, and each report's
                    // reply supplies the token for the next report.
                    progressBlocks.removeAll(sentBlocks);
                    reportToken = baseData.getData().token;

                    // 处理积分任务完成
                    CreditReward creditReward = baseData.getData().creditRewardVO;
                    // A completed credit task is broadcast on the EventBus with its prompt title
                    // and points.
                    if (creditReward != null && creditReward.rewardResult) {
                        EventBus.getDefault().post(new GetCreditEvent(creditReward.rewardPromptTitle, creditReward.rewardCreditPoint));
                    }
                }

                @Override
                public void onError(VideoProgressData baseData) {
                    // On failure the whole buffer, including ranges added after the copy was
                    // taken, is merged into the local record under the current playSerialNum, the
                    // same way saveWatchRecord's failure path does it; the token is kept.
                    if (progressBlocks != null && progressBlocks.size() > 0) {
                        // 查询当前是否有符合条件的记录
                        VideoPlayRecord play = DaoUtil.getDBVideoPlayRecordInstance().queryTargetVideo(leid, courseId, csid, playSerialNum);
                        if (play == null) {
                            play = new VideoPlayRecord();
                            if (Session.initInstance() == null || Session.initInstance().getUserInfo() == null) {
                                progressBlocks.clear();
                                return;
                            }
                            play.setLeid(Session.initInstance().getUserInfo().leid);
                            play.setCsid(new Long(leid));
                            play.setPrid(new Long(courseId));
                            play.setTrid(new Long(csid));
                            play.setPsnm(new Long(playSerialNum));
                            play.setPrgs(new Gson().toJson(progressBlocks));
                            DaoUtil.getDBVideoPlayRecordInstance().insert(play);
                        } else {
                            Type type = new TypeToken<List<VideoProgressBlock>>() {
                            }.getType();
                            List<VideoProgressBlock> savedBlocks = new Gson().fromJson(play.getPrgs(), type);
                            savedBlocks.addAll(progressBlocks);
                            play.setPrgs(new Gson().toJson(savedBlocks));
                            DaoUtil.getDBVideoPlayRecordInstance().update(play);
                        }

                        progressBlocks.clear();
                    }
                }
            });
        }
    }

    @Override
    public void loadErrorNoteDetail(long erid) {
        // A null, unsuccessful or empty reply and a failed request all show the empty state; only
        // data leads to showLessonMark.
        model.fetchLessonMark(erid, new ResultCallback2<LessonMark>() {
            @Override
            public void onSuccess(LessonMark wrongCategoryLessonMark) {
                if(wrongCategoryLessonMark == null || !wrongCategoryLessonMark.isSucceed()
                || wrongCategoryLessonMark.getData() == null) {
                    if(view!= null)
                        view.showEmptyState();
                }else{
                    if(view!= null)
                        view.showLessonMark(wrongCategoryLessonMark.getData());
                }
            }

            @Override
            public void onError(LessonMark wrongCategoryLessonMark) {
                if(view!= null)
                    view.showEmptyState();
            }
        });
    }
}
