/*
 * Stores VideoPlayRecord objects in the SQLite table VIDEO_PLAY_RECORD and reads them back for
 * greenDAO's AbstractDao. All seven columns, the key included, may be NULL. Both bindValues
 * overloads therefore bind only non-null fields, and readEntity checks isNull before every read.
 * The ordinal of each entry in Properties is the column's place in createTable, its cursor
 * position relative to offset, and one less than its statement parameter. After an insert, the
 * SQLite row id is copied into the entity's id.
 */
package com.lorrorex.courser.database.greendao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lorrorex.courser.database.greendao.bean.VideoPlayRecord;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "VIDEO_PLAY_RECORD" (VideoPlayRecord rows), in the form greenDAO's generator gives.
 */
public class VideoPlayRecordDao extends AbstractDao<VideoPlayRecord, Long> {

    /**
     * Matches the table name written literally in createTable and dropTable; a rename must change
     * all three.
     */
    public static final String TABLENAME = "VIDEO_PLAY_RECORD";

    /** Properties of entity VideoPlayRecord; the column names are the SQL names. */
    public static class Properties {
        /**
         * The ordinal, fourth argument and last argument set the column position, the key flag and
         * the SQL name; Id alone is the key and maps to "_id".
         */
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property Leid = new Property(1, String.class, "leid", false, "LEID");
        public static final Property Csid = new Property(2, Long.class, "csid", false, "CSID");
        public static final Property Prid = new Property(3, Long.class, "prid", false, "PRID");
        public static final Property Trid = new Property(4, Long.class, "trid", false, "TRID");
        /**
         * Psnm, ordinal 5, is bound at parameter 6 and read at offset plus 5, the pattern every
         * property follows.
         */
        public static final Property Psnm = new Property(5, Long.class, "psnm", false, "PSNM");
        public static final Property Prgs = new Property(6, String.class, "prgs", false, "PRGS");
    }

    public VideoPlayRecordDao(DaoConfig config) {
        super(config);
    }

    public VideoPlayRecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS
        // "VIDEO_PLAY_RECORD" (...), which succeeds even when the table exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"VIDEO_PLAY_RECORD\" (" +
                "\"_id\" INTEGER PRIMARY KEY," +
                "\"LEID\" TEXT," +
                "\"CSID\" INTEGER," +
                "\"PRID\" INTEGER," +
                "\"TRID\" INTEGER," +
                "\"PSNM\" INTEGER," +
                "\"PRGS\" TEXT);");
    }

    /** Drops the table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, SQLite rejects dropping a table that is not there.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VIDEO_PLAY_RECORD\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, VideoPlayRecord entity) {
        // Cleared first because a reused statement keeps its old values; without this, a null leid
        // would insert the previous record's leid.
        stmt.clearBindings();
        Long v0 = entity.getId();
        // A null id is left unbound, so "_id" gets NULL and SQLite assigns the row id.
        if (v0 != null) {
            stmt.bindLong(1, v0);
        }
        String v1 = entity.getLeid();
        if (v1 != null) {
            stmt.bindString(2, v1);
        }
        Long v2 = entity.getCsid();
        if (v2 != null) {
            stmt.bindLong(3, v2);
        }
        Long v3 = entity.getPrid();
        if (v3 != null) {
            stmt.bindLong(4, v3);
        }
        Long v4 = entity.getTrid();
        if (v4 != null) {
            stmt.bindLong(5, v4);
        }
        Long v5 = entity.getPsnm();
        if (v5 != null) {
            stmt.bindLong(6, v5);
        }
        String v6 = entity.getPrgs();
        if (v6 != null) {
            stmt.bindString(7, v6);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, VideoPlayRecord entity) {
        // Uses the same mapping as the DatabaseStatement version, for Android's SQLiteStatement;
        // the two must change together.
        stmt.clearBindings();
        Long v0 = entity.getId();
        if (v0 != null) {
            stmt.bindLong(1, v0);
        }
        String v1 = entity.getLeid();
        if (v1 != null) {
            stmt.bindString(2, v1);
        }
        Long v2 = entity.getCsid();
        if (v2 != null) {
            stmt.bindLong(3, v2);
        }
        Long v3 = entity.getPrid();
        if (v3 != null) {
            stmt.bindLong(4, v3);
        }
        Long v4 = entity.getTrid();
        if (v4 != null) {
            stmt.bindLong(5, v4);
        }
        Long v5 = entity.getPsnm();
        if (v5 != null) {
            stmt.bindLong(6, v5);
        }
        String v6 = entity.getPrgs();
        if (v6 != null) {
            stmt.bindString(7, v6);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key from the entity's first column; NULL gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public VideoPlayRecord readEntity(Cursor cursor, int offset) {
        VideoPlayRecord entity = new VideoPlayRecord();
        // Delegates to the three-argument readEntity so both read paths share one mapping.
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, VideoPlayRecord entity, int offset) {
        // Each column is read at offset plus its ordinal, and a NULL column sets the field to null
        // rather than 0.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setLeid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCsid(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setPrid(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setTrid(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setPsnm(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setPrgs(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
    }

    @Override
    protected final Long updateKeyAfterInsert(VideoPlayRecord entity, long rowId) {
        // Writes the new row id into the entity and returns it as the key, so later updates and
        // deletes target that row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(VideoPlayRecord entity) {
        // A null entity gives a null key.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(VideoPlayRecord entity) {
        // The entity must be non-null here; false means it has no row key yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows the base class to update stored records.
        return true;
    }
}
