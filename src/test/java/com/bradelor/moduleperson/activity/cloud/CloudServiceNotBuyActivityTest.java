package com.bradelor.moduleperson.activity.cloud;

import static com.bradelor.moduleperson.PersonScreens.click;
import static com.bradelor.moduleperson.PersonScreens.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.bradelor.moduleperson.R;
import com.chenenyu.router.RouteTable;
import com.chenenyu.router.Router;
import com.dalvafen.http.pojo.cloud.CloudServiceInfo;
import com.dalvafen.modulelist.manager.DeviceListManager;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class CloudServiceNotBuyActivityTest {

    private static final String STORE = "com.bravora.modulemain.mvpdisplay.activity.CloudStoreActivity03";

    @After
    public void tearDown() {
        DeviceListManager.getDefault().removeDevice("NOTBUY-1");
        DeviceListManager.getDefault().removeDevice("NOTBUY-OFF");
    }

    @Test
    public void rebindAndBuyGoWhereTheCloudAnswerPoints() throws Exception {
        if (Router.resolve(STORE) == null) {
            // The store screen belongs to modulemain; stand in for it when that table is absent.
            Router.handleRouteTable(new RouteTable() {
                @Override
                public void handle(Map<String, Class<?>> routeTable) {
                    routeTable.put(STORE, Activity.class);
                }
            });
        }
        DeviceWrapper device = DeviceListManager.getDefault().addDevice("NOTBUY-1", "Door", "pwd", 1, false);
        Bundle extras = new Bundle();
        extras.putString("uid_key", "NOTBUY-1");
        extras.putInt("channel", 0);
        CloudServiceNotBuyActivity activity = open("com.bradelor.moduleperson.activity.cloud.CloudServiceNotBuyActivity", extras);

        // Idle services of its own: the rebind screen.
        device.getCloud().setIdleServices(Collections.singletonList(new CloudServiceInfo()));
        click(activity, R.id.cloud_service_rebind_rl);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CloudRebindActivityV2.class.getName(), next.getComponent().getClassName());
        assertEquals("NOTBUY-1", next.getStringExtra("uid_key"));

        // None, but an offline device with a bought channel: the offline rebind screen.
        device.getCloud().setIdleServices(null);
        DeviceListManager.getDefault().addDevice("NOTBUY-OFF", "Old", "pwd", 1, false).getCloud().setBoughtChannel("0");
        click(activity, R.id.cloud_service_rebind_rl);
        assertEquals(CloudOfflineRebindActivityV2.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Nothing to migrate: the screen stays.
        DeviceListManager.getDefault().removeDevice("NOTBUY-OFF");
        click(activity, R.id.cloud_service_rebind_rl);
        assertNull(shadowOf(activity).getNextStartedActivity());

        click(activity, R.id.buy_btn);
        next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Router.resolve(STORE).getName(), next.getComponent().getClassName());
        assertEquals(10, next.getIntExtra("from", 0));
        assertEquals("NOTBUY-1", next.getStringExtra("uid_key"));
    }
}
