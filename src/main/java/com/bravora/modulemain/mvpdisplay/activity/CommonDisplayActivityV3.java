/*
 * Shows the live view and playback of one camera channel. onCreate finds the device and creates
 * the loggers and the view helper. It then builds four panel fragments with their presenters; the
 * overlay and the live panel share one PTZControlPresenter. The overlay and the live panel are
 * added at once. The two playback panels are added the first time showPlayback(true) runs. After
 * that, connect opens the device. Every function from either panel goes through onFunction.
 * mPlayback, changed only in showPlayback, decides which panel is shown, where a recording starts,
 * what pause and resume do, where back goes and which logger phase onDestroy closes. The class
 * also answers the presenters' display calls as SurfaceConfigContact.IView.
 */
package com.bravora.modulemain.mvpdisplay.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.app.jagles.view.JAGLSurfaceView;
import com.chenenyu.router.Router;
import com.dalvafen.bussiness.device.MonitorDevice;
import com.dalvafen.bussiness.listener.CommandResultListener;
import com.dalvafen.bussiness.player.RenderPipe;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;
import com.bravora.commonutils.utils.FileUtil;
import com.bravora.commonutils.pojo.Size;
import com.bravora.commonutils.weight.GLSurfaceViewOrg;
import com.bravora.commonutils.weight.JAToast;
import com.bravora.commonutils.weight.ScreenshotNotifyView;
import com.bravora.modulemain.R;
import com.bravora.modulemain.base.CommonV2Activity;
import com.bravora.modulemain.helper.display.DisplayFunctionViewHelper;
import com.bravora.modulemain.helper.log.CloudRecordCollector;
import com.bravora.modulemain.helper.log.CloudRecordLogger;
import com.bravora.modulemain.helper.log.DisplayLogCollector;
import com.bravora.modulemain.helper.log.DisplayLogger;
import com.bravora.modulemain.mvpdisplay.contact.EventControlContact;
import com.bravora.modulemain.mvpdisplay.contact.FloatWidgetContact;
import com.bravora.modulemain.mvpdisplay.contact.SurfaceConfigContact;
import com.bravora.modulemain.mvpdisplay.fragment.DisplayFloatFragment;
import com.bravora.modulemain.mvpdisplay.fragment.DisplayFragment;
import com.bravora.modulemain.mvpdisplay.fragment.EventControl4LandFragment;
import com.bravora.modulemain.mvpdisplay.fragment.EventControlFragment;
import com.bravora.modulemain.mvpdisplay.fragment.PTZControlFragment;
import com.bravora.modulemain.mvpdisplay.presenter.CloudRecordSources;
import com.bravora.modulemain.mvpdisplay.presenter.EventControlPresenter;
import com.bravora.modulemain.mvpdisplay.presenter.FloatWidgetPresenter;
import com.bravora.modulemain.mvpdisplay.presenter.PTZControlPresenter;
import com.bravora.modulemain.widget.LoadingLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.TimeZone;

/**
 * Live view and playback of one camera channel (extras uid_key and channel; alarm_time, in ms,
 * opens the playback at that time, bundle_playback the playback of today). The video area holds
 * the overlay; under it is the live control panel (functions, pan/tilt, presets) or the playback
 * panel.
 */
public class CommonDisplayActivityV3 extends CommonV2Activity implements SurfaceConfigContact.IView,
        PTZControlFragment.OnLiveFunctionListener, EventControlFragment.OnPlaybackFunctionListener,
        DisplayFloatFragment.OnFloatActionListener {

    /**
     * These are the key strings AlarmDisplayActivity and CloudServiceActivityV2 share with this
     * screen.
     */
    public static final String KEY_UID = "uid_key";
    public static final String KEY_CHANNEL = "channel";
    public static final String KEY_ALARM_TIME = "alarm_time";
    /** Sent (locally) when a snapshot is saved, with its file in KEY_PICTURE_PATH. */
    public static final String ACTION_NEW_PICTURE = "com.bravora.modulemain.action.NEW_PICTURE";
    /**
     * Extra holding the absolute path of the saved picture in the ACTION_NEW_PICTURE broadcast.
     */
    public static final String KEY_PICTURE_PATH = "picture_path";
    /**
     * True opens the playback panel even without alarm_time.
     */
    public static final String KEY_PLAYBACK = "bundle_playback";

    FrameLayout mTitleFl;
    TextView mTitleTv;
    ImageView mTitleBackIv;
    FrameLayout mSettingsFl;
    ImageView mTitleSettingsIv;
    FrameLayout mDisplayAreaFl;
    JAGLSurfaceView mDisplayView;
    FrameLayout mDisplayFloatFl;
    FrameLayout mPlayLiveControlFloatFl;
    FrameLayout mPlayEventControlFloatFl;
    ScreenshotNotifyView mDisplayScreenshotSnv;
    FrameLayout mPlayControlFl;
    FrameLayout mPlayLiveControlFl;
    FrameLayout mPlayEventControlFl;
    LoadingLayout mLoadingLl;

    private DeviceWrapper mWrapper;
    private int mChannel;
    private DisplayLogger mLogger;
    private CloudRecordLogger mCloudLogger;
    private DisplayFunctionViewHelper mViewHelper;
    private DisplayFloatFragment mFloatFragment;
    private PTZControlFragment mPTZFragment;
    private EventControlFragment mEventFragment;
    private EventControl4LandFragment mEventLandFragment;
    /**
     * True while the playback panel is shown; only showPlayback changes it.
     */
    private boolean mPlayback;
    /**
     * Set by onPause only during playback, and cleared by the next onResume, which then offers to
     * continue.
     */
    private boolean mPlaybackPaused;
    private boolean mSoundOn;
    /**
     * The last saved snapshot, opened by onScreenshotClicked; null until a capture succeeds.
     */
    private String mLastCapturePath;
    private String mRecordPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The panels are built again from the intent below: restored ones would have no presenter.
        super.onCreate(null);
        setContentView(R.layout.main_activity_common_display_v3);
        ButterKnife.bind(this);
        // A null wrapper ends onCreate early; onDestroy checks for this before touching any other
        // field.
        mWrapper = findDeviceOrFinish(getIntent().getStringExtra(KEY_UID));
        if (mWrapper == null) {
            return;
        }
        mChannel = getIntent().getIntExtra(KEY_CHANNEL, 0);
        // Channel numbers show from 1, and only when the camera has several channels.
        mTitleTv.setText(mWrapper.getChannelCount() > 1
                ? mWrapper.getNickname() + " - " + getString(R.string.main_display_channel, mChannel + 1) : mWrapper.getNickname());
        mLogger = new DisplayLogger(this);
        mLogger.id(mWrapper.getUID());
        mCloudLogger = new CloudRecordLogger();
        mCloudLogger.setDeviceId(mWrapper.getUID());
        mCloudLogger.setChannel(mChannel);
        mViewHelper = new DisplayFunctionViewHelper(this);

        MonitorDevice device = mWrapper.getDevice();
        // init gives each fragment this view and the shared helper before it is added, so both are
        // set when its views are created.
        mFloatFragment = init(new DisplayFloatFragment());
        mFloatFragment.setPresenter(new FloatWidgetPresenter(mWrapper, mChannel));
        mFloatFragment.setOnFloatActionListener(this);
        mPTZFragment = init(new PTZControlFragment());
        PTZControlPresenter ptzPresenter = new PTZControlPresenter(device, mChannel);
        mPTZFragment.setPresenter(ptzPresenter);
        // The overlay and the live panel get the same presenter, so pan and tilt from either act
        // on one state.
        mFloatFragment.setPTZPresenter(ptzPresenter);
        mPTZFragment.setOnLiveFunctionListener(this);
        mEventFragment = init(new EventControlFragment());
        EventControlPresenter eventPresenter = new EventControlPresenter(this, device, mChannel);
        eventPresenter.setCloudRecordSource(CloudRecordSources.forChannel(mWrapper.getUID(), mChannel));
        mEventFragment.setPresenter(eventPresenter);
        mEventFragment.setOnPlaybackFunctionListener(this);
        mEventLandFragment = init(new EventControl4LandFragment());
        // The landscape playback panel is linked here and added with the portrait one in
        // showPlayback.
        mEventFragment.setLandFragment(mEventLandFragment);

        // 0 means no alarm time was passed.
        long alarmTime = getIntent().getLongExtra(KEY_ALARM_TIME, 0L);
        if (alarmTime > 0) {
            Bundle args = new Bundle();
            // The playback panel takes local wall-clock seconds: UTC ms plus the zone offset,
            // divided by 1000. For example, 3,600,000 ms in UTC+8 adds 28,800,000 ms and gives
            // 32,400.
            args.putLong(EventControlContact.BUNDLE_EVENT_TIME, (alarmTime + TimeZone.getDefault().getOffset(alarmTime)) / 1000);
            mEventFragment.setArguments(args);
        }
        // commitNow adds the fragments at once, so they are attached before showPlayback and
        // connect use them.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.display_float_fl, mFloatFragment)
                .add(R.id.play_live_control_fl, mPTZFragment)
                .commitNow();
        // An alarm time or the playback extra opens the playback panel, which also adds its
        // fragments.
        if (alarmTime > 0 || getIntent().getBooleanExtra(KEY_PLAYBACK, false)) {
            showPlayback(true);
        }
        connect(device);
    }

    private <T extends DisplayFragment> T init(T fragment) {
        fragment.setIDisplayView(this);
        fragment.setViewHelper(mViewHelper);
        return fragment;
    }

    private void connect(MonitorDevice device) {
        // The loading layout stays until the connect result arrives.
        mLoadingLl.show(null);
        mLogger.connect();
        device.connect(new CommandResultListener() {
            @Override
            public void onCommandResult(String mac, int result, int extra) {
                // The result may come after the screen closes; then nothing is updated.
                if (isFinishing() || mLoadingLl == null) {
                    return;
                }
                mLoadingLl.hide();
                mLogger.connectFinish();
                // A failed connect shows the play button; onPlayClicked then connects again.
                if (result != 0) {
                    showPlayButton();
                    return;
                }
                // Stream start and success are logged together once the connection succeeds,
                // followed by the phase the screen is in.
                mLogger.startStream();
                mLogger.streamSuccess();
                if (mPlayback) {
                    mLogger.startPlayback();
                } else {
                    mLogger.startLive();
                }
            }
        });
    }

    public DisplayFragment getLiveControl() {
        return mPTZFragment;
    }

    public EventControlFragment getEventControl() {
        return mEventFragment;
    }

    public DisplayFloatFragment getFloatControl() {
        return mFloatFragment;
    }

    public boolean isPlayback() {
        return mPlayback;
    }

    /**
     * Switches between the live control panel and the playback panel.
     */
    void showPlayback(boolean playback) {
        // Asking for the current state does nothing, so logger phases are never started twice.
        if (playback == mPlayback) {
            return;
        }
        mPlayback = playback;
        if (playback) {
            mLogger.stopLive();
            mLogger.startPlayback();
            mCloudLogger.startPlayback();
            // The playback fragments are added only once; later switches just toggle the
            // containers.
            if (!mEventFragment.isAdded()) {
                getSupportFragmentManager().beginTransaction()
                        .add(R.id.play_event_control_fl, mEventFragment)
                        .add(R.id.play_event_control_float_fl, mEventLandFragment)
                        .commitNow();
            }
        } else {
            mLogger.stopPlayback();
            mCloudLogger.stopPlayback();
            // Leaving playback stops the presenter's play before live logging starts again.
            mEventFragment.getPresenter().stopPlay();
            mLogger.startLive();
        }
        // Live controls are disabled while playback is shown.
        mPTZFragment.setEnabled(!playback, false);
        mPlayLiveControlFl.setVisibility(playback ? View.GONE : View.VISIBLE);
        mPlayEventControlFl.setVisibility(playback ? View.VISIBLE : View.GONE);
        updateLandscapeControls();
    }

    private void updateLandscapeControls() {
        // In landscape the panel and title are hidden; the floating playback control shows only in
        // landscape playback.
        boolean landscape = isLandscapeDisplay();
        mPlayControlFl.setVisibility(landscape ? View.GONE : View.VISIBLE);
        mTitleFl.setVisibility(landscape ? View.GONE : View.VISIBLE);
        mPlayEventControlFloatFl.setVisibility(landscape && mPlayback ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updateLandscapeControls();
    }

    // ---- functions of the panels ----

    @Override
    public void onLiveFunction(int function) {
        onFunction(function);
    }

    @Override
    public void onFloatUpdate(Bundle bundle) {
        mFloatFragment.update(bundle);
    }

    @Override
    public void onPlaybackFunction(int function) {
        onFunction(function);
    }

    /**
     * The live panel, the playback panel and the overlay's buttons all end here, so each function
     * behaves the same from either panel.
     */
    private void onFunction(int function) {
        switch (function) {
            case DisplayFunctionViewHelper.FUNC_SCREENSHOT:
                capture();
                break;
            case DisplayFunctionViewHelper.FUNC_RECORD:
                // The record state is kept in the view helper and flipped here; recording starts
                // when it turns on and stops when it turns off.
                boolean recording = !mViewHelper.isFunctionOn(DisplayFunctionViewHelper.FUNC_RECORD);
                mViewHelper.setFunctionOn(DisplayFunctionViewHelper.FUNC_RECORD, recording);
                if (recording) {
                    mLogger.record();
                    startRecord();
                    showRecordStatus(0);
                } else {
                    stopRecord();
                    hideRecordStatus();
                }
                break;
            case DisplayFunctionViewHelper.FUNC_TALK:
                // Talk follows the FUNC_TALK state held by the view helper; unlike record and
                // sound, it is not toggled here.
                mWrapper.getDevice().talk(mChannel, mViewHelper.isFunctionOn(DisplayFunctionViewHelper.FUNC_TALK));
                break;
            case DisplayFunctionViewHelper.FUNC_SOUND:
                // Sound is toggled here and mirrored into the helper so the button shows it.
                mSoundOn = !mSoundOn;
                mWrapper.getDevice().enableAudio(mChannel, mSoundOn);
                mLogger.soundOn(mSoundOn);
                mViewHelper.setFunctionOn(DisplayFunctionViewHelper.FUNC_SOUND, mSoundOn);
                break;
            case DisplayFunctionViewHelper.FUNC_PLAYBACK:
                showPlayback(true);
                break;
            case DisplayFunctionViewHelper.FUNC_LIVE:
                showPlayback(false);
                break;
            default:
        }
    }

    /**
     * Records the channel's stream, from what the video area shows (the time played back in
     * playback), into the app's movies folder.
     */
    private void startRecord() {
        File dir = getExternalFilesDir(Environment.DIRECTORY_MOVIES);
        mRecordPath = new File(dir, mWrapper.getUID() + "_" + mChannel + "_" + System.currentTimeMillis() + ".mp4").getAbsolutePath();
        // Live recording starts at the current UTC second.
        int shown = (int) (System.currentTimeMillis() / 1000);
        if (mPlayback) {
            int played = ((EventControlPresenter) mEventFragment.getPresenter()).getPlayTime();
            // Playback time is local wall-clock seconds (see onCreate), so the zone offset is
            // taken off. For example, 32,400 in UTC+8 gives 32,400 − 28,800 = 3,600.
            shown = played - TimeZone.getDefault().getOffset(played * 1000L) / 1000;
        }
        mWrapper.getDevice().startRecord(mChannel, shown, mRecordPath);
    }

    /**
     * Ends the recording and tells where the clip went once its file is written.
     */
    private void stopRecord() {
        // The path is copied, because a new recording may replace mRecordPath before the stop
        // result arrives.
        final String path = mRecordPath;
        mWrapper.getDevice().stopRecord(new CommandResultListener() {
            @Override
            public void onCommandResult(String mac, int result, int extra) {
                showToast(result == 0 ? getString(R.string.main_display_recording_saved, path)
                        : getString(R.string.main_display_record_failed));
            }
        });
    }

    /**
     * Saves what the video area shows as a picture and shows its thumbnail.
     */
    private void capture() {
        // The attempt is logged even when it then fails.
        mLogger.capture();
        int width = mDisplayAreaFl.getWidth();
        int height = mDisplayAreaFl.getHeight();
        File dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // Before layout the area's size is 0, and getExternalFilesDir can be null; either reports
        // a failed capture.
        if (width <= 0 || height <= 0 || dir == null) {
            showCaptureResult(false, null, false);
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // Draws the whole area, overlay included, into an ARGB bitmap of the area's size, then
        // saves it as a JPEG at quality 90.
        mDisplayAreaFl.draw(new Canvas(bitmap));
        File file = new File(dir, mWrapper.getUID() + "_" + mChannel + "_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            showCaptureResult(true, file.getAbsolutePath(), false);
        } catch (IOException e) {
            showCaptureResult(false, null, false);
        }
    }

    @Override
    public void onCloudServiceClicked() {
        Router.build("com.bravora.modulemain.mvpdisplay.activity.CloudServiceActivityV2")
                .with(KEY_UID, mWrapper.getUID())
                .with(KEY_CHANNEL, mChannel)
                .go(this);
    }

    @Override
    public void onPlayClicked() {
        if (mPlayback) {
            // In playback, play reconnects and plays the selected day; in live it runs connect
            // again.
            mEventFragment.getPresenter().reconnectAndPlay((int) mEventFragment.getSelectedDay());
        } else {
            connect(mWrapper.getDevice());
        }
    }

    @Override
    public void onGoOnPlay(int time) {
        // Switches to playback first so the event panel exists before seeking to the given time.
        showPlayback(true);
        mEventFragment.seek(time);
    }

    /**
     * Leaving the screen pauses the playback; the presenter keeps where it was.
     */
    @Override
    protected void onPause() {
        super.onPause();
        // Live view is left running; only playback is paused, and the flag marks it for onResume.
        if (mPlayback) {
            mPlaybackPaused = true;
            mEventFragment.getPresenter().onPause();
        }
    }

    /**
     * Coming back offers to continue the playback from where it was left.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Only a playback paused by onPause is resumed here.
        if (!mPlaybackPaused) {
            return;
        }
        mPlaybackPaused = false;
        EventControlPresenter presenter = (EventControlPresenter) mEventFragment.getPresenter();
        presenter.onResume();
        // A negative time means no place to continue from; otherwise the overlay gets it in a
        // bundle to offer continuing.
        if (presenter.getLastBackToTime() >= 0) {
            Bundle bundle = new Bundle();
            bundle.putInt(FloatWidgetContact.BUNDLE_PLAY_BACK_TO_TIME, presenter.getLastBackToTime());
            mFloatFragment.update(bundle);
        }
    }

    /**
     * The continue tip cancelled: where the playback was left is forgotten.
     */
    @Override
    public void onCancelGoOnPlay() {
        mEventFragment.handleHideLastPlayBack();
    }

    // ---- bound handlers ----

    void onSettingClicked(View v) {
        Router.build("com.bravora.modulemain.activity.setting.DeviceSettingManagerActivity")
                .with(KEY_UID, mWrapper.getUID())
                .with(KEY_CHANNEL, mChannel)
                .go(this);
    }

    /**
     * Opens the last snapshot.
     */
    void onScreenshotClicked() {
        // Nothing to open before the first successful capture.
        if (mLastCapturePath == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The file is given through a share URI with read permission so another app can open it.
        intent.setDataAndType(FileUtil.getShareUri(new File(mLastCapturePath)), "image/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // The viewer starts only if some app handles images, so tapping never fails for lack of
        // one.
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
        }
    }

    void onBackClicked(View v) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // In landscape, back first returns to portrait.
        if (isLandscapeDisplay()) {
            setRequestedOrientation(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            return;
        }
        // Back from playback returns to live, unless the screen was opened for an alarm; then back
        // leaves the screen.
        if (mPlayback && getIntent().getLongExtra(KEY_ALARM_TIME, 0L) == 0) {
            showPlayback(false);
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // With no device found in onCreate, no logger or device was set up.
        if (mWrapper == null) {
            return;
        }
        // Closes whichever logger phase is open before uploading the log and disconnecting the
        // device.
        if (mPlayback) {
            mLogger.stopPlayback();
            mCloudLogger.stopPlayback();
        } else {
            mLogger.stopLive();
        }
        mLogger.upload();
        mWrapper.getDevice().disconnect();
    }

    // ---- SurfaceConfigContact.IView ----

    /**
     * The stand-in player renders nothing, so there is no pipe to configure.
     */
    @Override
    public void onRenderInit(RenderPipe renderPipe) {
    }

    @Override
    public boolean isLandscapeDisplay() {
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    @Override
    public Size getScreenSize() {
        // Both are 0 before the view is laid out.
        return new Size(mDisplayView.getWidth(), mDisplayView.getHeight());
    }

    @Override
    public GLSurfaceViewOrg getGLSurfaceView() {
        return mDisplayView;
    }

    @Override
    public boolean isSurfaceCreated() {
        // The surface counts as created once the view is attached to a window.
        return mDisplayView != null && mDisplayView.isAttachedToWindow();
    }

    @Override
    public int getChannel() {
        return mChannel;
    }

    @Override
    public DisplayLogCollector getLogger() {
        return mLogger;
    }

    @Override
    public CloudRecordCollector getCloudLogger() {
        return mCloudLogger;
    }

    @Override
    public void setDisplayAspect(float aspect) {
        // Non-positive aspects are ignored. Height is width divided by aspect: 1,080 wide at 16/9
        // gives 607.
        if (aspect > 0) {
            mDisplayView.getLayoutParams().height = (int) (mDisplayAreaFl.getWidth() / aspect);
            mDisplayView.requestLayout();
        }
    }

    @Override
    public void setDisplayMode(int displayMode) {
        // The display mode is only logged; the screen itself does not change.
        mLogger.split(displayMode);
    }

    @Override
    public void setInstallMode(int mode) {
        // The install mode is only logged.
        mLogger.install(mode);
    }

    @Override
    public void showPlayButton() {
        // The play button lives in the overlay fragment.
        mFloatFragment.showPlayButton();
    }

    @Override
    public void hidePlayButton() {
        mFloatFragment.hidePlayButton();
    }

    @Override
    public boolean isPlayButtonShowing() {
        return mFloatFragment.isPlayButtonShowing();
    }

    @Override
    public void showThumbCaptureResult() {
        mDisplayScreenshotSnv.setVisibility(View.VISIBLE);
    }

    @Override
    public void showCaptureResult(boolean result, String path, boolean isCloudSpace) {
        // A failure only shows a toast; the last snapshot is kept.
        if (!result) {
            showToast(R.string.main_display_capture_failed);
            return;
        }
        mLastCapturePath = path;
        // The thumbnail decodes the saved file at full size.
        mDisplayScreenshotSnv.setImageBitmap(BitmapFactory.decodeFile(path));
        showThumbCaptureResult();
        showToast(R.string.main_display_capture_saved);
        // The path is sent as a local broadcast, so only this app hears of the new picture.
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent(ACTION_NEW_PICTURE).putExtra(KEY_PICTURE_PATH, path));
    }

    @Override
    public void showRecordStatus(int recordType) {
        // The overlay is always given type 0, whatever recordType is passed.
        mFloatFragment.showRecordStatus(0);
    }

    @Override
    public void hideRecordStatus() {
        mFloatFragment.hideRecordStatus();
    }

    @Override
    public void showToast(int stringRes) {
        JAToast.show(this, stringRes);
    }

    @Override
    public void showToast(String toastString) {
        JAToast.show(this, toastString);
    }

    @Override
    public void showToast(int stringRes, boolean isLong) {
        // Long or short toast length is chosen by isLong.
        JAToast.show(this, getString(stringRes), isLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
    }

    @Override
    public void showToast(String toastString, boolean isLong) {
        JAToast.show(this, toastString, isLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
    }

    /**
     * This screen shows one channel in one fixed-aspect window: there is no aspect, channel or
     * split choice to offer.
     */
    @Override
    public void showAspectDialog() {
    }

    @Override
    public void showChannelDialog() {
    }

    @Override
    public void showDisplayModeWindow(View targetView) {
    }

    @Override
    public void dismissDisplayModeWindow() {
    }

    @Override
    public int getScene4PanoramaDoubleTap() {
        // Always 0.
        return 0;
    }
}
