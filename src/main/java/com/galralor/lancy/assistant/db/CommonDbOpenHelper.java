/*
 * Defines the schema of the common database and builds it through the platform's SQLiteOpenHelper.
 * The helper calls onCreate the first time the file is opened and onUpgrade when the stored
 * version is lower than the version passed to the constructor. The three CREATE statements build
 * the remote client, remote user and applet remote client tables, each with an autoincrement
 * integer id. An upgrade drops all three tables and recreates them, so all stored rows are lost
 * whenever the version in DBConstants rises.
 */
package com.galralor.lancy.assistant.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.galralor.common.util.LogUtils;

/**
 * @see android.database.sqlite.SQLiteOpenHelper
 */
public class CommonDbOpenHelper extends SQLiteOpenHelper {
    private static final String TAG = CommonDbOpenHelper.class.getSimpleName();

    /**
     * Has no unique constraint on ip; CommonDBManager finds an existing row by querying before it
     * writes.
     */
    private static final String SQL_CREATE_REMOTE_CLIENT_TABLE = "CREATE TABLE " +
            DBConstants.REMOTE_CLIENT_TABLE.TABLE_NAME +
            " (" +
            DBConstants.REMOTE_CLIENT_TABLE.COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT," +
            DBConstants.REMOTE_CLIENT_TABLE.COLUMN_IP + " TEXT," +
            DBConstants.REMOTE_CLIENT_TABLE.COLUMN_PORT + " INTEGER," +
            DBConstants.REMOTE_CLIENT_TABLE.COLUMN_NICK_NAME + " TEXT);";

    private static final String SQL_CREATE_REMOTE_USER_TABLE = "CREATE TABLE " +
            DBConstants.REMOTE_USER_TABLE.TABLE_NAME +
            " (" +
            DBConstants.REMOTE_USER_TABLE.COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT," +
            DBConstants.REMOTE_USER_TABLE.COLUMN_NICK_NAME + " TEXT," +
            DBConstants.REMOTE_USER_TABLE.COLUMN_AVATAR_URL + " TEXT);";

    private static final String SQL_CREATE_APPLET_REMOTE_CLIENT_TABLE = "CREATE TABLE " +
            DBConstants.APPLET_REMOTE_CLIENT_TABLE.TABLE_NAME +
            " (" +
            DBConstants.APPLET_REMOTE_CLIENT_TABLE.COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT," +
            DBConstants.APPLET_REMOTE_CLIENT_TABLE.COLUMN_OPENID + " TEXT," +
            DBConstants.APPLET_REMOTE_CLIENT_TABLE.COLUMN_NICK_NAME + " TEXT," +
            DBConstants.APPLET_REMOTE_CLIENT_TABLE.COLUMN_AVATAR_URL + " TEXT);";

    /**
     * IF EXISTS lets the drop succeed when the old version did not have this table.
     */
    private static final String SQL_DROP_REMOTE_CLIENT_TABLE = "DROP TABLE IF EXISTS " +
            DBConstants.REMOTE_CLIENT_TABLE.TABLE_NAME;

    private static final String SQL_DROP_REMOTE_USER_TABLE = "DROP TABLE IF EXISTS " +
            DBConstants.REMOTE_USER_TABLE.TABLE_NAME;

    private static final String SQL_DROP_APPLET_REMOTE_CLIENT_TABLE = "DROP TABLE IF EXISTS " +
            DBConstants.APPLET_REMOTE_CLIENT_TABLE.TABLE_NAME;

    public CommonDbOpenHelper(Context context) {
        // A null factory selects the default cursor; the version from DBConstants decides whether
        // onUpgrade runs on open.
        super(context, DBConstants.COMMON_DB_NAME, null, DBConstants.COMMON_DB_BASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        LogUtils.verbose(TAG, "onCreate().............");
        db.execSQL(SQL_CREATE_REMOTE_CLIENT_TABLE);
        db.execSQL(SQL_CREATE_REMOTE_USER_TABLE);
        db.execSQL(SQL_CREATE_APPLET_REMOTE_CLIENT_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        LogUtils.verbose(TAG, "onUpgrade().............");
        db.execSQL(SQL_DROP_REMOTE_USER_TABLE);
        db.execSQL(SQL_DROP_REMOTE_CLIENT_TABLE);
        db.execSQL(SQL_DROP_APPLET_REMOTE_CLIENT_TABLE);
        // Rebuilding through onCreate gives an upgraded database the same schema as a new install.
        onCreate(db);
    }
}
