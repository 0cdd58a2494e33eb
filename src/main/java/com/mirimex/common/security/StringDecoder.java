package com.mirimex.common.security;

/**
 * The library's hidden strings are not decoded: every string is handed back
 * as it is given
 */
public class StringDecoder {

    public static String decode(String str) {
        return str;
    }
}
