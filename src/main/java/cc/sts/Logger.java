/*
 * Writes library messages to logcat under one tag; d and i print only after setDebugMode(true), e
 * prints regardless.
 */
package cc.sts;

import android.util.Log;

/**
 * Library log: debug and info lines only in debug mode, errors always
 */
public class Logger {

    private static final String TAG = "mirimex";

    private static boolean debugMode = false;

    public static void setDebugMode(boolean flag) {
        debugMode = flag;
    }

    public static void d(String msg) {
        if (debugMode) {
            // String.valueOf prints a null message as the text "null".
            Log.d(TAG, String.valueOf(msg));
        }
    }

    public static void i(String msg) {
        if (debugMode) {
            Log.i(TAG, String.valueOf(msg));
        }
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
