/*
 * Opens the nickname step with a device's id and password, as the scan screen hands them over. It
 * checks the hint derived from the id and that a nickname over the byte limit is cut as it is
 * typed. It also checks that saving adds the device under the cut name to the shared device list
 * and finishes the screen.
 */
package com.dalvafen.device.activity.server;

import android.content.Intent;
import android.widget.EditText;

import com.dalvafen.device.R;
import com.dalvafen.device.pojo.DeviceSetupInfo;
import com.dalvafen.modulelist.manager.DeviceListManager;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.generalcomp.yunshiyun.Screens.clearDevices;
import static com.generalcomp.yunshiyun.Screens.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The nickname step as the scan screen starts it, with the device's id and password.
 */
@RunWith(RobolectricTestRunner.class)
public class AddDeviceSuccessActivityTest {

    @Before
    public void setUp() {
        // The device list is shared across tests, so it is emptied first; the lookup after the
        // save then finds only this test's device.
        clearDevices();
    }

    @Test
    public void aNickOver25BytesIsCutAndTheDeviceIsAddedUnderIt() {
        DeviceSetupInfo info = new DeviceSetupInfo();
        info.setEseeId("7700112233");
        info.setPassword("pw1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddDeviceSuccessActivity.class)
                .putExtra("INTENT_SETUP_INFO", info);
        AddDeviceSuccessActivity activity = Robolectric.buildActivity(AddDeviceSuccessActivity.class, intent).setup().get();
        EditText nickEdt = activity.findViewById(R.id.nick_edt);
        // The hint is a fixed prefix plus the last four digits of the id: "7700112233" gives
        // "2233".
        assertEquals("IPCAM_2233", nickEdt.getHint().toString());

        // "客厅" is 6 bytes in UTF-8: 6 + 22 letters is over the limit, so 3 letters are cut.
        nickEdt.setText("客厅abcdefghijklmnopqrstuv");
        // The cut happens when the text is set, before any save, so the field itself never holds
        // more than 25 bytes.
        assertEquals("客厅abcdefghijklmnopqrs", nickEdt.getText().toString());
        // The title bar's right button saves the device and closes the screen.
        click(activity.findViewById(R.id.common_title_right_fl));

        DeviceWrapper device = DeviceListManager.getDefault().findDevice("7700112233");
        assertEquals("客厅abcdefghijklmnopqrs", device.getNickname());
        // The device is saved with a single channel.
        assertEquals(1, device.getChannelCount());
        assertTrue(activity.isFinishing());
    }
}
