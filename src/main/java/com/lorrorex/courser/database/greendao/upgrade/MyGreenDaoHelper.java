/*
 * On every schema upgrade, runs the migration helper once per entity DAO in a fixed order,
 * whatever the old and new version numbers are. The DAO classes are passed as class objects, so no
 * DAO instance is needed here.
 */
package com.lorrorex.courser.database.greendao.upgrade;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.lorrorex.courser.database.greendao.dao.AudioDao;
import com.lorrorex.courser.database.greendao.dao.CarDao;
import com.lorrorex.courser.database.greendao.dao.DaoMaster;
import com.lorrorex.courser.database.greendao.dao.LxDataEventDao;
import com.lorrorex.courser.database.greendao.dao.PDFDao;
import com.lorrorex.courser.database.greendao.dao.PDFV2Dao;
import com.lorrorex.courser.database.greendao.dao.SensitiveWordDao;
import com.lorrorex.courser.database.greendao.dao.SkinDao;
import com.lorrorex.courser.database.greendao.dao.SubjectDao;
import com.lorrorex.courser.database.greendao.dao.VideoDao;
import com.lorrorex.courser.database.greendao.dao.VideoPlayRecordDao;
import com.lorrorex.courser.database.greendao.dao.VideoV2Dao;

/**
 * Open helper whose only change from its base is the upgrade path.
 */
public class MyGreenDaoHelper extends DaoMaster.OpenHelper {

    public MyGreenDaoHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        MigrationHelper.migrate(db, CarDao.class);
        //pdf
        MigrationHelper.migrate(db, PDFDao.class);
        MigrationHelper.migrate(db, PDFV2Dao.class);
        //音频
        MigrationHelper.migrate(db, AudioDao.class);
        //video
        MigrationHelper.migrate(db, VideoDao.class);
        MigrationHelper.migrate(db, VideoV2Dao.class);

        MigrationHelper.migrate(db, VideoPlayRecordDao.class);


        MigrationHelper.migrate(db, LxDataEventDao.class);

        MigrationHelper.migrate(db, SensitiveWordDao.class);

        MigrationHelper.migrate(db, SkinDao.class);
        MigrationHelper.migrate(db, SubjectDao.class);
    }


}
