package com.mirimex.cb;

import android.database.sqlite.SQLiteDatabase;

/**
 * Callbacks of a database opened through DbOperations: create its tables, or
 * upgrade them to a newer version
 */
public interface SQLiteOpenHandle {

    void onCreate(SQLiteDatabase db);

    void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion);
}
