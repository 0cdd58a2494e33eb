/*
 * Drives the pan/tilt head of the device's PTZ control from the UI. A held direction becomes a
 * runnable on the main handler that moves and reposts itself every REPEAT_MS until stop() removes
 * it. Moves, preset calls, channel changes and detaching all call stop() first, so at most one
 * repeat is pending. The open flags from the bundle gate which features are supported. Presets are
 * read from the head each time, and the view is refreshed only when the head's preset version
 * changes.
 */
package com.bravora.modulemain.mvpdisplay.presenter;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;

import com.dalvafen.bussiness.device.MonitorDevice;
import com.dalvafen.bussiness.device.ptz.PTZControl;
import com.dalvafen.bussiness.device.ptz.PTZPreset;
import com.bravora.modulemain.mvpdisplay.contact.PTZControlContact;

import java.util.List;

/**
 * Drives the camera's pan/tilt head: a held direction keeps stepping until stop(), zoom and focus
 * step once per press, and presets are saved at, called back to and removed from the camera.
 */
public class PTZControlPresenter implements PTZControlContact.Presenter {

    /** How often a held direction steps again, in ms. */
    private static final long REPEAT_MS = 200;
    /**
     * The range setSpeed clamps to.
     */
    public static final int MIN_SPEED = 1;
    public static final int MAX_SPEED = 10;

    private final MonitorDevice mDevice;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private PTZControlContact.IView mView;
    private int mChannel;
    private int mSpeed = 5;
    /**
     * When false, hold() starts nothing.
     */
    private boolean mEnabled = true;
    private boolean mPtzOpen = true;
    private boolean mPresetOpen = true;
    private boolean mSpeedOpen;
    /**
     * Together with the null mPresets, forces the first loadPresetIfChanged to show the list.
     */
    private int mPresetVersion = -1;
    private List<PTZPreset> mPresets;
    /**
     * The pending repeat of a held direction, or null when none.
     */
    private Runnable mRepeat;

    public PTZControlPresenter(MonitorDevice device, int channel) {
        mDevice = device;
        mChannel = channel;
    }

    @Override
    public void attachView(PTZControlContact.IView view) {
        mView = view;
    }

    @Override
    public void detachView() {
        // Stops any held move before the view is dropped.
        stop();
        mView = null;
    }

    @Override
    public void setArguments(@Nullable Bundle bundle) {
        if (bundle == null) {
            return;
        }
        // A missing key keeps the current value.
        mPtzOpen = bundle.getBoolean(PTZControlContact.BUNDLE_PTZ_OPEN, mPtzOpen);
        mPresetOpen = bundle.getBoolean(PTZControlContact.BUNDLE_PTZ_PRESET_OPEN, mPresetOpen);
        mSpeedOpen = bundle.getBoolean(PTZControlContact.BUNDLE_PTZ_SPEED_OPEN, mSpeedOpen);
    }

    private PTZControl ptz() {
        return mDevice.getPTZ();
    }

    @Override
    public boolean isSupportSelfCheck() {
        // Self check, focus and zoom all follow the single PTZ-open flag.
        return mPtzOpen;
    }

    @Override
    public boolean isSupportFocus() {
        return mPtzOpen;
    }

    @Override
    public boolean isSupportZoom() {
        return mPtzOpen;
    }

    /**
     * A cruise goes round the presets saved on the head: one without presets has none.
     */
    @Override
    public boolean isSupportCruise() {
        return mPtzOpen && !isPresetEmpty();
    }

    @Override
    public boolean isSupportGuardPosition() {
        return mPresetOpen;
    }

    @Override
    public boolean isGuardEnable() {
        // Guard position is never enabled here, and its index is always -1.
        return false;
    }

    @Override
    public int getGuardIndex() {
        return -1;
    }

    @Override
    public void setEnabled(boolean isEnable) {
        mEnabled = isEnable;
        if (!isEnable) {
            // Disabling also ends a held move.
            stop();
        }
    }

    @Override
    public void setSpeed(int ptzSpeed) {
        // Clamped: 0 becomes 1, and 15 becomes 10.
        mSpeed = Math.max(MIN_SPEED, Math.min(MAX_SPEED, ptzSpeed));
        if (mView != null) {
            mView.updateSpeedDialog(mSpeed);
        }
    }

    public int getSpeed() {
        return mSpeed;
    }

    @Override
    public String getEseeId() {
        return mDevice.getUID();
    }

    @Override
    public void selectChannel(int channel) {
        stop();
        mChannel = channel;
    }

    @Override
    public void configSpeed() {
        // Re-applies the current speed, which also pushes it to the speed dialog.
        setSpeed(mSpeed);
    }

    private void hold(final int direction) {
        // A new direction replaces any pending repeat instead of adding a second one.
        stop();
        if (!mEnabled || !mPtzOpen) {
            return;
        }
        mRepeat = new Runnable() {
            @Override
            public void run() {
                ptz().move(direction, mSpeed);
                // Reposts itself until stop() removes it; the call to run() below makes the first
                // step at once.
                mHandler.postDelayed(this, REPEAT_MS);
            }
        };
        mRepeat.run();
    }

    @Override
    public void moveLeft() {
        hold(PTZControl.LEFT);
    }

    @Override
    public void moveRight() {
        hold(PTZControl.RIGHT);
    }

    @Override
    public void moveUp() {
        hold(PTZControl.UP);
    }

    @Override
    public void moveDown() {
        hold(PTZControl.DOWN);
    }

    @Override
    public void stop() {
        if (mRepeat != null) {
            mHandler.removeCallbacks(mRepeat);
            mRepeat = null;
        }
    }

    @Override
    public void zoomIn() {
        // One step per press, with no repeat, so stop() does not end zooming.
        ptz().zoom(1);
    }

    @Override
    public void zoomOut() {
        ptz().zoom(-1);
    }

    @Override
    public void scaleIn(float... point) {
        // The point is not used; this only zooms in one step.
        zoomIn();
    }

    @Override
    public void scaleOut(float... point) {
        zoomOut();
    }

    @Override
    public void scaleStop() {
        stop();
    }

    @Override
    public void focusNear() {
        ptz().focus(-1);
    }

    @Override
    public void focusFar() {
        ptz().focus(1);
    }

    /**
     * The self check sweeps the head to its home position.
     */
    @Override
    public void selfCheck() {
        stop();
        // The move amounts are the head's current pan and tilt, not mSpeed.
        ptz().move(PTZControl.LEFT, ptz().getPan());
        ptz().move(PTZControl.DOWN, ptz().getTilt());
    }

    @Override
    public void speedLevelSetting() {
        if (mView != null) {
            mView.showSpeedLevelDialog();
        }
    }

    public List<PTZPreset> getPresets() {
        return ptz().getPresets();
    }

    @Override
    public boolean isPresetEmpty() {
        return ptz().getPresets().isEmpty();
    }

    @Override
    public void loadPresetIfChanged() {
        // Refreshes only on a version change, so repeated calls without edits do not reload the
        // view.
        if (mPresets == null || mPresetVersion != ptz().getPresetVersion()) {
            mPresets = ptz().getPresets();
            mPresetVersion = ptz().getPresetVersion();
            if (mView != null) {
                mView.showPresetResult(mPresets, null);
            }
        }
    }

    /**
     * The lowest preset number not in use yet, or -1 when all are taken.
     */
    @Override
    public int genNextPresetPosition() {
        // Searches from 1 up to the maximum: with presets at 1, 2 and 4 it returns 3.
        for (int position = 1; position <= PTZControlContact.MAX_PTZ_PRESET_NUMBER; position++) {
            if (find(position) == null) {
                return position;
            }
        }
        return -1;
    }

    @Override
    public void capture4Preset() {
        if (mView != null) {
            int next = genNextPresetPosition();
            // When all positions are taken, the text is "-1".
            mView.showNewPresetCapture(false, String.valueOf(next));
        }
    }

    @Override
    public void addPreset(int position) {
        // Accepts 0 through the maximum; out-of-range positions are ignored.
        if (position < 0 || position > PTZControlContact.MAX_PTZ_PRESET_NUMBER) {
            return;
        }
        stop();
        // The preset is named after its position, for example "3".
        ptz().addPreset(position, String.valueOf(position));
        loadPresetIfChanged();
    }

    @Override
    public PTZPreset addPreset(String name) {
        int position = genNextPresetPosition();
        // Null when every position is taken.
        if (position < 0) {
            return null;
        }
        stop();
        PTZPreset preset = ptz().addPreset(position, name);
        loadPresetIfChanged();
        return preset;
    }

    @Override
    public void go(int position) {
        stop();
        ptz().gotoPreset(position);
    }

    @Override
    public boolean checkPresetNameExit(String name) {
        for (PTZPreset preset : ptz().getPresets()) {
            // An exact, case-sensitive match on the name.
            if (preset.getName().equals(name)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void removePreset(int position) {
        // The list reloads only if the head's preset version changed.
        ptz().removePreset(position);
        loadPresetIfChanged();
    }

    private PTZPreset find(int position) {
        for (PTZPreset preset : ptz().getPresets()) {
            if (preset.getPosition() == position) {
                return preset;
            }
        }
        return null;
    }
}
