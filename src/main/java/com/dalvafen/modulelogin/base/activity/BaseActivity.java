package com.dalvafen.modulelogin.base.activity;

import android.support.v7.app.AppCompatActivity;

/**
 * Base of the login module's screens.
 */
public class BaseActivity extends AppCompatActivity {

    public String getSourceString(int resId) {
        return getResources().getString(resId);
    }
}
