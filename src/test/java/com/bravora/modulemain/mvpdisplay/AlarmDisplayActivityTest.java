/*
 * Opens the alarm playback screen for a recording camera built by the shared Screens helpers, with
 * the alarm set ten minutes in the past. One test checks that the progress bar spans the whole
 * recording since the alarm and that the progress label advances with the simulated clock. The
 * other checks that sound switched on from the screen is off again once the activity is torn down.
 * clearDevices runs before each test so that cameras from one test do not leak into the next.
 */
package com.bravora.modulemain.mvpdisplay;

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
import android.widget.SeekBar;

import com.bravora.modulemain.R;
import com.bravora.modulemain.mvpdisplay.activity.AlarmDisplayActivity;
import com.dalvafen.bussiness.device.MonitorDevice;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AlarmDisplayActivityTest {

    @Before
    public void setUp() {
        clearDevices();
    }

    @Test
    public void anAlarmsClipPlaysToTheEndOfItsRecord() {
        addRecordingCamera("ALARM-CLIP", "Gate", 2, EVERY_HOUR);
        Bundle extras = new Bundle();
        // Extras the screen reads: the camera uid, the channel, and the alarm time in
        // milliseconds, here 600 seconds back.
        extras.putString("uid_key", "ALARM-CLIP");
        extras.putInt("channel", 0);
        extras.putLong("alarm_time", System.currentTimeMillis() - 600 * 1000L);
        Activity activity = open("com.bravora.modulemain.mvpdisplay.activity.AlarmDisplayActivity", extras);

        // The camera has recorded on since the alarm: ten minutes to play, not one second.
        assertTrue(((SeekBar) activity.findViewById(R.id.person_alarm_progress_sb)).getMax() >= 600);
        // After 3.5 s of simulated time the label is expected to read 00:03, counting whole
        // seconds only.
        idleFor(3500);
        assertEquals("00:03", text(activity, R.id.person_alarm_display_progress_tv));
    }

    @Test
    public void soundTurnedOnIsOffOnceTheScreenCloses() {
        MonitorDevice camera = addRecordingCamera("ALARM-SOUND", "Gate", 2, EVERY_HOUR);
        // Built with a controller rather than open, so the test can drive pause, stop and destroy
        // itself.
        ActivityController<AlarmDisplayActivity> screen = Robolectric.buildActivity(AlarmDisplayActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AlarmDisplayActivity.class).putExtra("uid_key", "ALARM-SOUND")
                        .putExtra("channel", 0).putExtra("alarm_time", System.currentTimeMillis() - 600 * 1000L)).setup();
        click(screen.get(), R.id.person_alarm_voice_tv);
        // Audio is checked on the camera object for channel 0, not on the button state.
        assertTrue(camera.isAudioEnabled(0));

        // Full teardown. The camera is checked only after destroy has run.
        screen.pause().stop().destroy();
        assertFalse(camera.isAudioEnabled(0));
    }
}
