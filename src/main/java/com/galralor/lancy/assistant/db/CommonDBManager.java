/*
 * Gives the app one shared entry point for reading and writing three tables of the common
 * database: remote users, remote clients matched by IP, and applet remote clients matched by open
 * id. Every method gets a readable or writable database from CommonDao and sends its statements
 * through that same CommonDao instance. getInstance creates that instance once and keeps it until
 * onDestory clears it. Writes to each table are serialized on that table's own lock object, while
 * the query methods take no lock. The save-or-update methods run their lookup and their insert or
 * update inside one transaction, so both commit or neither does.
 */
package com.galralor.lancy.assistant.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.galralor.common.util.LogUtils;
import com.galralor.lancy.assistant.entity.RemoteClient;
import com.galralor.lancy.assistant.entity.RemoteUser;

import java.util.ArrayList;
import java.util.List;

/**
 * 通用数据库管理类, 管理所有TABLE, CommonDao数据库操作类的桥接类
 * 请见{@link DBConstants}，用于存放客户端一些共同使用的表。
 */
public class CommonDBManager {
    private static final boolean DEBUG_SQL = false;
    private static final String TAG = CommonDBManager.class.getSimpleName();
    /**
     * Created with the manager; every database handle and statement in this class goes through it.
     */
    private final CommonDao mCommonDao;
    /**
     * Set by getInstance and reset to null by onDestory; both run under the class monitor, so the
     * null check and the assignment cannot interleave across threads.
     */
    private static CommonDBManager mInstance;
    /**
     * One lock per table, so a write to remote_user never waits on a write to remote_client; the
     * locks are static, so every manager instance shares them.
     */
    private static final Object REMOTE_USER_LOCK = new Object();
    private static final Object REMOTE_CLIENT_LOCK = new Object();
    private static final Object APPLET_REMOTE_CLIENT_LOCK = new Object();

    public CommonDBManager(Context context) {
        mCommonDao = new CommonDao(context);
    }

    /**
     * Lazily builds the shared manager. The manager keeps the context from the first call, or from
     * the first call after onDestory, and ignores the contexts passed later.
     */
    public static CommonDBManager getInstance(final Context context) {
        synchronized (CommonDBManager.class) {
            if (mInstance == null) {
                mInstance = new CommonDBManager(context);
            }
            return mInstance;
        }
    }

    /**
     * 保存一个对端用户。
     *
     * @param remoteUser 对端用户，保存其昵称和头像。
     */
    public void saveRemoteUser(RemoteUser remoteUser) {
        SQLiteDatabase db = mCommonDao.getWritableDatabase();

        // Each call inserts a new row and never checks for an existing user, so saving the same
        // user twice stores two rows.
        synchronized (REMOTE_USER_LOCK) {
            ContentValues values = new ContentValues();
            values.put(DBConstants.REMOTE_USER_TABLE.COLUMN_NICK_NAME, remoteUser.getNickName());
            values.put(DBConstants.REMOTE_USER_TABLE.COLUMN_AVATAR_URL, remoteUser.getAvatarUrl());
            mCommonDao.insert(db, DBConstants.REMOTE_USER_TABLE.TABLE_NAME, values);
        }
    }

    /**
     * 查询对端配对用户保存的信息。
     *
     * @param selection     A filter declaring which rows to return, formatted as an
     *                      SQL WHERE clause (excluding the WHERE itself). Passing null will
     *                      return all rows for the given table.
     * @param selectionArgs You may include ?s in selection, which will be replaced by
     *                      the values from selectionArgs, in order that they appear in the
     *                      selection. The values will be bound as Strings.
     * @return 对端配对用户保存的信息。
     */
    public RemoteUser getRemoteUser(String selection, String[] selectionArgs) {
        final SQLiteDatabase db = mCommonDao.getReadableDatabase();
        // The null projection selects every column, which is why each getColumnIndex below finds
        // id, nick name and avatar url.
        Cursor cursor = mCommonDao.query(db,
                DBConstants.REMOTE_USER_TABLE.TABLE_NAME,
                null,
                selection,
                selectionArgs,
                null,
                null,
                null,
                null);

        RemoteUser remoteUser = null;

        try {
            // Only the first matching row is read; a null cursor or no matching row leaves the
            // result null rather than an empty user.
            if (cursor != null && cursor.moveToFirst()) {
                remoteUser = new RemoteUser();
                remoteUser.setId(cursor.getInt(cursor.getColumnIndex(DBConstants.REMOTE_USER_TABLE.COLUMN_ID)));
                remoteUser.setNickName(cursor.getString(cursor.getColumnIndex(DBConstants.REMOTE_USER_TABLE.COLUMN_NICK_NAME)));
                remoteUser.setAvatarUrl(cursor.getString(cursor.getColumnIndex(DBConstants.REMOTE_USER_TABLE.COLUMN_AVATAR_URL)));
            }
        } finally {
            // Runs even when a getter throws, so the cursor is closed on every path.
            if (cursor != null) {
                cursor.close();
            }
        }

        return remoteUser;
    }

    ///////////////////////////////////////////////////////////////////////////
    // Remote client.
    ///////////////////////////////////////////////////////////////////////////

    /**
     * 保存或更新对端信息，按IP判断是否已存在。
     *
     * @param remoteClient 对端信息。
     */
    public void saveOrUpdateRemoteClient(RemoteClient remoteClient) {
        final SQLiteDatabase db = mCommonDao.getWritableDatabase();
        // Stays 0 when no row has this IP; AUTOINCREMENT ids start at 1, so 0 cannot be a stored
        // id.
        int id = 0;

        synchronized (REMOTE_CLIENT_LOCK) {
            // Lookup and write share one transaction; if anything throws before
            // setTransactionSuccessful, endTransaction rolls the write back.
            db.beginTransaction();

            try {
                Cursor cursor = db.rawQuery("SELECT " + DBConstants.REMOTE_CLIENT_TABLE.COLUMN_ID +
                                " FROM " + DBConstants.REMOTE_CLIENT_TABLE.TABLE_NAME +
                                " WHERE " + DBConstants.REMOTE_CLIENT_TABLE.COLUMN_IP +
                                " = ?",
                        new String[]{String.valueOf(remoteClient.getIp())});

                try {
                    if (cursor != null && cursor.moveToFirst()) {
                        // Column 0 is the only selected column, the id.
                        id = cursor.getInt(0);
                    }
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }

                LogUtils.debug(TAG, "saveOrUpdateRemoteClient, id = " + id);

                // Both branches use these values, so an update overwrites the ip, port and nick
                // name of the matched row.
                ContentValues values = new ContentValues();
                values.put(DBConstants.REMOTE_CLIENT_TABLE.COLUMN_IP, remoteClient.getIp());
                values.put(DBConstants.REMOTE_CLIENT_TABLE.COLUMN_PORT, remoteClient.getPort());
                values.put(DBConstants.REMOTE_CLIENT_TABLE.COLUMN_NICK_NAME, remoteClient.getNickName());

                if (id > 0) {
                    // Matches on IP rather than on the id found above, so every row with this IP
                    // gets the new port and nick name.
                    mCommonDao.update(db, DBConstants.REMOTE_CLIENT_TABLE.TABLE_NAME, values,
                            DBConstants.REMOTE_CLIENT_TABLE.COLUMN_IP + " = ?", new String[]{remoteClient.getIp()});
                } else {
                    mCommonDao.insert(db, DBConstants.REMOTE_CLIENT_TABLE.TABLE_NAME, values);
                }
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        }
    }

    /**
     * 删除全部对端连接者。
     *
     * @return 删除的记录条数，0则没有删除。
     */
    public int deleteAllRemoteClients() {
        final SQLiteDatabase db = mCommonDao.getWritableDatabase();

        synchronized (REMOTE_CLIENT_LOCK) {
            // A null where clause and null args delete every row in the table; the returned count
            // comes from SQLiteDatabase.delete.
            return mCommonDao.delete(db, DBConstants.REMOTE_CLIENT_TABLE.TABLE_NAME, null, null);
        }
    }

    /**
     * 查询对端保存的信息。
     * 返回所有对端保存记录或返回某个记录。
     *
     * @param selection     A filter declaring which rows to return, formatted as an
     *                      SQL WHERE clause (excluding the WHERE itself). Passing null will
     *                      return all rows for the given table.
     * @param selectionArgs You may include ?s in selection, which will be replaced by
     *                      the values from selectionArgs, in order that they appear in the
     *                      selection. The values will be bound as Strings.
     * @return 对端保存的信息。
     */
    public List<RemoteClient> getRemoteClients(String selection, String[] selectionArgs) {
        final SQLiteDatabase db = mCommonDao.getReadableDatabase();
        // Created before the query so that a null cursor still returns an empty list instead of
        // null.
        List<RemoteClient> remoteClientList = new ArrayList<>();
        Cursor cursor = mCommonDao.query(db,
                DBConstants.REMOTE_CLIENT_TABLE.TABLE_NAME,
                null,
                selection,
                selectionArgs,
                null,
                null,
                null,
                null);

        try {
            if (cursor == null) {
                return remoteClientList;
            }

            // Starting before the first row, moveToNext visits each row once; with no matching
            // rows the loop never runs and the list stays empty.
            while (cursor.moveToNext()) {
                RemoteClient remoteClient = new RemoteClient();
                remoteClient.setId(cursor.getInt(cursor.getColumnIndex(DBConstants.REMOTE_CLIENT_TABLE.COLUMN_ID)));
                remoteClient.setIp(cursor.getString(cursor.getColumnIndex(DBConstants.REMOTE_CLIENT_TABLE.COLUMN_IP)));
                remoteClient.setPort(cursor.getInt(cursor.getColumnIndex(DBConstants.REMOTE_CLIENT_TABLE.COLUMN_PORT)));
                remoteClient.setNickName(cursor.getString(cursor.getColumnIndex(DBConstants.REMOTE_CLIENT_TABLE.COLUMN_NICK_NAME)));

                remoteClientList.add(remoteClient);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return remoteClientList;
    }

    ///////////////////////////////////////////////////////////////////////////
    // Remote applet client.
    ///////////////////////////////////////////////////////////////////////////

    /**
     * 保存或更新应用端对端信息，按openId判断是否已存在。
     *
     * @param remoteClient 对端信息。
     */
    public void saveOrUpdateAppletRemoteClient(RemoteClient remoteClient) {
        final SQLiteDatabase db = mCommonDao.getWritableDatabase();
        // Stays 0 when no row has this open id, following the same rule as
        // saveOrUpdateRemoteClient.
        int id = 0;

        synchronized (APPLET_REMOTE_CLIENT_LOCK) {
            // Lookup and write commit together; an exception before setTransactionSuccessful rolls
            // the insert or update back.
            db.beginTransaction();

            try {
                // Example: an open id already stored with id 7 makes id 7 and takes the update
                // branch; an open id not in the table leaves id at 0 and inserts a row.
                Cursor cursor = db.rawQuery("SELECT " + DBConstants.APPLET_REMOTE_CLIENT_TABLE.COLUMN_ID +
                                " FROM " + DBConstants.APPLET_REMOTE_CLIENT_TABLE.TABLE_NAME +
                                " WHERE " + DBConstants.APPLET_REMOTE_CLIENT_TABLE.COLUMN_OPENID +
                                " = ?",
                        new String[]{String.valueOf(remoteClient.getOpenId())});

                try {
                    if (cursor != null && cursor.moveToFirst()) {
                        id = cursor.getInt(0);
                    }
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }

                LogUtils.debug(TAG, "saveOrUpdateRemoteClient, id = " + id);

                ContentValues values = new ContentValues();
                // This table keeps open id, nick name and avatar url; IP and port from the client
                // are not written.
                values.put(DBConstants.APPLET_REMOTE_CLIENT_TABLE.COLUMN_OPENID, remoteClient.getOpenId());
                values.put(DBConstants.APPLET_REMOTE_CLIENT_TABLE.COLUMN_NICK_NAME, remoteClient.getNickName());
                values.put(DBConstants.APPLET_REMOTE_CLIENT_TABLE.COLUMN_AVATAR_URL, remoteClient.getAvatarUrl());

                if (id > 0) {
                    // Matches on open id, so every row sharing that open id gets the new nick name
                    // and avatar url.
                    mCommonDao.update(db, DBConstants.APPLET_REMOTE_CLIENT_TABLE.TABLE_NAME, values,
                            DBConstants.APPLET_REMOTE_CLIENT_TABLE.COLUMN_OPENID + " = ?", new String[]{remoteClient.getOpenId()});
                } else {
                    mCommonDao.insert(db, DBConstants.APPLET_REMOTE_CLIENT_TABLE.TABLE_NAME, values);
                }
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        }
    }

    /**
     * 删除应用端对端连接者。
     *
     * @return 删除的记录条数，0则没有删除。
     */
    public int deleteAppletRemoteClient(String openId) {
        final SQLiteDatabase db = mCommonDao.getWritableDatabase();

        synchronized (APPLET_REMOTE_CLIENT_LOCK) {
            // Deletes only the rows whose open id equals the argument and returns 0 when none
            // match.
            return mCommonDao.delete(db, DBConstants.APPLET_REMOTE_CLIENT_TABLE.TABLE_NAME,
                    DBConstants.APPLET_REMOTE_CLIENT_TABLE.COLUMN_OPENID + " = ?", new String[]{openId});
        }
    }

    /**
     * 删除全部应用端对端连接者。
     *
     * @return 删除的记录条数，0则没有删除。
     */
    public int deleteAllAppletRemoteClients() {
        final SQLiteDatabase db = mCommonDao.getWritableDatabase();

        synchronized (APPLET_REMOTE_CLIENT_LOCK) {
            // Null where clause and args remove every applet row.
            return mCommonDao.delete(db, DBConstants.APPLET_REMOTE_CLIENT_TABLE.TABLE_NAME, null, null);
        }
    }

    /**
     * 查询应用端保存的信息。
     * 返回所有对端保存记录或返回某个记录。
     *
     * @param selection     A filter declaring which rows to return, formatted as an
     *                      SQL WHERE clause (excluding the WHERE itself). Passing null will
     *                      return all rows for the given table.
     * @param selectionArgs You may include ?s in selection, which will be replaced by
     *                      the values from selectionArgs, in order that they appear in the
     *                      selection. The values will be bound as Strings.
     * @return 应用端保存的信息。
     */
    public List<RemoteClient> getAppletRemoteClients(String selection, String[] selectionArgs) {
        final SQLiteDatabase db = mCommonDao.getReadableDatabase();
        List<RemoteClient> remoteClientList = new ArrayList<>();
        Cursor cursor = mCommonDao.query(db,
                DBConstants.APPLET_REMOTE_CLIENT_TABLE.TABLE_NAME,
                null,
                selection,
                selectionArgs,
                null,
                null,
                null,
                null);

        try {
            if (cursor == null) {
                return remoteClientList;
            }

            while (cursor.moveToNext()) {
                RemoteClient remoteClient = new RemoteClient();
                // Reads the four columns of this table; the result's IP and port are left as
                // RemoteClient sets them by default.
                remoteClient.setId(cursor.getInt(cursor.getColumnIndex(DBConstants.APPLET_REMOTE_CLIENT_TABLE.COLUMN_ID)));
                remoteClient.setOpenId(cursor.getString(cursor.getColumnIndex(DBConstants.APPLET_REMOTE_CLIENT_TABLE.COLUMN_OPENID)));
                remoteClient.setNickName(cursor.getString(cursor.getColumnIndex(DBConstants.APPLET_REMOTE_CLIENT_TABLE.COLUMN_NICK_NAME)));
                remoteClient.setAvatarUrl(cursor.getString(cursor.getColumnIndex(DBConstants.APPLET_REMOTE_CLIENT_TABLE.COLUMN_AVATAR_URL)));

                remoteClientList.add(remoteClient);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return remoteClientList;
    }

    /**
     * Clears the shared reference under the same monitor as getInstance, so the next getInstance
     * call builds a new manager and a new CommonDao.
     */
    public void onDestory() {
        synchronized (CommonDBManager.class) {
            mInstance = null;
        }
    }
}
