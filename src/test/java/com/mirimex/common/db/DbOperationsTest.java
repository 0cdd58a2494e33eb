/*
 * Exercises DbOperations end to end against a Robolectric SQLite database. A first query before
 * open is expected to give null. Then open creates table cam through the SQLiteOpenHandle, and
 * rows are inserted, rewritten, read back in uid order, updated, deleted and cleared. Cam, HANDLER
 * and BY_UID turn cursor rows into objects and fix the order that the assertions depend on.
 */
package com.mirimex.common.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.SparseArray;

import com.mirimex.cb.SQLiteOpenHandle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DbOperationsTest {

    static class Cam implements DbItem {
        final String uid;
        final String nick;

        Cam(String uid, String nick) {
            this.uid = uid;
            this.nick = nick;
        }
    }

    /**
     * Columns are read by name, so this depends on the uid and nick columns created in onCreate
     * below.
     */
    private static final DbManager.CursorHandler<Cam> HANDLER = new DbManager.CursorHandler<Cam>() {
        @Override
        public Cam parse(Cursor cursor) {
            return new Cam(cursor.getString(cursor.getColumnIndex("uid")),
                    cursor.getString(cursor.getColumnIndex("nick")));
        }
    };

    /**
     * Sorting by uid puts a1 before b2, which is why the assertions expect a1 under SparseArray
     * key 0 and b2 under key 1.
     */
    private static final DbManager.Order BY_UID = new DbManager.Order() {
        @Override
        public String order() {
            return "uid ASC";
        }
    };

    private static ContentValues row(String uid, String nick) {
        ContentValues values = new ContentValues();
        values.put("uid", uid);
        values.put("nick", nick);
        return values;
    }

    @Test
    public void storesQueriesUpdatesAndDeletesRows() {
        Context ctx = RuntimeEnvironment.getApplication();
        assertNull(DbOperations.queryFirst(ctx, "cam", null, null, HANDLER)); // not opened yet

        // Creating table cam here is what every later call on "cam" needs; onUpgrade stays empty
        // because the version stays at 1.
        DbOperations.open(ctx, "lib_test.db", 1, new SQLiteOpenHandle() {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE cam (uid TEXT PRIMARY KEY, nick TEXT)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        });
        // Because uid is the primary key, this clause with a single uid argument matches at most
        // one row.
        String where = "uid = ?";
        // The where clause and arguments let insert look for a matching row first; for a uid not
        // yet stored, the test expects a positive result.
        assertTrue(DbOperations.insert(ctx, "cam", where, new String[] {"b2"}, null, row("b2", "Door"), HANDLER) > 0);
        DbOperations.insert(ctx, "cam", where, new String[] {"a1"}, null, row("a1", "Yard"), HANDLER);
        // inserting an existing row updates it
        assertEquals(1, DbOperations.insert(ctx, "cam", where, new String[] {"b2"}, null, row("b2", "Gate"), HANDLER));

        // Two rows after three inserts shows that rewriting b2 as Gate replaced the row rather
        // than adding one.
        SparseArray<Cam> all = DbOperations.query(ctx, "cam", null, null, null, BY_UID, HANDLER);
        assertEquals(2, all.size());
        assertEquals("a1", all.get(0).uid);
        assertEquals("Gate", all.get(1).nick);

        ContentValues nick = new ContentValues();
        nick.put("nick", "Porch");
        // The test expects update to return the number of changed rows, which is 1 here because
        // only a1 matches.
        assertEquals(1, DbOperations.update(ctx, "cam", where, new String[] {"a1"}, nick));
        assertEquals("Porch", DbOperations.queryFirst(ctx, "cam", where, new String[] {"a1"}, HANDLER).nick);

        // The second delete of a1 finds no row and is expected to give false. deleteAll still
        // gives true because b2 is left in the table.
        assertTrue(DbOperations.delete(ctx, "cam", where, new String[] {"a1"}));
        assertFalse(DbOperations.delete(ctx, "cam", where, new String[] {"a1"}));
        assertTrue(DbOperations.deleteAll(ctx, "cam"));
        assertEquals(0, DbOperations.query(ctx, "cam", null, null, null, null, HANDLER).size());
        // An empty table name makes update fail, and the test expects -1 rather than an exception.
        assertEquals(-1, DbOperations.update(ctx, "", where, new String[] {"a1"}, nick));
    }
}
