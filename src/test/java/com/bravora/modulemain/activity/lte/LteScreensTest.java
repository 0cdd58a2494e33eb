package com.bravora.modulemain.activity.lte;

import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import com.bravora.modulemain.R;
import com.dalvafen.http.pojo.device.PackageListInfo;
import com.dalvafen.modulelist.pojo.wrapper.DeviceLTE;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static com.generalcomp.yunshiyun.Screens.addCamera;
import static com.generalcomp.yunshiyun.Screens.clearDevices;
import static com.generalcomp.yunshiyun.Screens.click;
import static com.generalcomp.yunshiyun.Screens.idleFor;
import static com.generalcomp.yunshiyun.Screens.open;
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

    private static int listed(FragmentPagerAdapter pages, int page) {
        RecyclerView list = pages.getItem(page).getView().findViewById(R.id.recycler_view);
        return list.getVisibility() == View.VISIBLE ? list.getAdapter().getItemCount() : 0;
    }

    @Test
    public void managerShowsTheSimAndThePackagesByState() {
        DeviceLTE lte = (DeviceLTE) addCamera("LTEDEV1", "Gate", 1).getLTE();
        lte.setICCID("89860000000000000001");
        lte.setPackList(Arrays.asList(new Gson().fromJson("["
                + "{status:0,name:'Month 10G',flow:'10GB',end_time:'2030-01-31'},"
                + "{status:1,name:'Year 100G',flow:'100GB',end_time:'2031-01-01'},"
                + "{status:2,name:'Trial',flow:'1GB',end_time:'2020-01-01'}]", PackageListInfo.DataBean[].class)));

        LTEManagerActivity manager = open(LTEManagerActivity.class, "LTEDEV1", 0);
        assertEquals("89860000000000000001", text(manager, R.id.iccid_tv));
        assertEquals(View.VISIBLE, manager.mContentLayout.getVisibility());
        assertEquals(1, manager.mRecyclerView.getAdapter().getItemCount());

        click(manager.findViewById(R.id.view_package_ll));
        LtePackageActivity packages = startNext(LtePackageActivity.class);
        ViewPager pager = packages.findViewById(R.id.package_list_vp);
        FragmentPagerAdapter pages = (FragmentPagerAdapter) pager.getAdapter();
        assertEquals(2, listed(pages, 0));
        assertEquals(1, listed(pages, 1));

        click(manager.mRechargeBtn);
        LteRechargeActivity recharge = startNext(LteRechargeActivity.class);
        String url = shadowOf((WebView) recharge.findViewById(R.id.iotshop_wv)).getLastLoadedUrl();
        assertTrue(url, url.endsWith("iccid=89860000000000000001"));
    }

    @Test
    public void aCardWithoutPackagesShowsTheErrorAndEmptyTabs() {
        addCamera("LTEDEV2", "Gate", 1);

        LTEManagerActivity manager = open(LTEManagerActivity.class, "LTEDEV2", 0);
        assertEquals(View.VISIBLE, manager.mErrorLayout.getVisibility());
        assertEquals(View.GONE, manager.mContentLayout.getVisibility());

        LtePackageActivity packages = open(LtePackageActivity.class, "LTEDEV2", 0);
        idleFor(100);
        FragmentPagerAdapter pages = (FragmentPagerAdapter) ((ViewPager) packages.findViewById(R.id.package_list_vp)).getAdapter();
        for (int page = 0; page < 2; page++) {
            assertEquals(View.VISIBLE, pages.getItem(page).getView().findViewById(R.id.empty_layout).getVisibility());
        }
    }
}
