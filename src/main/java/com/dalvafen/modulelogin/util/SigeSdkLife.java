/*
 * Connects ADH to this module's ad listener instead of showing its own splash view. The
 * constructor registers a forwarder with ADH only below Android Q, then starts ADH with the
 * context's class loader. showSplash just schedules a dismissal after 5 s, and onDestroy cancels
 * it and drops the shared listener.
 */
package com.dalvafen.modulelogin.util;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.view.KeyEvent;

public class SigeSdkLife extends BaseAdLife{

    /**
     * Static, so ADH is registered and started at most once per process however many instances are
     * created.
     */
    private static boolean sHooked;
    /**
     * Bound to the looper of the thread that constructs the instance, which is where the delayed
     * dismissal later runs.
     */
    private Handler mHandler = new Handler();
    private boolean mAlreadyResult = false;
    private boolean canJump = false;
    private Context mContext;

    public SigeSdkLife(Context context){
        mContext = context;
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            if (!sHooked){
                sHooked = true;
                ADH.setListener(new AdListener() {
                    @Override
                    public void onAdReady() {

                    }

                    @Override
                    public void onAdShow(boolean needReport, Object... args) {
                        // sAdListener is read at call time, so the forwarder reaches whichever
                        // listener is set then and drops the event while it is null.
                        if(sAdListener!=null) {
                            sAdListener.onAdShow(needReport);
                        }
                    }

                    @Override
                    public void onAdReward() {

                    }

                    @Override
                    public void onAdDismissed() {

                    }

                    @Override
                    public void onAdFailed(boolean needReport, String msg) {
                        if(sAdListener!=null) {
                            sAdListener.onAdFailed(needReport,msg);
                        }
                    }

                    @Override
                    public void onAdClick(String url) {

                    }

                    @Override
                    public void onAdLoading(String url, String skipUrl) {
                        if(sAdListener!=null) {
                            sAdListener.onAdLoading(url,skipUrl);
                        }
                    }
                });
                ADH.start(context.getClassLoader());
            }
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {

    }

    @Override
    public void showSplash() {
        // ADH answers only the first launch of a process, so the splash ends by itself after 5 s.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (sAdListener != null) {
                    sAdListener.onAdDismissed();
                }
            }
        }, 5000L);
    }

    @Override
    public void onStop() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onDestroy() {
        // Removes the pending 5 s dismissal so it cannot fire after destroy.
        mHandler.removeCallbacksAndMessages(null);
        mContext = null;
        // sAdListener is static, so this also silences the listener for every other ad instance
        // and for ADH events forwarded later.
        sAdListener = null;
    }
}
