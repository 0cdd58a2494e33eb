package com.bravora.commonutils.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.regex.Pattern;

/**
 * The text checks the input screens apply to phone numbers and passwords.
 */
public class RegularUtil {

    private static final Pattern CHINESE = Pattern.compile("[\\u4e00-\\u9fa5]");
    private static final Pattern ANGLE = Pattern.compile("[<>]");
    private static final Pattern SPACE = Pattern.compile("\\s");
    /** Characters that break the device's configuration strings: quotes, backslash and ampersand. */
    private static final Pattern UNSUPPORTED_SPECIAL_CHAR = Pattern.compile("[\"'\\\\&]");
    /** A device password holds visible ASCII characters only (letters, digits, symbols). */
    private static final Pattern DEV_PWD = Pattern.compile("^[\\x21-\\x7E]+$");
    /** A mainland mobile number: 11 digits starting with 13 to 19. */
    private static final Pattern MOBILE_PHONE = Pattern.compile("^1[3-9]\\d{9}$");

    public static boolean isContainChinese(String text) {
        return text != null && CHINESE.matcher(text).find();
    }

    public static boolean isContainAngle(String text) {
        return text != null && ANGLE.matcher(text).find();
    }

    public static boolean isContainSpace(String text) {
        return text != null && SPACE.matcher(text).find();
    }

    public static boolean isContainUnsupportedSpecialChar(String text) {
        return text != null && UNSUPPORTED_SPECIAL_CHAR.matcher(text).find();
    }

    public static boolean isDevPwdMatchCorrect(String text) {
        return text != null && DEV_PWD.matcher(text).matches();
    }

    public static boolean isMobilePhoneNumber(String text) {
        return text != null && MOBILE_PHONE.matcher(text).matches();
    }

    /**
     * Whether the text comes back unchanged from URL encoding and decoding (UTF-8), as it must to
     * be sent in a request. A broken surrogate pair, for one, does not.
     */
    public static boolean isURLEncodeSupport(String text) {
        if (text == null) {
            return false;
        }
        try {
            return text.equals(URLDecoder.decode(URLEncoder.encode(text, "UTF-8"), "UTF-8"));
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return false;
        }
    }
}
