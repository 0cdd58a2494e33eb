/*
 * Finishes the given activity when five minutes pass on the main looper with no call to onActivity
 * while it is resumed. onResume arms the timer, onActivity re-arms it, and onPause and shutdown
 * cancel it. A new timer starts paused, so nothing runs before the first onResume.
 */
package com.bradelor.moduleperson.zxing.android;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Closes the scan screen after five minutes without a decode, so the camera is not left running.
 */
public final class InactivityTimer {

    private static final long INACTIVITY_DELAY_MS = 5 * 60 * 1000L;

    private final Activity mActivity;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mFinishTask = new Runnable() {
        @Override
        public void run() {
            mActivity.finish();
        }
    };
    private boolean mPaused = true;

    public InactivityTimer(Activity activity) {
        mActivity = activity;
    }

    /**
     * Starts the count again from now.
     */
    public synchronized void onActivity() {
        mHandler.removeCallbacks(mFinishTask);
        // While paused, only the cancel above runs, so a call from a paused screen never schedules
        // the finish.
        if (!mPaused) {
            mHandler.postDelayed(mFinishTask, INACTIVITY_DELAY_MS);
        }
    }

    public synchronized void onPause() {
        mPaused = true;
        mHandler.removeCallbacks(mFinishTask);
    }

    public synchronized void onResume() {
        mPaused = false;
        onActivity();
    }

    public synchronized void shutdown() {
        mPaused = true;
        mHandler.removeCallbacks(mFinishTask);
    }
}
