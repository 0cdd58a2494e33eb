package com.bravora.commonutils.utils;

import android.content.Context;

import com.bravora.modulesrc.SrcStringManager;

/**
 * Turns an error code that the server returned into text for the user.
 */
public class ServerErrorCodeToString {

    public static String getBackString(Context context, int errorCode) {
        return context.getString(SrcStringManager.SRC_server_error_code, errorCode);
    }
}
