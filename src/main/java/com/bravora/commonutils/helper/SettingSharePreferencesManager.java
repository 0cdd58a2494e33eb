package com.bravora.commonutils.helper;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Setting switches kept in a named SharedPreferences file.
 */
public class SettingSharePreferencesManager {

    private static final String KEY_DEVICE_SETUP_TEST = "device_setup_test";

    private final SharedPreferences mPreferences;

    public SettingSharePreferencesManager(Context context, String name) {
        mPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * Whether the test version of the device setup screens is used; off unless switched on.
     */
    public boolean isDeviceSetupTestEnabled() {
        return mPreferences.getBoolean(KEY_DEVICE_SETUP_TEST, false);
    }
}
