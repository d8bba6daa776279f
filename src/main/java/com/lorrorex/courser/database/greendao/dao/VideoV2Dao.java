/*
 * Maps VideoV2 objects to the SQLite table VIDEO_V2 and back on behalf of greenDAO's AbstractDao.
 * The seventeen columns follow a single order used in four places. That order sets the ordinals in
 * Properties and the column list in createTable. It also sets the statement parameters, numbered
 * ordinal plus one in both bindValues overloads, and the cursor positions, offset plus ordinal, in
 * readEntity. NEED_CERTIFICATE is the only column that cannot hold NULL. Every other field is
 * bound only when non-null and read back as null from a NULL column, and the row id from an insert
 * is written into the entity through setId.
 */
package com.lorrorex.courser.database.greendao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lorrorex.courser.database.greendao.bean.VideoV2;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "VIDEO_V2" (VideoV2 rows), in the form greenDAO's generator gives.
 */
public class VideoV2Dao extends AbstractDao<VideoV2, Long> {

    /**
     * Matches the name hard-coded in createTable and dropTable, so a rename must touch all three.
     */
    public static final String TABLENAME = "VIDEO_V2";

    /** Properties of entity VideoV2; the column names are the SQL names. */
    public static class Properties {
        /**
         * The arguments are ordinal, Java type, field name, primary-key flag and column name.
         * Changing an ordinal without making createTable, bindValues and readEntity match would
         * put values in the wrong columns.
         */
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property Leid = new Property(1, String.class, "leid", false, "LEID");
        public static final Property GoodsId = new Property(2, Long.class, "goodsId", false, "GOODS_ID");
        public static final Property GoodsName = new Property(3, String.class, "goodsName", false, "GOODS_NAME");
        public static final Property GoodsType = new Property(4, String.class, "goodsType", false, "GOODS_TYPE");
        public static final Property Url = new Property(5, String.class, "url", false, "URL");
        public static final Property LessonId = new Property(6, Long.class, "lessonId", false, "LESSON_ID");
        public static final Property LessonName = new Property(7, String.class, "lessonName", false, "LESSON_NAME");
        public static final Property ClassId = new Property(8, Long.class, "classId", false, "CLASS_ID");
        public static final Property ClassName = new Property(9, String.class, "className", false, "CLASS_NAME");
        public static final Property Rid = new Property(10, Long.class, "rid", false, "RID");
        public static final Property Rsturd = new Property(11, String.class, "rsturd", false, "RSTURD");
        public static final Property FileDuration = new Property(12, Long.class, "fileDuration", false, "FILE_DURATION");
        public static final Property DownloadTime = new Property(13, Long.class, "downloadTime", false, "DOWNLOAD_TIME");
        public static final Property Position = new Property(14, Long.class, "position", false, "POSITION");
        /**
         * NeedCertificate, ordinal 15, is a primitive boolean; it is bound at parameter 16 and
         * read at offset plus 15.
         */
        public static final Property NeedCertificate = new Property(15, boolean.class, "needCertificate", false, "NEED_CERTIFICATE");
        public static final Property AuthUserData = new Property(16, String.class, "authUserData", false, "AUTH_USER_DATA");
    }

    public VideoV2Dao(DaoConfig config) {
        super(config);
    }

    /**
     * config carries the table's column and statement setup for the base class; this form also
     * links the DAO to a DaoSession.
     */
    public VideoV2Dao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists gives CREATE TABLE IF NOT EXISTS "VIDEO_V2" (...), which leaves an existing
        // table untouched instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // "_id" is an INTEGER PRIMARY KEY, so it doubles as SQLite's row id and gets a new value
        // when NULL is inserted.
        db.execSQL("CREATE TABLE " + constraint + "\"VIDEO_V2\" (" +
                "\"_id\" INTEGER PRIMARY KEY," +
                "\"LEID\" TEXT," +
                "\"GOODS_ID\" INTEGER," +
                "\"GOODS_NAME\" TEXT," +
                "\"GOODS_TYPE\" TEXT," +
                "\"URL\" TEXT," +
                "\"LESSON_ID\" INTEGER," +
                "\"LESSON_NAME\" TEXT," +
                "\"CLASS_ID\" INTEGER," +
                "\"CLASS_NAME\" TEXT," +
                "\"RID\" INTEGER," +
                "\"RSTURD\" TEXT," +
                "\"FILE_DURATION\" INTEGER," +
                "\"DOWNLOAD_TIME\" INTEGER," +
                "\"POSITION\" INTEGER," +
                "\"NEED_CERTIFICATE\" INTEGER NOT NULL," +
                "\"AUTH_USER_DATA\" TEXT);");
    }

    /** Drops the table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without ifExists, dropping a missing VIDEO_V2 table raises an SQLite error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VIDEO_V2\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, VideoV2 entity) {
        // The statement may be reused for many entities. Clearing means every field skipped below
        // for being null ends up NULL in the row, not the previous entity's value.
        stmt.clearBindings();
        Long v0 = entity.getId();
        // A null id inserts NULL into "_id", and SQLite assigns the key that updateKeyAfterInsert
        // then copies back.
        if (v0 != null) {
            stmt.bindLong(1, v0);
        }
        String v1 = entity.getLeid();
        if (v1 != null) {
            stmt.bindString(2, v1);
        }
        Long v2 = entity.getGoodsId();
        if (v2 != null) {
            stmt.bindLong(3, v2);
        }
        String v3 = entity.getGoodsName();
        if (v3 != null) {
            stmt.bindString(4, v3);
        }
        String v4 = entity.getGoodsType();
        if (v4 != null) {
            stmt.bindString(5, v4);
        }
        String v5 = entity.getUrl();
        if (v5 != null) {
            stmt.bindString(6, v5);
        }
        Long v6 = entity.getLessonId();
        if (v6 != null) {
            stmt.bindLong(7, v6);
        }
        String v7 = entity.getLessonName();
        if (v7 != null) {
            stmt.bindString(8, v7);
        }
        Long v8 = entity.getClassId();
        if (v8 != null) {
            stmt.bindLong(9, v8);
        }
        String v9 = entity.getClassName();
        if (v9 != null) {
            stmt.bindString(10, v9);
        }
        Long v10 = entity.getRid();
        if (v10 != null) {
            stmt.bindLong(11, v10);
        }
        String v11 = entity.getRsturd();
        if (v11 != null) {
            stmt.bindString(12, v11);
        }
        // A null fileDuration leaves parameter 13 NULL, and readEntity turns that back into null
        // rather than 0.
        Long v12 = entity.getFileDuration();
        if (v12 != null) {
            stmt.bindLong(13, v12);
        }
        Long v13 = entity.getDownloadTime();
        if (v13 != null) {
            stmt.bindLong(14, v13);
        }
        Long v14 = entity.getPosition();
        if (v14 != null) {
            stmt.bindLong(15, v14);
        }
        // Always bound, as 1 or 0, because the NEED_CERTIFICATE column is NOT NULL.
        stmt.bindLong(16, entity.getNeedCertificate() ? 1L : 0L);
        String v16 = entity.getAuthUserData();
        if (v16 != null) {
            stmt.bindString(17, v16);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, VideoV2 entity) {
        // Repeats the DatabaseStatement bindings for Android's SQLiteStatement; keep both
        // overloads in the same column order.
        stmt.clearBindings();
        Long v0 = entity.getId();
        if (v0 != null) {
            stmt.bindLong(1, v0);
        }
        String v1 = entity.getLeid();
        if (v1 != null) {
            stmt.bindString(2, v1);
        }
        Long v2 = entity.getGoodsId();
        if (v2 != null) {
            stmt.bindLong(3, v2);
        }
        String v3 = entity.getGoodsName();
        if (v3 != null) {
            stmt.bindString(4, v3);
        }
        String v4 = entity.getGoodsType();
        if (v4 != null) {
            stmt.bindString(5, v4);
        }
        String v5 = entity.getUrl();
        if (v5 != null) {
            stmt.bindString(6, v5);
        }
        Long v6 = entity.getLessonId();
        if (v6 != null) {
            stmt.bindLong(7, v6);
        }
        String v7 = entity.getLessonName();
        if (v7 != null) {
            stmt.bindString(8, v7);
        }
        Long v8 = entity.getClassId();
        if (v8 != null) {
            stmt.bindLong(9, v8);
        }
        String v9 = entity.getClassName();
        if (v9 != null) {
            stmt.bindString(10, v9);
        }
        Long v10 = entity.getRid();
        if (v10 != null) {
            stmt.bindLong(11, v10);
        }
        String v11 = entity.getRsturd();
        if (v11 != null) {
            stmt.bindString(12, v11);
        }
        Long v12 = entity.getFileDuration();
        if (v12 != null) {
            stmt.bindLong(13, v12);
        }
        Long v13 = entity.getDownloadTime();
        if (v13 != null) {
            stmt.bindLong(14, v13);
        }
        Long v14 = entity.getPosition();
        if (v14 != null) {
            stmt.bindLong(15, v14);
        }
        stmt.bindLong(16, entity.getNeedCertificate() ? 1L : 0L);
        String v16 = entity.getAuthUserData();
        if (v16 != null) {
            stmt.bindString(17, v16);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is read at offset, the first of this entity's columns; NULL gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public VideoV2 readEntity(Cursor cursor, int offset) {
        VideoV2 entity = new VideoV2();
        // Uses the three-argument readEntity to fill a new VideoV2, so both read paths share one
        // mapping.
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, VideoV2 entity, int offset) {
        // Positions are relative to offset; with offset 0, className comes from position 9 and
        // authUserData from position 16.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setLeid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setGoodsId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setGoodsName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setGoodsType(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setUrl(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setLessonId(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        entity.setLessonName(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setClassId(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
        entity.setClassName(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setRid(cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10));
        entity.setRsturd(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setFileDuration(cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12));
        entity.setDownloadTime(cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13));
        entity.setPosition(cursor.isNull(offset + 14) ? null : cursor.getLong(offset + 14));
        // Any non-zero value reads as true; bindValues only writes 0 or 1.
        entity.setNeedCertificate(cursor.getShort(offset + 15) != 0);
        entity.setAuthUserData(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
    }

    @Override
    protected final Long updateKeyAfterInsert(VideoV2 entity, long rowId) {
        // Stores the new row id on the entity and returns it; a table whose highest _id is 41
        // normally gives 42.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(VideoV2 entity) {
        if (entity != null) {
            // A null entity yields a null key rather than an exception.
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(VideoV2 entity) {
        // Requires a non-null entity; false means no row key yet, which greenDAO's save treats as
        // a case for insert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows the base class to update stored VIDEO_V2 rows.
        return true;
    }
}
