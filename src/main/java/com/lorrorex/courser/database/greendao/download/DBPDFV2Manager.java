/*
 * Keeps records of downloaded PDF resources, organized by goods, lesson and resource, in the PDFV2
 * table through the greenDAO session of the shared DBManager singleton. The constructor fetches
 * and initializes that singleton. Reads are limited to the LEID of the user in Session. The list
 * queries also require that user to be logged in, while queryOne and queryOneByResUrl only need a
 * non-null user. Two of the list queries use raw SQL and turn each cursor row into a PDFV2 with
 * parseCursorToBean; the rest use greenDAO's query builder.
 */
package com.lorrorex.courser.database.greendao.download;

import android.content.Context;
import android.database.Cursor;

import com.lorrorex.base.user.Session;
import com.lorrorex.base.user.UserInfoDetail;
import com.lorrorex.courser.database.greendao.bean.PDFV2;
import com.lorrorex.courser.database.greendao.dao.PDFV2Dao;
import com.lorrorex.courser.database.greendao.manager.DBManager;

import java.util.ArrayList;
import java.util.List;

public class DBPDFV2Manager {
    private Context mContext; // 上下文对象
    /**
     * Shared DBManager singleton set up by the constructor; every method reaches the database
     * through its session.
     */
    DBManager dbManager;

    public DBPDFV2Manager(Context mContext) {
        this.mContext = mContext;
        dbManager = DBManager.getInstance();
        dbManager.init(mContext);
    }

    /**
     * Builds a PDFV2 from the current raw-cursor row. It looks each column up by the name declared
     * in the generated PDFV2Dao properties, so it follows that schema, including the Id column.
     * queryAll and queryAllCoursesNotes use it to convert their rawQuery results.
     */
    private PDFV2 parseCursorToBean(Cursor cursor) {
        PDFV2 pdf = new PDFV2();
        pdf.setId(cursor.getLong(cursor.getColumnIndex(PDFV2Dao.Properties.Id.columnName)));
        pdf.setLeid(cursor.getString(cursor.getColumnIndex(PDFV2Dao.Properties.Leid.columnName)));
        pdf.setGoodsId(cursor.getLong(cursor.getColumnIndex(PDFV2Dao.Properties.GoodsId.columnName)));
        pdf.setGoodsName(cursor.getString(cursor.getColumnIndex(PDFV2Dao.Properties.GoodsName.columnName)));
        pdf.setGoodsType(
                cursor.getString(cursor.getColumnIndex(PDFV2Dao.Properties.GoodsType.columnName)));
        pdf.setLessonId(cursor.getLong(cursor.getColumnIndex(PDFV2Dao.Properties.LessonId.columnName)));
        pdf.setLessonName(cursor.getString(cursor.getColumnIndex(PDFV2Dao.Properties.LessonName.columnName)));
        pdf.setResourceId(cursor.getString(cursor.getColumnIndex(PDFV2Dao.Properties.ResourceId.columnName)));
        pdf.setResourceName(cursor.getString(cursor.getColumnIndex(PDFV2Dao.Properties.ResourceName.columnName)));
        pdf.setResourceUrl(cursor.getString(cursor.getColumnIndex(PDFV2Dao.Properties.ResourceUrl.columnName)));
        pdf.setResourceType(cursor.getInt(cursor.getColumnIndex(PDFV2Dao.Properties.ResourceType.columnName)));
        pdf.setDownloadTime(cursor.getLong(cursor.getColumnIndex(PDFV2Dao.Properties.DownloadTime.columnName)));
        return pdf;
    }

    /**
     * 删除PDF表中所有记录
     *
     * @param pdfClasz
     * @return
     */
    public boolean delAllPDFModel(Class<PDFV2> pdfClasz) {
        // Returns true only when queryAllPDFModel found rows and deleteAll then ran without
        // throwing. An empty table, a null load or an exception returns false. All users' rows are
        // removed.
        boolean flag = false;
        try {
            List<PDFV2> cards = queryAllPDFModel();
            if (cards != null && cards.size() > 0) {
                dbManager.getDaoSession().deleteAll(pdfClasz);
                flag = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }

    /**
     * 删除
     *
     * @param pdf
     */
    public void delete(PDFV2 pdf) {
        dbManager.getDaoSession().delete(pdf);
    }

    /**
     * 插入or更新
     *
     * @param pdf
     */
    public void insert(PDFV2 pdf) {
        // insertOrReplace replaces an existing row with the same primary key, so saving the same
        // record twice leaves one row.
        dbManager.getDaoSession().insertOrReplace(pdf);
    }

    /**
     * Needs a user who is also logged in. It returns all of that user's rows, newest _id first,
     * and an empty list otherwise. LEID is bound as a query argument through String.valueOf.
     */
    public List<PDFV2> queryAll() {
        List<PDFV2> result = new ArrayList<>();
        UserInfoDetail user = Session.initInstance().getUserInfo();
        if (user != null && user.getLoginState()) {
            String sql = "select * from PDFV2 where LEID = ? order by _id desc";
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
     * Returns every row of the logged-in user whose resource URL equals resUrl, in no set order,
     * or an empty list when no user is logged in.
     */
    public List<PDFV2> queryAllByUrl(String resUrl) {
        UserInfoDetail user = Session.initInstance().getUserInfo();
        if (user != null && user.getLoginState()) {
            return dbManager.getDaoSession().queryBuilder(PDFV2.class)
                    .where(PDFV2Dao.Properties.Leid.eq(user.leid),
                            PDFV2Dao.Properties.ResourceUrl.eq(resUrl))
                    .list();
        }
        return new ArrayList<>();
    }

    public List<PDFV2> queryAllCoursesNotes() {
        List<PDFV2> result = new ArrayList<>();
        UserInfoDetail user = Session.initInstance().getUserInfo();
        if (user != null && user.getLoginState()) {
            // GROUP BY GOODS_ID collapses the user's rows to one per goods item, so rows for goods
            // 3, 3 and 8 give two results. SQLite picks which row of each group supplies the other
            // columns, and the groups are then sorted by _id descending.
            String sql = "select * from PDFV2 where LEID = ? group by GOODS_ID order by _id desc";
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
     * Lists every row of one goods item for the logged-in user, newest Id first. It complements
     * queryAllCoursesNotes, which returns a single row per goods item.
     */
    public List<PDFV2> queryAllCoursesNotesByGoodsId(Long goodsId) {
        UserInfoDetail user = Session.initInstance().getUserInfo();
        if (user != null && user.getLoginState()) {
            return dbManager.getDaoSession().queryBuilder(PDFV2.class)
                    .where(PDFV2Dao.Properties.Leid.eq(user.leid), PDFV2Dao.Properties.GoodsId.eq(goodsId))
                    .orderDesc(PDFV2Dao.Properties.Id)
                    .list();
        }
        return new ArrayList<>();
    }

    /**
     * 查询PDF表中所有记录
     *
     * @return
     */
    public List<PDFV2> queryAllPDFModel() {
        List<PDFV2> pdfs = null;
        try {
            // On an exception the stack trace is printed and null is returned instead of a list.
            pdfs = dbManager.getDaoSession().loadAll(PDFV2.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return pdfs;
    }

    /**
     * Matches user, goods id, lesson id and resource id together and returns the first hit or
     * null. Only a non-null user is required, not a logged-in state.
     */
    public PDFV2 queryOne(Long goodsId, Long lessonId, String rescourceId) {
        UserInfoDetail user = Session.initInstance().getUserInfo();
        if (user == null) {
            return null;
        }
        List<PDFV2> list = dbManager.getDaoSession().queryBuilder(PDFV2.class)
                .where(PDFV2Dao.Properties.Leid.eq(user.leid), PDFV2Dao.Properties.GoodsId.eq(goodsId),
                        PDFV2Dao.Properties.LessonId.eq(lessonId), PDFV2Dao.Properties.ResourceId.eq(rescourceId))
                .list();
        if (list != null && list.size() > 0) {
            return list.get(0);
        }
        return null;
    }

    /**
     * 根据资源地址查询一条PDF记录
     *
     * @param resUrl
     * @return
     */
    public PDFV2 queryOneByResUrl(String resUrl) {
        UserInfoDetail user = Session.initInstance().getUserInfo();
        if (user == null) {
            return null;
        }
        // Exact resource URL match for the current user. The first matching row is returned, or
        // null when there is no user or no match.
        List<PDFV2> list = dbManager.getDaoSession().queryBuilder(PDFV2.class)
                .where(PDFV2Dao.Properties.Leid.eq(user.leid),
                        PDFV2Dao.Properties.ResourceUrl.eq(resUrl))
                .list();
        if (list != null && list.size() > 0) {
            return list.get(0);
        }
        return null;
    }
}
