/*
 * Stores and queries downloaded video records in the VIDEO table through the greenDAO session of
 * the shared DBManager singleton, which the constructor fetches and initializes. Most reads
 * require a logged-in user from Session and filter on that user's LEID. Category 7 is treated as
 * course cards grouped by PRID: getCourseCardCount and queryCourseCard group the rows by PRID with
 * raw SQL, and getSingleCourseCount and pageQuery add a PRID condition only for that category.
 * Besides insert and delete, the class offers update for a row that already exists.
 */
package com.lorrorex.courser.database.greendao.download;

import android.content.Context;
import android.database.Cursor;

import com.lorrorex.base.user.Session;
import com.lorrorex.base.user.UserInfoDetail;
import com.lorrorex.courser.database.greendao.bean.Video;
import com.lorrorex.courser.database.greendao.dao.VideoDao;
import com.lorrorex.courser.database.greendao.manager.DBManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class DBVideoManager {
    private Context mContext; // 上下文对象
    /**
     * Shared DBManager singleton, fetched and initialized in the constructor and used by every
     * method for its session.
     */
    DBManager dbManager;

    public DBVideoManager(Context mContext) {
        this.mContext = mContext;
        dbManager = DBManager.getInstance();
        dbManager.init(mContext);
    }

    /**
     * Fills a Video from the current cursor row by upper-case column name, including the POSITION
     * value. NEED_CERTIFICATE is read as an integer and any positive value means true.
     * queryCourseCard uses it for its raw-SQL results.
     */
    private Video parseCursorToBean(Cursor cursor) {
        Video video = new Video();
        video.setLeid(cursor.getString(cursor.getColumnIndex("LEID")));
        video.setRid(cursor.getLong(cursor.getColumnIndex("RID")));
        video.setRsturd(cursor.getString(cursor.getColumnIndex("RSTURD")));
        video.setResUrl(cursor.getString(cursor.getColumnIndex("RES_URL")));
        video.setTitle(cursor.getString(cursor.getColumnIndex("TITLE")));
        video.setCstt(cursor.getString(cursor.getColumnIndex("CSTT")));
        video.setPrid(cursor.getLong(cursor.getColumnIndex("PRID")));
        video.setTrid(cursor.getLong(cursor.getColumnIndex("TRID")));
        video.setCateid(cursor.getInt(cursor.getColumnIndex("CATEID")));
        video.setCsid(cursor.getLong(cursor.getColumnIndex("CSID")));
        video.setTstcut(cursor.getString(cursor.getColumnIndex("TSTCUT")));
        video.setPosition(cursor.getLong(cursor.getColumnIndex("POSITION")));
        int isNeedCert = cursor.getInt(cursor.getColumnIndex("NEED_CERTIFICATE"));
        video.setNeedCertificate(isNeedCert > 0);
        video.setAuthUserData(
                cursor.getString(cursor.getColumnIndex("AUTH_USER_DATA")));
        return video;
    }

    /**
     * 删除VIDEO表中所有记录
     * @param videoClasz
     * @return
     */
    public boolean delAllVideoModel(Class<Video> videoClasz) {
        // Loads all rows and deletes the whole table only if at least one exists. It returns true
        // in that case and false for an empty table, a null load or a caught exception. The delete
        // is not limited to the current user.
        boolean flag = false;
        try {
            List<Video> cards = queryAllVideoModel();
            if (cards != null && cards.size() > 0) {
                dbManager.getDaoSession().deleteAll(videoClasz);
                flag = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }

    /**
     * 删除
     * @param video
     */
    public void delete(Video video) {
        dbManager.getDaoSession().delete(video);
    }

    /**
     * 获取课程卡的数量
     * @return
     */
    public int getCourseCardCount() {
        // Counts distinct PRID values among the logged-in user's CATEID 7 rows by stepping through
        // the grouped cursor, one row per group. For example, rows with PRID 4, 4 and 9 give 2.
        // The result is 0 when no user is logged in.
        UserInfoDetail user = Session.initInstance().getUserInfo();
        int count = 0;
        if (user != null && user.getLoginState()) {
            String sql = "select * from VIDEO where LEID like ?"
                    + " AND CATEID = 7 group by PRID";
            Cursor cursor = dbManager.getDaoSession().getDatabase()
                    .rawQuery(sql, new String[]{String.valueOf(user.leid)});
            while (cursor != null && cursor.moveToNext()) {
                count++;
            }
            if (cursor != null) {
                cursor.close();
            }
        }
        return count;
    }

    /**
     * 获取总记录数
     * @return
     */
    public long getRowCount() {
        // Counts all VIDEO rows of every user.
        return dbManager.getDaoSession().queryBuilder(Video.class).count();
    }

    /**
     * 同等获取单科
     * @param prid
     * @return
     */
    public List<Video> getSingleCourseCount(int cateid, long prid) {
        // Returns the matching rows, not a count. Each where call adds conditions that are joined
        // with AND. For cateid 7 the result is the user's rows with that category and PRID; for
        // any other cateid the prid argument has no effect.
        UserInfoDetail user = Session.initInstance().getUserInfo();
        if (user != null && user.getLoginState()) {
            QueryBuilder<Video> queryBuilder = dbManager.getDaoSession().queryBuilder(Video.class);
            if (cateid == 7) {
                queryBuilder.where(VideoDao.Properties.Prid.eq(prid));
            }
            return queryBuilder
                    .where(VideoDao.Properties.Leid.eq(user.leid), VideoDao.Properties.Cateid.eq(cateid))
                    .list();
        } else {
            return new ArrayList<Video>();
        }
    }

    /**
     * 插入or更新
     * @param video
     */
    public void insert(Video video) {
        // Inserts, or replaces the row that has the same primary key.
        dbManager.getDaoSession().insertOrReplace(video);
    }

    /**
     * 分页查询
     * @param cateid
     * @param page
     * @param pageSize
     * @return
     */
    public List<Video> pageQuery(int cateid, long prid, int page, int pageSize) {
        // Uses the same filter as getSingleCourseCount, sorted by Id descending, with a 1-based
        // page. For example, cateid 7, prid 12, page 2 and pageSize 15 skip the first 15 matching
        // rows of PRID 12 and return up to 15 more.
        UserInfoDetail user = Session.initInstance().getUserInfo();
        if (user != null && user.getLoginState()) {
            QueryBuilder<Video> queryBuilder = dbManager.getDaoSession().queryBuilder(Video.class);
            if (cateid == 7) {
                queryBuilder.where(VideoDao.Properties.Prid.eq(prid));
            }
            return queryBuilder.where(VideoDao.Properties.Leid.eq(user.leid),
                    VideoDao.Properties.Cateid.eq(cateid)).orderDesc(VideoDao.Properties.Id)
                    .offset((page - 1) * pageSize)
                    .limit(pageSize)
                    .list();
        } else {
            return new ArrayList<Video>();
        }
    }

    /**
     * 查询VIDEO表中所有记录
     * @return
     */
    public List<Video> queryAllVideoModel() {
        List<Video> videos = null;
        try {
            // Exceptions are printed and swallowed, so the caller receives null rather than an
            // empty list.
            videos = dbManager.getDaoSession().loadAll(Video.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return videos;
    }

    public List<Video> queryByCourseCardId(int cateid, long prid) {
        UserInfoDetail user = Session.initInstance().getUserInfo();
        if (user != null && user.getLoginState()) {
            // Unlike pageQuery, this always filters on PRID, whatever the cateid.
            return dbManager.getDaoSession().queryBuilder(Video.class).where(
                    VideoDao.Properties.Leid.eq(user.leid), VideoDao.Properties.Cateid.eq(cateid),
                    VideoDao.Properties.Prid.eq(prid)).list();
        }
        return new ArrayList<>();
    }

    /**
     * 根据资源地址查询VIDEO记录
     * @param resUrl
     * @return
     */
    public List<Video> queryByResUrl(String resUrl) {
        UserInfoDetail user = Session.initInstance().getUserInfo();
        if (user != null && user.getLoginState()) {
            // Returns every row of the logged-in user with this exact RES_URL, in no set order, or
            // an empty list when nobody is logged in.
            return dbManager.getDaoSession().queryBuilder(Video.class).where(
                    VideoDao.Properties.Leid.eq(user.leid), VideoDao.Properties.ResUrl.eq(resUrl))
                    .list();
        }
        return new ArrayList<>();
    }

    /**
     * 分页获取课程卡
     * @param cateid 课程卡课程
     * @param page 页码
     * @param pageSize 单页数据个数
     * @return list<Video>
     */
    public List<Video> queryCourseCard(int cateid, int page, int pageSize) {
        // Pages course cards: one row per PRID in the given category, newest _id first. cateid,
        // pageSize and the computed offset are int values written into the SQL text, while LEID is
        // bound as a parameter. Page 2 with pageSize 10 ends in "limit 10 offset 10".
        List<Video> result = new ArrayList<>();
        UserInfoDetail user = Session.initInstance().getUserInfo();
        if (user != null && user.getLoginState()) {
            String sql =
                    "select * from VIDEO where LEID like ? and CATEID = "
                            + cateid + " group by PRID order by _id desc limit " + pageSize + " offset " + (page
                            - 1) * pageSize;
            Cursor cursor = dbManager.getDaoSession().getDatabase()
                    .rawQuery(sql, new String[]{String.valueOf(user.leid)});
            while (cursor != null && cursor.moveToNext()) {
                result.add(parseCursorToBean(cursor));
            }
            if (cursor != null) {
                cursor.close();
            }
        }
        return result;
    }

    /**
     * 根据csid查询一条VIDEO记录
     * @param csid
     * @return
     */
    public Video queryOne(long csid) {
        // Returns the first of the logged-in user's rows with this csid. It returns null when
        // there is no match or no logged-in user.
        UserInfoDetail user = Session.initInstance().getUserInfo();
        if (user != null && user.getLoginState()) {
            List<Video> video =
                    dbManager.getDaoSession().queryBuilder(Video.class)
                            .where(VideoDao.Properties.Leid.eq(user.leid), VideoDao.Properties.Csid.eq(csid))
                            .list();
            if (video != null && video.size() > 0) {
                return video.get(0);
            }
        }
        return null;
    }

    /**
     * 更新
     * @param video
     */
    public void update(Video video) {
        // Writes changes to the existing row identified by the video's primary key. Unlike insert,
        // it does not add a new row.
        dbManager.getDaoSession().update(video);
    }
}
