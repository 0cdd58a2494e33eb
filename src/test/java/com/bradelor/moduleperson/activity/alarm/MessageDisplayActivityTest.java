package com.bradelor.moduleperson.activity.alarm;

import static com.generalcomp.yunshiyun.Screens.EVERY_HOUR;
import static com.generalcomp.yunshiyun.Screens.addRecordingCamera;
import static com.generalcomp.yunshiyun.Screens.clearDevices;
import static com.generalcomp.yunshiyun.Screens.idleFor;
import static com.generalcomp.yunshiyun.Screens.open;
import static com.generalcomp.yunshiyun.Screens.text;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.Bundle;

import com.bradelor.moduleperson.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MessageDisplayActivityTest {

    @Before
    public void setUp() {
        clearDevices();
    }

    @Test
    public void anAlarmMessagesVideoPlays() {
        addRecordingCamera("MSG-CLIP", "Gate", 2, EVERY_HOUR);
        Bundle extras = new Bundle();
        extras.putString("uid_key", "MSG-CLIP");
        extras.putInt("channel", 0);
        extras.putLong("alarm_time", System.currentTimeMillis() - 120 * 1000L);
        Activity activity = open("com.bradelor.moduleperson.activity.alarm.MessageDisplayActivity", extras);

        // The recording the camera made at the alarm plays on from there.
        idleFor(2500);
        assertEquals("00:02", text(activity, R.id.person_alarm_display_progress_tv));
    }
}
