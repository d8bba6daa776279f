/*
 * Maps LxDataEvent objects to rows of a three-column table, with the nullable Long id as key.
 * Properties fix each field's position. That position is the column index in createTable, the
 * parameter index minus one in bindValues, and the cursor index minus offset in readEntity, so the
 * three must change together. On insert, bindValues fills the statement, SQLite picks a rowid when
 * the id is null, and updateKeyAfterInsert writes that rowid back into the entity.
 */
package com.lorrorex.courser.database.greendao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lorrorex.courser.database.greendao.bean.LxDataEvent;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "LX_DATA_EVENT" (LxDataEvent rows), in the form greenDAO's generator gives.
 */
public class LxDataEventDao extends AbstractDao<LxDataEvent, Long> {

    public static final String TABLENAME = "LX_DATA_EVENT";

    /** Properties of entity LxDataEvent; the column names are the SQL names. */
    public static class Properties {
        /**
         * Ordinal 0 and the true flag mark the primary key; "_id" is declared INTEGER PRIMARY KEY,
         * which SQLite treats as the rowid.
         */
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property EventData = new Property(1, String.class, "eventData", false, "EVENT_DATA");
        public static final Property CreateTime = new Property(2, Long.class, "createTime", false, "CREATE_TIME");
    }

    public LxDataEventDao(DaoConfig config) {
        super(config);
    }

    public LxDataEventDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"LX_DATA_EVENT\" (" +
                "\"_id\" INTEGER PRIMARY KEY," +
                "\"EVENT_DATA\" TEXT," +
                "\"CREATE_TIME\" INTEGER);");
    }

    /** Drops the table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LX_DATA_EVENT\"";
        db.execSQL(sql);
    }

    /**
     * clearBindings runs first so a reused statement keeps no value from the previous entity; each
     * null field is then skipped and its parameter stays NULL. Example: id null, eventData "x",
     * createTime 5 binds only parameters 2 and 3, so the row gets a new rowid.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, LxDataEvent entity) {
        stmt.clearBindings();
        Long v0 = entity.getId();
        if (v0 != null) {
            stmt.bindLong(1, v0);
        }
        String v1 = entity.getEventData();
        if (v1 != null) {
            stmt.bindString(2, v1);
        }
        Long v2 = entity.getCreateTime();
        if (v2 != null) {
            stmt.bindLong(3, v2);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, for Android's SQLiteStatement; both must
     * keep the same order and null rules.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, LxDataEvent entity) {
        stmt.clearBindings();
        Long v0 = entity.getId();
        if (v0 != null) {
            stmt.bindLong(1, v0);
        }
        String v1 = entity.getEventData();
        if (v1 != null) {
            stmt.bindString(2, v1);
        }
        Long v2 = entity.getCreateTime();
        if (v2 != null) {
            stmt.bindLong(3, v2);
        }
    }

    /**
     * offset is where this entity's columns start in the cursor row, so the key is read at offset
     * + 0; a NULL column yields null.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public LxDataEvent readEntity(Cursor cursor, int offset) {
        LxDataEvent entity = new LxDataEvent();
        readEntity(cursor, entity, offset);
        return entity;
    }

    /**
     * Fills an existing entity in place, overwriting all three fields; the isNull checks turn NULL
     * columns into null fields before any typed getter is called.
     */
    @Override
    public void readEntity(Cursor cursor, LxDataEvent entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setEventData(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCreateTime(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
    }

    @Override
    protected final Long updateKeyAfterInsert(LxDataEvent entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(LxDataEvent entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Unlike getKey, this dereferences entity directly, so entity must not be null.
     */
    @Override
    public boolean hasKey(LxDataEvent entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
