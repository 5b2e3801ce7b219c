/*
 * Passes database handles and insert, delete, update and query calls straight through to one
 * CommonDbOpenHelper and the SQLiteDatabase it returns. Each statement method takes the database
 * as an argument, so a caller picks the handle and can group several calls in its own transaction.
 */
package com.galralor.lancy.assistant.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Thin wrapper around {@link CommonDbOpenHelper} for the common database.
 * See {@link DBConstants} for the tables and columns.
 */
public class CommonDao {
    /**
     * The platform helper opens the file lazily; the first getWritableDatabase or
     * getReadableDatabase call creates the schema or upgrades it.
     */
    private SQLiteOpenHelper mOpenHelper;

    public CommonDao(Context context) {
        mOpenHelper = new CommonDbOpenHelper(context);
    }

    public SQLiteDatabase getWritableDatabase() {
        return mOpenHelper.getWritableDatabase();
    }

    public SQLiteDatabase getReadableDatabase() {
        return mOpenHelper.getReadableDatabase();
    }

    /**
     * The isOpen check means a null or already closed handle is left alone.
     */
    public void closeDatabase(final SQLiteDatabase db) {
        if (db != null && db.isOpen()) {
            db.close();
        }
    }

    /**
     * Returns the new row id, or -1 on failure, as SQLiteDatabase.insert reports it.
     */
    public long insert(SQLiteDatabase db, String table, ContentValues values) {
        return db.insert(table, null, values);
    }

    public int delete(SQLiteDatabase db, String table, String whereClause, String[] whereArgs) {
        return db.delete(table, whereClause, whereArgs);
    }

    public int update(SQLiteDatabase db, String table, ContentValues values,
                      String whereClause, String[] whereArgs) {
        return db.update(table, values, whereClause, whereArgs);
    }

    /**
     * see {@link android.database.sqlite.SQLiteQueryBuilder}
     */
    public Cursor query(SQLiteDatabase db, String table, String[] columns, String selection,
                        String[] selectionArgs, String groupBy, String having, String sortOrder,
                        String limit) {
        return db.query(table, columns, selection, selectionArgs, groupBy, having, sortOrder, limit);
    }
}
