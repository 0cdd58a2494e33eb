// Stand-in for the camera SDK (com.dalvafen.bussiness, not available): the settings a camera holds.
// Reads answer from what the camera holds; with latest = true a value set through the session
// (restoreSession()) and not yet committed is answered first, with latest = false only what the
// camera holds. A value the camera does not report is null.
package com.dalvafen.bussiness.device.option;

import com.dalvafen.bussiness.device.MonitorDevice;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Options {

    static final String MOTION_RECORD = "motionRecord";
    static final String TIME_RECORD = "timeRecord";
    static final String TIME_RECORD_SCH = "timeRecordSch";
    static final String RECORD_SCHEDULE = "recordSchedule";
    static final String WT_SCH_ENABLE = "wtSchEnable#";
    static final String WT_SCH = "wtSch#";
    static final String MOTION_RING_CUSTOM = "motionRingCustom";
    static final String LIGHT_ALARM_DURATION = "lightAlarmDuration";
    static final String WORK_MODE = "workMode";
    static final String INPUT_VOLUME = "inputVolume";
    static final String OUTPUT_VOLUME = "outputVolume";
    static final String PASSWORD = "password";
    static final String MOUNT_MODE = "mountMode";
    static final String CORDON_MODE = "cordonMode#";
    static final String CORDON_AREA = "cordonArea#";
    static final String PIR_ENABLE = "pirEnable#";

    private static final String EMPTY_WEEK = "[0,0,0,0,0,0,0]";

    final MonitorDevice mDevice;
    /** What the camera holds. */
    final Map<String, Object> mState = new HashMap<>();
    /** Set through the session and not committed yet. */
    final Map<String, Object> mPending = new HashMap<>();
    private final List<String> mWorkModes = new ArrayList<>();
    /** The ICCID of the SIM card the camera holds; a reset leaves the card in. */
    private String mICCID;
    private OptionSession mSession;

    /**
     * A camera fresh from setup: recording and custom tones off, empty schedules, normal work
     * mode, mid volumes, a 10 s light alarm, the password it was set up with.
     */
    public Options(MonitorDevice device, int channelCount, String password) {
        mDevice = device;
        mState.put(MOTION_RECORD, false);
        mState.put(TIME_RECORD, false);
        mState.put(TIME_RECORD_SCH, EMPTY_WEEK);
        mState.put(RECORD_SCHEDULE, "[]");
        mState.put(MOTION_RING_CUSTOM, false);
        mState.put(LIGHT_ALARM_DURATION, 10);
        mState.put(WORK_MODE, 0);
        mState.put(INPUT_VOLUME, 50);
        mState.put(OUTPUT_VOLUME, 50);
        mState.put(PASSWORD, password == null ? "" : password);
        mState.put(MOUNT_MODE, 0);
        for (int ch = 0; ch < channelCount; ch++) {
            mState.put(WT_SCH_ENABLE + ch, false);
            mState.put(WT_SCH + ch, EMPTY_WEEK);
            mState.put(CORDON_MODE + ch, 0);
            mState.put(CORDON_AREA + ch, "[]");
            mState.put(PIR_ENABLE + ch, false);
        }
    }

    /**
     * Back to the settings fresh from setup (the password stays); changes not committed are dropped.
     */
    public void resetToDefaults() {
        Options fresh = new Options(mDevice, mDevice.getChannelCount(), getPassword(false));
        mState.clear();
        mState.putAll(fresh.mState);
        mPending.clear();
    }

    @SuppressWarnings("unchecked")
    private <T> T read(boolean latest, String key) {
        if (latest && mPending.containsKey(key)) {
            return (T) mPending.get(key);
        }
        return (T) mState.get(key);
    }

    private List<Integer> readList(boolean latest, String key) {
        String json = read(latest, key);
        if (json == null) {
            return null;
        }
        return new Gson().fromJson(json, new TypeToken<List<Integer>>() {
        }.getType());
    }

    /**
     * The session that collects changes for this camera; the same one until it is committed.
     */
    public OptionSession restoreSession() {
        if (mSession == null) {
            mSession = new OptionSession(this);
        }
        return mSession;
    }

    public Boolean isMotionRecordEnabled(boolean latest) {
        return read(latest, MOTION_RECORD);
    }

    public Boolean isTimeRecordEnabled(boolean latest) {
        return read(latest, TIME_RECORD);
    }

    /**
     * Seven 24-bit hour masks, Sunday first.
     */
    public List<Integer> getTimeRecordSch(boolean latest) {
        return readList(latest, TIME_RECORD_SCH);
    }

    /**
     * The record schedules as the JSON they were set with.
     */
    public String getRecordSchedule(boolean latest) {
        return read(latest, RECORD_SCHEDULE);
    }

    public Boolean isWTSchEnable(boolean latest, int channel) {
        return read(latest, WT_SCH_ENABLE + channel);
    }

    /**
     * The warning-tone schedule of a channel: seven 24-bit hour masks, Sunday first.
     */
    public List<Integer> getWTSch(boolean latest, int channel) {
        return readList(latest, WT_SCH + channel);
    }

    public Boolean isMotionRingCustom(boolean latest) {
        return read(latest, MOTION_RING_CUSTOM);
    }

    public Integer getLightAlarmDuration(boolean latest) {
        return read(latest, LIGHT_ALARM_DURATION);
    }

    /**
     * The work modes the camera supports besides the normal ones (e.g. "ultraLowPowerMode").
     */
    public List<String> getWorkModes() {
        return new ArrayList<>(mWorkModes);
    }

    /**
     * Declares the work modes the camera supports.
     */
    public void setSupportedWorkModes(String... modes) {
        mWorkModes.clear();
        mWorkModes.addAll(Arrays.asList(modes));
    }

    /**
     * The ICCID of the SIM card the camera holds, null when it holds none.
     */
    public String getICCID() {
        return mICCID;
    }

    /**
     * Puts a SIM card with this ICCID into the camera (null takes it out).
     */
    public void insertSimCard(String iccid) {
        mICCID = iccid;
    }

    public Integer getWorkMode(boolean latest) {
        return read(latest, WORK_MODE);
    }

    public Integer getInputVolume(boolean latest) {
        return read(latest, INPUT_VOLUME);
    }

    public Integer getOutputVolume(boolean latest) {
        return read(latest, OUTPUT_VOLUME);
    }

    public String getPassword(boolean latest) {
        return read(latest, PASSWORD);
    }

    public Integer getMountMode(boolean latest) {
        return read(latest, MOUNT_MODE);
    }

    /**
     * @return the cordon mode of the channel (as set: e.g. rect or line)
     */
    public Integer getCordonMode(boolean latest, int channel) {
        return read(latest, CORDON_MODE + channel);
    }

    /**
     * The cordon area of the channel as the JSON it was set with.
     */
    public String getCordonArea(boolean latest, int channel) {
        return read(latest, CORDON_AREA + channel);
    }

    /**
     * Whether the channel's PIR (body heat) detection is on.
     */
    public Boolean isPIREnable(boolean latest, int channel) {
        return read(latest, PIR_ENABLE + channel);
    }
}
