/*
 * Checks the operator lookup table and TelephonySimProvider against Robolectric's shadow
 * TelephonyManager and ConnectivityManager. The first test looks up operators by code, expecting a
 * placeholder entry for an unknown code and null for an empty one. The second sets SIM, data,
 * phone type, network type, operator and roaming states on the shadows. It then reads them back
 * through the provider for slot SIM1 and checks how they map to the app's own enums.
 */
package com.mirimex.common.phone.sim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import cc.sts.NetworkType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class SimProviderTest {

    @Test
    public void findOperatorByCode() {
        OperatorInfo unicom = OperatorTable.findOperator("45407");
        assertEquals("中国联通香港", unicom.aliasName);
        assertTrue(OperatorTable.isHongKongMobile(unicom));

        // A code missing from the table still gives an entry that carries the code and the name
        // "unknow", so no null check is needed for it.
        OperatorInfo unknown = OperatorTable.findOperator("31026");
        assertEquals("31026", unknown.code);
        assertEquals("unknow", unknown.operatorName);
        assertFalse(OperatorTable.isChinaMobile(unknown));

        // An empty code gives null instead of the placeholder entry.
        assertNull(OperatorTable.findOperator(""));
    }

    @Test
    public void readsSimAndConnectionFromTelephony() {
        Context ctx = RuntimeEnvironment.getApplication();
        TelephonySimProvider provider = new TelephonySimProvider();
        TelephonyManager tm = (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE);

        // With the SIM absent, the provider is expected to report no SIM, a null slot and an
        // unknown phone type.
        shadowOf(tm).setSimState(TelephonyManager.SIM_STATE_ABSENT);
        assertFalse(provider.hasSim(ctx, SimSlot.SIM1));
        assertNull(provider.getSlot(ctx));
        assertSame(SimPhoneType.SIM_PHONE_TYPE_UNKNOWN, provider.getPhoneType(ctx, SimSlot.SIM1));

        // Once the SIM is ready, slot SIM1 maps to index 0, PHONE_TYPE_GSM maps to
        // SIM_PPHONE_TYPE_GSM, and NETWORK_TYPE_LTE maps to NETWORK_TYPE_4G.
        shadowOf(tm).setSimState(TelephonyManager.SIM_STATE_READY);
        shadowOf(tm).setDataState(TelephonyManager.DATA_CONNECTED);
        shadowOf(tm).setPhoneType(TelephonyManager.PHONE_TYPE_GSM);
        shadowOf(tm).setNetworkType(TelephonyManager.NETWORK_TYPE_LTE);
        assertSame(SimSlot.SIM1, provider.getSlot(ctx));
        assertEquals(Collections.singletonList(0), provider.getSlotIndexes(ctx));
        assertSame(SimPhoneType.SIM_PPHONE_TYPE_GSM, provider.getPhoneType(ctx, SimSlot.SIM1));
        assertSame(NetworkType.NETWORK_TYPE_4G, provider.getNetworkType(ctx, SimSlot.SIM1));
        // SIM operator and network operator get different codes so that the test can tell which
        // getter reads which value.
        shadowOf(tm).setSimOperator("46001");
        shadowOf(tm).setNetworkOperator("46000");
        shadowOf(tm).setIsNetworkRoaming(true);
        assertEquals("46001", provider.getSimOperator(ctx, SimSlot.SIM1));
        assertEquals("46000", provider.getNetworkOperator(ctx, SimSlot.SIM1));
        assertTrue(provider.isNetworkRoaming(ctx, SimSlot.SIM1));

        ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A mobile active network gives the cellular type from the telephony shadow, which is LTE
        // and so 4G.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        assertSame(NetworkType.NETWORK_TYPE_4G, provider.getConnectionType(ctx, SimSlot.SIM1));
        // Switching the active network to Wi-Fi gives NETWORK_TYPE_WIFI even though the LTE
        // network type is still set.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        assertSame(NetworkType.NETWORK_TYPE_WIFI, provider.getConnectionType(ctx, SimSlot.SIM1));
    }
}
