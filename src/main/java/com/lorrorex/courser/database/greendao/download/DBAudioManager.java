/*
 * Stores and looks up downloaded audio records through the greenDAO session of the shared
 * DBManager singleton. The constructor fetches that singleton and initializes it with the given
 * context, so every later call goes through the same session. The paging and lookup methods read
 * the current user from Session and keep only rows whose LEID matches, returning an empty list or
 * null when no user is present. The bulk load, count and delete-all methods work on the whole
 * table for all users, and insert and delete act on the entity passed in.
 */
package com.lorrorex.courser.database.greendao.download;

import android.content.Context;
import android.database.Cursor;

import com.lorrorex.base.user.Session;
import com.lorrorex.base.user.UserInfoDetail;
import com.lorrorex.courser.database.greendao.bean.Audio;
import com.lorrorex.courser.database.greendao.dao.AudioDao;
import com.lorrorex.courser.database.greendao.manager.DBManager;

import java.util.ArrayList;
import java.util.List;

public class DBAudioManager {
    private Context mContext; // 上下文对象
    /**
     * Shared DBManager singleton, fetched and initialized in the constructor before any query
     * runs.
     */
    DBManager dbManager;

    public DBAudioManager(Context mContext) {
        this.mContext = mContext;
        dbManager = DBManager.getInstance();
        dbManager.init(mContext);
    }

    /**
     * Maps the current row of a raw cursor onto an Audio by upper-case column name.
     * NEED_CERTIFICATE is stored as an integer, and any value above zero becomes true. The cursor
     * must already be positioned on a row.
     */
    private Audio parseCursorToBean(Cursor cursor) {
        Audio audio = new Audio();
        audio.setLeid(cursor.getString(cursor.getColumnIndex("LEID")));
        audio.setRid(cursor.getLong(cursor.getColumnIndex("RID")));
        audio.setResUrl(cursor.getString(cursor.getColumnIndex("RES_URL")));
        audio.setTitle(cursor.getString(cursor.getColumnIndex("TITLE")));
        audio.setPrid(cursor.getLong(cursor.getColumnIndex("PRID")));
        audio.setTrid(cursor.getLong(cursor.getColumnIndex("TRID")));
        audio.setCateid(cursor.getInt(cursor.getColumnIndex("CATEID")));
        audio.setCsid(cursor.getLong(cursor.getColumnIndex("CSID")));
        audio.setTstcut(cursor.getString(cursor.getColumnIndex("TSTCUT")));
        int isNeedCert = cursor.getInt(cursor.getColumnIndex("NEED_CERTIFICATE"));
        audio.setNeedCertificate(isNeedCert > 0);
        audio.setAuthUserData(cursor.getString(cursor.getColumnIndex("AUTH_USER_DATA")));
        return audio;
    }

    /**
     * 删除Audio表中所有记录
     * @param audioClasz
     * @return
     */
    public boolean delAllAudioModel(Class<Audio> audioClasz) {
        // Loads every row first and calls deleteAll only if the table is non-empty. The result is
        // therefore true only when rows existed and the delete did not throw; an empty table, a
        // null load or an exception gives false. Rows of every user are removed, not just the
        // current one.
        boolean flag = false;
        try {
            List<Audio> cards = queryAllAudioModel();
            if (cards != null && cards.size() > 0) {
                dbManager.getDaoSession().deleteAll(audioClasz);
                flag = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }

    /**
     * 删除
     * @param audio
     */
    public void delete(Audio audio) {
        dbManager.getDaoSession().delete(audio);
    }

    /**
     * 获取总记录数
     * @return
     */

    public long getRowCount() {
        // Counts all Audio rows of all users, unlike pageQuery and the lookups, which filter by
        // LEID.
        return dbManager.getDaoSession().queryBuilder(Audio.class).count();
    }

    /**
     * 插入or更新
     * @param model
     */
    public void insert(Audio model) {
        // insertOrReplace overwrites a row that has the same primary key instead of adding a
        // second one.
        dbManager.getDaoSession().insertOrReplace(model);
    }

    /**
     * 分页查询
     * @param page
     * @param pageSize
     * @return
     */
    public List<Audio> pageQuery(int page, int pageSize) {
        // Pages are 1-based and the offset is (page - 1) * pageSize. For example, page 3 with
        // pageSize 10 skips 20 rows and returns the user's rows 21 to 30, newest Id first.
        UserInfoDetail user = Session.initInstance().getUserInfo();
        if (user == null) {
            return new ArrayList<Audio>();
        }
        return dbManager.getDaoSession().queryBuilder(Audio.class)
                .where(AudioDao.Properties.Leid.eq(user.leid))
                .orderDesc(AudioDao.Properties.Id)
                .offset((page - 1) * pageSize)
                .limit(pageSize)
                .list();
    }

    /**
     * 查询Audio表中所有记录
     * @return
     */
    public List<Audio> queryAllAudioModel() {
        List<Audio> audios = null;
        try {
            // Exceptions are printed and swallowed, so a failed load returns null rather than an
            // empty list, and callers must check for it.
            audios = dbManager.getDaoSession().loadAll(Audio.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return audios;
    }

    /**
     * 根据Rid查询音频信息
     * @param resId
     * @return
     */
    public Audio queryOneByResId(Integer resId) {
        UserInfoDetail user = Session.initInstance().getUserInfo();
        if (user == null) {
            return null;
        }
        // Filters on the user's LEID and on Rid together. No order is set, so when several rows
        // match, the first row the query returns is used.
        List<Audio> list = dbManager.getDaoSession().queryBuilder(Audio.class)
                .where(AudioDao.Properties.Leid.eq(user.leid), AudioDao.Properties.Rid.eq(resId))
                .list();
        if (list != null && list.size() > 0) {
            return list.get(0);
        }
        return null;
    }

    /**
     * 根据资源地址查询一条Audio记录
     * @param resUrl
     * @return
     */
    public Audio queryOneByResUrl(String resUrl) {
        UserInfoDetail user = Session.initInstance().getUserInfo();
        if (user == null) {
            return null;
        }
        // Matches RES_URL exactly for the current user. The result is null when there is no user
        // or no match.
        List<Audio> list = dbManager.getDaoSession().queryBuilder(Audio.class)
                .where(AudioDao.Properties.Leid.eq(user.leid), AudioDao.Properties.ResUrl.eq(resUrl))
                .list();
        if (list != null && list.size() > 0) {
            return list.get(0);
        }
        return null;
    }
}
