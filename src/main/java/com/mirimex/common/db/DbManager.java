package com.mirimex.common.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.util.SparseArray;

import com.mirimex.cb.SQLiteOpenHandle;

/**
 * Holds the database opened last and runs the operations on it. Before
 * {@link #open} every operation fails (-1, null or false)
 */
public class DbManager {

    private static DbManager instance = null;

    private Context context = null;

    private SafeSqliteDatabase database = null;

    private DbManager(Context context) {
        this.context = context;
    }

    public static synchronized DbManager getInstance(Context context) {
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (instance == null || instance.context != appContext) {
            instance = new DbManager(appContext);
        }
        return instance;
    }

    /**
     * @param name database name
     * @param version
     * @param listener creates and upgrades the tables
     */
    public synchronized void open(String name, int version, SQLiteOpenHandle listener) {
        database = new SafeSqliteDatabase(context, name, version, listener);
    }

    public int update(String table, ContentValues value, String where, String[] args) {
        SafeSqliteDatabase db = database;
        return db == null ? -1 : db.update(table, value, where, args);
    }

    public long insert(String table, ContentValues value) {
        SafeSqliteDatabase db = database;
        return db == null ? -1 : db.insert(table, value);
    }

    public <T> SparseArray<T> query(String table, String[] columns, String where, String[] args, Order order,
            CursorHandler<T> handler) {
        SafeSqliteDatabase db = database;
        return db == null ? null : db.query(table, columns, where, args, order, handler);
    }

    public <T> T queryFirst(String table, String where, String[] args, CursorHandler<T> handler) {
        SafeSqliteDatabase db = database;
        return db == null ? null : db.queryFirst(table, where, args, handler);
    }

    public boolean delete(String table, String where, String[] args) {
        SafeSqliteDatabase db = database;
        return db != null && db.delete(table, where, args);
    }

    /**
     * Sort order of a query
     */
    public interface Order {

        /**
         * @return the ORDER BY clause, without "ORDER BY"
         */
        String order();
    }

    /**
     * Turns the cursor's current row into an item
     */
    public interface CursorHandler<T> {

        T parse(Cursor cursor);
    }
}
