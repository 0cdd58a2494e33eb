/*
 * Adapts SQLiteOpenHelper to a SQLiteOpenHandle callback. The platform calls onCreate for a new
 * database file and onUpgrade when the requested version is higher than the stored one, and both
 * calls are forwarded to the listener given at construction.
 */
package com.mirimex.common.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.mirimex.cb.SQLiteOpenHandle;

/**
 * Use to operate database
 */
class DbOpenHelper extends SQLiteOpenHelper {

    /**
     * With a null listener, creation and upgrade do nothing, so no tables are built.
     */
    private SQLiteOpenHandle listener = null;

    public DbOpenHelper(Context context, String name, int version, SQLiteOpenHandle listener) {
        // A null CursorFactory makes SQLite use its default cursor.
        this(context, name, null, version, listener);
    }

    public DbOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version,
            SQLiteOpenHandle listener) {
        super(context, name, factory, version);
        this.listener = listener;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        if (listener != null) {
            listener.onCreate(db);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        if (listener != null) {
            listener.onUpgrade(db, oldVersion, newVersion);
        }
    }
}
