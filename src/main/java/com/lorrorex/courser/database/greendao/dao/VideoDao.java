/*
 * Converts Video objects to rows of the SQLite table VIDEO and back, with greenDAO's AbstractDao
 * calling these methods when it writes or loads entities. Each of the fifteen columns has a fixed
 * ordinal in Properties, and createTable declares them in that order. bindValues writes field n to
 * statement parameter n plus one, and readEntity reads it from cursor position offset plus n.
 * Every column except NEED_CERTIFICATE may be NULL, so most values pass through null checks on
 * both paths. Fields are reached through Video's getters and setters, and the row id from an
 * insert is written back into the entity as its key.
 */
package com.lorrorex.courser.database.greendao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lorrorex.courser.database.greendao.bean.Video;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "VIDEO" (Video rows), in the form greenDAO's generator gives.
 */
public class VideoDao extends AbstractDao<Video, Long> {

    /**
     * Matches the name hard-coded in createTable and dropTable; a rename must change all three.
     */
    public static final String TABLENAME = "VIDEO";

    /** Properties of entity Video; the column names are the SQL names. */
    public static class Properties {
        /**
         * The Property arguments are ordinal, Java type, field name, primary-key flag and column
         * name. The ordinal is the contract shared by createTable, both bindValues overloads and
         * readEntity, so adding or moving a column means changing all four together. Query
         * builders use these constants to name columns in conditions.
         */
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property Leid = new Property(1, String.class, "leid", false, "LEID");
        public static final Property Rid = new Property(2, Long.class, "rid", false, "RID");
        public static final Property Rsturd = new Property(3, String.class, "rsturd", false, "RSTURD");
        public static final Property ResUrl = new Property(4, String.class, "resUrl", false, "RES_URL");
        public static final Property Title = new Property(5, String.class, "title", false, "TITLE");
        public static final Property Cstt = new Property(6, String.class, "cstt", false, "CSTT");
        public static final Property Prid = new Property(7, Long.class, "prid", false, "PRID");
        public static final Property Trid = new Property(8, Long.class, "trid", false, "TRID");
        /**
         * Cateid is the only Integer property; it is bound with bindLong and read back with
         * getInt.
         */
        public static final Property Cateid = new Property(9, Integer.class, "cateid", false, "CATEID");
        public static final Property Csid = new Property(10, Long.class, "csid", false, "CSID");
        public static final Property Tstcut = new Property(11, String.class, "tstcut", false, "TSTCUT");
        public static final Property Position = new Property(12, Long.class, "position", false, "POSITION");
        /**
         * NeedCertificate is a primitive boolean, which is why its column is the only NOT NULL one
         * and why it is never null-checked.
         */
        public static final Property NeedCertificate = new Property(13, boolean.class, "needCertificate", false, "NEED_CERTIFICATE");
        public static final Property AuthUserData = new Property(14, String.class, "authUserData", false, "AUTH_USER_DATA");
    }

    public VideoDao(DaoConfig config) {
        super(config);
    }

    /**
     * config carries the table's column and statement setup for the base class; this form also
     * ties the DAO to a DaoSession.
     */
    public VideoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the SQL becomes CREATE TABLE IF NOT EXISTS "VIDEO" (...), so the
        // call also runs on a database that already has the table.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // "_id" INTEGER PRIMARY KEY acts as SQLite's row id, so a NULL inserted there receives a
        // new number.
        db.execSQL("CREATE TABLE " + constraint + "\"VIDEO\" (" +
                "\"_id\" INTEGER PRIMARY KEY," +
                "\"LEID\" TEXT," +
                "\"RID\" INTEGER," +
                "\"RSTURD\" TEXT," +
                "\"RES_URL\" TEXT," +
                "\"TITLE\" TEXT," +
                "\"CSTT\" TEXT," +
                "\"PRID\" INTEGER," +
                "\"TRID\" INTEGER," +
                "\"CATEID\" INTEGER," +
                "\"CSID\" INTEGER," +
                "\"TSTCUT\" TEXT," +
                "\"POSITION\" INTEGER," +
                "\"NEED_CERTIFICATE\" INTEGER NOT NULL," +
                "\"AUTH_USER_DATA\" TEXT);");
    }

    /** Drops the table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without ifExists, SQLite reports an error when VIDEO is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VIDEO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Video entity) {
        // Statements are reused between entities, so bindings are cleared first. Each null field
        // skipped below then stays NULL instead of inheriting the last entity's value.
        stmt.clearBindings();
        Long v0 = entity.getId();
        // A null id puts NULL into "_id", so SQLite chooses the row id, which updateKeyAfterInsert
        // then stores on the entity.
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
        String v3 = entity.getRsturd();
        if (v3 != null) {
            stmt.bindString(4, v3);
        }
        String v4 = entity.getResUrl();
        if (v4 != null) {
            stmt.bindString(5, v4);
        }
        String v5 = entity.getTitle();
        if (v5 != null) {
            stmt.bindString(6, v5);
        }
        String v6 = entity.getCstt();
        if (v6 != null) {
            stmt.bindString(7, v6);
        }
        Long v7 = entity.getPrid();
        if (v7 != null) {
            stmt.bindLong(8, v7);
        }
        Long v8 = entity.getTrid();
        if (v8 != null) {
            stmt.bindLong(9, v8);
        }
        Integer v9 = entity.getCateid();
        if (v9 != null) {
            // bindLong takes a long, so the Integer is unboxed and widened; a cateid of 12 is
            // stored as INTEGER 12.
            stmt.bindLong(10, v9);
        }
        Long v10 = entity.getCsid();
        if (v10 != null) {
            stmt.bindLong(11, v10);
        }
        String v11 = entity.getTstcut();
        if (v11 != null) {
            stmt.bindString(12, v11);
        }
        Long v12 = entity.getPosition();
        if (v12 != null) {
            stmt.bindLong(13, v12);
        }
        // The boolean is always bound, as 1 or 0, at parameter 14 for ordinal 13.
        stmt.bindLong(14, entity.getNeedCertificate() ? 1L : 0L);
        String v14 = entity.getAuthUserData();
        if (v14 != null) {
            stmt.bindString(15, v14);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Video entity) {
        // Mirrors the DatabaseStatement overload for Android's SQLiteStatement; any column change
        // must be made in both.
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
        String v3 = entity.getRsturd();
        if (v3 != null) {
            stmt.bindString(4, v3);
        }
        String v4 = entity.getResUrl();
        if (v4 != null) {
            stmt.bindString(5, v4);
        }
        String v5 = entity.getTitle();
        if (v5 != null) {
            stmt.bindString(6, v5);
        }
        String v6 = entity.getCstt();
        if (v6 != null) {
            stmt.bindString(7, v6);
        }
        Long v7 = entity.getPrid();
        if (v7 != null) {
            stmt.bindLong(8, v7);
        }
        Long v8 = entity.getTrid();
        if (v8 != null) {
            stmt.bindLong(9, v8);
        }
        Integer v9 = entity.getCateid();
        if (v9 != null) {
            stmt.bindLong(10, v9);
        }
        Long v10 = entity.getCsid();
        if (v10 != null) {
            stmt.bindLong(11, v10);
        }
        String v11 = entity.getTstcut();
        if (v11 != null) {
            stmt.bindString(12, v11);
        }
        Long v12 = entity.getPosition();
        if (v12 != null) {
            stmt.bindLong(13, v12);
        }
        stmt.bindLong(14, entity.getNeedCertificate() ? 1L : 0L);
        String v14 = entity.getAuthUserData();
        if (v14 != null) {
            stmt.bindString(15, v14);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first of this entity's columns and sits at offset; NULL yields null
        // rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Video readEntity(Cursor cursor, int offset) {
        Video entity = new Video();
        // Fills a new Video through the three-argument readEntity so both read paths share one
        // column mapping.
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Video entity, int offset) {
        // Positions are relative to offset, so the same mapping works when the entity's columns
        // start partway along a wider cursor row; for example, with offset 3, title is read from
        // position 8.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setLeid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setRid(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setRsturd(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setResUrl(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setTitle(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCstt(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setPrid(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
        entity.setTrid(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
        // Because isNull is tested before getInt, a NULL CATEID stays null instead of becoming 0.
        entity.setCateid(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setCsid(cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10));
        entity.setTstcut(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setPosition(cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12));
        // Any non-zero value reads as true; bindValues only writes 0 or 1.
        entity.setNeedCertificate(cursor.getShort(offset + 13) != 0);
        entity.setAuthUserData(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
    }

    @Override
    protected final Long updateKeyAfterInsert(Video entity, long rowId) {
        // Stores the SQLite row id on the entity so its key matches the new row; inserting into an
        // empty table normally gives 1.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Video entity) {
        // A null entity yields a null key rather than an exception.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Video entity) {
        // Calls getId on the entity, so the entity must not be null; false tells greenDAO there is
        // no row key yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true permits updates of existing VIDEO rows through the base class.
        return true;
    }
}
