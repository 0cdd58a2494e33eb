/*
 * handle adds one entry per routed add-device screen to the map it is given, eight in all, each
 * keyed by the screen's full class name. The keys must match the @Route values on the screens and
 * the strings passed to Router.build, such as the one in QrPairFailedActivity.
 */
package com.chenenyu.router;

import com.dalvafen.device.activity.QrPairCodeActivity;
import com.dalvafen.device.activity.QrPairOperationActivity;
import com.dalvafen.device.activity.ResetDeviceActivity;
import com.dalvafen.device.activity.ResetQrPairDeviceActivity;
import com.dalvafen.device.activity.SearchGuidedActivity;
import com.dalvafen.device.activity.SelectWifiForQrPairActivity;
import com.dalvafen.device.activity.common.AddDeviceGuideTipVoiceV2Activity;
import com.dalvafen.device.activity.common.AddQrPairDeviceTypeActivity;

import java.util.Map;

/**
 * Fills the shared route map with the add-device module's routed screens.
 */
public class ModuleDeviceRouteTable implements RouteTable {

    @Override
    public void handle(Map<String, Class<?>> routeTable) {
        // Map.put replaces an entry whose key is already present, so a key used by two tables ends
        // up with the class from whichever table is handled last. Screens left out of this table,
        // such as ConnectDeviceHostActivity, cannot be reached by key through it.
        routeTable.put("com.dalvafen.device.activity.common.AddDeviceGuideTipVoiceV2Activity", AddDeviceGuideTipVoiceV2Activity.class);
        routeTable.put("com.dalvafen.device.activity.common.AddQrPairDeviceTypeActivity", AddQrPairDeviceTypeActivity.class);
        routeTable.put("com.dalvafen.device.activity.QrPairOperationActivity", QrPairOperationActivity.class);
        routeTable.put("com.dalvafen.device.activity.QrPairCodeActivity", QrPairCodeActivity.class);
        routeTable.put("com.dalvafen.device.activity.ResetDeviceActivity", ResetDeviceActivity.class);
        routeTable.put("com.dalvafen.device.activity.ResetQrPairDeviceActivity", ResetQrPairDeviceActivity.class);
        routeTable.put("com.dalvafen.device.activity.SearchGuidedActivity", SearchGuidedActivity.class);
        routeTable.put("com.dalvafen.device.activity.SelectWifiForQrPairActivity", SelectWifiForQrPairActivity.class);
    }
}
