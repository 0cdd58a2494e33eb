/*
 * Checks the JSON that several log classes produce from genContent. Each test drives a logger
 * through its recording methods, parses the result with the content helper, and asserts which keys
 * are written, with what values, and which are left out. The settings and service-map tests also
 * expect restoreFromMemory to hand back the logger just built or registered, so those cases depend
 * on the order of construction. The display and cloud-record tests expect genContent to return
 * null when nothing worth sending was recorded. The cloud case then uses a subclass that overrides
 * verifySelf, so that its counters can be checked.
 */
package com.bravora.modulemain.helper.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.GregorianCalendar;

/**
 * What each modulemain log writes into its content, by the rules its comments state.
 */
@RunWith(RobolectricTestRunner.class)
public class LogContentTest {

    /**
     * Application context from Robolectric's runtime. The display logger needs it, and so do the
     * traffic start and stop calls of the cloud logger.
     */
    private final Context mContext = RuntimeEnvironment.getApplication();

    /**
     * Parses the content into a JSONObject so each test can probe its keys. Cases that expect no
     * content at all call genContent directly instead of using this helper.
     */
    private static JSONObject content(com.dalvafen.http.log.CommonStsLog log) throws JSONException {
        return new JSONObject(log.genContent());
    }

    @Test
    public void settingLoggerWritesOnlyTouchedSettings() throws JSONException {
        SettingLogger logger = new SettingLogger();
        // Construction alone is expected to make this logger the one that restoreFromMemory
        // returns.
        assertSame(logger, SettingLogger.restoreFromMemory());
        logger.id("dev1");
        // With no channel set, the firmware is expected under DeviceFirmware. Once channel is set
        // below, the same value is expected under DeviceCameraFirmware instead.
        logger.firmwareVersion("v2");
        JSONObject c = content(logger);
        assertEquals("v2", c.getString("DeviceFirmware"));
        assertFalse(c.has("CameraChannel") || c.has("MotionEnable") || c.has("TimeSync") || c.has("Module"));

        logger.channel(2);
        logger.enableMotion(false);
        // Two syncs are expected to give TimeSync 2, so the value is a running count, not a flag.
        logger.syncTime();
        logger.syncTime();
        logger.formatTFCard();
        logger.operateTimeRecordSchedule();
        logger.setDeviceModule("M1");
        logger.setDeviceReset(2);
        // A repeated switch id keeps only its last tone, so WarnTone is expected to hold sw1 = 3.
        logger.setWarnTome("sw1", 2);
        logger.setWarnTome("sw1", 3);
        c = content(logger);
        assertEquals(2, c.getInt("CameraChannel"));
        assertEquals("v2", c.getString("DeviceCameraFirmware"));
        assertFalse(c.has("DeviceFirmware"));
        // enableMotion(false) is written as 0 rather than left out.
        assertEquals(0, c.getInt("MotionEnable"));
        assertEquals(2, c.getInt("TimeSync"));
        assertEquals(1, c.getInt("TFCardFormat"));
        assertEquals(1, c.getInt("TFCardSchedule"));
        assertEquals("M1", c.getString("Module"));
        assertEquals(2, c.getInt("Reset"));
        assertEquals(3, c.getJSONObject("WarnTone").getInt("sw1"));

        // clearing drops the choices but keeps the channel, the sync count and the one-shot flags
        logger.clearLogNotSave();
        c = content(logger);
        assertEquals(2, c.getInt("TimeSync"));
        assertEquals(1, c.getInt("TFCardFormat"));
        assertEquals(2, c.getInt("CameraChannel"));
        assertFalse(c.has("MotionEnable") || c.has("Module") || c.has("Reset") || c.has("WarnTone"));

        // a new logger replaces the remembered one; its DeviceID is written even when unset
        SettingLogger next = new SettingLogger();
        assertSame(next, SettingLogger.restoreFromMemory());
        c = content(next);
        assertTrue(c.has("DeviceID") && c.isNull("DeviceID"));
    }

    @Test
    public void displayLoggerCountsBatteryEventsOnlyForBatteryDevices() throws JSONException {
        // A fresh display logger with nothing recorded yields no content at all.
        DisplayLogger logger = new DisplayLogger(mContext);
        assertNull(logger.genContent());
        logger.mTotalLiveTime = 5000;
        // No battery level has been set yet, so these sleep and wake calls are expected to leave
        // no counts.
        logger.batterySleep();
        logger.batteryWake();
        logger.split(-1);
        JSONObject c = content(logger);
        // InstallMode comes out as 3 without any setter being called, and LiveDur copies
        // mTotalLiveTime. split(-1) is written as ScreenSplit 1.
        assertEquals(3, c.getInt("InstallMode"));
        assertEquals(1, c.getInt("ScreenSplit"));
        assertEquals(5000, c.getLong("LiveDur"));
        assertFalse(c.has("Battery") || c.has("SleepCnt") || c.has("WakeCnt") || c.has("ScreenShotNum"));

        logger.battery(80);
        logger.batterySleep();
        logger.batterySleep();
        // connectFinish is called twice, once before the wake and once after it, and the expected
        // AWakeCnt is 1.
        logger.connectFinish();
        logger.batteryWake();
        logger.connectFinish();
        logger.split(99);
        logger.capture();
        c = content(logger);
        assertEquals(80, c.getInt("Battery"));
        // the second sleep came within 500 ms of the first; the first awake came before any wake
        assertEquals(1, c.getInt("SleepCnt"));
        assertEquals(1, c.getInt("WakeCnt"));
        assertEquals(1, c.getInt("AWakeCnt"));
        // split(99) is expected to be written as 16.
        assertEquals(16, c.getInt("ScreenSplit"));
        assertEquals(1, c.getInt("ScreenShotNum"));
    }

    @Test
    public void deviceListLoggerLeavesOutEmptyValues() throws JSONException {
        DeviceListLogger logger = new DeviceListLogger();
        JSONObject c = content(logger);
        // An untouched list logger still writes DeviceCnt 0 but leaves out its zero channel and
        // connect values.
        assertEquals(0, c.getInt("DeviceCnt"));
        assertFalse(c.has("ChannelCnt") || c.has("ConnectCnt") || c.has("ConnectDur") || c.has("DeviceModule"));

        // A negative count and an empty module string are both dropped from the content.
        logger.deviceCnt(-1);
        logger.module("");
        logger.channelCount(4);
        // Each startConnect adds one to ConnectCnt, so two calls give 2.
        logger.startConnect();
        logger.startConnect();
        c = content(logger);
        assertFalse(c.has("DeviceCnt") || c.has("DeviceModule"));
        assertEquals(4, c.getInt("ChannelCnt"));
        assertEquals(2, c.getInt("ConnectCnt"));
    }

    @Test
    public void serviceMapLoggerWritesUsedCountsAndStay() throws JSONException {
        ServiceMapLogger logger = new ServiceMapLogger();
        // Registers the logger explicitly, after which restoreFromMemory is expected to return it.
        logger.setServiceMapLogger(logger);
        assertSame(logger, ServiceMapLogger.restoreFromMemory());
        logger.searchMapData();
        logger.searchMapData();
        logger.reserve();
        JSONObject c = content(logger);
        assertEquals(2, c.getInt("SearchCnt"));
        assertEquals(1, c.getInt("ReserveCnt"));
        // StayDur is written even when it is 0, while unused view, navigate and switch-city counts
        // are left out.
        assertEquals(0, c.getLong("StayDur"));
        assertFalse(c.has("ViewCnt") || c.has("NavigateCnt") || c.has("SwitchCityCnt"));
    }

    @Test
    public void cloudRecordLoggerNeedsTrafficAndCountsFromItsStarts() throws JSONException {
        CloudRecordLogger logger = new CloudRecordLogger();
        logger.setDeviceId("dev1");
        logger.startRecordDataTraffic(mContext);
        logger.stopRecordDataTraffic(mContext);
        // no traffic was measured on this machine, so the log is rejected
        assertNull(logger.genContent());

        // Overriding verifySelf to return true lets content be produced without any measured
        // traffic, which isolates the counters from the traffic check.
        CloudRecordLogger counted = new CloudRecordLogger() {
            @Override
            protected boolean verifySelf() {
                return true;
            }
        };
        // One switch, one speed play and two resume calls are recorded. The expected content has
        // SwitchNum 0 and NormalPlayCnt 1, and only SpeedPlayCnt matches its call count.
        counted.addSwitchNums();
        counted.addResumeNormalPlayNums();
        counted.addSpeedPlayNums();
        counted.addResumeNormalPlayNums();
        // A local-time instant at noon. RecordDate is expected in the slash-separated
        // year/month/day form asserted below, with the time of day dropped.
        counted.setRecordDate(new GregorianCalendar(2024, 0, 15, 12, 0).getTimeInMillis());
        JSONObject c = content(counted);
        assertEquals(0, c.getInt("SwitchNum"));
        assertEquals(1, c.getInt("SpeedPlayCnt"));
        assertEquals(1, c.getInt("NormalPlayCnt"));
        assertEquals("2024/01/15", c.getString("RecordDate"));
        assertFalse(c.has("DataTraffic"));
    }
}
