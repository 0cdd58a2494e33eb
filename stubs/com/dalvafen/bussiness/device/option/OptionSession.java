// Stand-in for the camera SDK (com.dalvafen.bussiness, not available): a settings session of a camera
// (Options.restoreSession()). Each call records a change that reads with latest = true answer at
// once; commit() hands the changes to the camera, which then holds them.
package com.dalvafen.bussiness.device.option;

import com.dalvafen.bussiness.listener.CommandResultListener;

public class OptionSession {

    private final Options mOptions;

    OptionSession(Options options) {
        mOptions = options;
    }

    private OptionSession set(String key, Object value) {
        mOptions.mPending.put(key, value);
        return this;
    }

    public OptionSession enableMotionRecord(boolean enable) {
        return set(Options.MOTION_RECORD, enable);
    }

    public OptionSession enableTimeRecord(boolean enable) {
        return set(Options.TIME_RECORD, enable);
    }

    /**
     * @param json seven 24-bit hour masks, Sunday first, as a JSON array
     */
    public OptionSession setTimeRecordSch(String json) {
        return set(Options.TIME_RECORD_SCH, json);
    }

    public OptionSession setRecordSchedule(String json) {
        return set(Options.RECORD_SCHEDULE, json);
    }

    public OptionSession setWTSchEnable(boolean enable, int channel) {
        return set(Options.WT_SCH_ENABLE + channel, enable);
    }

    /**
     * @param json seven 24-bit hour masks, Sunday first, as a JSON array
     */
    public OptionSession setWTSch(String json, int channel) {
        return set(Options.WT_SCH + channel, json);
    }

    /**
     * @param custom true once a custom tone was sent to the camera, false for its built-in ring
     */
    public OptionSession customMotionRing(boolean custom, boolean isGateway) {
        return set(Options.MOTION_RING_CUSTOM, custom);
    }

    public OptionSession setLightAlarmDuration(int seconds) {
        return set(Options.LIGHT_ALARM_DURATION, seconds);
    }

    public OptionSession setWorkMode(int workMode) {
        return set(Options.WORK_MODE, workMode);
    }

    public OptionSession setInputVolume(int volume) {
        return set(Options.INPUT_VOLUME, volume);
    }

    public OptionSession setOutputVolume(int volume) {
        return set(Options.OUTPUT_VOLUME, volume);
    }

    public OptionSession setPassword(String password) {
        return set(Options.PASSWORD, password);
    }

    public OptionSession setMountMode(int mountMode) {
        return set(Options.MOUNT_MODE, mountMode);
    }

    public OptionSession enablePIR(boolean enable, int channel) {
        return set(Options.PIR_ENABLE + channel, enable);
    }

    public OptionSession setCordonArea(int mode, String json, int channel) {
        set(Options.CORDON_MODE + channel, mode);
        return set(Options.CORDON_AREA + channel, json);
    }

    /**
     * Whether changes are waiting for commit().
     */
    public boolean hasChanges() {
        return !mOptions.mPending.isEmpty();
    }

    /**
     * The camera takes every change made in this session; the result (0) comes on the main thread.
     */
    public void commit(CommandResultListener listener) {
        mOptions.mState.putAll(mOptions.mPending);
        mOptions.mPending.clear();
        mOptions.mDevice.post(listener, 0);
    }
}
