/*
 * Reads the alarm message through the base class, then asks AlarmRecordFinder for the device's
 * recording that holds the alarm time. Once found, the duration is set and a one-second Handler
 * tick advances mProgress, the seek bar and the time text until the end, where replay shows and
 * the record box is unchecked. Sound and recording go through mWrapper's device, so they do
 * nothing on the device when the uid has no known device. onDestroy stops an unfinished recording,
 * turns sound off and removes the pending tick.
 */
package com.bradelor.moduleperson.activity.alarm;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.app.jagles.video.GLVideoDisplay;
import com.bradelor.moduleperson.R;
import com.bravora.commonutils.weight.JAToast;
import com.bravora.modulemain.helper.display.AlarmRecordFinder;
import com.chenenyu.router.Router;
import com.dalvafen.bussiness.listener.CommandResultListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Plays an alarm message's recording: sound on/off, full screen, replay, recording it to the
 * phone, a capture of the picture, and the whole recording in the device's playback.
 */
public class MessageDisplayActivity extends BaseMessageScreenInfoActivity {

    GLVideoDisplay mDisplay;
    FrameLayout mTitleBarBgFl;
    FrameLayout mDisplayFl;
    LinearLayout mMenuLl;
    TextView mVoiceTv;
    ImageView mFullScreenIv;
    View mTitleDivideLineV;
    TextView mDurationTv;
    TextView mProgressTv;
    SeekBar mProgressSb;
    ImageView mRecordingStateIv;
    ImageView mReplayIv;
    LinearLayout mPlayLl;
    LinearLayout mTitleLl;
    CheckBox mRecordCb;
    LinearLayout mWaitTipsLl;
    TextView mWaitTimeTv;
    ImageView mLoadingIv;

    /**
     * Whether the recording's sound is on.
     */
    boolean mVoiceOn;
    /**
     * Path of the clip being recorded, set when recording starts and read for the message when it
     * stops.
     */
    private String mRecordPath;

    /**
     * Main-looper handler, so the tick touches views on the UI thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Both are whole seconds, counted from the alarm time, not from the recording's start.
     */
    private int mDuration;
    private int mProgress;
    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            mProgress++;
            showProgress();
            // Using >= also stops at once when mDuration is 0 or negative; with a duration of 5
            // the fifth tick shows 00:05 and ends.
            if (mProgress >= mDuration) {
                mReplayIv.setVisibility(View.VISIBLE);
                mRecordCb.setChecked(false);
            } else {
                mHandler.postDelayed(this, 1000);
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.person_activity_message_display;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate sets the layout, binds the views and reads the extras, so the code below
        // can use them.
        super.onCreate(savedInstanceState);
        mVoiceTv.setSelected(mVoiceOn);
        mRecordingStateIv.setVisibility(View.GONE);
        mWaitTipsLl.setVisibility(View.GONE);
        mReplayIv.setVisibility(View.GONE);
        mProgressSb.setProgress(0);
        mProgressTv.setText(formatTime(0));
        mDurationTv.setText(formatTime(0));
        // Without a known device the waiting tips stay hidden and no search starts.
        if (mWrapper != null) {
            findRecord();
        }
    }

    /**
     * Looks for the camera's recording that holds the alarm time and plays it from there.
     */
    private void findRecord() {
        mWaitTimeTv.setText(R.string.main_display_searching);
        mWaitTipsLl.setVisibility(View.VISIBLE);
        AlarmRecordFinder.find(mWrapper.getDevice(), mChannel, mAlarmTime, new AlarmRecordFinder.OnRecordFoundListener() {
            @Override
            public void onRecordFound(int start, int end) {
                // The answer can arrive after the screen has begun closing; its views are then
                // left alone.
                if (isFinishing()) {
                    return;
                }
                // A negative start means no recording holds the alarm time: the spinner hides and
                // the tips show the no-record text instead.
                if (start < 0) {
                    mLoadingIv.setVisibility(View.GONE);
                    mWaitTimeTv.setText(R.string.main_display_no_record_after);
                    return;
                }
                mWaitTipsLl.setVisibility(View.GONE);
                // end is in seconds, like the alarm time divided by 1000: an alarm at 5,000,000 ms
                // with a recording ending at 5,090 s gives a 90-second bar.
                mDuration = end - (int) (mAlarmTime / 1000);
                mProgressSb.setMax(mDuration);
                mDurationTv.setText(formatTime(mDuration));
                play();
            }
        });
    }

    private void play() {
        // Removing first keeps a single tick chain pending, so replay during play does not double
        // the speed.
        mHandler.removeCallbacks(mTick);
        mReplayIv.setVisibility(View.GONE);
        showProgress();
        mHandler.postDelayed(mTick, 1000);
    }

    private void showProgress() {
        mProgressSb.setProgress(mProgress);
        mProgressTv.setText(formatTime(mProgress));
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape hides the title bar, its divider and the menu; portrait shows them again.
        showFullScreen(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE);
    }

    void onClickVoice() {
        mVoiceOn = !mVoiceOn;
        if (mWrapper != null) {
            // The channel's audio follows mVoiceOn, while the button's selected state mirrors it
            // even without a device.
            mWrapper.getDevice().enableAudio(mChannel, mVoiceOn);
        }
        mVoiceTv.setSelected(mVoiceOn);
    }

    void onClickFullScreen() {
        boolean landscape = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        // This only requests the other orientation; hiding or showing the bars is left to
        // showFullScreen via onConfigurationChanged.
        setRequestedOrientation(landscape ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    /**
     * Plays the recording again from its start.
     */
    void onClickReplay() {
        mProgress = 0;
        play();
    }

    /**
     * Records what plays into the app's movies folder while checked; tells where the clip went once
     * its file is written.
     */
    void onCheckedRecord(boolean checked) {
        mRecordingStateIv.setVisibility(checked ? View.VISIBLE : View.GONE);
        if (mWrapper == null) {
            return;
        }
        if (checked) {
            File dir = getExternalFilesDir(Environment.DIRECTORY_MOVIES);
            // Clips are named by uid and the current milliseconds so repeated recordings don't
            // overwrite each other.
            mRecordPath = new File(dir, mUid + "_message_" + System.currentTimeMillis() + ".mp4").getAbsolutePath();
            // The start point is the alarm time in seconds plus the seek bar's position, so
            // checking at progress 30 records from 30 s after the alarm.
            mWrapper.getDevice().startRecord(mChannel, (int) (mAlarmTime / 1000) + mProgressSb.getProgress(), mRecordPath);
            return;
        }
        // Copied before the asynchronous stop so the message names the clip that just ended even
        // if a new one has started.
        final String path = mRecordPath;
        mWrapper.getDevice().stopRecord(new CommandResultListener() {
            @Override
            public void onCommandResult(String mac, int result, int extra) {
                // A result of 0 counts as saved; any other value shows the failure text.
                JAToast.show(MessageDisplayActivity.this, result == 0
                        ? getString(R.string.main_display_recording_saved, path) : getString(R.string.person_save_failed));
            }
        });
    }

    @Override
    protected void onDestroy() {
        // A recording still running when the screen closes is stopped with no listener, so no
        // message appears.
        if (mRecordCb.isChecked() && mWrapper != null) {
            mWrapper.getDevice().stopRecord(null);
        }
        if (mVoiceOn && mWrapper != null) {
            mWrapper.getDevice().enableAudio(mChannel, false);
        }
        // Removes the pending tick so it can't touch views after destroy.
        mHandler.removeCallbacks(mTick);
        super.onDestroy();
    }

    /**
     * Opens the device's playback for the whole recording around the alarm.
     */
    void onClickCompletedVideo() {
        // Passes on the same uid, channel and alarm time keys this screen received.
        Router.build("com.bravora.modulemain.mvpdisplay.activity.CommonDisplayActivityV3")
                .with(KEY_UID, mUid)
                .with(KEY_CHANNEL, mChannel)
                .with(KEY_ALARM_TIME, mAlarmTime)
                .go(this);
    }

    /**
     * Saves what the display shows as a picture in the app's pictures folder.
     */
    void onClickCapture() {
        int width = mDisplayFl.getWidth();
        int height = mDisplayFl.getHeight();
        File dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // A frame not yet laid out (zero size) or no pictures folder is reported as a failed save.
        if (width <= 0 || height <= 0 || dir == null) {
            JAToast.show(this, getString(R.string.person_save_failed));
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        mDisplayFl.draw(new Canvas(bitmap));
        File file = new File(dir, "capture_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // JPEG at quality 90; try-with-resources closes the stream whether the write succeeds
            // or fails.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            JAToast.show(this, getString(R.string.person_capture_saved, file.getAbsolutePath()));
        } catch (IOException e) {
            JAToast.show(this, getString(R.string.person_save_failed));
        }
    }

    void onClickBack() {
        // The first back in landscape only returns to portrait; a back in portrait closes the
        // screen.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            finish();
        }
    }

    private void showFullScreen(boolean fullScreen) {
        int visibility = fullScreen ? View.GONE : View.VISIBLE;
        mTitleBarBgFl.setVisibility(visibility);
        mTitleDivideLineV.setVisibility(visibility);
        mMenuLl.setVisibility(visibility);
    }

    private static String formatTime(int seconds) {
        // Minutes are not capped at 59: 125 s gives 02:05 and 3725 s gives 62:05.
        return String.format("%02d:%02d", seconds / 60, seconds % 60);
    }
}
