/*
 * Maps SensitiveWord objects to a one-column table whose only column, the word text, is also the
 * primary key. Unlike the rowid-keyed DAOs, the key is a String supplied by the caller. After an
 * insert, updateKeyAfterInsert therefore ignores the SQLite rowid and returns the word itself.
 */
package com.lorrorex.courser.database.greendao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lorrorex.courser.database.greendao.bean.SensitiveWord;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SENSITIVE_WORD" (SensitiveWord rows), in the form greenDAO's generator gives.
 */
public class SensitiveWordDao extends AbstractDao<SensitiveWord, String> {

    public static final String TABLENAME = "SENSITIVE_WORD";

    /** Properties of entity SensitiveWord; the column names are the SQL names. */
    public static class Properties {
        /**
         * The word is both the only field and the key; the table has no _id column.
         */
        public static final Property Word = new Property(0, String.class, "word", true, "WORD");
    }

    public SensitiveWordDao(DaoConfig config) {
        super(config);
    }

    public SensitiveWordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // WORD is TEXT PRIMARY KEY, so SQLite rejects a second row with a word already stored.
        db.execSQL("CREATE TABLE " + constraint + "\"SENSITIVE_WORD\" (" +
                "\"WORD\" TEXT PRIMARY KEY);");
    }

    /** Drops the table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SENSITIVE_WORD\"";
        db.execSQL(sql);
    }

    /**
     * clearBindings runs, then the word is bound as parameter 1; a null word leaves it NULL.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, SensitiveWord entity) {
        stmt.clearBindings();
        String v0 = entity.getWord();
        if (v0 != null) {
            stmt.bindString(1, v0);
        }
    }

    /**
     * Same binding for Android's SQLiteStatement.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, SensitiveWord entity) {
        stmt.clearBindings();
        String v0 = entity.getWord();
        if (v0 != null) {
            stmt.bindString(1, v0);
        }
    }

    /**
     * The key is the word itself, read as a String at offset + 0.
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public SensitiveWord readEntity(Cursor cursor, int offset) {
        SensitiveWord entity = new SensitiveWord();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, SensitiveWord entity, int offset) {
        entity.setWord(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
    }

    /**
     * The rowid is not the key here, so it is ignored; e.g. inserting "abc" returns "abc" whatever
     * rowId is.
     */
    @Override
    protected final String updateKeyAfterInsert(SensitiveWord entity, long rowId) {
        return entity.getWord();
    }

    @Override
    public String getKey(SensitiveWord entity) {
        if (entity != null) {
            return entity.getWord();
        } else {
            return null;
        }
    }

    /**
     * entity must not be null; true when a word is set.
     */
    @Override
    public boolean hasKey(SensitiveWord entity) {
        return entity.getWord() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
