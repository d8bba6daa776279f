/*
 * Maps Subject objects to rows of the SQLite table SUBJECT and back, with greenDAO's AbstractDao
 * calling these methods when it inserts, updates, loads or deletes. Properties gives each column a
 * fixed ordinal, and createTable declares the columns in that same order. Both bindValues
 * overloads write each field to statement parameter ordinal plus one, and readEntity reads it from
 * cursor position offset plus ordinal. After an insert, updateKeyAfterInsert copies the SQLite row
 * id into the entity so later updates and deletes find the row. Subject's fields are read and
 * written directly, not through accessors.
 */
package com.lorrorex.courser.database.greendao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lorrorex.courser.database.greendao.bean.Subject;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SUBJECT" (Subject rows), in the form greenDAO's generator gives.
 */
public class SubjectDao extends AbstractDao<Subject, Long> {

    /**
     * Matches the name written literally in createTable and dropTable, so a rename has to change
     * all three.
     */
    public static final String TABLENAME = "SUBJECT";

    /** Properties of entity Subject; the column names are the SQL names. */
    public static class Properties {
        /**
         * Each Property takes ordinal, Java type, field name, primary-key flag and SQL column
         * name. The ordinal must match the column's place in createTable and in the bind and read
         * code, or every value after it shifts into the wrong column. Id is the only key and is
         * stored in "_id".
         */
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property New_coming = new Property(1, boolean.class, "new_coming", false, "NEW_COMING");
        public static final Property Video_subject_id = new Property(2, int.class, "video_subject_id", false, "VIDEO_SUBJECT_ID");
        public static final Property Video_zone_navigation_id = new Property(3, String.class, "video_zone_navigation_id", false, "VIDEO_ZONE_NAVIGATION_ID");
        public static final Property SortId = new Property(4, int.class, "sortId", false, "SORT_ID");
        public static final Property Video_subject_name = new Property(5, String.class, "video_subject_name", false, "VIDEO_SUBJECT_NAME");
        public static final Property Video_subject_image = new Property(6, int.class, "video_subject_image", false, "VIDEO_SUBJECT_IMAGE");
        public static final Property Is_filter = new Property(7, boolean.class, "is_filter", false, "IS_FILTER");
        public static final Property Tsup = new Property(8, String.class, "tsup", false, "TSUP");
        public static final Property Mall_size = new Property(9, int.class, "mall_size", false, "MALL_SIZE");
    }

    public SubjectDao(DaoConfig config) {
        super(config);
    }

    public SubjectDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS "SUBJECT" (...), so
        // it also succeeds on a database that already has the table; with false, SQLite raises an
        // error in that case.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Primitive boolean and int fields get NOT NULL columns because they always hold a value;
        // String fields and the key may be NULL. Booleans are stored as INTEGER 0 or 1.
        db.execSQL("CREATE TABLE " + constraint + "\"SUBJECT\" (" +
                "\"_id\" INTEGER PRIMARY KEY," +
                "\"NEW_COMING\" INTEGER NOT NULL," +
                "\"VIDEO_SUBJECT_ID\" INTEGER NOT NULL," +
                "\"VIDEO_ZONE_NAVIGATION_ID\" TEXT," +
                "\"SORT_ID\" INTEGER NOT NULL," +
                "\"VIDEO_SUBJECT_NAME\" TEXT," +
                "\"VIDEO_SUBJECT_IMAGE\" INTEGER NOT NULL," +
                "\"IS_FILTER\" INTEGER NOT NULL," +
                "\"TSUP\" TEXT," +
                "\"MALL_SIZE\" INTEGER NOT NULL);");
    }

    /** Drops the table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes SQLite raise an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SUBJECT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Subject entity) {
        // Statements are reused across entities, so bindings are cleared first. A null field
        // skipped below then becomes NULL instead of keeping the previous entity's value.
        stmt.clearBindings();
        Long v0 = entity.id;
        // A null id is left unbound, so "_id", an INTEGER PRIMARY KEY, receives NULL and SQLite
        // picks a new row id on insert.
        if (v0 != null) {
            stmt.bindLong(1, v0);
        }
        // SQL parameters start at 1, so the bind index is ordinal plus one; new_coming, ordinal 1,
        // goes to parameter 2 as 1 or 0.
        stmt.bindLong(2, entity.new_coming ? 1L : 0L);
        stmt.bindLong(3, entity.video_subject_id);
        String v3 = entity.video_zone_navigation_id;
        if (v3 != null) {
            stmt.bindString(4, v3);
        }
        stmt.bindLong(5, entity.sortId);
        String v5 = entity.video_subject_name;
        if (v5 != null) {
            stmt.bindString(6, v5);
        }
        stmt.bindLong(7, entity.video_subject_image);
        stmt.bindLong(8, entity.is_filter ? 1L : 0L);
        String v8 = entity.tsup;
        if (v8 != null) {
            stmt.bindString(9, v8);
        }
        stmt.bindLong(10, entity.mall_size);
    }

    /**
     * Holds the same bindings as the DatabaseStatement overload, for Android's SQLiteStatement;
     * both overloads must list the same columns in the same order.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Subject entity) {
        stmt.clearBindings();
        Long v0 = entity.id;
        if (v0 != null) {
            stmt.bindLong(1, v0);
        }
        stmt.bindLong(2, entity.new_coming ? 1L : 0L);
        stmt.bindLong(3, entity.video_subject_id);
        String v3 = entity.video_zone_navigation_id;
        if (v3 != null) {
            stmt.bindString(4, v3);
        }
        stmt.bindLong(5, entity.sortId);
        String v5 = entity.video_subject_name;
        if (v5 != null) {
            stmt.bindString(6, v5);
        }
        stmt.bindLong(7, entity.video_subject_image);
        stmt.bindLong(8, entity.is_filter ? 1L : 0L);
        String v8 = entity.tsup;
        if (v8 != null) {
            stmt.bindString(9, v8);
        }
        stmt.bindLong(10, entity.mall_size);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor row, so the key sits at offset
        // plus 0; a NULL key gives null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Subject readEntity(Cursor cursor, int offset) {
        Subject entity = new Subject();
        // Fills a new Subject through the three-argument readEntity, so both read paths share one
        // column mapping.
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Subject entity, int offset) {
        entity.id = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        // Any non-zero value reads as true; bindValues only ever writes 0 or 1.
        entity.new_coming = cursor.getShort(offset + 1) != 0;
        // int columns are NOT NULL and are read without an isNull check; the text columns are
        // checked first so that NULL maps to null.
        entity.video_subject_id = cursor.getInt(offset + 2);
        entity.video_zone_navigation_id = cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3);
        entity.sortId = cursor.getInt(offset + 4);
        entity.video_subject_name = cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5);
        entity.video_subject_image = cursor.getInt(offset + 6);
        entity.is_filter = cursor.getShort(offset + 7) != 0;
        entity.tsup = cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8);
        entity.mall_size = cursor.getInt(offset + 9);
    }

    @Override
    protected final Long updateKeyAfterInsert(Subject entity, long rowId) {
        // Stores the row id SQLite assigned and returns it as the key; for example, inserting a
        // Subject with a null id into a table whose largest _id is 7 normally yields 8.
        entity.id = rowId;
        return rowId;
    }

    @Override
    public Long getKey(Subject entity) {
        // A null entity gives a null key instead of an exception.
        if (entity != null) {
            return entity.id;
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Subject entity) {
        // Expects a non-null entity. A false result tells greenDAO the entity has no row key yet,
        // for example when save chooses between insert and update.
        return entity.id != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class run updates on stored Subject rows.
        return true;
    }
}
