/*
 * Manages offline copies of lesson videos and PDF resources by keeping VideoV2 and PDFV2 database
 * records, reached through DaoUtil, in step with download tasks in OfflineCacheManager. playVideo
 * and openBrowse require a logged-in user and otherwise open the login screen. For a logged-in
 * user they look up an existing record, drop it if its file is gone, queue a fresh download and
 * write a new record when none remains, then tell the view its data changed. getVideo,
 * isDownloaded and getProgress read the same video table, and isFinished removes a record.
 */
package com.lorrorex.courser.studycenter.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.lorrorex.base.BaseApplication;
import com.lorrorex.base.user.Session;
import com.lorrorex.base.user.UserInfoDetail;
import com.lorrorex.base.util.FilePathManager;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.studycenter.BrowseDataBean;
import com.lorrorex.courser.common.util.ActivityNavigator;
import com.lorrorex.courser.common.util.OfflineCacheManager;
import com.lorrorex.courser.database.greendao.bean.PDFV2;
import com.lorrorex.courser.database.greendao.bean.VideoV2;
import com.lorrorex.courser.database.greendao.operatingtable.DaoUtil;
import com.lorrorex.courser.contract2.VideoActionContract;
import com.lorrorex.courser.studycenter.data.EmptyRepository;

public class OfflineCachePresenter implements VideoActionContract.VideoActionPresenter {

    public static final int TYPE_VIDEO = 7;
    public static final int TYPE_PDF = 6;

    /**
     * May be null, as in CourseDetailPresenter; the methods that call view.onDataChanged need a
     * non-null view.
     */
    private VideoActionContract.VideoActionView view;
    private VideoActionContract.VideoActionModel model;

    public OfflineCachePresenter(VideoActionContract.VideoActionView view) {
        this.view = view;
        this.model = new EmptyRepository();
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public VideoV2 getVideo(long lessonId, long goodsId) {
        // Looks up by lesson id, then goods id; null when no record matches.
        return DaoUtil.getDbVideoV2Instance().queryOne(lessonId, goodsId);
    }

    @Override
    public void openBrowse(Context context, BrowseDataBean.RpbdBean rpbd) {
        UserInfoDetail userInfo = Session.initInstance().getUserInfo();
        if (userInfo != null && userInfo.getLoginState()) {
            // 查询资源数据库
            PDFV2 pdf = DaoUtil.getDbPDFV2Instance().queryOne(rpbd.goodsId, rpbd.lessonId, rpbd.resourceId);
            // A record whose file still exists is left alone and nothing is queued again; a record
            // whose file was deleted is replaced.
            if (pdf != null) {
                // 如果文件已被删除则更新资源数据库
                if (!OfflineCacheManager.getInstance().isFileExists(rpbd.resourceUrl)) {
                    // The stale row is deleted before savePdfRecord inserts the new one, so the
                    // old and new rows do not coexist.
                    DaoUtil.getDbPDFV2Instance().delete(pdf);
                    savePdfRecord(rpbd, userInfo);
                }
            } else {
                savePdfRecord(rpbd, userInfo);
            }
            // Called even when the URL was empty and nothing was saved.
            view.onDataChanged();
        } else {
            // Not logged in: nothing is queried or saved.
            ActivityNavigator.openLogin(BaseApplication.getContext());
        }
    }

    @Override
    public boolean isDownloaded(long lessonId, long goodsId) {
        VideoV2 video = getVideo(lessonId, goodsId);
        if (null != video) {
            // A record alone isn't enough; the cached file for its URL must also still exist.
            return OfflineCacheManager.getInstance().isFileExists(video.getUrl());
        } else {
            return false;
        }
    }

    @Override
    public void playVideo(Context context, String videoUrl, long goodsId, String goodsName, String goodsType, long classId, String className,
                          long lessonId, String lessonName, long rid, String rsturd, long fileDuration, boolean needCertificate, String authUserData) {
        UserInfoDetail userInfo = Session.initInstance().getUserInfo();
        if (null != userInfo && userInfo.getLoginState()) {
            // 查询资源数据库
            VideoV2 video = DaoUtil.getDbVideoV2Instance().queryOne(goodsId, lessonId, rsturd);
            if (null != video) {
                // 如果文件已被删除则更新资源数据库
                if (!OfflineCacheManager.getInstance().isFileExists(videoUrl)) {
                    // The file check uses the videoUrl argument, not the stored record's URL; a
                    // missing file removes the record before a new download is queued.
                    DaoUtil.getDbVideoV2Instance().delete(video);
                    saveVideoRecord(videoUrl, goodsId, goodsName, goodsType, classId, className, lessonId, lessonName, rid, rsturd, fileDuration, needCertificate, authUserData, userInfo);
                }
            } else {
                saveVideoRecord(videoUrl, goodsId, goodsName, goodsType, classId, className, lessonId, lessonName, rid, rsturd, fileDuration, needCertificate, authUserData, userInfo);
            }
            view.onDataChanged();
        } else {
            // Not logged in: no lookup, download or record.
            ActivityNavigator.openLogin(context);
        }
    }

    @Override
    public int getProgress(long lessonId, long goodsId) {
        VideoV2 video = DaoUtil.getDbVideoV2Instance().queryOne(lessonId, goodsId);
        if (null != video) {
            // Returns the download task state for the record's URL, or -1 when there is no record;
            // callers compare against these raw values.
            return OfflineCacheManager.getInstance().getTaskState(video.getUrl());
        }
        return -1;
    }

    @Override
    public boolean isFinished(long lessonId, long goodsId) {
        VideoV2 video = getVideo(lessonId, goodsId);
        if (null != video) {
            // Deletes the record and marks the cache task for its URL as read; returns true only
            // when a record was found.
            DaoUtil.getDbVideoV2Instance().delete(video);
            OfflineCacheManager.getInstance().setTaskRead(video.getUrl(), true);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void openVideo(Context context, VideoV2 video) {

        // Inserts the given record unchanged; no file check is made and no download is started.
        DaoUtil.getDbVideoV2Instance().insert(video);

        view.onDataChanged();
    }

    private void saveVideoRecord(String videoUrl, long goodsId, String goodsName, String goodsType, long classId, String className,
                                 long lessonId, String lessonName, long rid, String rsturd, long fileDuration, boolean needCertificate,
                                 String authUserData, UserInfoDetail userInfo) {
        // An empty URL only shows a toast: no task is queued and no record is written.
        if (TextUtils.isEmpty(videoUrl)) {
            ToastManager.getInstance().showToast(BaseApplication.getContext().getString(R.string.download_url_can_not_be_empty));
        } else {
            String leid = userInfo.leid;
            // The task tag is the user's leid followed by the text after the last '/'. Example:
            // leid "u1" and URL "x/y/a.mp4" give "u1a.mp4"; a URL with no '/' keeps the whole URL,
            // since lastIndexOf returns -1.
            String tag = videoUrl.substring(videoUrl.lastIndexOf('/') + 1, videoUrl.length());
            tag = leid + tag;
            String path = FilePathManager.getDownloadPathV2(true, 1);
            OfflineCacheManager.getInstance().addDownloadTask(videoUrl, path, tag);

            // 写入视频数据库
            VideoV2 videoTemp = new VideoV2();
            videoTemp.setLeid(leid);
            videoTemp.setUrl(videoUrl);
            videoTemp.setGoodsId(goodsId);
            videoTemp.setGoodsName(goodsName);
            videoTemp.setGoodsType(goodsType);
            videoTemp.setClassId(classId);
            videoTemp.setClassName(className);
            videoTemp.setLessonId(lessonId);
            videoTemp.setLessonName(lessonName);
            videoTemp.setRid(rid);
            videoTemp.setRsturd(rsturd);
            videoTemp.setFileDuration(fileDuration);
            videoTemp.setNeedCertificate(needCertificate);
            videoTemp.setAuthUserData(authUserData);
            // The record is written right after the task is queued, stamped with the current time
            // in milliseconds.
            videoTemp.setDownloadTime(System.currentTimeMillis());
            DaoUtil.getDbVideoV2Instance().insert(videoTemp);
        }
    }

    private void savePdfRecord(BrowseDataBean.RpbdBean rpbd, UserInfoDetail userInfo) {
        String downloadUrl = rpbd.resourceUrl;
        if (TextUtils.isEmpty(downloadUrl)) {
            ToastManager.getInstance().showToast(BaseApplication.getContext().getString(R.string.download_url_can_not_be_empty));
        } else {
            String leid = userInfo.leid;
            // Same tag scheme as for videos: leid plus the last path segment of the resource URL.
            String tag = downloadUrl.substring(downloadUrl.lastIndexOf('/') + 1, downloadUrl.length());
            tag = leid + tag;
            String path = FilePathManager.getDownloadPathV2(true, 3);
            OfflineCacheManager.getInstance().addDownloadTask(rpbd.resourceUrl, path, tag);

            // 写入资源数据库
            PDFV2 pdf = new PDFV2();
            pdf.setLeid(leid);
            pdf.setGoodsId(rpbd.goodsId);
            pdf.setGoodsName(rpbd.goodsName);
            pdf.setGoodsType(rpbd.goodsType);
            pdf.setClassId(rpbd.classId);
            pdf.setClassName(rpbd.className);
            pdf.setLessonId(rpbd.lessonId);
            pdf.setLessonName(rpbd.lessonName);
            pdf.setResourceId(rpbd.resourceId);
            pdf.setResourceName(rpbd.resourceName);
            pdf.setResourceUrl(rpbd.resourceUrl);
            pdf.setResourceType(rpbd.resourceType);
            pdf.setDownloadTime(System.currentTimeMillis());
            DaoUtil.getDbPDFV2Instance().insert(pdf);
        }
    }
}
