package com.bradelor.moduleperson.utils;

import android.content.Context;

/**
 * Looks resource strings up by name.
 */
public final class ResFormatUtil {

    private ResFormatUtil() {
    }

    /**
     * The string resource of the app named {@code name}, or the name itself when there is none.
     */
    public static String getResString(Context context, String name) {
        if (name == null) {
            return "";
        }
        int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
        return id == 0 ? name : context.getResources().getString(id);
    }
}
