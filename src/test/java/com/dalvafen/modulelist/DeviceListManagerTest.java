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
import com.dalvafen.http.pojo.device.PackageListInfo;
import com.dalvafen.modulelist.manager.DeviceListManager;
import com.dalvafen.modulelist.pojo.wrapper.DeviceLTE;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // INTERIM: until the whole app compiles
public class DeviceListManagerTest {

    private final DeviceListManager mManager = DeviceListManager.getDefault();
    private final int[] mResult = {Integer.MIN_VALUE};
    private final CommandResultListener mListener = new CommandResultListener() {
        @Override
        public void onCommandResult(String mac, int result, int extra) {
            mResult[0] = result;
        }
    };

    @Test
    public void holdsAndFindsDevicesOncePerUid() {
        DeviceWrapper added = mManager.addDevice("LIST0001", "Door", "pwd", 1, false);

        assertSame(added, mManager.findDevice("LIST0001"));
        assertEquals("Door", mManager.findDevice("LIST0001").getNickname());
        assertTrue(mManager.getList().contains(added));
        // The same UID again is refused and the list keeps the first device.
        assertNull(mManager.addDevice("LIST0001", "Other", "pwd", 1, false));
        assertEquals(1, countUid("LIST0001"));
        assertNull(mManager.findDevice("UNKNOWN"));

        assertTrue(mManager.removeDevice("LIST0001"));
        assertNull(mManager.findDevice("LIST0001"));
    }

    @Test
    public void sessionWriteIsReadBackAndCommittedToTheCamera() {
        Options options = mManager.addDevice("LIST0002", "Yard", "pwd", 2, false).getDevice().getOptions();
        OptionSession session = options.restoreSession();

        session.setLightAlarmDuration(25).setWTSch("[1,2,3,4,5,6,16777215]", 1);
        // Read as the screens do (latest): the change shows at once; the camera still holds its own.
        assertEquals(25, options.getLightAlarmDuration(true).intValue());
        assertEquals(10, options.getLightAlarmDuration(false).intValue());
        assertEquals(Arrays.asList(1, 2, 3, 4, 5, 6, 0xFFFFFF), options.getWTSch(true, 1));
        assertEquals(Arrays.asList(0, 0, 0, 0, 0, 0, 0), options.getWTSch(true, 0));
        assertSame(session, options.restoreSession());

        session.commit(mListener);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, mResult[0]);
        assertEquals(25, options.getLightAlarmDuration(false).intValue());
        assertFalse(session.hasChanges());
        // A channel the camera lacks reports nothing.
        assertNull(options.isWTSchEnable(true, 2));
    }

    @Test
    public void lteListsTheCardsPackagesByStatus() {
        DeviceLTE lte = (DeviceLTE) mManager.addDevice("LIST0003", "Car", "pwd", 1, false).getLTE();
        lte.refreshPackList(mListener);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(-1, mResult[0]);

        lte.setPackList(Arrays.asList(pack(0), pack(1), pack(1), pack(2)));
        lte.refreshPackList(mListener);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, mResult[0]);
        List<PackageListInfo.DataBean> available = lte.getPackList(1);
        assertEquals(2, available.size());
        assertEquals(1, lte.getPackList(2).size());
    }

    private int countUid(String uid) {
        int count = 0;
        for (DeviceWrapper wrapper : mManager.getList()) {
            if (uid.equals(wrapper.getUID())) {
                count++;
            }
        }
        return count;
    }

    private static PackageListInfo.DataBean pack(int status) {
        PackageListInfo.DataBean bean = new PackageListInfo.DataBean();
        bean.setStatus(status);
        return bean;
    }
}
