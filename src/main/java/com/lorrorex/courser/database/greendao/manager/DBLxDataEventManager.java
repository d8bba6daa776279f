/*
 * Persists LxDataEvent rows built from JSON objects, deletes them by key and lists them all,
 * through the shared DBManager's LxDataEventDao. Every operation synchronizes on the
 * DBLxDataEventManager class object. As a result, insert, delete and queryAll calls from any
 * instance or thread run one at a time.
 */
package com.lorrorex.courser.database.greendao.manager;

import android.content.Context;

import com.lorrorex.courser.database.greendao.bean.LxDataEvent;

import java.util.List;

import org.json.JSONObject;

public class DBLxDataEventManager {
    private DBManager dbManager;

    public DBLxDataEventManager(Context context) {
        dbManager = DBManager.getInstance();
        // Initializes the DBManager with the application context taken from the given context, not
        // with the context itself.
        dbManager.init(context.getApplicationContext());
    }

    /**
     * 移除指定数据行
     *
     * @param eventId 记录id
     */
    public void delete(long eventId) {
        synchronized (DBLxDataEventManager.class) {
            dbManager.getDaoSession().getLxDataEventDao().deleteByKey(eventId);
        }
    }

    /**
     * 插入记录
     *
     * @param jsonObject 事件数据
     * @param type
     * @return 插入后的id,未能生成记录时返回0
     */
    public long insert(JSONObject jsonObject, long type) {
        synchronized (DBLxDataEventManager.class) {
            LxDataEvent event = LxDataEvent.create(jsonObject, type);
            // Stays 0 when LxDataEvent.create returns null and nothing is inserted; otherwise the
            // row id returned by the DAO is passed back.
            long insertId = 0;
            if (event != null) {
                insertId = dbManager.getDaoSession().getLxDataEventDao().insert(event);
            }
            return insertId;
        }
    }

    /**
     * 查询全部数据
     *
     * @return 返回全部的记录,如果没数据,则size为0
     */
    public List<LxDataEvent> queryAll() {
        synchronized (DBLxDataEventManager.class) {
            // Builds a query with no conditions, so every stored event is returned.
            return dbManager.getDaoSession().getLxDataEventDao().queryBuilder().build().list();
        }
    }
}
