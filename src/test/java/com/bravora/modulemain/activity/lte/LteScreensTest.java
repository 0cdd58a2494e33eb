/*
 * Tests the LTE screens reached from a device: the manager with the SIM card's ICCID and its
 * package, the package pages split by state, the recharge web page, and the no-data tip in the
 * device list. Each test clears the device list and adds cameras with or without a SIM card.
 * Packages are bought for an ICCID through the device controller before any screen opens, so each
 * screen reads them on its first load.
 */
package com.bravora.modulemain.activity.lte;

import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import com.bravora.modulemain.R;
import com.bravora.modulemain.activity.MainActivity;
import com.dalvafen.http.api.DeviceController;
import com.dalvafen.http.api.OpenAPIManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.generalcomp.yunshiyun.Screens.addCamera;
import static com.generalcomp.yunshiyun.Screens.clearDevices;
import static com.generalcomp.yunshiyun.Screens.click;
import static com.generalcomp.yunshiyun.Screens.idleFor;
import static com.generalcomp.yunshiyun.Screens.open;
import static com.generalcomp.yunshiyun.Screens.row;
import static com.generalcomp.yunshiyun.Screens.signIn;
import static com.generalcomp.yunshiyun.Screens.startNext;
import static com.generalcomp.yunshiyun.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The LTE screens, opened as the device list opens them, show the device's SIM card and its
 * packages from the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class LteScreensTest {

    @Before
    public void setUp() {
        clearDevices();
    }

    /**
     * Counts the rows on one package page. A hidden list counts as 0, so an empty page gives 0
     * even if its list keeps stale items.
     */
    private static int listed(FragmentPagerAdapter pages, int page) {
        RecyclerView list = pages.getItem(page).getView().findViewById(R.id.recycler_view);
        return list.getVisibility() == View.VISIBLE ? list.getAdapter().getItemCount() : 0;
    }

    @Test
    public void managerShowsTheSimAndThePackagesByState() {
        // insertSimCard gives the device this ICCID, and the packages below are bought against the
        // same string.
        addCamera("LTEDEV1", "Gate", 1).getDevice().getOptions().insertSimCard("89860000000000000001");
        // The first package is in use, the second begins when it ends.
        DeviceController cloud = OpenAPIManager.getInstance().getDeviceController();
        cloud.buyPackage("89860000000000000001", "Month 10G", "10GB", 30);
        cloud.buyPackage("89860000000000000001", "Year 100G", "100GB", 365);

        LTEManagerActivity manager = open(LTEManagerActivity.class, "LTEDEV1", 0);
        assertEquals("89860000000000000001", text(manager, R.id.iccid_tv));
        assertEquals(View.VISIBLE, manager.mContentLayout.getVisibility());
        // Two packages were bought, but the manager lists one, the package in use.
        assertEquals(1, manager.mRecyclerView.getAdapter().getItemCount());

        click(manager.findViewById(R.id.view_package_ll));
        LtePackageActivity packages = startNext(LtePackageActivity.class);
        ViewPager pager = packages.findViewById(R.id.package_list_vp);
        FragmentPagerAdapter pages = (FragmentPagerAdapter) pager.getAdapter();
        // The first page holds both bought packages, the one in use and the one waiting to start.
        // The second page is empty.
        assertEquals(2, listed(pages, 0));
        assertEquals(0, listed(pages, 1));

        click(manager.mRechargeBtn);
        LteRechargeActivity recharge = startNext(LteRechargeActivity.class);
        // The recharge page is a WebView, and its last loaded URL must end with the card's ICCID
        // as a query parameter.
        String url = shadowOf((WebView) recharge.findViewById(R.id.iotshop_wv)).getLastLoadedUrl();
        assertTrue(url, url.endsWith("iccid=89860000000000000001"));
    }

    @Test
    public void theNoDataTipOfACardWithoutAPackageOpensTheManager() {
        // The main screen's device list is used here, so a user signs in first.
        signIn("lte@example.com", "secret1");
        addCamera("LTEDEV3", "Gate", 1).getDevice().getOptions().insertSimCard("89860000000000000003");
        addCamera("LTEDEV4", "Yard", 1).getDevice().getOptions().insertSimCard("89860000000000000004");
        OpenAPIManager.getInstance().getDeviceController().buyPackage("89860000000000000004", "Month 10G", "10GB", 30);
        MainActivity main = open("com.bravora.modulemain.activity.MainActivity", null);
        RecyclerView list = main.findViewById(R.id.device_list_rv);
        // LTEDEV4 has a package, so its row hides the tip. LTEDEV3's card has none, so its row
        // shows the tip.
        assertEquals(View.GONE, row(list, "Yard").findViewById(R.id.no_flow_tip_ll).getVisibility());
        View tip = row(list, "Gate").findViewById(R.id.no_flow_tip_ll);
        assertEquals(View.VISIBLE, tip.getVisibility());

        // The tip opens the manager for its own row's card and not for the other device.
        click(tip);
        LTEManagerActivity manager = startNext(LTEManagerActivity.class);
        assertEquals("89860000000000000003", text(manager, R.id.iccid_tv));
    }

    @Test
    public void aCardWithoutPackagesShowsTheErrorAndEmptyTabs() {
        // No SIM card is inserted for this device.
        addCamera("LTEDEV2", "Gate", 1);

        LTEManagerActivity manager = open(LTEManagerActivity.class, "LTEDEV2", 0);
        assertEquals(View.VISIBLE, manager.mErrorLayout.getVisibility());
        assertEquals(View.GONE, manager.mContentLayout.getVisibility());

        LtePackageActivity packages = open(LtePackageActivity.class, "LTEDEV2", 0);
        // A short idle lets the package pages finish loading before their views are read.
        idleFor(100);
        FragmentPagerAdapter pages = (FragmentPagerAdapter) ((ViewPager) packages.findViewById(R.id.package_list_vp)).getAdapter();
        // Both pages, 0 and 1, must show the empty layout.
        for (int page = 0; page < 2; page++) {
            assertEquals(View.VISIBLE, pages.getItem(page).getView().findViewById(R.id.empty_layout).getVisibility());
        }
    }
}
