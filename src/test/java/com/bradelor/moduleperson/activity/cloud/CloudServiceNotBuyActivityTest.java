/*
 * Robolectric test of where the screen shown without a cloud service sends the user. The rebind
 * row is clicked three times while the cloud state is changed between clicks through
 * CloudController and the device list, and the buy button is clicked last. Each click sees the
 * state the earlier steps left, so the steps cannot be reordered.
 */
package com.bradelor.moduleperson.activity.cloud;

import static com.generalcomp.yunshiyun.Screens.addCamera;
import static com.generalcomp.yunshiyun.Screens.clearDevices;
import static com.generalcomp.yunshiyun.Screens.click;
import static com.generalcomp.yunshiyun.Screens.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;

import com.bradelor.moduleperson.R;
import com.dalvafen.http.api.CloudController;
import com.dalvafen.http.api.OpenAPIManager;
import com.dalvafen.modulelist.manager.DeviceListManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CloudServiceNotBuyActivityTest {

    /**
     * Class name of the store screen in another module, compared as a string.
     */
    private static final String STORE = "com.bravora.modulemain.mvpdisplay.activity.CloudStoreActivity03";

    @Before
    public void setUp() {
        // which screen opens depends on the other devices in the list: only this test's
        clearDevices();
    }

    @Test
    public void rebindAndBuyGoWhereTheCloudAnswerPoints() throws Exception {
        addCamera("NOTBUY-1", "Door", 1);
        Bundle extras = new Bundle();
        extras.putString("uid_key", "NOTBUY-1");
        extras.putInt("channel", 0);
        // Opens the screen for the camera just added, on channel 0.
        CloudServiceNotBuyActivity activity = open("com.bradelor.moduleperson.activity.cloud.CloudServiceNotBuyActivity", extras);

        // No idle service, but an offline device with a bought channel: the offline rebind screen.
        CloudController cloud = OpenAPIManager.getInstance().getCloudController();
        addCamera("NOTBUY-OFF", "Old", 1);
        cloud.buyService("NOTBUY-OFF", 0, 7, 30);
        click(activity, R.id.cloud_service_rebind_rl);
        // getNextStartedActivity consumes the recorded intent, so each later check sees only what
        // the following click starts.
        assertEquals(CloudOfflineRebindActivityV2.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Nothing to migrate: the screen stays.
        DeviceListManager.getDefault().removeDevice("NOTBUY-OFF");
        click(activity, R.id.cloud_service_rebind_rl);
        // Null means the click started no activity once the device with the bought channel is
        // gone.
        assertNull(shadowOf(activity).getNextStartedActivity());

        // An idle service of its own: the rebind screen.
        cloud.buyService("NOTBUY-1", -1, 7, 30);
        click(activity, R.id.cloud_service_rebind_rl);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CloudRebindActivityV2.class.getName(), next.getComponent().getClassName());
        // The rebind screen is given the uid of the device this screen was opened for.
        assertEquals("NOTBUY-1", next.getStringExtra("uid_key"));

        click(activity, R.id.buy_btn);
        next = shadowOf(activity).getNextStartedActivity();
        assertEquals(STORE, next.getComponent().getClassName());
        // The store is given from = 10; reading it with a default of 0 makes a missing extra fail
        // the check.
        assertEquals(10, next.getIntExtra("from", 0));
        assertEquals("NOTBUY-1", next.getStringExtra("uid_key"));
    }
}
