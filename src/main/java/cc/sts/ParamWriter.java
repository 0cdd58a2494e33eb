/*
 * Stores a long or string in a named SharedPreferences file, the counterpart of ParamReader; a
 * null context makes each call do nothing.
 */
package cc.sts;

import android.content.Context;

/**
 * Writes values into the SharedPreferences file "name" opened with "mode"
 */
public class ParamWriter {

    public static void writeLong(Context ctx, String name, String key, long value, int mode) {
        if (ctx == null) {
            return;
        }
        // apply updates memory at once and writes the file in the background, so a read right
        // after sees the value but a failed disk write is not reported.
        ctx.getSharedPreferences(name, mode).edit().putLong(key, value).apply();
    }

    public static void writeString(Context ctx, String name, String key, String value, int mode) {
        if (ctx == null) {
            return;
        }
        ctx.getSharedPreferences(name, mode).edit().putString(key, value).apply();
    }
}
