/*
 * Maps PDF objects to a thirteen-column table keyed by a nullable Long id that becomes the SQLite
 * rowid. Each Property's ordinal is the column position in createTable, the bind parameter minus
 * one, and the cursor position minus offset. Adding or moving a field therefore means editing
 * Properties, createTable, both bindValues overloads and readEntity together. Every field but
 * needCertificate is a wrapper type that may be null and is stored as NULL; needCertificate is a
 * primitive boolean held as 0 or 1 in a NOT NULL column. After insert, updateKeyAfterInsert copies
 * the new rowid into the entity.
 */
package com.lorrorex.courser.database.greendao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lorrorex.courser.database.greendao.bean.PDF;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "PDF" (PDF rows), in the form greenDAO's generator gives.
 */
public class PDFDao extends AbstractDao<PDF, Long> {

    public static final String TABLENAME = "PDF";

    /** Properties of entity PDF; the column names are the SQL names. */
    public static class Properties {
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property Leid = new Property(1, String.class, "leid", false, "LEID");
        public static final Property Rid = new Property(2, Long.class, "rid", false, "RID");
        public static final Property ResUrl = new Property(3, String.class, "resUrl", false, "RES_URL");
        public static final Property Title = new Property(4, String.class, "title", false, "TITLE");
        public static final Property Prid = new Property(5, Long.class, "prid", false, "PRID");
        public static final Property Rcetp = new Property(6, Long.class, "rcetp", false, "RCETP");
        public static final Property Trid = new Property(7, Long.class, "trid", false, "TRID");
        /**
         * Cateid is Integer, not Long: it is bound with bindLong, which widens it, and read back
         * with getInt.
         */
        public static final Property Cateid = new Property(8, Integer.class, "cateid", false, "CATEID");
        public static final Property Csid = new Property(9, Long.class, "csid", false, "CSID");
        public static final Property Tstcut = new Property(10, String.class, "tstcut", false, "TSTCUT");
        /**
         * The only primitive property: it cannot be null, which is why its column is NOT NULL and
         * why bindValues and readEntity handle it without a null check.
         */
        public static final Property NeedCertificate = new Property(11, boolean.class, "needCertificate", false, "NEED_CERTIFICATE");
        public static final Property AuthUserData = new Property(12, String.class, "authUserData", false, "AUTH_USER_DATA");
    }

    public PDFDao(DaoConfig config) {
        super(config);
    }

    public PDFDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists the statement becomes CREATE TABLE IF NOT EXISTS and does nothing when
        // the table exists; without it, an existing table makes execSQL fail.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"PDF\" (" +
                "\"_id\" INTEGER PRIMARY KEY," +
                "\"LEID\" TEXT," +
                "\"RID\" INTEGER," +
                "\"RES_URL\" TEXT," +
                "\"TITLE\" TEXT," +
                "\"PRID\" INTEGER," +
                "\"RCETP\" INTEGER," +
                "\"TRID\" INTEGER," +
                "\"CATEID\" INTEGER," +
                "\"CSID\" INTEGER," +
                "\"TSTCUT\" TEXT," +
                "\"NEED_CERTIFICATE\" INTEGER NOT NULL," +
                "\"AUTH_USER_DATA\" TEXT);");
    }

    /** Drops the table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without ifExists, dropping a table that is absent makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PDF\"";
        db.execSQL(sql);
    }

    /**
     * Parameters are numbered from 1 in property order; clearBindings runs first so a reused
     * statement keeps no values from the last entity, and skipped null fields stay NULL. If id is
     * null, parameter 1 stays NULL and SQLite assigns the next rowid.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, PDF entity) {
        stmt.clearBindings();
        Long v0 = entity.getId();
        if (v0 != null) {
            stmt.bindLong(1, v0);
        }
        String v1 = entity.getLeid();
        if (v1 != null) {
            stmt.bindString(2, v1);
        }
        Long v2 = entity.getRid();
        if (v2 != null) {
            stmt.bindLong(3, v2);
        }
        String v3 = entity.getResUrl();
        if (v3 != null) {
            stmt.bindString(4, v3);
        }
        String v4 = entity.getTitle();
        if (v4 != null) {
            stmt.bindString(5, v4);
        }
        Long v5 = entity.getPrid();
        if (v5 != null) {
            stmt.bindLong(6, v5);
        }
        Long v6 = entity.getRcetp();
        if (v6 != null) {
            stmt.bindLong(7, v6);
        }
        Long v7 = entity.getTrid();
        if (v7 != null) {
            stmt.bindLong(8, v7);
        }
        Integer v8 = entity.getCateid();
        if (v8 != null) {
            stmt.bindLong(9, v8);
        }
        Long v9 = entity.getCsid();
        if (v9 != null) {
            stmt.bindLong(10, v9);
        }
        String v10 = entity.getTstcut();
        if (v10 != null) {
            stmt.bindString(11, v10);
        }
        // Always bound, true as 1 and false as 0, so the NOT NULL column never receives NULL.
        stmt.bindLong(12, entity.getNeedCertificate() ? 1L : 0L);
        String v12 = entity.getAuthUserData();
        if (v12 != null) {
            stmt.bindString(13, v12);
        }
    }

    /**
     * Mirror of the overload above for Android's SQLiteStatement; the two must bind identical
     * indexes and values.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, PDF entity) {
        stmt.clearBindings();
        Long v0 = entity.getId();
        if (v0 != null) {
            stmt.bindLong(1, v0);
        }
        String v1 = entity.getLeid();
        if (v1 != null) {
            stmt.bindString(2, v1);
        }
        Long v2 = entity.getRid();
        if (v2 != null) {
            stmt.bindLong(3, v2);
        }
        String v3 = entity.getResUrl();
        if (v3 != null) {
            stmt.bindString(4, v3);
        }
        String v4 = entity.getTitle();
        if (v4 != null) {
            stmt.bindString(5, v4);
        }
        Long v5 = entity.getPrid();
        if (v5 != null) {
            stmt.bindLong(6, v5);
        }
        Long v6 = entity.getRcetp();
        if (v6 != null) {
            stmt.bindLong(7, v6);
        }
        Long v7 = entity.getTrid();
        if (v7 != null) {
            stmt.bindLong(8, v7);
        }
        Integer v8 = entity.getCateid();
        if (v8 != null) {
            stmt.bindLong(9, v8);
        }
        Long v9 = entity.getCsid();
        if (v9 != null) {
            stmt.bindLong(10, v9);
        }
        String v10 = entity.getTstcut();
        if (v10 != null) {
            stmt.bindString(11, v10);
        }
        stmt.bindLong(12, entity.getNeedCertificate() ? 1L : 0L);
        String v12 = entity.getAuthUserData();
        if (v12 != null) {
            stmt.bindString(13, v12);
        }
    }

    /**
     * Key is column offset + 0; offset is where this entity's columns begin in the cursor row.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * Creates an empty PDF and delegates to the three-argument readEntity, so the column mapping
     * lives in one place.
     */
    @Override
    public PDF readEntity(Cursor cursor, int offset) {
        PDF entity = new PDF();
        readEntity(cursor, entity, offset);
        return entity;
    }

    /**
     * Cursor index is offset + ordinal for every field; the isNull checks turn NULL columns into
     * null fields before any typed getter is called.
     */
    @Override
    public void readEntity(Cursor cursor, PDF entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setLeid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setRid(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setResUrl(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTitle(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPrid(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setRcetp(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        entity.setTrid(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
        entity.setCateid(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setCsid(cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9));
        entity.setTstcut(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        // No null check, as the column is NOT NULL; any nonzero value reads as true, so 1 gives
        // true and 0 gives false.
        entity.setNeedCertificate(cursor.getShort(offset + 11) != 0);
        entity.setAuthUserData(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
    }

    /**
     * The rowid SQLite returned becomes the id; since "_id" is INTEGER PRIMARY KEY, rowid and key
     * are the same value, e.g. rowId 42 sets id 42 and returns 42.
     */
    @Override
    protected final Long updateKeyAfterInsert(PDF entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(PDF entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * entity must be non-null, unlike getKey, which returns null for a null entity.
     */
    @Override
    public boolean hasKey(PDF entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
