/*
 * Reads and writes VideoPlayRecord rows through the shared DBManager's DAO session, and limits
 * queries and bulk deletion to the logged-in user. Each query first asks Session for the current
 * user info. It only reaches the database when a user is present and logged in; otherwise it
 * yields an empty list or null. deleteAll builds on queryAll and removes the matches one at a time
 * through delete, so other users' records stay untouched.
 */
package com.lorrorex.courser.database.greendao.download;

import android.content.Context;

import com.lorrorex.base.user.Session;
import com.lorrorex.base.user.UserInfoDetail;
import com.lorrorex.courser.database.greendao.bean.VideoPlayRecord;
import com.lorrorex.courser.database.greendao.dao.VideoPlayRecordDao;
import com.lorrorex.courser.database.greendao.manager.DBManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频播放记录
 */
public class DBVideoPlayRecordManager {
    private Context mContext;
    DBManager dbManager;

    /**
     * Every instance uses the same DBManager singleton and calls init with the given context
     * before any DAO session is used.
     */
    public DBVideoPlayRecordManager(Context context) {
        mContext = context;
        dbManager = DBManager.getInstance();
        dbManager.init(mContext);
    }

    //------------插入数据------------

    /**
     * 插入数据
     *
     * @param t
     */
    public void insert(VideoPlayRecord t) {
        // insertOrReplace overwrites an existing row with the same key instead of failing on a
        // duplicate.
        dbManager.getDaoSession().insertOrReplace(t);
    }

    //------------删除数据------------

    /**
     * 删除数据
     *
     * @param t
     */
    public void delete(VideoPlayRecord t) {
        dbManager.getDaoSession().delete(t);
    }

    /**
     * 删除当前登录用户的所有数据
     */
    public void deleteAll() {
        // queryAll returns an empty list when nobody is logged in, so nothing is deleted in that
        // case.
        List<VideoPlayRecord> videoPlayRecord = queryAll();
        if (videoPlayRecord != null && videoPlayRecord.size() > 0) {
            for (VideoPlayRecord play : videoPlayRecord) {
                delete(play);
            }
        }
    }

    //------------修改数据------------

    /**
     * 更新数据
     *
     * @param t
     */
    public void update(VideoPlayRecord t) {
        dbManager.getDaoSession().update(t);
    }

    //------------查询数据------------

    /**
     * 查询当前登录用户的所有数据
     *
     * @return
     */
    public List<VideoPlayRecord> queryAll() {
        UserInfoDetail userInfoDetail = Session.initInstance().getUserInfo();
        if (userInfoDetail != null && userInfoDetail.getLoginState()) {
            // Filters on the Leid column against the session user's leid, so only that user's rows
            // come back.
            return dbManager.getDaoSession().queryBuilder(VideoPlayRecord.class).
                    where(VideoPlayRecordDao.Properties.Leid.eq(userInfoDetail.leid)).
                    list();
        } else {
            return new ArrayList<>();
        }
    }

    /**
     * 查询指定的视频
     *
     * @param csid
     * @param prid
     * @param trid
     * @param psnm
     * @return
     */
    public VideoPlayRecord queryTargetVideo(long csid, long prid, long trid, long psnm) {
        UserInfoDetail userInfoDetail = Session.initInstance().getUserInfo();
        if (userInfoDetail != null && userInfoDetail.getLoginState()) {
            // All five conditions are ANDed together; when several rows match, only the first
            // element of the list is returned.
            List<VideoPlayRecord> list = dbManager.getDaoSession().queryBuilder(VideoPlayRecord.class).
                    where
                            (
                                    VideoPlayRecordDao.Properties.Leid.eq(userInfoDetail.leid),
                                    VideoPlayRecordDao.Properties.Csid.eq(csid),
                                    VideoPlayRecordDao.Properties.Prid.eq(prid),
                                    VideoPlayRecordDao.Properties.Trid.eq(trid),
                                    VideoPlayRecordDao.Properties.Psnm.eq(psnm)
                            ).
                    list();

            if (list != null && list.size() > 0) {
                return list.get(0);
            }
        }
        // Reached both when no user is logged in and when no row matches.
        return null;
    }
}
