/*
 * Stores notification records in a local SQLite table. A single shared instance is built from the
 * application context and owns an SQLiteOpenHelper. The helper creates the table the first time
 * the database is opened. save copies the record's fields into ContentValues and inserts one row;
 * the row id is left to the database.
 */
package com.calnonor.app.common;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.calnonor.app.common.po.XGNotification;

/**
 * 推送通知记录的本地存储（SQLite 表 notification）
 */
public class NotificationService {

    private static final String DB_NAME = "XGNotification";
    private static final int DB_VERSION = 1;
    private static final String TABLE = "notification";

    /**
     * Set once by getInstance and reused for the life of the process.
     */
    private static NotificationService instance;
    private final SQLiteOpenHelper dbHelper;

    private NotificationService(Context context) {
        // Uses the application context, so the singleton does not keep an activity alive; the
        // helper opens no file until getWritableDatabase is first called.
        dbHelper = new SQLiteOpenHelper(context.getApplicationContext(), DB_NAME, null, DB_VERSION) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // Runs once when the database file is first created; id autoincrements, which is
                // why save does not supply it.
                db.execSQL("CREATE TABLE " + TABLE + "(id INTEGER PRIMARY KEY AUTOINCREMENT,msg_id LONG,title TEXT,"
                        + "content TEXT,activity TEXT,notificationActionType INTEGER,update_time TEXT)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    /**
     * Synchronized so two threads calling it first cannot build two instances; later calls ignore
     * their context argument and return the first instance.
     */
    public static synchronized NotificationService getInstance(Context context) {
        if (instance == null) {
            instance = new NotificationService(context);
        }
        return instance;
    }

    /**
     * Every field except id is copied, so saving the same record twice yields two rows with
     * different ids.
     */
    public void save(XGNotification notification) {
        ContentValues values = new ContentValues();
        values.put("msg_id", notification.getMsg_id());
        values.put("title", notification.getTitle());
        values.put("content", notification.getContent());
        values.put("activity", notification.getActivity());
        values.put("notificationActionType", notification.getNotificationActionType());
        values.put("update_time", notification.getUpdate_time());
        // getWritableDatabase opens or creates the database on first use, which can trigger
        // onCreate; insert returns the new row id or -1, and save returns nothing.
        dbHelper.getWritableDatabase().insert(TABLE, null, values);
    }
}
