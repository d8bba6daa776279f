package com.lorrorex.courser.database.greendao.manager;

import android.content.Context;

import com.lorrorex.courser.database.greendao.dao.DaoMaster;
import com.lorrorex.courser.database.greendao.dao.DaoSession;
import com.lorrorex.courser.database.greendao.upgrade.MyGreenDaoHelper;

/**
 * Owns the app's one greenDAO database. init opens it on the first call (later calls do
 * nothing), and every table manager works through the shared session.
 */
public class DBManager {

    private static final String DB_NAME = "courser.db";

    private static volatile DBManager instance;

    private DaoMaster daoMaster;
    private DaoSession daoSession;

    private DBManager() {
    }

    public static DBManager getInstance() {
        if (instance == null) {
            synchronized (DBManager.class) {
                if (instance == null) {
                    instance = new DBManager();
                }
            }
        }
        return instance;
    }

    /** Opens the database with the application context of context, once. */
    public synchronized void init(Context context) {
        if (daoSession != null) {
            return;
        }
        MyGreenDaoHelper helper = new MyGreenDaoHelper(context.getApplicationContext(), DB_NAME, null);
        daoMaster = new DaoMaster(helper.getWritableDatabase());
        daoSession = daoMaster.newSession();
    }

    /** The shared session; init must have run. */
    public DaoSession getDaoSession() {
        return daoSession;
    }
}
