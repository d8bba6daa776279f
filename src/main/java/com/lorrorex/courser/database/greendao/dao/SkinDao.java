/*
 * Maps Skin objects to a five-column table keyed by a nullable Long id that is the SQLite rowid.
 * Property ordinals set the column position, the bind parameter (ordinal + 1) and the cursor
 * position (offset + ordinal). A field change must therefore be made in Properties, createTable,
 * both bindValues overloads and readEntity together. index is the one primitive field, kept in a
 * NOT NULL column and always bound; the other fields may be null.
 */
package com.lorrorex.courser.database.greendao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lorrorex.courser.database.greendao.bean.Skin;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SKIN" (Skin rows), in the form greenDAO's generator gives.
 */
public class SkinDao extends AbstractDao<Skin, Long> {

    public static final String TABLENAME = "SKIN";

    /** Properties of entity Skin; the column names are the SQL names. */
    public static class Properties {
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property Name = new Property(1, String.class, "name", false, "NAME");
        /**
         * Primitive int, hence NOT NULL in the table and no null checks when binding or reading.
         */
        public static final Property Index = new Property(2, int.class, "index", false, "INDEX");
        public static final Property Normal = new Property(3, String.class, "normal", false, "NORMAL");
        public static final Property Selected = new Property(4, String.class, "selected", false, "SELECTED");
    }

    public SkinDao(DaoConfig config) {
        super(config);
    }

    public SkinDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The quotes are needed for the INDEX column, since INDEX is an SQL keyword and would not
        // parse as a bare column name.
        db.execSQL("CREATE TABLE " + constraint + "\"SKIN\" (" +
                "\"_id\" INTEGER PRIMARY KEY," +
                "\"NAME\" TEXT," +
                "\"INDEX\" INTEGER NOT NULL," +
                "\"NORMAL\" TEXT," +
                "\"SELECTED\" TEXT);");
    }

    /** Drops the table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SKIN\"";
        db.execSQL(sql);
    }

    /**
     * clearBindings runs first so a reused statement carries nothing over; null wrapper fields
     * stay NULL. Example: id null, name "a", index 2 binds parameters 2 and 3, and SQLite assigns
     * the rowid for id.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, Skin entity) {
        stmt.clearBindings();
        Long v0 = entity.getId();
        if (v0 != null) {
            stmt.bindLong(1, v0);
        }
        String v1 = entity.getName();
        if (v1 != null) {
            stmt.bindString(2, v1);
        }
        // Always bound, so whatever index holds, 0 included, is stored rather than NULL.
        stmt.bindLong(3, entity.getIndex());
        String v3 = entity.getNormal();
        if (v3 != null) {
            stmt.bindString(4, v3);
        }
        String v4 = entity.getSelected();
        if (v4 != null) {
            stmt.bindString(5, v4);
        }
    }

    /**
     * Same bindings for Android's SQLiteStatement; keep both overloads in step.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Skin entity) {
        stmt.clearBindings();
        Long v0 = entity.getId();
        if (v0 != null) {
            stmt.bindLong(1, v0);
        }
        String v1 = entity.getName();
        if (v1 != null) {
            stmt.bindString(2, v1);
        }
        stmt.bindLong(3, entity.getIndex());
        String v3 = entity.getNormal();
        if (v3 != null) {
            stmt.bindString(4, v3);
        }
        String v4 = entity.getSelected();
        if (v4 != null) {
            stmt.bindString(5, v4);
        }
    }

    /**
     * Key at offset + 0, null when the column is NULL.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Skin readEntity(Cursor cursor, int offset) {
        Skin entity = new Skin();
        readEntity(cursor, entity, offset);
        return entity;
    }

    /**
     * Overwrites every field from cursor positions offset + 0 to offset + 4.
     */
    @Override
    public void readEntity(Cursor cursor, Skin entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        // No isNull check: the column is NOT NULL, and index is a primitive that cannot hold null.
        entity.setIndex(cursor.getInt(offset + 2));
        entity.setNormal(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSelected(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
    }

    /**
     * The rowid becomes the id, since _id is INTEGER PRIMARY KEY; rowId 3 sets id 3 and returns 3.
     */
    @Override
    protected final Long updateKeyAfterInsert(Skin entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Skin entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * entity must not be null, unlike getKey, which returns null for a null entity.
     */
    @Override
    public boolean hasKey(Skin entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
