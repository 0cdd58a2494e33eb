/*
 * Plays back the recording a camera made around an alarm and counts its progress on this screen.
 * onCreate finds the device from the uid extra and calls findRecord. Its callback either shows the
 * no-video layout or sets mDuration and starts play. From there mTick, posted on the main-thread
 * handler, adds one second to mProgress per tick until it reaches mDuration. The seek bar, the
 * replay button and the record timer all read and write the shared counters mProgress and
 * mRecordSeconds. Sound and recording are commands sent to the device, and onDestroy turns off
 * whichever of them is still on.
 */
package com.bravora.modulemain.mvpdisplay.activity;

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
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.app.jagles.view.JAGLSurfaceView;
import com.chenenyu.router.Router;
import com.dalvafen.bussiness.listener.CommandResultListener;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;
import com.bravora.commonutils.weight.JAToast;
import com.bravora.modulemain.R;
import com.bravora.modulemain.base.CommonV2Activity;
import com.bravora.modulemain.helper.display.AlarmRecordFinder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Locale;

/**
 * Plays the recording a camera made at an alarm (extras uid_key, channel, alarm_time in ms):
 * progress, sound, full screen, snapshot and recording of what plays. With no recording at that
 * time it offers the whole day's playback instead.
 */
public class AlarmDisplayActivity extends CommonV2Activity {

    /**
     * These are the same key strings CommonDisplayActivityV3 reads, so onCompletedVideoClicked can
     * pass the extras on unchanged.
     */
    public static final String KEY_UID = "uid_key";
    public static final String KEY_CHANNEL = "channel";
    public static final String KEY_ALARM_TIME = "alarm_time";

    FrameLayout mTitleFl;
    TextView mTitleTv;
    JAGLSurfaceView mDisplay;
    FrameLayout mDisplayFl;
    LinearLayout mMenuLl;
    TextView mSoundTv;
    ImageView mFullScreenIv;
    View mTitleDivideLineV;
    TextView mDurationTv;
    TextView mProgressTv;
    SeekBar mProgressSb;
    View mDisplayFloatRecordStatusV;
    TextView mDisplayFloatRecordStatusTv;
    LinearLayout mDisplayFloatRecordStatusLl;
    ImageView mReplayIv;
    LinearLayout mPlayLl;
    LinearLayout mTitleLl;
    CheckBox mRecordCb;
    LinearLayout mWaitTipsLl;
    TextView mWaitTimeTv;
    RelativeLayout noVideoRl;
    TextView lookOverCompletedVideoTv;

    /**
     * The handler is tied to the main looper, so mTick runs on the UI thread and may touch views
     * directly.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private DeviceWrapper mWrapper;
    private int mChannel;
    private long mAlarmTime;
    /**
     * mDuration and mProgress are seconds counted from the alarm second. mRecordSeconds counts
     * seconds of the current recording only.
     */
    private int mDuration;
    private int mProgress;
    private int mRecordSeconds;
    private boolean mSoundOn;
    private String mRecordPath;
    /**
     * Runs once a second while playing and reschedules itself. play() is the only place that
     * starts the chain.
     */
    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            mProgress++;
            // The record timer moves only while the record box is checked. onRecordCheckedChanged
            // resets it to 0 on each change.
            if (mRecordCb.isChecked()) {
                mRecordSeconds++;
                mDisplayFloatRecordStatusTv.setText(format(mRecordSeconds));
            }
            showProgress();
            // No new tick is posted at the end, so the count stops. For example, with mDuration 95
            // the 95th tick shows "01:35", reveals the replay button and unchecks recording.
            if (mProgress >= mDuration) {
                mReplayIv.setVisibility(View.VISIBLE);
                mRecordCb.setChecked(false);
            } else {
                mHandler.postDelayed(this, 1000);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity_alarm_display);
        ButterKnife.bind(this);
        // A null wrapper means no device matches the uid; onCreate stops here, so mChannel,
        // mAlarmTime and the seek listener stay unset.
        mWrapper = findDeviceOrFinish(getIntent().getStringExtra(KEY_UID));
        if (mWrapper == null) {
            return;
        }
        mChannel = getIntent().getIntExtra(KEY_CHANNEL, 0);
        // Without the extra, the current time is used as the alarm time.
        mAlarmTime = getIntent().getLongExtra(KEY_ALARM_TIME, System.currentTimeMillis());
        mTitleTv.setText(mWrapper.getNickname());
        mProgressSb.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // setProgress from showProgress also calls this, but with fromUser false, so only
                // a drag changes mProgress and no loop arises.
                if (fromUser) {
                    mProgress = progress;
                    showProgress();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        findRecord();
    }

    /**
     * Looks for the camera's recording that holds the alarm time.
     */
    private void findRecord() {
        mWaitTimeTv.setText(R.string.main_display_searching);
        mWaitTipsLl.setVisibility(View.VISIBLE);
        AlarmRecordFinder.find(mWrapper.getDevice(), mChannel, mAlarmTime, new AlarmRecordFinder.OnRecordFoundListener() {
            @Override
            public void onRecordFound(int start, int end) {
                // The search may answer after the screen is closing; in that case no view is
                // touched.
                if (isFinishing()) {
                    return;
                }
                mWaitTipsLl.setVisibility(View.GONE);
                // A negative start means no recording holds the alarm time. The whole-day offer
                // (lookOverCompletedVideoTv) is shown instead of the player.
                if (start < 0) {
                    noVideoRl.setVisibility(View.VISIBLE);
                    mPlayLl.setVisibility(View.GONE);
                    return;
                }
                // The duration runs from the alarm second to the end of the recording. For
                // example, alarm_time 5,000,000 ms is 5,000 s, and end 5,095 gives 95 s, shown as
                // "01:35".
                mDuration = end - (int) (mAlarmTime / 1000);
                mProgressSb.setMax(mDuration);
                mDurationTv.setText(format(mDuration));
                play();
            }
        });
    }

    private void play() {
        // Removing any pending tick first keeps a single chain, so replaying while playing does
        // not count two seconds per second.
        mHandler.removeCallbacks(mTick);
        mReplayIv.setVisibility(View.GONE);
        showProgress();
        mHandler.postDelayed(mTick, 1000);
    }

    private void showProgress() {
        mProgressSb.setProgress(mProgress);
        mProgressTv.setText(format(mProgress));
    }

    /**
     * Minutes are not wrapped into hours: 3,725 s gives "62:05".
     */
    private static String format(int seconds) {
        return String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60);
    }

    void onSoundClicked() {
        mSoundOn = !mSoundOn;
        mWrapper.getDevice().enableAudio(mChannel, mSoundOn);
        mSoundTv.setSelected(mSoundOn);
    }

    /**
     * Requests the other orientation. onConfigurationChanged then hides or shows the title and
     * menu, if the activity handles orientation changes itself rather than being recreated.
     */
    void onFullScreenClicked() {
        boolean landscape = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        setRequestedOrientation(landscape ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        boolean landscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;
        mTitleLl.setVisibility(landscape ? View.GONE : View.VISIBLE);
        mMenuLl.setVisibility(landscape ? View.GONE : View.VISIBLE);
    }

    void onReplayClicked() {
        // Replay restarts the count from the alarm second.
        mProgress = 0;
        play();
    }

    /**
     * Recording what plays into the app's movies folder: the record mark with its running time
     * while checked; where the clip went once its file is written.
     */
    void onRecordCheckedChanged(boolean checked) {
        if (checked) {
            File dir = getExternalFilesDir(Environment.DIRECTORY_MOVIES);
            mRecordPath = new File(dir, mWrapper.getUID() + "_alarm_" + System.currentTimeMillis() + ".mp4").getAbsolutePath();
            // The recording starts at the second now showing: the alarm second plus progress. For
            // example, 5,000 + 30 gives 5,030.
            mWrapper.getDevice().startRecord(mChannel, (int) (mAlarmTime / 1000) + mProgress, mRecordPath);
        } else if (mDisplayFloatRecordStatusLl.getVisibility() == View.VISIBLE) {
            // The path is copied, because a new recording may replace mRecordPath before the stop
            // result arrives.
            final String path = mRecordPath;
            mWrapper.getDevice().stopRecord(new CommandResultListener() {
                @Override
                public void onCommandResult(String mac, int result, int extra) {
                    JAToast.show(AlarmDisplayActivity.this, result == 0
                            ? getString(R.string.main_display_recording_saved, path) : getString(R.string.main_display_record_failed));
                }
            });
        }
        mRecordSeconds = 0;
        mDisplayFloatRecordStatusTv.setText(format(0));
        // Checked shows the record mark from "00:00"; unchecked hides it.
        mDisplayFloatRecordStatusLl.setVisibility(checked ? View.VISIBLE : View.GONE);
    }

    /**
     * The whole day's playback, starting at the alarm.
     */
    void onCompletedVideoClicked() {
        // CommonDisplayActivityV3 reads alarm_time and opens its playback panel at that moment.
        Router.build("com.bravora.modulemain.mvpdisplay.activity.CommonDisplayActivityV3")
                .with(KEY_UID, mWrapper.getUID())
                .with(KEY_CHANNEL, mChannel)
                .with(KEY_ALARM_TIME, mAlarmTime)
                .go(this);
    }

    void onBackClicked() {
        finish();
    }

    void onClickCapture() {
        int width = mDisplayFl.getWidth();
        int height = mDisplayFl.getHeight();
        File dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // Before layout the frame's size is 0, and getExternalFilesDir can be null when shared
        // storage is unavailable; both end in the failure toast.
        if (width <= 0 || height <= 0 || dir == null) {
            JAToast.show(this, R.string.main_display_capture_failed);
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // Draws the frame and its children into an ARGB bitmap of the frame's size, then saves it
        // as a JPEG at quality 90.
        mDisplayFl.draw(new Canvas(bitmap));
        File file = new File(dir, mWrapper.getUID() + "_alarm_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            JAToast.show(this, R.string.main_display_capture_saved);
        } catch (IOException e) {
            JAToast.show(this, R.string.main_display_capture_failed);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the tick chain so mTick never runs on a destroyed screen.
        mHandler.removeCallbacks(mTick);
        // A recording still checked is stopped with no result listener, since no toast can be
        // shown any more.
        if (mRecordCb.isChecked()) {
            mWrapper.getDevice().stopRecord(null);
        }
        if (mSoundOn) {
            mWrapper.getDevice().enableAudio(mChannel, false);
        }
    }
}
