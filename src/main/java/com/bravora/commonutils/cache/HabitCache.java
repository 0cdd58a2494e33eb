package com.bravora.commonutils.cache;

import android.content.Context;
import android.content.SharedPreferences;

import com.bravora.commonutils.helper.ApplicationHelper;

/**
 * The user's habits and switches that outlive the process, kept in SharedPreferences.
 */
public class HabitCache {

    private static final String PREF_NAME = "habit_cache";
    private static final String KEY_ENABLE_CLOUD_STORE = "enable_cloud_store";

    private static SharedPreferences getPreferences() {
        return ApplicationHelper.getInstance().getContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Whether the cloud store entry is shown; it is until switched off.
     */
    public static boolean enableCloudStore() {
        return getPreferences().getBoolean(KEY_ENABLE_CLOUD_STORE, true);
    }

    public static void setEnableCloudStore(boolean enable) {
        getPreferences().edit().putBoolean(KEY_ENABLE_CLOUD_STORE, enable).apply();
    }
}
