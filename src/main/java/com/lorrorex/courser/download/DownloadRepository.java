package com.lorrorex.courser.download;

import com.lorrorex.courser.bean.DownloadInfo;
import com.lorrorex.courser.common.util.OfflineCacheManager;
import com.lorrorex.courser.database.greendao.bean.VideoV2;
import com.lorrorex.courser.database.greendao.operatingtable.DaoUtil;

/**
 * Finds the local copy of a course video in the offline cache: the signed-in user's cached record
 * of the lesson and the state of its download task.
 */
public final class DownloadRepository {

    /** Status of a finished download, as the course screens read it. */
    public static final int STATUS_DOWNLOADED = 8;

    private DownloadRepository() {
    }

    /**
     * The download of the video (its lesson id), or null when the video was never cached. A task
     * that has finished reports {@link #STATUS_DOWNLOADED}; any other task reports its own state.
     */
    public static DownloadInfo getDownloadInfo(long videoId) {
        VideoV2 video = DaoUtil.getDbVideoV2Instance().queryOne(videoId);
        if (video == null || video.getUrl() == null) {
            return null;
        }
        OfflineCacheManager cache = OfflineCacheManager.getInstance();
        if (!cache.isTaskRecorded(video.getUrl())) {
            return null;
        }
        int status = cache.isDownloadSuccess(video.getUrl()) ? STATUS_DOWNLOADED : cache.getTaskState(video.getUrl());
        return new DownloadInfo(cache.getLocalPath(video.getUrl()), status);
    }

    /** Same as {@link #getDownloadInfo(long)}. */
    public static DownloadInfo findByVideoId(long videoId) {
        return getDownloadInfo(videoId);
    }
}
