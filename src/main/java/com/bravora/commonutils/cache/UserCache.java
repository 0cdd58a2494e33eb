/*
 * Stores the signed-in user's fields under fixed keys in one private SharedPreferences file.
 * Getters fall back to an empty string or 0 when a key was never written. Setters go through
 * apply(), which changes the in-memory values at once and writes to disk in the background, so a
 * getter called right after a setter already sees the new value.
 */
package com.bravora.commonutils.cache;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.bravora.commonutils.helper.ApplicationHelper;

/**
 * The signed-in user, kept in SharedPreferences so that it outlives the process. Each call reads
 * or writes the preferences of the running app.
 */
public class UserCache {

    /**
     * The file name and the KEY_ names below are what earlier runs stored under; renaming any of
     * them leaves the stored values unread.
     */
    private static final String PREF_NAME = "user_cache";
    private static final String KEY_LOGIN_TYPE = "login_type";
    private static final String KEY_ACCESS_TOKEN = "access_token";
    private static final String KEY_USER_NAME = "user_name";
    private static final String KEY_LAST_TIME = "last_time";
    private static final String KEY_EXPIRE_IN = "expire_in";
    private static final String KEY_BIND_MOBILE = "bind_mobile";
    private static final String KEY_BIND_MAIL = "bind_mail";

    /**
     * Created on first use by getInstance; the instance holds no fields of its own, since every
     * value lives in the preferences.
     */
    private static UserCache sInstance;

    private UserCache() {
    }

    /**
     * Synchronized so two threads calling at once still share one instance.
     */
    public static synchronized UserCache getInstance() {
        if (sInstance == null) {
            sInstance = new UserCache();
        }
        return sInstance;
    }

    /**
     * A user is signed in while an access token is kept.
     */
    public boolean isLogin() {
        // Because getAccessToken defaults to "", a token that was never stored counts as signed
        // out, and so does storing an empty token.
        return !TextUtils.isEmpty(getAccessToken());
    }

    public void setLoginType(int loginType) {
        prefs().edit().putInt(KEY_LOGIN_TYPE, loginType).apply();
    }

    public String getAccessToken() {
        return prefs().getString(KEY_ACCESS_TOKEN, "");
    }

    public void setAccessToken(String accessToken) {
        // Writing the token is what switches isLogin, since no other field is consulted.
        prefs().edit().putString(KEY_ACCESS_TOKEN, accessToken).apply();
    }

    public String getUserName() {
        return prefs().getString(KEY_USER_NAME, "");
    }

    public void setUserName(String userName) {
        prefs().edit().putString(KEY_USER_NAME, userName).apply();
    }

    /**
     * When the user signed in (ms), 0 when unknown.
     */
    public long getLastTime() {
        return prefs().getLong(KEY_LAST_TIME, 0);
    }

    public void setLastTime(long lastTime) {
        prefs().edit().putLong(KEY_LAST_TIME, lastTime).apply();
    }

    public void setExpireIn(long expireIn) {
        prefs().edit().putLong(KEY_EXPIRE_IN, expireIn).apply();
    }

    public void setBindMobile(String bindMobile) {
        prefs().edit().putString(KEY_BIND_MOBILE, bindMobile).apply();
    }

    public void setBindMail(String bindMail) {
        prefs().edit().putString(KEY_BIND_MAIL, bindMail).apply();
    }

    private static SharedPreferences prefs() {
        // Looked up through ApplicationHelper on every call rather than kept in a field; Android
        // keeps one SharedPreferences object per file name, so repeated lookups reach the same
        // data.
        return ApplicationHelper.getInstance().getContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }
}
