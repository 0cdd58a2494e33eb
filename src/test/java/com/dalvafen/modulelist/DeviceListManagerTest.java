/*
 * Checks the app-wide device list and a camera's option session. Devices are held once per UID and
 * found by it. Option writes made in a session read back at once as the latest value, while the
 * camera keeps its own value until commit runs on the main looper. Each test empties the shared
 * list first.
 */
package com.dalvafen.modulelist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dalvafen.bussiness.device.option.OptionSession;
import com.dalvafen.bussiness.device.option.Options;
import com.dalvafen.bussiness.listener.CommandResultListener;
import com.dalvafen.modulelist.manager.DeviceListManager;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;
import com.generalcomp.yunshiyun.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class DeviceListManagerTest {

    private final DeviceListManager mManager = DeviceListManager.getDefault();
    /**
     * Starts at Integer.MIN_VALUE so an assertion can tell a callback that never ran from any
     * result it delivers.
     */
    private final int[] mResult = {Integer.MIN_VALUE};
    private final CommandResultListener mListener = new CommandResultListener() {
        @Override
        public void onCommandResult(String mac, int result, int extra) {
            mResult[0] = result;
        }
    };

    @Before
    public void setUp() {
        // The manager is one per process, so devices from an earlier test would otherwise still be
        // listed.
        Screens.clearDevices();
    }

    @Test
    public void holdsAndFindsDevicesOncePerUid() {
        DeviceWrapper added = mManager.addDevice("LIST0001", "Door", "pwd", 1, false);

        assertSame(added, mManager.findDevice("LIST0001"));
        assertEquals("Door", mManager.findDevice("LIST0001").getNickname());
        assertTrue(mManager.getList().contains(added));
        // The same UID again is refused and the list keeps the first device.
        assertNull(mManager.addDevice("LIST0001", "Other", "pwd", 1, false));
        assertEquals(1, mManager.getList().size());
        assertNull(mManager.findDevice("UNKNOWN"));

        assertTrue(mManager.removeDevice("LIST0001"));
        assertNull(mManager.findDevice("LIST0001"));
    }

    @Test
    public void sessionWriteIsReadBackAndCommittedToTheCamera() {
        // Two channels, 0 and 1, which is why channel 2 later reports nothing.
        Options options = mManager.addDevice("LIST0002", "Yard", "pwd", 2, false).getDevice().getOptions();
        OptionSession session = options.restoreSession();

        session.setLightAlarmDuration(25).setWTSch("[1,2,3,4,5,6,16777215]", 1);
        // Read as the screens do (latest): the change shows at once; the camera still holds its own.
        assertEquals(25, options.getLightAlarmDuration(true).intValue());
        assertEquals(10, options.getLightAlarmDuration(false).intValue());
        assertEquals(Arrays.asList(1, 2, 3, 4, 5, 6, 0xFFFFFF), options.getWTSch(true, 1));
        // The schedule written for channel 1 leaves channel 0 at seven zeros.
        assertEquals(Arrays.asList(0, 0, 0, 0, 0, 0, 0), options.getWTSch(true, 0));
        // While changes are pending, restoreSession hands back the same session rather than a
        // fresh one.
        assertSame(session, options.restoreSession());

        session.commit(mListener);
        // commit reports through the main looper, so the listener fires only once the looper is
        // idled.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, mResult[0]);
        assertEquals(25, options.getLightAlarmDuration(false).intValue());
        // After commit the camera value equals the written 25 and the session has nothing left to
        // send.
        assertFalse(session.hasChanges());
        // A channel the camera lacks reports nothing.
        assertNull(options.isWTSchEnable(true, 2));
    }
}
