package com.mirimex.common.security;

/**
 * RC4 with the library's built-in key; cipher text travels as Base64
 */
public class Rc4Cipher {

    private static final byte[] KEY = { 'm', 'i', 'r', 'i', 'm', 'e', 'x' };

    /**
     * @param text
     * @return Base64 of the RC4 cipher of the UTF-8 bytes of text, null if text is null
     */
    public static String encrypt(String text) {
        if (text == null) {
            return null;
        }
        try {
            return Base64Codec.encodeToString(rc4(text.getBytes("UTF-8")));
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * @param text Base64 cipher text made by {@link #encrypt}
     * @return the plain text, null if text is null or not Base64
     */
    public static String decrypt(String text) {
        byte[] data = Base64Codec.decodeBytes(text);
        if (data == null) {
            return null;
        }
        try {
            return new String(rc4(data), "UTF-8");
        } catch (Exception e) {
            return null;
        }
    }

    private static byte[] rc4(byte[] data) {
        int[] s = new int[256];
        for (int i = 0; i < 256; i++) {
            s[i] = i;
        }
        for (int i = 0, j = 0; i < 256; i++) {
            j = (j + s[i] + (KEY[i % KEY.length] & 0xff)) & 0xff;
            int t = s[i];
            s[i] = s[j];
            s[j] = t;
        }
        byte[] out = new byte[data.length];
        for (int n = 0, i = 0, j = 0; n < data.length; n++) {
            i = (i + 1) & 0xff;
            j = (j + s[i]) & 0xff;
            int t = s[i];
            s[i] = s[j];
            s[j] = t;
            out[n] = (byte) (data[n] ^ s[(s[i] + s[j]) & 0xff]);
        }
        return out;
    }
}
