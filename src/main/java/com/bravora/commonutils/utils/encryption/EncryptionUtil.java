package com.bravora.commonutils.utils.encryption;

import android.util.Base64;

/**
 * Encodes bytes as text that is safe in a file name (URL-safe Base64, no padding or wrapping).
 */
public class EncryptionUtil {

    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }
}
