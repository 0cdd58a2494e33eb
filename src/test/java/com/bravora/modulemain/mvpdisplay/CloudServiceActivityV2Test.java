/*
 * Buys a cloud service for channel index 1 of a two-channel camera and opens the cloud service
 * screen for that channel. It checks that the labels show the device name, the one-based channel,
 * the two day counts and the order id, and that no expiry tip is shown. It then flips the
 * recording switch and expects the service object itself to become disabled. Finally it taps
 * renew, follows into the store activity, and expects that screen's web view to have loaded a page
 * whose query carries from, uid and channel.
 */
package com.bravora.modulemain.mvpdisplay;

import static com.generalcomp.yunshiyun.Screens.addCamera;
import static com.generalcomp.yunshiyun.Screens.clearDevices;
import static com.generalcomp.yunshiyun.Screens.click;
import static com.generalcomp.yunshiyun.Screens.open;
import static com.generalcomp.yunshiyun.Screens.startNext;
import static com.generalcomp.yunshiyun.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.view.View;
import android.webkit.WebView;

import com.bravora.commonutils.weight.SwitchButton;
import com.bravora.modulemain.R;
import com.bravora.modulemain.mvpdisplay.activity.CloudServiceActivityV2;
import com.bravora.modulemain.mvpdisplay.activity.CloudStoreActivity03;
import com.dalvafen.http.api.CloudController;
import com.dalvafen.http.api.OpenAPIManager;
import com.dalvafen.http.pojo.cloud.CloudServiceInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CloudServiceActivityV2Test {

    @Before
    public void setUp() {
        clearDevices();
    }

    @Test
    public void showsTheChannelsServiceAndOpensTheStore() {
        addCamera("DISP-CLOUD", "Shop", 2);
        CloudController cloud = OpenAPIManager.getInstance().getCloudController();
        // The 7 and 30 passed here reappear as the two day labels asserted below.
        CloudServiceInfo service = cloud.buyService("DISP-CLOUD", 1, 7, 30);
        CloudServiceActivityV2 activity = open(CloudServiceActivityV2.class, "DISP-CLOUD", 1);

        assertEquals("Shop", text(activity, R.id.cloud_dev_name_tv));
        // Channel index 1 is shown one-based, as Channel 2.
        assertEquals("Channel 2", text(activity, R.id.cloud_channel_tv));
        assertEquals("7 days", text(activity, R.id.cloud_service_day));
        assertEquals("30 days", text(activity, R.id.cloud_service_hasday));
        assertEquals(service.getOrderId(), text(activity, R.id.cloud_order_tip_tv));
        assertEquals(View.GONE, activity.findViewById(R.id.expire_tip_tv).getVisibility());

        // Switching cloud recording off reaches the cloud.
        SwitchButton recordSwitch = activity.findViewById(R.id.cloud_switch_sbtn);
        assertTrue(recordSwitch.isChecked());
        click(recordSwitch);
        // The check is made on the service returned by buyService, so it proves the click reached
        // the cloud controller.
        assertFalse(service.isEnabled());

        // Renew opens the store for this channel, which loads its page.
        click(activity.findViewById(R.id.renew_btn));
        // startNext picks up the activity that the renew click launched.
        CloudStoreActivity03 storeActivity = startNext(CloudStoreActivity03.class);
        Uri page = Uri.parse(shadowOf((WebView) storeActivity.findViewById(R.id.cloud_store_wv)).getLastLoadedUrl());
        // The page query carries from=10 and the zero-based channel 1, unlike the one-based label
        // above.
        assertEquals("10", page.getQueryParameter("from"));
        assertEquals("DISP-CLOUD", page.getQueryParameter("uid"));
        assertEquals("1", page.getQueryParameter("channel"));
    }
}
