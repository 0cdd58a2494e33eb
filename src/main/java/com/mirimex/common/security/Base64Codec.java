package com.mirimex.common.security;

import android.util.Base64;

/**
 * Base64 (standard alphabet)
 */
public class Base64Codec {

    /**
     * @param text
     * @return the decoded bytes, or null if text is null or not Base64
     */
    public static byte[] decodeBytes(String text) {
        if (text == null) {
            return null;
        }
        try {
            return Base64.decode(text, Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    public static String encodeToString(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
