// Stand-in for OkGo 3 DownloadManager (com.lzy.net:okgo is not served on Maven Central).
package com.lzy.okgo.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;

import java.util.ArrayList;
import java.util.List;

/** The table of download records (one Progress per tag), kept in SQLite. */
public class DownloadManager {

    private static final String DB_NAME = "okgo.db";
    private static final String TABLE = "download";
    private static DownloadManager instance;

    private final SQLiteOpenHelper helper;

    private DownloadManager(Context context) {
        helper = new SQLiteOpenHelper(context, DB_NAME, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE " + TABLE + " (tag TEXT PRIMARY KEY, url TEXT, folder TEXT,"
                        + " filePath TEXT, fileName TEXT, fraction REAL, totalSize INTEGER,"
                        + " currentSize INTEGER, status INTEGER, priority INTEGER, date INTEGER)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public static synchronized DownloadManager getInstance() {
        if (instance == null) {
            instance = new DownloadManager(OkGo.getInstance().getContext());
        }
        return instance;
    }

    public SQLiteDatabase openReader() {
        return helper.getReadableDatabase();
    }

    public SQLiteDatabase openWriter() {
        return helper.getWritableDatabase();
    }

    public String getTableName() {
        return TABLE;
    }

    /** The record of this tag, or null. */
    public Progress get(String tag) {
        List<Progress> list = query(null, "tag=?", new String[]{tag}, null, null, null, "1");
        return list.isEmpty() ? null : list.get(0);
    }

    public List<Progress> getAll() {
        return query(null, null, null, null, null, "date ASC", null);
    }

    public List<Progress> query(String[] columns, String selection, String[] selectionArgs, String groupBy,
            String having, String orderBy, String limit) {
        List<Progress> list = new ArrayList<>();
        try (Cursor cursor = openReader().query(TABLE, columns, selection, selectionArgs, groupBy, having,
                orderBy, limit)) {
            while (cursor.moveToNext()) {
                list.add(parse(cursor));
            }
        }
        return list;
    }

    /** Inserts or replaces the record of progress.tag. */
    public void replace(Progress progress) {
        ContentValues values = new ContentValues();
        values.put("tag", progress.tag);
        values.put("url", progress.url);
        values.put("folder", progress.folder);
        values.put("filePath", progress.filePath);
        values.put("fileName", progress.fileName);
        values.put("fraction", progress.fraction);
        values.put("totalSize", progress.totalSize);
        values.put("currentSize", progress.currentSize);
        values.put("status", progress.status);
        values.put("priority", progress.priority);
        values.put("date", progress.date);
        openWriter().replace(TABLE, null, values);
    }

    public void delete(String tag) {
        openWriter().delete(TABLE, "tag=?", new String[]{tag});
    }

    /** Removes every record. */
    public void clear() {
        openWriter().delete(TABLE, null, null);
    }

    private static Progress parse(Cursor cursor) {
        Progress progress = new Progress();
        progress.tag = string(cursor, "tag");
        progress.url = string(cursor, "url");
        progress.folder = string(cursor, "folder");
        progress.filePath = string(cursor, "filePath");
        progress.fileName = string(cursor, "fileName");
        int i = cursor.getColumnIndex("fraction");
        if (i >= 0) {
            progress.fraction = cursor.getFloat(i);
        }
        progress.totalSize = number(cursor, "totalSize", -1);
        progress.currentSize = number(cursor, "currentSize", 0);
        progress.status = (int) number(cursor, "status", Progress.NONE);
        progress.priority = (int) number(cursor, "priority", 0);
        progress.date = number(cursor, "date", 0);
        return progress;
    }

    private static String string(Cursor cursor, String column) {
        int i = cursor.getColumnIndex(column);
        return i < 0 ? null : cursor.getString(i);
    }

    private static long number(Cursor cursor, String column, long fallback) {
        int i = cursor.getColumnIndex(column);
        return i < 0 || cursor.isNull(i) ? fallback : cursor.getLong(i);
    }
}
