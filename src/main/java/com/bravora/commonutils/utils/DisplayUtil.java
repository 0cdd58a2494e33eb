package com.bravora.commonutils.utils;

import android.content.Context;

/**
 * Conversions between dp, sp and pixels on the device's screen.
 */
public class DisplayUtil {

    /**
     * Whether the app uses the single (union) add-device entrance; the dialogs then centre their
     * titles.
     */
    public static boolean USE_UNION_ENTRANCE = false;

    /**
     * dp to pixels: 10dp at density 3 gives 30px.
     */
    public static float dip2px(Context context, float dpValue) {
        return dpValue * context.getResources().getDisplayMetrics().density;
    }

    /**
     * Pixels to sp, for text sizes: 42px at scaled density 3 gives 14sp.
     */
    public static float px2sp(Context context, float pxValue) {
        return pxValue / context.getResources().getDisplayMetrics().scaledDensity;
    }
}
