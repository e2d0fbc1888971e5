/*
 * Keeps one process-wide SQLite connection to the download_record table and offers insert, update,
 * delete and md5 lookup of download records built from Entity_UnityModelFile. getInstance builds
 * the single instance on its first call, opening a writable database through DatabaseHelper, and
 * every method then runs on that shared handle. insertAndUpdateUnityRecord is the entry point: it
 * counts how many rows already hold the md5 and hands off to updateRecord, deleteRecordByMd5 or
 * insertRecordByMd5. The md5 therefore acts as the record's key, though the schema does not make
 * it unique.
 */
package com.calnonor.app.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.calnonor.app.datamodel.Entity_UnityModelFile;
import com.calnonor.app.system.DatabaseParamWarehouse;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DBManager implements DatabaseParamWarehouse {

    /**
     * Lazily created single instance; stays null until the first getInstance call.
     */
    private static DBManager sqLiteDB = null;

    public static final int DB_VERSION = 1;

    /**
     * Opened once in the constructor and never closed here, so every query and write shares this
     * handle.
     */
    private final SQLiteDatabase db;//数据库对象引用

    private DBManager(Context context) {
        // The database file is named download_record, the same as its one table; DatabaseHelper
        // creates that table on first open at version DB_VERSION.
        DatabaseHelper dbHelper = new DatabaseHelper(context, "download_record", null, DB_VERSION);
        //创建数据库实例
        this.db = dbHelper.getWritableDatabase();
    }

    /**
     * synchronized so that two threads calling at once cannot build two instances; only the
     * context of the first call is used, and later contexts are ignored.
     */
    public static synchronized DBManager getInstance(Context context) {
        if (sqLiteDB == null) {
            sqLiteDB = new DBManager(context);
        }
        return sqLiteDB;
    }

    /**
     * Insert-or-update keyed by md5. It returns 1 when one matching row was updated or a new row
     * went in, and 0 for a null record. It returns -1 when the duplicates could not be deleted, or
     * the insert finds a row already present or fails. For example, if three rows share an md5,
     * all three are deleted and one fresh row is inserted.
     */
    public int insertAndUpdateUnityRecord(Entity_UnityModelFile record){
        if(null !=record){
            // The row count picks the path: none inserts, exactly one updates in place, and
            // several are all deleted and replaced by one insert.
            String sqlQuery_md5 = "select * from download_record where md5=?";
            LogManager.database(sqlQuery_md5);
            Cursor cursor_selectByMd5 = db.rawQuery(sqlQuery_md5,new String[]{record.getMd5()});
            int count_selectByMd5 = cursor_selectByMd5.getCount();
            cursor_selectByMd5.close();
            if(count_selectByMd5 >0){
                if(count_selectByMd5 == 1){
                    updateRecord(record);
                    return 1;
                }else {
                    // deleteRecordByMd5 returns the deleted row count, or -1 for a blank md5; at
                    // least two rows exist on this branch, so a positive count leads to the
                    // reinsert.
                    int delete_cursor = deleteRecordByMd5(record.getMd5());
                    if (delete_cursor > 0) {
                        // insertRecordByMd5 queries again; after the delete it finds no row and
                        // goes on to insert.
                        return insertRecordByMd5(record);
                    } else {
                        return -1;
                    }
                }
            }else {
                return insertRecordByMd5(record);
            }
        }else {
            LogManager.e(getClass().getSimpleName()+"存储对象为空");
            return 0;
        }
    }

    /**
     * Inserts only when no row has this md5, and returns -1 otherwise. edit_time is always the
     * current epoch milliseconds, never a value taken from the record. An exception from the
     * insert is logged and not rethrown, and returns -1.
     */
    public int insertRecordByMd5(Entity_UnityModelFile record){
        if(null != record){
            String sqlQuery_md5 = "select * from download_record where md5=?";
            Cursor cursor_selectByMd5 = db.rawQuery(sqlQuery_md5,new String[]{record.getMd5()});
            int count_selectByMd5 = cursor_selectByMd5.getCount();
            cursor_selectByMd5.close();
            if(count_selectByMd5>0){
                return -1;
            }else {
                try {
                    // id is left out so SQLite assigns it as the INTEGER PRIMARY KEY. file_name,
                    // md5, hash_code and file_url are NOT NULL in the schema, so a null in any of
                    // them makes execSQL throw, and the catch returns -1.
                    db.execSQL("insert into download_record(file_name,md5,hash_code,file_url,edit_time,file_size) values(?,?,?,?,?,?) ", new Object[]{
                            record.getFileName(), record.getMd5(), record.getHashCode(), record.getFileUrl(), new Date().getTime(),record.getFileSize()
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    LogManager.e(e.getMessage());
                    return -1;
                }
                return 1;
            }
        }else {
            LogManager.e(getClass().getSimpleName()+"存储对象为空");
            return 0;
        }
    }

    /**
     * Deletes every row whose md5 matches and returns how many went, so an md5 with no rows
     * returns 0; an md5 that StringUtil.isBlank accepts returns -1 without touching the table.
     */
    public int deleteRecordByMd5(String md5){
        if(StringUtil.isBlank(md5)){
            return -1;
        }else {
            return db.delete("download_record","md5=?",new String[]{md5});
        }
    }

    /**
     * Rewrites every column of all rows matching the record's md5 and stamps edit_time with the
     * current epoch milliseconds; a null record is ignored. Nothing is returned, so callers cannot
     * tell whether any row matched.
     */
    public void updateRecord(Entity_UnityModelFile record){
        if(null == record){
            return;
        }
        ContentValues values = new ContentValues();
        // 开始组装需要修改的数据
        values.put("file_name", record.getFileName());
        values.put("hash_code", record.getHashCode());
        values.put("md5", record.getMd5());
        values.put("file_url", record.getFileUrl());
        values.put("edit_time", new Date().getTime());
        values.put("file_size", record.getFileSize());

        // 按md5更新本地记录
        int _updateRow = -1;
        // SQLiteDatabase.update returns the number of rows changed, which is zero or more, so this
        // loop ends after its first call even when no row matches.
        while(_updateRow<0) {
            _updateRow=db.update("download_record", values,"md5=?",new String[]{record.getMd5()});
        }
    }

    //查询download_record表的所有记录
    public List<Entity_UnityModelFile> getTotalDownloadRecord()
    {

        // An empty table gives an empty list, never null: moveToFirst returns false, so only close
        // runs.
        List<Entity_UnityModelFile> recordList=new ArrayList<>();
        // With no columns, selection, grouping or order given, this reads every column of every
        // row in whatever order SQLite returns them.
        Cursor cursor = db.query("download_record",
                null,
                null,
                null,
                null,
                null,
                null
        );
        //循环取出记录
        if (cursor.moveToFirst())
        {
            do {
                Entity_UnityModelFile dbEntity = new Entity_UnityModelFile();
                dbEntity.setFileName(cursor.getString(cursor.getColumnIndex("file_name")));
                dbEntity.setMd5(cursor.getString(cursor.getColumnIndex("md5")));
                dbEntity.setHashCode(cursor.getString(cursor.getColumnIndex("hash_code")));
                dbEntity.setFileUrl(cursor.getString(cursor.getColumnIndex("file_url")));
                dbEntity.setEditTime(cursor.getLong(cursor.getColumnIndex("edit_time")));
                // file_size is read back as a float to match the FLOAT column it was stored in.
                dbEntity.setFileSize(cursor.getFloat(cursor.getColumnIndex("file_size")));
                recordList.add(dbEntity);

            } while (cursor.moveToNext());
        }
        cursor.close();
        return recordList;
    }

    /**
     * Returns at most one record even when several rows share the md5, since only the first cursor
     * row is read; no match gives an empty list.
     */
    public List<Entity_UnityModelFile> selectRecordByMd5(final String md5){
        List<Entity_UnityModelFile> recordList=new ArrayList<>();
        String sqlQuery = "select * from download_record where md5=?";
        // String.valueOf turns a null md5 into the text "null", so the query then matches rows
        // whose md5 is literally that string rather than failing.
        String[] fieldValue = {String.valueOf(md5)};
        Cursor cursor = db.rawQuery(sqlQuery,fieldValue);
        if(cursor.moveToFirst()){
            Entity_UnityModelFile dbEntity = new Entity_UnityModelFile();
            dbEntity.setFileName(cursor.getString(cursor.getColumnIndex("file_name")));
            dbEntity.setMd5(cursor.getString(cursor.getColumnIndex("md5")));
            dbEntity.setHashCode(cursor.getString(cursor.getColumnIndex("hash_code")));
            dbEntity.setFileUrl(cursor.getString(cursor.getColumnIndex("file_url")));
            dbEntity.setEditTime(cursor.getLong(cursor.getColumnIndex("edit_time")));
            dbEntity.setFileSize(cursor.getFloat(cursor.getColumnIndex("file_size")));
            recordList.add(dbEntity);
        }
        cursor.close();
        return recordList;
    }

}
