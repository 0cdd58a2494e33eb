// Stand-in for the camera SDK (com.dalvafen.bussiness, not available): the pan/tilt/zoom head of a
// camera. Moves change its position; presets store a position under a number and name and go back
// to it.
package com.dalvafen.bussiness.device.ptz;

import java.util.ArrayList;
import java.util.List;

public class PTZControl {

    public static final int UP = 0;
    public static final int DOWN = 1;
    public static final int LEFT = 2;
    public static final int RIGHT = 3;

    private int mPan;
    private int mTilt;
    private int mZoom = 1;
    private int mFocus;
    private int mPresetVersion;
    private final List<PTZPreset> mPresets = new ArrayList<>();

    /**
     * One step of the given speed in a direction. Pan wraps round 0..359; tilt stays in -90..90.
     */
    public void move(int direction, int speed) {
        switch (direction) {
            case UP:
                mTilt = Math.min(90, mTilt + speed);
                break;
            case DOWN:
                mTilt = Math.max(-90, mTilt - speed);
                break;
            case LEFT:
                mPan = ((mPan - speed) % 360 + 360) % 360;
                break;
            case RIGHT:
                mPan = (mPan + speed) % 360;
                break;
            default:
        }
    }

    /**
     * @param step positive zooms in, negative zooms out; zoom stays at 1 or more
     */
    public void zoom(int step) {
        mZoom = Math.max(1, mZoom + step);
    }

    /**
     * @param step positive focuses far, negative near
     */
    public void focus(int step) {
        mFocus += step;
    }

    public int getPan() {
        return mPan;
    }

    public int getTilt() {
        return mTilt;
    }

    public int getZoom() {
        return mZoom;
    }

    public int getFocus() {
        return mFocus;
    }

    public List<PTZPreset> getPresets() {
        return new ArrayList<>(mPresets);
    }

    /**
     * Changes each time the preset list changes, so a caller can tell whether to reload it.
     */
    public int getPresetVersion() {
        return mPresetVersion;
    }

    /**
     * Saves the current position under the number, replacing a preset already there.
     */
    public PTZPreset addPreset(int position, String name) {
        removePreset(position);
        PTZPreset preset = new PTZPreset(position, name, mPan, mTilt, mZoom);
        mPresets.add(preset);
        mPresetVersion++;
        return preset;
    }

    public boolean removePreset(int position) {
        for (int i = 0; i < mPresets.size(); i++) {
            if (mPresets.get(i).getPosition() == position) {
                mPresets.remove(i);
                mPresetVersion++;
                return true;
            }
        }
        return false;
    }

    /**
     * Moves to the preset's position; false when there is no preset with that number.
     */
    public boolean gotoPreset(int position) {
        for (PTZPreset preset : mPresets) {
            if (preset.getPosition() == position) {
                mPan = preset.mPan;
                mTilt = preset.mTilt;
                mZoom = preset.mZoom;
                return true;
            }
        }
        return false;
    }
}
