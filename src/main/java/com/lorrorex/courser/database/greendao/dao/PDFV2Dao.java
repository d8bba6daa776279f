/*
 * Maps PDFV2 objects to a fourteen-column table keyed by a nullable Long id that doubles as the
 * SQLite rowid. Every field is a wrapper type, so any of them can be null. bindValues leaves the
 * matching parameter unbound (NULL), and readEntity turns a NULL column back into null. Property
 * ordinals tie the parts together: ordinal n is column n in createTable, parameter n + 1 in
 * bindValues and cursor position offset + n in readEntity. A field change must therefore be made
 * in Properties, createTable, both bindValues overloads and readEntity alike.
 */
package com.lorrorex.courser.database.greendao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lorrorex.courser.database.greendao.bean.PDFV2;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "PDFV2" (PDFV2 rows), in the form greenDAO's generator gives.
 */
public class PDFV2Dao extends AbstractDao<PDFV2, Long> {

    public static final String TABLENAME = "PDFV2";

    /** Properties of entity PDFV2; the column names are the SQL names. */
    public static class Properties {
        /**
         * Key property; declared INTEGER PRIMARY KEY in createTable, so SQLite assigns it on
         * insert when it is left null.
         */
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property Leid = new Property(1, String.class, "leid", false, "LEID");
        public static final Property GoodsId = new Property(2, Long.class, "goodsId", false, "GOODS_ID");
        public static final Property GoodsName = new Property(3, String.class, "goodsName", false, "GOODS_NAME");
        public static final Property GoodsType = new Property(4, String.class, "goodsType", false, "GOODS_TYPE");
        public static final Property ClassId = new Property(5, Long.class, "classId", false, "CLASS_ID");
        public static final Property ClassName = new Property(6, String.class, "className", false, "CLASS_NAME");
        public static final Property LessonId = new Property(7, Long.class, "lessonId", false, "LESSON_ID");
        public static final Property LessonName = new Property(8, String.class, "lessonName", false, "LESSON_NAME");
        /**
         * ResourceId is a String stored as TEXT, unlike the Long GoodsId, ClassId and LessonId, so
         * it is bound with bindString and read with getString.
         */
        public static final Property ResourceId = new Property(9, String.class, "resourceId", false, "RESOURCE_ID");
        public static final Property ResourceName = new Property(10, String.class, "resourceName", false, "RESOURCE_NAME");
        /**
         * ResourceType is Integer: bindValues widens it with bindLong and readEntity reads it with
         * getInt.
         */
        public static final Property ResourceType = new Property(11, Integer.class, "resourceType", false, "RESOURCE_TYPE");
        public static final Property ResourceUrl = new Property(12, String.class, "resourceUrl", false, "RESOURCE_URL");
        /**
         * Last ordinal, 13; the table has 14 columns and the statement has parameters 1 to 14.
         */
        public static final Property DownloadTime = new Property(13, Long.class, "downloadTime", false, "DOWNLOAD_TIME");
    }

    public PDFV2Dao(DaoConfig config) {
        super(config);
    }

    public PDFV2Dao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists adds IF NOT EXISTS, making the call a no-op on an existing table; without it
        // execSQL fails if the table is already there.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"PDFV2\" (" +
                "\"_id\" INTEGER PRIMARY KEY," +
                "\"LEID\" TEXT," +
                "\"GOODS_ID\" INTEGER," +
                "\"GOODS_NAME\" TEXT," +
                "\"GOODS_TYPE\" TEXT," +
                "\"CLASS_ID\" INTEGER," +
                "\"CLASS_NAME\" TEXT," +
                "\"LESSON_ID\" INTEGER," +
                "\"LESSON_NAME\" TEXT," +
                "\"RESOURCE_ID\" TEXT," +
                "\"RESOURCE_NAME\" TEXT," +
                "\"RESOURCE_TYPE\" INTEGER," +
                "\"RESOURCE_URL\" TEXT," +
                "\"DOWNLOAD_TIME\" INTEGER);");
    }

    /** Drops the table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists adds IF EXISTS so an absent table is not an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PDFV2\"";
        db.execSQL(sql);
    }

    /**
     * clearBindings runs first, so values from the last entity bound to a reused statement cannot
     * leak in; each null field is then skipped and stays NULL. Example: a PDFV2 with only leid and
     * resourceUrl set binds parameters 2 and 13 and leaves the rest NULL, id included, so SQLite
     * assigns the rowid.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, PDFV2 entity) {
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
        Long v5 = entity.getClassId();
        if (v5 != null) {
            stmt.bindLong(6, v5);
        }
        String v6 = entity.getClassName();
        if (v6 != null) {
            stmt.bindString(7, v6);
        }
        Long v7 = entity.getLessonId();
        if (v7 != null) {
            stmt.bindLong(8, v7);
        }
        String v8 = entity.getLessonName();
        if (v8 != null) {
            stmt.bindString(9, v8);
        }
        String v9 = entity.getResourceId();
        if (v9 != null) {
            stmt.bindString(10, v9);
        }
        String v10 = entity.getResourceName();
        if (v10 != null) {
            stmt.bindString(11, v10);
        }
        Integer v11 = entity.getResourceType();
        if (v11 != null) {
            stmt.bindLong(12, v11);
        }
        String v12 = entity.getResourceUrl();
        if (v12 != null) {
            stmt.bindString(13, v12);
        }
        Long v13 = entity.getDownloadTime();
        if (v13 != null) {
            stmt.bindLong(14, v13);
        }
    }

    /**
     * Same binding for Android's SQLiteStatement; keep the two overloads in step, since either may
     * be used.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, PDFV2 entity) {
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
        Long v5 = entity.getClassId();
        if (v5 != null) {
            stmt.bindLong(6, v5);
        }
        String v6 = entity.getClassName();
        if (v6 != null) {
            stmt.bindString(7, v6);
        }
        Long v7 = entity.getLessonId();
        if (v7 != null) {
            stmt.bindLong(8, v7);
        }
        String v8 = entity.getLessonName();
        if (v8 != null) {
            stmt.bindString(9, v8);
        }
        String v9 = entity.getResourceId();
        if (v9 != null) {
            stmt.bindString(10, v9);
        }
        String v10 = entity.getResourceName();
        if (v10 != null) {
            stmt.bindString(11, v10);
        }
        Integer v11 = entity.getResourceType();
        if (v11 != null) {
            stmt.bindLong(12, v11);
        }
        String v12 = entity.getResourceUrl();
        if (v12 != null) {
            stmt.bindString(13, v12);
        }
        Long v13 = entity.getDownloadTime();
        if (v13 != null) {
            stmt.bindLong(14, v13);
        }
    }

    /**
     * Reads only the key, at offset + 0; returns null when the column is NULL.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * Allocates a new PDFV2 and fills it through the three-argument overload.
     */
    @Override
    public PDFV2 readEntity(Cursor cursor, int offset) {
        PDFV2 entity = new PDFV2();
        readEntity(cursor, entity, offset);
        return entity;
    }

    /**
     * Overwrites all fourteen fields of the given entity from cursor positions offset + 0 to
     * offset + 13; each isNull check maps a NULL column to null before the typed getter runs.
     */
    @Override
    public void readEntity(Cursor cursor, PDFV2 entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setLeid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setGoodsId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setGoodsName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setGoodsType(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setClassId(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setClassName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setLessonId(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
        entity.setLessonName(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setResourceId(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setResourceName(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setResourceType(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
        entity.setResourceUrl(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setDownloadTime(cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13));
    }

    /**
     * Copies the SQLite rowid into id and returns it as the key; e.g. rowId 7 leaves
     * entity.getId() equal to 7.
     */
    @Override
    protected final Long updateKeyAfterInsert(PDFV2 entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    /**
     * A null entity gives a null key instead of an exception.
     */
    @Override
    public Long getKey(PDFV2 entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Dereferences entity, so it must not be null; true once id is set, whether by the caller or
     * by updateKeyAfterInsert.
     */
    @Override
    public boolean hasKey(PDFV2 entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
