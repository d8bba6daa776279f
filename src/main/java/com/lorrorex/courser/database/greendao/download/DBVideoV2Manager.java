/*
 * Stores and looks up VideoV2 download records through the shared DBManager's DAO session. Most
 * lookups read the logged-in user from Session and filter on that user's Leid column, returning an
 * empty list or null when no user is logged in. queryAllVideoModel and delAllVideoModel work on
 * the whole table instead. queryAll and queryAllCourses run raw SQL and map each cursor row
 * through parseCursorToBean, while the other queries use the greenDAO query builder. The write
 * methods pass straight through to insertOrReplace, delete and update.
 */
package com.lorrorex.courser.database.greendao.download;

import android.content.Context;
import android.database.Cursor;

import com.lorrorex.base.user.Session;
import com.lorrorex.base.user.UserInfoDetail;
import com.lorrorex.courser.database.greendao.bean.VideoV2;
import com.lorrorex.courser.database.greendao.dao.VideoV2Dao;
import com.lorrorex.courser.database.greendao.manager.DBManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频VIDEO_V2表管理
 */
public class DBVideoV2Manager {

    private Context mContext;
    DBManager dbManager;

    /**
     * Every instance uses the same DBManager singleton and calls init with the given context
     * before any DAO session is used.
     */
    public DBVideoV2Manager(Context context) {
        mContext = context;
        dbManager = DBManager.getInstance();
        dbManager.init(mContext);
    }

    // 对基本对数据库进行增删改查的操作---------------------------------------------------------------------------

    //-----------------------查------------------------------------

    /**
     * 加载视频model表的所有数据
     *
     * @return
     */
    public List<VideoV2> queryAllVideoModel() {
        // Loads the whole table for every user. On an exception the stack trace is printed and
        // null is returned rather than an empty list, so callers must check for null.
        try {
            return dbManager.getDaoSession().loadAll(VideoV2.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    // 对复杂的业务逻辑进行操作---------------------------------------------------------------------------

    //-----------------------增------------------------------------

    /**
     * 增加
     *
     * @param video
     */
    public void insert(VideoV2 video) {
        // insertOrReplace overwrites a row with the same key instead of failing on a duplicate.
        dbManager.getDaoSession().insertOrReplace(video);
    }

    //-----------------------删------------------------------------

    /**
     * 删除数据表中的所有数据
     *
     * @param video
     * @return
     */
    public boolean delAllVideoModel(Class<VideoV2> video) {
        // Stays false when the table is empty or an exception is thrown, and becomes true only
        // after deleteAll has run.
        boolean result = false;
        try {
            // This unfiltered load only checks whether the table holds any rows. deleteAll then
            // clears the table for every user, not only the logged-in one.
            List<VideoV2> list = queryAllVideoModel();
            if (list != null && list.size() > 0) {
                dbManager.getDaoSession().deleteAll(video);
                result = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }


    /**
     * 删除
     *
     * @param t
     */
    public void delete(VideoV2 t) {
        dbManager.getDaoSession().delete(t);
    }

    //-----------------------改------------------------------------

    /**
     * 更新
     *
     * @param t
     */
    public void update(VideoV2 t) {
        dbManager.getDaoSession().update(t);
    }

    //-----------------------查------------------------------------

    /**
     * 请问当前登录的用户，所有已下载的课程资源
     *
     * @return
     */
    public List<VideoV2> queryAll() {

        // Created up front so the method returns an empty list, never null, when no user is logged
        // in or no row matches.
        List<VideoV2> list = new ArrayList<>();

        UserInfoDetail userInfoDetail = Session.initInstance().getUserInfo();
        if (userInfoDetail != null && userInfoDetail.getLoginState()) {
            // With the format arguments below, this becomes "select * from VIDEO_V2 where <Leid
            // column> = ? order by _id desc", which puts the newest rows first. The leid value is
            // bound to the placeholder as a string rather than written into the SQL.
            String sqlTemp = "%s where %s = ? order by _id desc";
            String sql = String.format(sqlTemp,
                    "select * from VIDEO_V2",
                    VideoV2Dao.Properties.Leid.columnName);

            Cursor cursor = dbManager.getDaoSession().getDatabase().rawQuery(sql,
                    new String[]{String.valueOf(userInfoDetail.leid)});
            // The null check guards the loop, and the cursor is closed only after every row has
            // been mapped.
            while (cursor != null && cursor.moveToNext()) {
                list.add(parseCursorToBean(cursor));
            }
            if (cursor != null) {
                cursor.close();
            }
        }
        return list;

    }

    /**
     * 查询指定VIDEO对象
     *
     * @return
     */
    public VideoV2 queryOne(long ResLessonId) {
        UserInfoDetail userInfoDetail = Session.initInstance().getUserInfo();
        if (userInfoDetail != null && userInfoDetail.getLoginState()) {
            // The Leid and LessonId conditions are ANDed together; when several rows match, the
            // first row in the list is returned.
            List<VideoV2> list = dbManager.getDaoSession().queryBuilder(VideoV2.class).
                    where(
                            VideoV2Dao.Properties.Leid.eq(userInfoDetail.leid),
                            VideoV2Dao.Properties.LessonId.eq(ResLessonId)
                    ).
                    list();
            if (list != null && list.size() > 0) {
                return list.get(0);
            }
        }
        return null;
    }

    /**
     * 查询指定VIDEO对象
     *
     * @param goodsid
     * @param ResLessonId
     * @return
     */
    public VideoV2 queryOne(long goodsid, long ResLessonId) {
        UserInfoDetail userInfoDetail = Session.initInstance().getUserInfo();
        if (userInfoDetail != null && userInfoDetail.getLoginState()) {
            // Works like the single-id lookup, with GoodsId added as a further condition.
            List<VideoV2> list = dbManager.getDaoSession().queryBuilder(VideoV2.class).
                    where(
                            VideoV2Dao.Properties.Leid.eq(userInfoDetail.leid),
                            VideoV2Dao.Properties.GoodsId.eq(goodsid),
                            VideoV2Dao.Properties.LessonId.eq(ResLessonId)
                    ).
                    list();
            if (list != null && list.size() > 0) {
                return list.get(0);
            }
        }
        return null;
    }

    /**
     * 查询指定VIDEO对象
     *
     * @param goodsid 商品id
     * @param lessonId
     * @param rsturd
     * @return
     */
    public VideoV2 queryOne(Long goodsid, Long lessonId, String rsturd) {
        UserInfoDetail userInfoDetail = Session.initInstance().getUserInfo();
        // The early return means the rest of the method only runs for a logged-in user.
        if (userInfoDetail == null || !userInfoDetail.getLoginState()) {
            return null;
        }
        // All four conditions must match, and rsturd is compared as an exact string.
        List<VideoV2> list = dbManager.getDaoSession().queryBuilder(VideoV2.class).
                where(
                        VideoV2Dao.Properties.Leid.eq(userInfoDetail.leid),
                        VideoV2Dao.Properties.GoodsId.eq(goodsid),
                        VideoV2Dao.Properties.LessonId.eq(lessonId),
                        VideoV2Dao.Properties.Rsturd.eq(rsturd)
                ).
                list();
        if (list != null && list.size() > 0) {
            return list.get(0);
        }
        return null;
    }

    /**
     * 请问，属于当前登录的用户，且资源Url相同的记录为指定的查询
     *
     * @return
     */
    public List<VideoV2> queryByResUrl(String resUrl) {
        UserInfoDetail userInfoDetail = Session.initInstance().getUserInfo();
        if (userInfoDetail != null && userInfoDetail.getLoginState()) {
            // Returns every row of the current user whose Url exactly equals resUrl; queryAllByUrl
            // below builds the same query.
            return dbManager.getDaoSession().queryBuilder(VideoV2.class).
                    where(
                            VideoV2Dao.Properties.Leid.eq(userInfoDetail.leid),
                            VideoV2Dao.Properties.Url.eq(resUrl)
                    ).
                    list();
        } else {
            return new ArrayList<>();
        }
    }

    /**
     * 请问，属于当前登录的用户，且资源Url相同的记录为指定的查询
     *
     * @return
     */
    public List<VideoV2> queryAllByUrl(String url) {
        UserInfoDetail userInfoDetail = Session.initInstance().getUserInfo();
        if (userInfoDetail != null && userInfoDetail.getLoginState()) {
            return dbManager.getDaoSession().queryBuilder(VideoV2.class).
                    where(
                            VideoV2Dao.Properties.Leid.eq(userInfoDetail.leid),
                            VideoV2Dao.Properties.Url.eq(url)
                    ).
                    list();
        } else {
            return new ArrayList<>();
        }
    }


    /**
     * Lists the logged-in user's rows for one goods id, highest Id first, or an empty list when no
     * user is logged in.
     */
    public List<VideoV2> queryAllCoursesByGoodsId(long goodsId) {
        UserInfoDetail userInfoDetail = Session.initInstance().getUserInfo();
        if (userInfoDetail != null && userInfoDetail.getLoginState()) {
            List<VideoV2> videoModels = dbManager.getDaoSession().queryBuilder(VideoV2.class).
                    where(
                            VideoV2Dao.Properties.Leid.eq(userInfoDetail.leid),
                            VideoV2Dao.Properties.GoodsId.eq(goodsId)
                    ).
                    orderDesc(VideoV2Dao.Properties.Id).
                    list();

            return videoModels;
        } else {
            return new ArrayList<>();
        }
    }

    /**
     * 加载所有课程
     */
    public List<VideoV2> queryAllCourses() {
        List<VideoV2> list = new ArrayList<>();
        UserInfoDetail userInfoDetail = Session.initInstance().getUserInfo();
        if (userInfoDetail != null && userInfoDetail.getLoginState()) {
            // Grouping by GoodsId yields one row per goods id for this user, so each course
            // appears once. SQLite decides which row of a group supplies the columns that are not
            // grouped, and the groups are then ordered by _id descending.
            String sqlTemp2 = "%s where %s = ? group by %s order by _id desc";

            // The three format arguments fill the three %s slots in order: the table select, the
            // Leid column and the GoodsId column.
            String sql = String.format(sqlTemp2,
                    "select * from VIDEO_V2",
                    VideoV2Dao.Properties.Leid.columnName,
                    VideoV2Dao.Properties.GoodsId.columnName);

            Cursor cursor = dbManager.getDaoSession().getDatabase().rawQuery(sql,
                    new String[]{String.valueOf(userInfoDetail.leid)});
            while (cursor != null && cursor.moveToNext()) {
                list.add(parseCursorToBean(cursor));
            }
            if (cursor != null) {
                cursor.close();
            }
        }
        return list;
    }

    //-----------------------辅助处理方法------------------------------------

    /**
     * 设置列
     *
     * @param cursor
     * @return
     */
    private VideoV2 parseCursorToBean(Cursor cursor) {


        // Each column index is looked up by the DAO's column name, so this relies on the cursor
        // coming from a select * on VIDEO_V2, which holds every one of these columns.
        VideoV2 model = new VideoV2();

        model.setId(cursor.getLong(cursor.getColumnIndex(VideoV2Dao.Properties.Id.columnName)));
        model.setLeid(cursor.getString(cursor.getColumnIndex(VideoV2Dao.Properties.Leid.columnName)));
        model.setGoodsId(cursor.getLong(cursor.getColumnIndex(VideoV2Dao.Properties.GoodsId.columnName)));
        model.setGoodsName(cursor.getString(cursor.getColumnIndex(VideoV2Dao.Properties.GoodsName.columnName)));
        model.setGoodsType(cursor.getString(cursor.getColumnIndex(VideoV2Dao.Properties.GoodsType.columnName)));
        model.setUrl(cursor.getString(cursor.getColumnIndex(VideoV2Dao.Properties.Url.columnName)));
        model.setLessonId(cursor.getLong(cursor.getColumnIndex(VideoV2Dao.Properties.LessonId.columnName)));
        model.setLessonName(cursor.getString(cursor.getColumnIndex(VideoV2Dao.Properties.LessonName.columnName)));
        model.setClassId(cursor.getLong(cursor.getColumnIndex(VideoV2Dao.Properties.ClassId.columnName)));
        model.setClassName(cursor.getString(cursor.getColumnIndex(VideoV2Dao.Properties.ClassName.columnName)));
        model.setRid(cursor.getLong(cursor.getColumnIndex(VideoV2Dao.Properties.Rid.columnName)));
        model.setRsturd(cursor.getString(cursor.getColumnIndex(VideoV2Dao.Properties.Rsturd.columnName)));
        model.setFileDuration(cursor.getLong(cursor.getColumnIndex(VideoV2Dao.Properties.FileDuration.columnName)));
        model.setDownloadTime(cursor.getLong(cursor.getColumnIndex(VideoV2Dao.Properties.DownloadTime.columnName)));
        model.setPosition(cursor.getLong(cursor.getColumnIndex(VideoV2Dao.Properties.Position.columnName)));
        // NeedCertificate is stored as an integer, and any value above zero maps to true: 1 gives
        // true, 0 gives false.
        model.setNeedCertificate(cursor.getInt(cursor.getColumnIndex(VideoV2Dao.Properties.NeedCertificate.columnName)) > 0);
        model.setAuthUserData(cursor.getString(cursor.getColumnIndex(VideoV2Dao.Properties.AuthUserData.columnName)));

        return model;
    }
}
