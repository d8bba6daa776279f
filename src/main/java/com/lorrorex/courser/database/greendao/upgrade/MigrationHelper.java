package com.lorrorex.courser.database.greendao.upgrade;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Log;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.internal.DaoConfig;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Moves one table to the current schema of its DAO while keeping its rows: the old table is
 * renamed, the new one created through the DAO's static createTable, the columns both have are
 * copied over, and the old table dropped. A table that does not exist yet is simply created.
 */
public final class MigrationHelper {

    private static final String TAG = "MigrationHelper";

    private MigrationHelper() {
    }

    public static void migrate(SQLiteDatabase sqliteDb, Class<? extends AbstractDao<?, ?>> daoClass) {
        Database db = new StandardDatabase(sqliteDb);
        DaoConfig config = new DaoConfig(db, daoClass);
        String table = config.tablename;
        String tempTable = table + "_TEMP";
        boolean exists = tableExists(db, table);
        db.beginTransaction();
        try {
            if (exists) {
                db.execSQL("DROP TABLE IF EXISTS \"" + tempTable + "\"");
                db.execSQL("ALTER TABLE \"" + table + "\" RENAME TO \"" + tempTable + "\"");
            }
            createTable(db, daoClass);
            if (exists) {
                List<String> oldColumns = columnsOf(db, tempTable);
                List<String> common = new ArrayList<>();
                for (String column : config.allColumns) {
                    if (oldColumns.contains(column)) {
                        common.add("\"" + column + "\"");
                    }
                }
                if (!common.isEmpty()) {
                    String columns = TextUtils.join(",", common);
                    db.execSQL("INSERT INTO \"" + table + "\" (" + columns + ") SELECT " + columns
                            + " FROM \"" + tempTable + "\"");
                }
                db.execSQL("DROP TABLE \"" + tempTable + "\"");
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            // Not marked successful, so the table is rolled back with its rows (inside onUpgrade
            // the whole upgrade is, and it runs again at the next open).
            Log.e(TAG, "migration of " + table + " failed", e);
        } finally {
            db.endTransaction();
        }
    }

    private static void createTable(Database db, Class<? extends AbstractDao<?, ?>> daoClass) throws Exception {
        Method method = daoClass.getDeclaredMethod("createTable", Database.class, boolean.class);
        method.invoke(null, db, true);
    }

    private static boolean tableExists(Database db, String table) {
        Cursor cursor = null;
        try {
            cursor = db.rawQuery("SELECT COUNT(*) FROM sqlite_master WHERE type = 'table' AND name = ?",
                    new String[]{table});
            return cursor != null && cursor.moveToFirst() && cursor.getInt(0) > 0;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    private static List<String> columnsOf(Database db, String table) {
        Cursor cursor = null;
        try {
            cursor = db.rawQuery("SELECT * FROM \"" + table + "\" LIMIT 0", null);
            return cursor == null ? new ArrayList<String>() : new ArrayList<>(Arrays.asList(cursor.getColumnNames()));
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }
}
