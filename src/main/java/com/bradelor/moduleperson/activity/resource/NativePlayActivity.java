/*
 * Plays one local video file, named by the path extra, through a MediaPlayer drawn on a
 * SimpleSurfaceView. onCreate binds the views, wires the seek bar and player listeners, and starts
 * asynchronous preparation. mPrepared is set only in the prepared callback and gates each control
 * that touches the player. A main-thread task polls the position every 500 ms to move the seek bar
 * and time text, while the surface callbacks attach and detach the display. Leaving the screen
 * pauses playback; destroying it stops the polling and releases the player.
 */
package com.bradelor.moduleperson.activity.resource;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bradelor.moduleperson.R;
import com.bradelor.moduleperson.base.BaseActivity;
import com.bradelor.moduleperson.widget.SimpleSurfaceView;
import com.bravora.commonutils.utils.FileUtil;
import com.bravora.commonutils.weight.JAToast;

import java.io.File;
import java.io.IOException;
import java.util.Locale;

/**
 * Plays a video saved on the phone ("path") with Android's media player: play/pause, seeking,
 * full screen, sharing the file, and a tap on the picture shows or hides the controls.
 */
public class NativePlayActivity extends BaseActivity implements SurfaceHolder.Callback {

    public static final String KEY_PATH = "path";

    TextView mCurrentTimeTv;
    SeekBar mProgressSb;
    TextView mTotalTimeTv;
    LinearLayout mOperateBarLl;
    ImageView mPlayPauseIv;
    ImageView mScreenIv;
    ImageView mCenterPlay;
    FrameLayout mOperateBarFl;
    RelativeLayout mScreenRl;
    SimpleSurfaceView mVideoSurface;
    FrameLayout mTitleLayout;
    FrameLayout mRightLayout;
    TextView mTitleBarThemeTv;
    ImageView mTitleBarFuncIv;
    View mTitleLine;
    ImageView mTitleBackIv;

    /**
     * Bound to the main looper so the polling task runs on the UI thread, where the views may be
     * changed.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mProgressTask = new Runnable() {
        @Override
        public void run() {
            if (mPlayer != null && mPrepared) {
                showProgress(mPlayer.getCurrentPosition());
            }
            // Reposts itself every 500 ms whatever the state, so it keeps running until onDestroy
            // removes it; before preparation it only waits.
            mHandler.postDelayed(this, 500L);
        }
    };
    private MediaPlayer mPlayer;
    private boolean mPrepared;
    private String mPath;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.person_activity_native_play);
        ButterKnife.bind(this);

        mPath = getIntent().getStringExtra(KEY_PATH);
        mTitleBarThemeTv.setText(mPath == null ? "" : new File(mPath).getName());
        mTitleBarFuncIv.setImageResource(R.mipmap.person_icon_share);
        mProgressSb.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The bar's max is the duration in ms, so progress is a position in ms. The
                // fromUser check matters because showProgress sets the progress from the polling
                // task, which calls this listener too; without the check each tick would seek the
                // player.
                if (fromUser && mPrepared) {
                    mPlayer.seekTo(progress);
                    showProgress(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        mPlayer = new MediaPlayer();
        mPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mPrepared = true;
                mVideoSurface.setVideoSize(mp.getVideoWidth(), mp.getVideoHeight());
                // The seek bar range equals the duration in ms, matching the positions that
                // showProgress passes.
                mProgressSb.setMax(mp.getDuration());
                mTotalTimeTv.setText(formatTime(mp.getDuration()));
                showProgress(0);
                updatePlayState();
            }
        });
        mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // At the end the bar is pinned to full length, and the centre play icon reappears
                // because the player no longer plays.
                showProgress(mp.getDuration());
                updatePlayState();
            }
        });
        mPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                JAToast.show(NativePlayActivity.this, getString(R.string.person_play_failed));
                // Returning true marks the error as handled, so MediaPlayer does not also call the
                // completion listener.
                return true;
            }
        });
        try {
            mPlayer.setDataSource(mPath);
            mPlayer.prepareAsync();
        } catch (IOException | RuntimeException e) {
            JAToast.show(this, getString(R.string.person_play_failed));
        }
        mVideoSurface.getHolder().addCallback(this);
        mHandler.post(mProgressTask);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops playback when the screen leaves the foreground. It does not resume on return; the
        // user taps play again.
        if (mPrepared && mPlayer.isPlaying()) {
            mPlayer.pause();
            updatePlayState();
        }
    }

    @Override
    protected void onDestroy() {
        // The task is removed before release because mPrepared stays true, and the task would
        // otherwise read the position of a released player.
        mHandler.removeCallbacks(mProgressTask);
        mPlayer.release();
        super.onDestroy();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        mPlayer.setDisplay(holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Detaches the display so the player does not keep a surface that is gone.
        mPlayer.setDisplay(null);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Hides the title bar in landscape and sets the screen icon's selected state to match.
        boolean landscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;
        mTitleLayout.setVisibility(landscape ? View.GONE : View.VISIBLE);
        mScreenIv.setSelected(landscape);
    }

    /**
     * Plays when paused, pauses when playing.
     */
    void onPlayClicked() {
        if (!mPrepared) {
            return;
        }
        if (mPlayer.isPlaying()) {
            mPlayer.pause();
        } else {
            mPlayer.start();
        }
        updatePlayState();
    }

    void onChangeScreen(View view) {
        // Requests the opposite of the current orientation.
        boolean landscape = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        setRequestedOrientation(landscape ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    /**
     * Offers the video file to the apps that share videos.
     */
    void onShareClicker(View view) {
        if (mPath == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("video/*");
        intent.putExtra(Intent.EXTRA_STREAM, FileUtil.getShareUri(new File(mPath)));
        // Lets the receiving app read the URI returned by FileUtil.getShareUri.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(intent, null));
    }

    void onBackClicked(View view) {
        finish();
    }

    /**
     * Shows or hides the play controls.
     */
    void onSurfaceClick() {
        mOperateBarFl.setVisibility(mOperateBarFl.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    private void updatePlayState() {
        // Nothing counts as playing before preparation, so the centre play icon shows until the
        // user starts the video.
        boolean playing = mPrepared && mPlayer.isPlaying();
        mPlayPauseIv.setSelected(playing);
        mCenterPlay.setVisibility(playing ? View.GONE : View.VISIBLE);
    }

    private void showProgress(int positionMs) {
        mProgressSb.setProgress(positionMs);
        mCurrentTimeTv.setText(formatTime(positionMs));
    }

    private static String formatTime(int ms) {
        // Minutes are not wrapped into hours: 125000 ms is 125 s and gives 02:05, while 3725000 ms
        // gives 62:05. Locale.US keeps the digits Western.
        int seconds = ms / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
