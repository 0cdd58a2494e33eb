/*
 * Plain JUnit tests, without Robolectric, of RegularUtil's string checks: detecting Chinese
 * characters, angle brackets and spaces, the device password rules, URL encoding support, and the
 * shape of a mobile number.
 */
package com.bravora.commonutils.utils;

import org.junit.Test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class RegularUtilTest {

    @Test
    public void containChecksFindChineseAnglesAndSpaces() {
        assertTrue(RegularUtil.isContainChinese("pwd密码"));
        assertFalse(RegularUtil.isContainChinese("password1"));
        assertTrue(RegularUtil.isContainAngle("a<b"));
        // Round brackets are not angle brackets.
        assertFalse(RegularUtil.isContainAngle("a(b)"));
        assertTrue(RegularUtil.isContainSpace("new pwd"));
        assertFalse(RegularUtil.isContainSpace("newpwd"));
    }

    @Test
    public void devicePasswordTakesVisibleAsciiWithoutQuotesBackslashOrAmpersand() {
        assertTrue(RegularUtil.isDevPwdMatchCorrect("Abc_123!@#"));
        assertFalse(RegularUtil.isDevPwdMatchCorrect("abc 123"));
        // é is outside ASCII, so the password is refused.
        assertFalse(RegularUtil.isDevPwdMatchCorrect("abcé"));
        assertFalse(RegularUtil.isContainUnsupportedSpecialChar("Abc_123!@#"));
        assertTrue(RegularUtil.isContainUnsupportedSpecialChar("ab\"c"));
        assertTrue(RegularUtil.isContainUnsupportedSpecialChar("a&b"));
        assertTrue(RegularUtil.isContainUnsupportedSpecialChar("a\\b"));
    }

    @Test
    public void urlEncodeSupportRefusesABrokenSurrogatePair() {
        assertTrue(RegularUtil.isURLEncodeSupport("a%b+c/d"));
        assertFalse(RegularUtil.isURLEncodeSupport("ab\uD83D"));
    }

    @Test
    public void mobileNumberIsElevenDigitsStartingWith13To19() {
        assertTrue(RegularUtil.isMobilePhoneNumber("13912345678"));
        // The second digit is 2, below the allowed 3 to 9.
        assertFalse(RegularUtil.isMobilePhoneNumber("12912345678"));
        // Ten digits, one too few.
        assertFalse(RegularUtil.isMobilePhoneNumber("1391234567"));
        // Eleven characters, but the last is a letter.
        assertFalse(RegularUtil.isMobilePhoneNumber("1391234567a"));
    }
}
