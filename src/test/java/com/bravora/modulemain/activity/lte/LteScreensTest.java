package com.bravora.modulemain.activity.lte;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.bravora.modulemain.R;
import com.chenenyu.router.Router;
import com.dalvafen.http.pojo.device.PackageListInfo;
import com.dalvafen.modulelist.manager.DeviceListManager;
import com.dalvafen.modulelist.pojo.wrapper.DeviceLTE;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Arrays;

import butterknife.internal.DebouncingOnClickListener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The LTE screens, opened as the device list opens them, show the device's SIM card and its
 * packages from the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class LteScreensTest {

    private static String addDevice(String uid) {
        DeviceListManager.getDefault().addDevice(uid, "Gate", "pwd", 1, false);
        return uid;
    }

    private static <T extends android.app.Activity> T startNext(Class<T> cls) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static <T extends android.app.Activity> T openFromList(Class<T> cls, String uid) {
        Router.build(cls.getName()).with("uid_key", uid).with("channel", 0).go(RuntimeEnvironment.getApplication());
        return startNext(cls);
    }

    private static void click(View view) throws ReflectiveOperationException {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int listed(FragmentPagerAdapter pages, int page) {
        RecyclerView list = pages.getItem(page).getView().findViewById(R.id.recycler_view);
        return list.getVisibility() == View.VISIBLE ? list.getAdapter().getItemCount() : 0;
    }

    @Test
    public void managerShowsTheSimAndThePackagesByState() throws Exception {
        String uid = addDevice("LTEDEV1");
        DeviceLTE lte = (DeviceLTE) DeviceListManager.getDefault().findDevice(uid).getLTE();
        lte.setICCID("89860000000000000001");
        lte.setPackList(Arrays.asList(new Gson().fromJson("["
                + "{status:0,name:'Month 10G',flow:'10GB',end_time:'2030-01-31'},"
                + "{status:1,name:'Year 100G',flow:'100GB',end_time:'2031-01-01'},"
                + "{status:2,name:'Trial',flow:'1GB',end_time:'2020-01-01'}]", PackageListInfo.DataBean[].class)));

        LTEManagerActivity manager = openFromList(LTEManagerActivity.class, uid);
        assertEquals("89860000000000000001", ((TextView) manager.findViewById(R.id.iccid_tv)).getText().toString());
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
    public void aCardWithoutPackagesShowsTheErrorAndEmptyTabs() throws Exception {
        String uid = addDevice("LTEDEV2");

        LTEManagerActivity manager = openFromList(LTEManagerActivity.class, uid);
        assertEquals(View.VISIBLE, manager.mErrorLayout.getVisibility());
        assertEquals(View.GONE, manager.mContentLayout.getVisibility());

        LtePackageActivity packages = openFromList(LtePackageActivity.class, uid);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        FragmentPagerAdapter pages = (FragmentPagerAdapter) ((ViewPager) packages.findViewById(R.id.package_list_vp)).getAdapter();
        for (int page = 0; page < 2; page++) {
            assertEquals(View.VISIBLE, pages.getItem(page).getView().findViewById(R.id.empty_layout).getVisibility());
        }
    }
}
