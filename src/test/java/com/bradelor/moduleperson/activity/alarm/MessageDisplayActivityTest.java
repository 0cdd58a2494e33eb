/*
 * Robolectric tests of the alarm message screen, each opened for a camera registered through the
 * shared Screens helpers, with uid_key, channel 0 and an alarm time passed as extras. Each test
 * starts from an empty device list and checks one behavior: playback progress after the alarm, the
 * length of a recorded clip, and audio being off once the screen is destroyed.
 */
package com.bradelor.moduleperson.activity.alarm;

import static com.generalcomp.yunshiyun.Screens.EVERY_HOUR;
import static com.generalcomp.yunshiyun.Screens.addRecordingCamera;
import static com.generalcomp.yunshiyun.Screens.clearDevices;
import static com.generalcomp.yunshiyun.Screens.click;
import static com.generalcomp.yunshiyun.Screens.idleFor;
import static com.generalcomp.yunshiyun.Screens.open;
import static com.generalcomp.yunshiyun.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.widget.SeekBar;

import com.bradelor.moduleperson.R;
import com.dalvafen.bussiness.device.MonitorDevice;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class MessageDisplayActivityTest {

    @Before
    public void setUp() {
        // Starts each test from an empty device list, so cameras added by another test cannot
        // affect which device the screen finds.
        clearDevices();
    }

    @Test
    public void anAlarmMessagesVideoPlays() {
        addRecordingCamera("MSG-CLIP", "Gate", 2, EVERY_HOUR);
        Bundle extras = new Bundle();
        extras.putString("uid_key", "MSG-CLIP");
        extras.putInt("channel", 0);
        // The product is 120 * 1000L = 120000 ms, two minutes before now, computed as a long.
        extras.putLong("alarm_time", System.currentTimeMillis() - 120 * 1000L);
        Activity activity = open("com.bradelor.moduleperson.activity.alarm.MessageDisplayActivity", extras);

        // The recording the camera made at the alarm plays on from there.
        idleFor(2500);
        // After 2500 ms of idle time the label reads 00:02, so it shows whole seconds and drops
        // the half second.
        assertEquals("00:02", text(activity, R.id.person_alarm_display_progress_tv));
    }

    @Test
    public void recordingTheClipStopsAtTheRecordsEnd() throws Exception {
        addRecordingCamera("MSG-REC", "Gate", 2, EVERY_HOUR);
        Bundle extras = new Bundle();
        extras.putString("uid_key", "MSG-REC");
        extras.putInt("channel", 0);
        extras.putLong("alarm_time", System.currentTimeMillis() - 3000L);
        Activity activity = open("com.bradelor.moduleperson.activity.alarm.MessageDisplayActivity", extras);
        click(activity, R.id.person_alarm_record_cb);
        // The seek bar's max is taken as the clip length in seconds; the wait below runs three
        // seconds past it, so any recording beyond the end would be counted.
        int clipSeconds = ((SeekBar) activity.findViewById(R.id.person_alarm_progress_sb)).getMax();
        idleFor((clipSeconds + 3) * 1000L);

        // One frame a second of the clip, none from past its end.
        File[] clips = activity.getExternalFilesDir(Environment.DIRECTORY_MOVIES).listFiles();
        // Reads the first file in the app's movies folder and compares its line count with the
        // clip length from the seek bar.
        assertEquals(clipSeconds, Files.readAllLines(clips[0].toPath()).size());
    }

    @Test
    public void soundTurnedOnIsOffOnceTheScreenCloses() {
        MonitorDevice camera = addRecordingCamera("MSG-SOUND", "Gate", 2, EVERY_HOUR);
        // Built with an ActivityController instead of open so the test can drive the lifecycle
        // itself; setup() takes the screen through create, start and resume.
        ActivityController<MessageDisplayActivity> screen = Robolectric.buildActivity(MessageDisplayActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MessageDisplayActivity.class).putExtra("uid_key", "MSG-SOUND")
                        .putExtra("channel", 0).putExtra("alarm_time", System.currentTimeMillis() - 120 * 1000L)).setup();
        click(screen.get(), R.id.person_alarm_voice_tv);
        // Audio state is read from the camera object that addRecordingCamera returned, on channel
        // 0 as passed in the intent.
        assertTrue(camera.isAudioEnabled(0));

        // Drives the screen through pause, stop and destroy in that order; the check below only
        // needs audio to be off by the end of the chain.
        screen.pause().stop().destroy();
        assertFalse(camera.isAudioEnabled(0));
    }
}
