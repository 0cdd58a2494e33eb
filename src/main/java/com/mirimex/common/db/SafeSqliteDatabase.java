/*
 * Wraps a DbOpenHelper so that each insert, update, query and delete opens the database, runs one
 * statement and closes it again. All of this happens inside a block synchronized on one static
 * lock that every instance shares. Opening prefers a writable handle and falls back to a readable
 * one when that throws. Exceptions are caught and printed, so callers get a default result (-1,
 * null or false) instead of an exception.
 */
package com.mirimex.common.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.SparseArray;

import cc.sts.TextUtils;

import com.mirimex.cb.SQLiteOpenHandle;
import com.mirimex.common.db.DbManager.CursorHandler;
import com.mirimex.common.db.DbManager.Order;

class SafeSqliteDatabase {

    /**
     * Static, so statements from different instances, even on different database files, are
     * serialized against each other. The zero-length array serves only as a monitor.
     */
    private static byte[] lock = new byte[0];

    private DbOpenHelper helper = null;

    private SQLiteDatabase database = null;

    /**
     * Constructor to create database
     * 
     * @param context
     * @param name
     */
    SafeSqliteDatabase(Context context, String name, int version, SQLiteOpenHandle listener) {

        // Synchronizes on the class object rather than on lock, so construction never waits for a
        // running statement.
        synchronized (SafeSqliteDatabase.class) {

            helper = new DbOpenHelper(context, name, version, listener);
        }
    }

    /**
     * open database until calling close
     */
    private void open() {

        if (helper != null) {

            try {

                // If the writable open throws, the readable handle is used. Write statements on it
                // then fail inside the caller's try and come back as -1 or false.
                database = helper.getWritableDatabase();

            } catch (Exception e) {

                database = helper.getReadableDatabase();

                e.printStackTrace();
            }
        }
    }

    /**
     * close the last opened database
     */
    private void close() {

        // Failures while closing are printed and ignored, so they never change the result of the
        // operation that called close.
        try {

            if (database != null) {

                database.close();
            }
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    /**
     * update
     * 
     * @param table
     * @param value
     * @param where
     * @param params
     * @return update items number,if occur error,return is -1
     */
    int update(String table, ContentValues value, String where, String[] params) {

        // -1 stands for an empty table name, a null value or a thrown exception. Otherwise this is
        // the affected row count, which may be 0 when nothing matched.
        int count = -1;

        if (TextUtils.isEmpty(table)) {

            return -1;
        }

        if (value != null) {

            try {

                // Open, statement and close share one lock so another thread cannot close the
                // shared handle while this statement is running.
                synchronized (lock) {

                    open();

                    count = database.update(table, value, where, params);

                    close();
                }

            } catch (Exception e) {

                e.printStackTrace();
            }
        }

        return count;
    }

    /**
     * @param table
     * @param value
     * @return insert data id
     */
    long insert(String table, ContentValues value) {

        long id = -1;

        if (value == null || TextUtils.isEmpty(table)) {

            return id;
        }

        try {

            synchronized (lock) {

                open();

                // SQLiteDatabase.insert returns the new row ID, or -1 on failure. With a null
                // nullColumnHack, an empty ContentValues makes the insert fail instead of adding
                // an all-null row.
                id = database.insert(table, null, value);

                close();
            }

        } catch (Exception e) {

            e.printStackTrace();
        }

        return id;
    }

    /**
     * query datas
     * 
     * @param table
     * @param columns
     * @param selection
     * @param selectionArgs
     * @param order
     * @param handler
     * @return
     */
    <T> SparseArray<T> query(String table, String[] columns, String selection,
            String[] selectionArgs, Order order, CursorHandler<T> handler) {

        if (TextUtils.isEmpty(table)) {

            return null;
        }

        SparseArray<T> items = null;

        try {

            synchronized (lock) {

                open();

                // Passes null for groupBy and having. The ORDER BY text comes from order.order()
                // only when an Order is given.
                Cursor cursor = database.query(
                        table,
                        columns,
                        selection,
                        selectionArgs,
                        null,
                        null,
                        order == null ? null : order.order());

                if (cursor != null) {

                    items = new SparseArray<T>();

                    // index counts only the rows the handler accepted, so keys run 0..n-1 with no
                    // gaps. For example, three rows with the middle one parsed to null give keys 0
                    // and 1.
                    int index = 0;
                    T obj = null;
                    cursor.moveToFirst();
                    do {

                        // Checking isAfterLast before each parse means an empty cursor yields an
                        // empty array rather than a parse of a missing row.
                        if (cursor.isAfterLast()) {

                            break;
                        }

                        // A null handler still walks every row but stores nothing, so the result
                        // is an empty array, not null.
                        if (handler != null) {

                            obj = handler.parse(cursor);
                            if (obj != null) {

                                items.put(index++, obj);
                            }
                        }

                        cursor.moveToNext();
                    } while (true);

                    cursor.close();
                }

                close();
            }

        } catch (Exception e) {

            e.printStackTrace();
        }

        return items;
    }

    /**
     * Only query first data
     * 
     * @param table
     * @param selection
     * @param selectionArgs
     * @param handler
     * @return
     */
    <T> T queryFirst(String table, String selection, String[] selectionArgs,
            CursorHandler<T> handler) {

        if (TextUtils.isEmpty(table)) {

            return null;
        }

        T item = null;

        try {

            synchronized (lock) {

                open();

                // Selects all columns with no ordering, so which row counts as first is left to
                // SQLite.
                Cursor cursor = database.query(table, null, selection, selectionArgs, null, null,
                        null);

                if (cursor != null) {

                    // An empty result makes moveToFirst return false, which leaves item null, the
                    // same outcome as a null handler.
                    if (cursor.moveToFirst() && handler != null) {

                        item = handler.parse(cursor);
                    }

                    cursor.close();
                }

                close();
            }
        } catch (Exception e) {

            e.printStackTrace();
        }

        return item;
    }

    /**
     * delete rows matching where
     * 
     * @param table
     * @param where
     * @param params
     * @return
     */
    boolean delete(String table, String where, String[] params) {

        boolean deleted = false;

        if (!TextUtils.isEmpty(table)) {

            try {

                synchronized (lock) {

                    open();

                    // True only when at least one row was removed. A where that matches nothing,
                    // an empty table and an error all give false. A null where removes every row.
                    deleted = database.delete(table, where, params) > 0;

                    close();
                }

            } catch (Exception e) {

                e.printStackTrace();
            }
        }

        return deleted;
    }
}
