/*
 * Coordinates the main screen's version check, a once-per-user notice, and the upload of locally
 * cached video progress. The constructor creates an AppMiscRepository as the model. onCheckVersion
 * asks the model for version data. It either hands an upgrade result to the view or shows loading
 * and falls through to startUpdate. onDismiss turns every cached VideoPlayRecord into one progress
 * upload and clears the local table only after the server confirms success. release passes the
 * release on to the model.
 */
package com.lorrorex.courser.presenter2;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorrorex.base.BaseApplication;
import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.callback2.BaseDataV2Callback;
import com.lorrorex.base.prefs.SharedPrefsUtil;
import com.lorrorex.base.user.Session;
import com.lorrorex.base.util.MyLogger;
import com.lorrorex.courser.bean.main.VersionFetchBean;
import com.lorrorex.courser.bean.player.LocalVideoProgressRequest;
import com.lorrorex.courser.bean.player.Progress;
import com.lorrorex.courser.bean.player.UploadCacheProgressResponse;
import com.lorrorex.courser.bean.player.VideoProgressBlock;
import com.lorrorex.courser.contract4.VersionContract;
import com.lorrorex.courser.data.remote.AppMiscRepository;
import com.lorrorex.courser.database.greendao.bean.VideoPlayRecord;
import com.lorrorex.courser.database.greendao.operatingtable.DaoUtil;
import com.lorrorex.courser.session.SessionState;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MainPresenter implements VersionContract.VersionPresenter {
    VersionContract.VersionView view;

    VersionContract.VersionLoader model;

    public MainPresenter(VersionContract.VersionView view) {
        this.view = view;
        this.model = new AppMiscRepository();

    }

    //判断版本号的方法
    private static boolean isNewerVersion(String onlineVersion, String localVersion) {
        // Compares dot-separated numeric versions segment by segment, walking the online version's
        // segments and counting a missing local segment as 0. Example: online 2.1 against local
        // 2.0.5 ties on segment 0, then 1 > 0 gives true. Empty input returns false. A non-numeric
        // segment throws NumberFormatException, which is caught below, so it also returns false.
        // Equal versions return false, and so does a local version that only adds extra segments
        // (2.1 against 2.1.1).
        if (TextUtils.isEmpty(onlineVersion) || TextUtils.isEmpty(localVersion)) {
            return false;
        }
        try {
            List<String> onlineVersionsNos = Arrays.asList(onlineVersion.split("\\."));
            List<String> localVersionsNos = Arrays.asList(localVersion.split("\\."));
            for (int index = 0; index < onlineVersionsNos.size(); index++) {
                int onlineVersionNo = Integer
                        .parseInt(onlineVersionsNos.get(index));
                int localVersionNo = index < localVersionsNos.size() ? Integer
                        .parseInt(localVersionsNos.get(index)) : 0;
                if (onlineVersionNo > localVersionNo) {
                    return true;
                } else if (localVersionNo > onlineVersionNo) {
                    return false;
                }
            }
        } catch (Exception e) {
            // The stack trace is printed only when debug logging is on; the result is false either
            // way.
            if (MyLogger.isDebug) {
                e.printStackTrace();
            }
            return false;
        }
        return false;
    }

    @Override
    public void release() {
        if(model != null){
            model.release();
        }
    }

    @Override
    public void onCheckVersion() {
        // A failure from the loader only asks the view to show loading; no retry happens here.
        model.loadVersion(new ResultCallback2<VersionFetchBean>() {
            @Override
            public void onFailure(VersionFetchBean versionFetchBean) {
                view.showLoading();
            }

            @Override
            public void onSuccess(final VersionFetchBean notesBook) {
                // Code 800 is accepted as usable alongside the succeeded flag. A null bean or null
                // data gets no view call at all.
                if(notesBook != null && (notesBook.isSucceed() || notesBook.getCode() == 800) && notesBook.getData() != null){
                    // Only an upgrade with a non-null mode reaches the mode check, and a mode
                    // other than "forced" or "normal" leads to no view call.
                    if(notesBook.getData().isUpgrade && notesBook.getData().upgradeMode != null){
                        if("forced".equals(notesBook.getData().upgradeMode)){
                            view.showVersion(notesBook);
                        }else if("normal".equals(notesBook.getData().upgradeMode)){
                            view.showForceUpdate(notesBook);
                        }
                    }else{
                        // Without an upgrade, loading is shown and the notice logic in startUpdate
                        // runs at once.
                        view.showLoading();
                        startUpdate();
                    }
                }
            }
        });
    }

    @Override
    public void startUpdate() {
        // The notice needs the muted session state and a logged-in user. It is skipped when the
        // stored "lastShowNotice" text already contains the user's leid. Each write replaces the
        // stored value with the current leid plus a comma, so only the latest user shown the
        // notice is remembered.
        if(SessionState.getInstance().isMuted()){
            String lastShowNotice = (String) SharedPrefsUtil.getDefault(BaseApplication.getContext(), "lastShowNotice", "");
            if(Session.initInstance().isLogin() && !lastShowNotice.contains(Session.initInstance().getUserInfo().leid)){
                view.showUpdateProgress();
                SharedPrefsUtil.putDefault(BaseApplication.getContext(), "lastShowNotice", Session.initInstance().getUserInfo().leid + ",");
            }
        }
    }

    @Override
    public void onDismiss() {
        // Nothing is sent when the query returns null or an empty list. Each record and the
        // request take their own System.currentTimeMillis reading, so the report times can differ
        // by a few milliseconds.
        LocalVideoProgressRequest requestData = new LocalVideoProgressRequest();
        List<VideoPlayRecord> records = DaoUtil.getDBVideoPlayRecordInstance().queryAll();
        if(records != null && records.size() != 0){
            requestData.reportTime = System.currentTimeMillis();
            requestData.reportProgressRecords = new ArrayList<Progress> ();
            for (VideoPlayRecord videoPlayRecord :records) {
                Progress progress = new Progress();
                progress.lessonId = videoPlayRecord.getCsid();
                progress.goodsId = videoPlayRecord.getPrid();
                progress.classId = videoPlayRecord.getTrid();
                progress.playSerialNum = videoPlayRecord.getPsnm();
                progress.reportTime = System.currentTimeMillis();
                // Gson needs the TypeToken to build a List of VideoProgressBlock from the stored
                // prgs JSON. A null prgs string yields a null learnRangeSet, and malformed JSON
                // throws JsonSyntaxException out of onDismiss.
                progress.learnRangeSet = new Gson().fromJson(videoPlayRecord.getPrgs(), new TypeToken<List<VideoProgressBlock>>() {
                }.getType());
                requestData.reportProgressRecords.add(progress);
            }
            model.uploadProgress(requestData, new BaseDataV2Callback<UploadCacheProgressResponse>() {
                @Override
                public void onSuccess(UploadCacheProgressResponse response) {
                    if (response != null && response.isSucceed()) {
                        // On failure or a non-succeeded response the records stay in the table and
                        // are sent again on a later onDismiss.
                        DaoUtil.getDBVideoPlayRecordInstance().deleteAll();
                    }
                }

                @Override
                public void onFailure(UploadCacheProgressResponse response) {

                }
            });
        }
    }

}
