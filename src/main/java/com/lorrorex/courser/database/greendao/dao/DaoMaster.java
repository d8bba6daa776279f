/*
 * Sets up the database side of the greenDAO schema. It registers one DAO class per table, opens
 * sessions that share those configurations, and through its OpenHelper subclasses creates the
 * tables on first open. On a version change, the dev helper drops and recreates them. A caller
 * opens a helper, gets a writable database, wraps it in a DaoMaster and asks it for a DaoSession,
 * which newDevSession does in one step.
 */
package com.lorrorex.courser.database.greendao.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Entry to the app's greenDAO schema: creates and drops all tables and opens sessions.
 */
public class DaoMaster extends AbstractDaoMaster {

    /**
     * Both the master and the open helpers receive this value. Raising it makes DevOpenHelper drop
     * every table, with all its rows, the next time the database is opened.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates all tables. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // The eleven tables are created in the order the constructor registers them and
        // dropAllTables drops them, so a new table must be added to all three lists.
        CarDao.createTable(db, ifNotExists);
        SubjectDao.createTable(db, ifNotExists);
        AudioDao.createTable(db, ifNotExists);
        PDFDao.createTable(db, ifNotExists);
        PDFV2Dao.createTable(db, ifNotExists);
        VideoDao.createTable(db, ifNotExists);
        VideoV2Dao.createTable(db, ifNotExists);
        VideoPlayRecordDao.createTable(db, ifNotExists);
        LxDataEventDao.createTable(db, ifNotExists);
        SensitiveWordDao.createTable(db, ifNotExists);
        SkinDao.createTable(db, ifNotExists);
    }

    /** Drops all tables. */
    public static void dropAllTables(Database db, boolean ifExists) {
        CarDao.dropTable(db, ifExists);
        SubjectDao.dropTable(db, ifExists);
        AudioDao.dropTable(db, ifExists);
        PDFDao.dropTable(db, ifExists);
        PDFV2Dao.dropTable(db, ifExists);
        VideoDao.dropTable(db, ifExists);
        VideoV2Dao.dropTable(db, ifExists);
        VideoPlayRecordDao.dropTable(db, ifExists);
        LxDataEventDao.dropTable(db, ifExists);
        SensitiveWordDao.dropTable(db, ifExists);
        SkinDao.dropTable(db, ifExists);
    }

    /**
     * This uses DevOpenHelper, so a schema version change wipes this database's data instead of
     * migrating it.
     */
    public static DaoSession newDevSession(Context context, String name) {
        Database db = new DevOpenHelper(context, name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }

    public DaoMaster(SQLiteDatabase db) {
        // Wraps the Android database in greenDAO's Database interface and hands it to the other
        // constructor.
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(CarDao.class);
        registerDaoClass(SubjectDao.class);
        registerDaoClass(AudioDao.class);
        registerDaoClass(PDFDao.class);
        registerDaoClass(PDFV2Dao.class);
        registerDaoClass(VideoDao.class);
        registerDaoClass(VideoV2Dao.class);
        registerDaoClass(VideoPlayRecordDao.class);
        registerDaoClass(LxDataEventDao.class);
        registerDaoClass(SensitiveWordDao.class);
        registerDaoClass(SkinDao.class);
    }

    @Override
    public DaoSession newSession() {
        // Session scope means objects loaded through one session are cached by key and reused
        // within that session.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /** Creates the tables on first open; subclasses decide how to upgrade. */
    public abstract static class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // false is passed because a new database has no tables yet, and an existing table
            // would make this fail.
            createAllTables(db, false);
        }
    }

    /** Upgrades by dropping and recreating all tables. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // IF EXISTS lets the drop continue even when a table is missing, and onCreate then
            // rebuilds the whole current schema with no rows.
            dropAllTables(db, true);
            onCreate(db);
        }
    }
}
