package com.lorrorex.courser.download;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.lorrorex.base.BaseApplication;
import com.lorrorex.courser.model.contact.MessageLocal;
import com.lorrorex.courser.model.contact.NewMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * The local store of the messages received by push (message box): one row a message, with its
 * type, sub type, the user it belongs to (none for messages to everyone), its content as JSON,
 * the post and comment it is about, its status (0 new, 1 read) and its time in seconds.
 */
public final class DatabaseManager {

    private static final String DB_NAME = "local_messages.db";
    private static final int DB_VERSION = 1;
    private static final String TABLE = "message";

    private static final int STATUS_READ = 1;

    private static volatile DatabaseManager instance;

    private final SQLiteOpenHelper helper;
    private final Gson gson = new Gson();

    private DatabaseManager(Context context) {
        helper = new SQLiteOpenHelper(context.getApplicationContext(), DB_NAME, null, DB_VERSION) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, user_id TEXT,"
                        + " type TEXT, sub_type TEXT, content TEXT, post_id TEXT, comment_id TEXT,"
                        + " status INTEGER NOT NULL DEFAULT 0, create_time INTEGER NOT NULL DEFAULT 0)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                db.execSQL("DROP TABLE IF EXISTS " + TABLE);
                onCreate(db);
            }
        };
    }

    public static DatabaseManager getInstance() {
        if (instance == null) {
            synchronized (DatabaseManager.class) {
                if (instance == null) {
                    instance = new DatabaseManager(BaseApplication.getContext());
                }
            }
        }
        return instance;
    }

    /**
     * Stores a message. The post and comment ids are read from its content, which holds the
     * message as JSON.
     */
    public void insertMessage(MessageLocal message) {
        if (message == null) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put("user_id", message.userId);
        values.put("type", message.type);
        values.put("sub_type", message.subType);
        values.put("content", message.content);
        values.put("status", message.status);
        values.put("create_time", message.create_time);
        NewMessage newMessage = parse(message.content);
        if (newMessage != null) {
            values.put("post_id", newMessage.postID);
            values.put("comment_id", newMessage.commentID);
        }
        helper.getWritableDatabase().insert(TABLE, null, values);
    }

    /**
     * The messages of the user and the messages to everyone, newest first, at most limit of them;
     * with a maxId (a row id) only the rows stored before it.
     */
    public List<MessageLocal> queryMessageLocal(String userId, int limit, String maxId) {
        List<String> args = new ArrayList<>();
        String where = userWhere(userId, args);
        if (!TextUtils.isEmpty(maxId) && TextUtils.isDigitsOnly(maxId)) {
            where += " AND _id < ?";
            args.add(maxId);
        }
        List<MessageLocal> list = new ArrayList<>();
        Cursor cursor = helper.getReadableDatabase().query(TABLE,
                new String[]{"user_id", "type", "sub_type", "content", "status", "create_time"},
                where, args.toArray(new String[0]), null, null, "_id DESC", limit > 0 ? String.valueOf(limit) : null);
        try {
            while (cursor.moveToNext()) {
                MessageLocal message = new MessageLocal();
                message.userId = cursor.getString(0);
                message.type = cursor.getString(1);
                message.subType = cursor.getString(2);
                message.content = cursor.getString(3);
                message.status = cursor.getInt(4);
                message.create_time = cursor.getLong(5);
                list.add(message);
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    /**
     * Whether the user (or everyone) has a message with the given status; status 0 asks for new
     * messages.
     */
    public boolean hasUnreadMessage(String userId, int status) {
        List<String> args = new ArrayList<>();
        String where = userWhere(userId, args) + " AND status = ?";
        args.add(String.valueOf(status));
        Cursor cursor = helper.getReadableDatabase().query(TABLE, new String[]{"_id"}, where,
                args.toArray(new String[0]), null, null, null, "1");
        try {
            return cursor.moveToFirst();
        } finally {
            cursor.close();
        }
    }

    /**
     * Marks as read the user's messages of the given sub type about the post and comment; true when
     * a message was marked.
     */
    public boolean markFabulousMessageRead(String userId, String postId, String commentId, String subType) {
        List<String> args = new ArrayList<>();
        String where = userWhere(userId, args) + " AND sub_type = ? AND post_id = ?";
        args.add(subType == null ? "" : subType);
        args.add(postId == null ? "" : postId);
        if (!TextUtils.isEmpty(commentId)) {
            where += " AND comment_id = ?";
            args.add(commentId);
        }
        return markRead(where, args) > 0;
    }

    /**
     * Marks as read the user's messages of the given type; true when a message was marked.
     */
    public boolean markMessageRead(String userId, String type) {
        List<String> args = new ArrayList<>();
        String where = userWhere(userId, args) + " AND type = ?";
        args.add(type == null ? "" : type);
        return markRead(where, args) > 0;
    }

    private int markRead(String where, List<String> args) {
        ContentValues values = new ContentValues();
        values.put("status", STATUS_READ);
        return helper.getWritableDatabase().update(TABLE, values, where, args.toArray(new String[0]));
    }

    /** Rows of the user and rows to everyone; without a user only the rows to everyone. */
    private static String userWhere(String userId, List<String> args) {
        if (TextUtils.isEmpty(userId)) {
            return "user_id IS NULL";
        }
        args.add(userId);
        return "(user_id = ? OR user_id IS NULL)";
    }

    private NewMessage parse(String content) {
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        try {
            return gson.fromJson(content, NewMessage.class);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
