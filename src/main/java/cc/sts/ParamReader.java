/*
 * Reads a long or string from a named SharedPreferences file opened with the given mode, returning
 * defaultValue when the context is null or the key is absent; ParamWriter writes the same files.
 */
package cc.sts;

import android.content.Context;

/**
 * Reads values from the SharedPreferences file "name" opened with "mode"
 */
public class ParamReader {

    public static long readLong(Context ctx, String name, String key, long defaultValue, int mode) {
        if (ctx == null) {
            return defaultValue;
        }
        // getLong throws ClassCastException when the key holds another type, such as a string
        // stored by writeString.
        return ctx.getSharedPreferences(name, mode).getLong(key, defaultValue);
    }

    public static String readString(Context ctx, String name, String key, String defaultValue, int mode) {
        if (ctx == null) {
            return defaultValue;
        }
        return ctx.getSharedPreferences(name, mode).getString(key, defaultValue);
    }
}
