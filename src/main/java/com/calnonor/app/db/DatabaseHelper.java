/*
 * Defines the SQLite schema for download records through SQLiteOpenHelper. DBManager builds it
 * with a database name and version and asks it for the writable database, and that request runs
 * onCreate the first time the database file does not exist.
 */
package com.calnonor.app.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.calnonor.app.system.DatabaseParamWarehouse;
import com.calnonor.app.system.LogManager;

public class DatabaseHelper extends SQLiteOpenHelper implements DatabaseParamWarehouse {
    /**下载记录表***********/
    private static final String TABLE_BUILDING_INSTRUCTION_UnityResRecord = "CREATE TABLE download_record(id INTEGER PRIMARY KEY NOT NULL,file_name TEXT NOT NULL,md5 TEXT NOT NULL,hash_code TEXT NOT NULL,file_url TEXT NOT NULL,edit_time LONG NOT NULL,file_size FLOAT)";

    /**虚拟形象渲染***********/
    private static final String TABLE_BUILDING_INSTRUCTION_UnityRendering = "CREATE TABLE unity_rendering(id INTEGER PRIMARY KEY NOT NULL,unity_function_type INTEGER NOT NULL,user_token TEXT NOT NULL,user_id LONG NOT NULL,person_model_id LONG NOT NULL,env_model_id LONG NOT NULL,env_model_id LONG NOT NULL,theatre_id LONG,played_role TEXT)";


    public DatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

        // Only download_record is created here.
        db.execSQL(TABLE_BUILDING_INSTRUCTION_UnityResRecord);
        LogManager.database("execSQL : " + TABLE_BUILDING_INSTRUCTION_UnityResRecord);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

}
