package com.bravora.commonutils.cache;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.bravora.commonutils.helper.ApplicationHelper;

/**
 * The signed-in user, kept in SharedPreferences so that it outlives the process.
 */
public class UserCache {

    private static final String PREF_NAME = "user_cache";
    private static final String KEY_LOGIN_TYPE = "login_type";
    private static final String KEY_ACCESS_TOKEN = "access_token";
    private static final String KEY_USER_NAME = "user_name";
    private static final String KEY_LAST_TIME = "last_time";
    private static final String KEY_EXPIRE_IN = "expire_in";
    private static final String KEY_BIND_MOBILE = "bind_mobile";

    private static UserCache sInstance;

    private final SharedPreferences mPreferences;

    private UserCache(Context context) {
        mPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized UserCache getInstance() {
        if (sInstance == null) {
            sInstance = new UserCache(ApplicationHelper.getInstance().getContext());
        }
        return sInstance;
    }

    /**
     * A user is signed in while an access token is kept.
     */
    public boolean isLogin() {
        return !TextUtils.isEmpty(getAccessToken());
    }

    public void setLoginType(int loginType) {
        mPreferences.edit().putInt(KEY_LOGIN_TYPE, loginType).apply();
    }

    public String getAccessToken() {
        return mPreferences.getString(KEY_ACCESS_TOKEN, "");
    }

    public void setAccessToken(String accessToken) {
        mPreferences.edit().putString(KEY_ACCESS_TOKEN, accessToken).apply();
    }

    public String getUserName() {
        return mPreferences.getString(KEY_USER_NAME, "");
    }

    public void setUserName(String userName) {
        mPreferences.edit().putString(KEY_USER_NAME, userName).apply();
    }

    public void setLastTime(long lastTime) {
        mPreferences.edit().putLong(KEY_LAST_TIME, lastTime).apply();
    }

    public void setExpireIn(long expireIn) {
        mPreferences.edit().putLong(KEY_EXPIRE_IN, expireIn).apply();
    }

    public void setBindMobile(String bindMobile) {
        mPreferences.edit().putString(KEY_BIND_MOBILE, bindMobile).apply();
    }
}
