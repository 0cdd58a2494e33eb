/*
 * Launcher screen that runs a splash ad and then leaves for the main screen or the login screen.
 * onCreate picks the ad implementation by Android version, registers a listener and starts the
 * splash. Dismiss, failure, a click that finds no app and the return from a clicked ad all end in
 * goNext, which acts once and finishes the activity. Every lifecycle, key, result and permission
 * callback is passed on to the ad object, so that object must exist from onCreate on.
 */
package com.dalvafen.modulelogin.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.bravora.commonutils.cache.UserCache;
import com.chenenyu.router.Router;
import com.dalvafen.modulelogin.R;
import com.dalvafen.modulelogin.base.activity.BaseActivity;
import com.dalvafen.modulelogin.util.AdListener;
import com.dalvafen.modulelogin.util.BaseAdLife;
import com.dalvafen.modulelogin.util.NativeAd;
import com.dalvafen.modulelogin.util.SigeSdkLife;

/**
 * The launcher: shows the splash ad, then opens the main screen when a user is signed in, else
 * the login screen.
 */
public class SplashActivity extends BaseActivity {

    /** How long a loaded ad image stays on screen. */
    public static final long SHOW_ADV_MILLS_TIME = 3000L;

    /**
     * Router opens the main screen by this key; goNext uses it when a user is already signed in.
     */
    private static final String MAIN_ACTIVITY_KEY = "com.bravora.modulemain.activity.MainActivity";

    private BaseAdLife mAdLife;
    /**
     * Set once an ad's page is opened, so that coming back to the splash in onResume moves on.
     */
    private boolean mIsAdClicked;
    /**
     * Guards goNext: several callbacks can fire, and only the first may start a screen and finish.
     */
    private boolean mIsJumped;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_activity_splash);

        // Below Android 10 (API 29) the SDK-based ad is used, from 10 on the native one; both are
        // driven only through BaseAdLife.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            mAdLife = new SigeSdkLife(this);
        } else {
            mAdLife = new NativeAd(this);
        }
        mAdLife.setAdvertListener(new AdListener() {
            @Override
            public void onAdReady() {

            }

            @Override
            public void onAdShow(boolean needReport, Object... args) {

            }

            @Override
            public void onAdReward() {

            }

            @Override
            public void onAdDismissed() {
                goNext();
            }

            @Override
            public void onAdFailed(boolean needReport, String msg) {
                goNext();
            }

            @Override
            public void onAdClick(String url) {
                // An ad without a URL opens nothing and leaves the flow as it is.
                if (TextUtils.isEmpty(url)) {
                    return;
                }
                // The ad's page opens; coming back to the splash goes on (see onResume).
                mIsAdClicked = true;
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (ActivityNotFoundException e) {
                    goNext();
                }
            }

            @Override
            public void onAdLoading(String url, String skipUrl) {

            }
        });
        mAdLife.onCreate(savedInstanceState);
        mAdLife.showSplash();
    }

    private void goNext() {
        // Returns when a screen was already started or the activity is closing, so two callbacks
        // never open two screens.
        if (mIsJumped || isFinishing()) {
            return;
        }
        mIsJumped = true;
        // UserCache decides the target: a signed-in user goes to the main screen by route, anyone
        // else to login.
        if (UserCache.getInstance().isLogin()) {
            Router.build(MAIN_ACTIVITY_KEY).go(this);
        } else {
            startActivity(new Intent(this, UserLoginActivity.class));
        }
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mAdLife.onResume();
        // On the first resume the flag is still false; only after an ad click is the return taken
        // as the end of the splash.
        if (mIsAdClicked) {
            goNext();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mAdLife.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mAdLife.onStop();
    }

    @Override
    protected void onDestroy() {
        // The ad object is released before the activity's own teardown.
        mAdLife.onDestroy();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The ad gets each key first; when it reports the key as handled, the activity does not
        // see it.
        if (mAdLife.onKeyDown(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mAdLife.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        mAdLife.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
