package com.mirimex.common.db;

import android.content.ContentValues;
import android.content.Context;
import android.util.SparseArray;

import cc.sts.TextUtils;

import com.mirimex.cb.SQLiteOpenHandle;
import com.mirimex.common.db.DbManager.CursorHandler;
import com.mirimex.common.db.DbManager.Order;

public class DbOperations {

    public static int update(Context context, String table, String where, String[] args,
            ContentValues value) {
        if (isValidTarget(context, table)) {
            return DbManager.getInstance(context).update(table, value, where, args);
        }
        return -1;
    }

    /**
     * Insert value, or update the matching row if one already exists
     * 
     * @param context
     * @param table
     * @param where
     * @param params
     * @param orderBy
     * @param value
     * @param handler
     * @return
     */
    public static <T extends DbItem> long insert(Context context, String table, String where,
            String[] params, Order orderBy, ContentValues value, CursorHandler<T> handler) {

        if (!isValidTarget(context, table) || value == null || handler == null) {
            return -1;
        }

        T item = queryFirst(context, table, where, params, handler);
        return item == null ? DbManager.getInstance(context).insert(table, value) : update(context, table,
                where, params, value);
    }

    /**
     * @param context
     * @param table
     * @param columns
     * @param where
     * @param params
     * @param orderBy
     * @param handler
     * @return
     */
    public static <T extends DbItem> SparseArray<T> query(Context context, String table,
            String[] columns, String where, String[] params, Order orderBy,
            CursorHandler<T> handler) {
        if (!isValidTarget(context, table) || handler == null) {
            return null;
        }
        return DbManager.getInstance(context).query(table, columns, where, params, orderBy, handler);
    }

    /**
     * @param context
     * @param table
     * @param where
     * @param params
     * @param handler
     * @return
     */
    public static <T extends DbItem> T queryFirst(Context context, String table, String where,
            String[] params, CursorHandler<T> handler) {
        if (!isValidTarget(context, table) || handler == null) {
            return null;
        }
        return DbManager.getInstance(context).queryFirst(table, where, params, handler);
    }

    /**
     * @param context
     * @param key
     * @param version
     * @param listener
     */
    public static void open(Context context, String key, int version, SQLiteOpenHandle listener) {
        DbManager.getInstance(context).open(key, version, listener);
    }

    public static boolean deleteAll(Context context, String table) {
        if (!isValidTarget(context, table)) {
            return false;
        }
        return DbManager.getInstance(context).delete(table, null, null);
    }

    /**
     * Delete where if null delete all
     * 
     * @param context
     * @param table
     * @param where
     * @param params
     * @return
     */
    public static boolean delete(Context context, String table, String where, String[] params) {
        if (!isValidTarget(context, table)) {
            return false;
        }
        return DbManager.getInstance(context).delete(table, where, params);
    }

    private static boolean isValidTarget(Context context, String table) {

        return context != null && !TextUtils.isEmpty(table);
    }

}
