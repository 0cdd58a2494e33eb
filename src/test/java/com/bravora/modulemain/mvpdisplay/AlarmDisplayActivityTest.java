package com.bravora.modulemain.mvpdisplay;

import static com.generalcomp.yunshiyun.Screens.EVERY_HOUR;
import static com.generalcomp.yunshiyun.Screens.addRecordingCamera;
import static com.generalcomp.yunshiyun.Screens.clearDevices;
import static com.generalcomp.yunshiyun.Screens.idleFor;
import static com.generalcomp.yunshiyun.Screens.open;
import static com.generalcomp.yunshiyun.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;
import android.widget.SeekBar;

import com.bravora.modulemain.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
        extras.putString("uid_key", "ALARM-CLIP");
        extras.putInt("channel", 0);
        extras.putLong("alarm_time", System.currentTimeMillis() - 600 * 1000L);
        Activity activity = open("com.bravora.modulemain.mvpdisplay.activity.AlarmDisplayActivity", extras);

        // The camera has recorded on since the alarm: ten minutes to play, not one second.
        assertTrue(((SeekBar) activity.findViewById(R.id.person_alarm_progress_sb)).getMax() >= 600);
        idleFor(3500);
        assertEquals("00:03", text(activity, R.id.person_alarm_display_progress_tv));
    }
}
