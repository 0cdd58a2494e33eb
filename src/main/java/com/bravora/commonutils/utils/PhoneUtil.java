package com.bravora.commonutils.utils;

import android.os.Build;

/**
 * Facts about the phone.
 */
public class PhoneUtil {

    public static String getModel() {
        return Build.MODEL;
    }
}
