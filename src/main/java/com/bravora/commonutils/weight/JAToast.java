/*
 * Static helpers that build a system Toast and show it at once, from a string resource or a text;
 * the forms without a duration use the short length.
 */
package com.bravora.commonutils.weight;

import android.content.Context;
import android.widget.Toast;

/**
 * The app's short messages.
 */
public class JAToast {

    public static void show(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }

    public static void show(Context context, String text) {
        show(context, text, Toast.LENGTH_SHORT);
    }

    public static void show(Context context, String text, int duration) {
        Toast.makeText(context, text, duration).show();
    }
}
