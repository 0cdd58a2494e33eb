/*
 * Stand-in for the splash ad SDK's entry point ADH (the SDK is not served). It keeps the listener it
 * is given; start() asks for a splash ad, and since no ad service is there, it reports that through
 * the listener as a failure (on the main thread), so the splash goes on.
 */
package com.dalvafen.modulelogin.util;

import android.os.Handler;
import android.os.Looper;

public final class ADH {

    private static AdListener sListener;

    private ADH() {
    }

    public static void setListener(AdListener listener) {
        sListener = listener;
    }

    public static void start(final ClassLoader classLoader) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (sListener != null) {
                    sListener.onAdFailed(false, "no splash ad service (loader " + classLoader + ")");
                }
            }
        });
    }
}
