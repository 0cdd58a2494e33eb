package com.mirimex.common.security;

import java.security.MessageDigest;

/**
 * SHA (SHA-1) digest as lower-case hex
 */
public class ShaHasher {

    /**
     * @param str
     * @return SHA-1 of the UTF-8 bytes of str, "" if str is null
     */
    public static String sha(String str) {
        if (str == null) {
            return "";
        }
        try {
            byte[] digest = MessageDigest.getInstance("SHA").digest(str.getBytes("UTF-8"));
            StringBuilder builder = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                builder.append(Character.forDigit((b >> 4) & 0xf, 16));
                builder.append(Character.forDigit(b & 0xf, 16));
            }
            return builder.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
