package com.bravora.modulemain.activity;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bravora.modulemain.R;
import com.bravora.modulemain.fragment.DeviceListFragment;
import com.chenenyu.router.Router;
import com.dalvafen.device.activity.common.AddDeviceGuideV2Activity;
import com.dalvafen.modulelist.manager.DeviceListManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static com.bravora.modulemain.activity.MainScreens.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The main screen as a signed-in user meets it: the tabs, the device list and its layouts, the
 * rows' buttons, and the screens of the main route table.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static int sDeviceCount;

    private String mCameraUid;
    private String mCameraName;
    private String mNvrName;

    @Before
    public void setUp() {
        MainScreens.signIn();
        // The stand-in's device list outlives a test: each test starts from its own two devices.
        for (com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper device : DeviceListManager.getDefault().getList()) {
            DeviceListManager.getDefault().removeDevice(device.getUID());
        }
        int n = ++sDeviceCount;
        mCameraUid = "MAINCAM" + n;
        mCameraName = "Garden " + n;
        mNvrName = "Shop NVR " + n;
        DeviceListManager.getDefault().addDevice(mCameraUid, mCameraName, "pwd", 1, false);
        DeviceListManager.getDefault().addDevice("MAINNVR" + n, mNvrName, "pwd", 4, false);
    }

    private static RecyclerView deviceList(MainActivity main) {
        return (RecyclerView) main.findViewById(R.id.device_list_rv);
    }

    /** The row of the device list whose name is this, or null. */
    private static View row(RecyclerView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            TextView nameTv = (TextView) child.findViewById(R.id.item_name_tv);
            if (nameTv != null && name.contentEquals(nameTv.getText())) {
                return child;
            }
        }
        return null;
    }

    private static Intent nextStarted(MainActivity main) {
        return shadowOf(main).getNextStartedActivity();
    }

    private void assertOpens(MainActivity main, String className, int channel) {
        Intent intent = nextStarted(main);
        assertNotNull("nothing started for " + className, intent);
        assertEquals(className, intent.getComponent().getClassName());
        assertEquals(mCameraUid, intent.getStringExtra(DeviceListFragment.BUNDLE_UID));
        assertEquals(channel, intent.getIntExtra(DeviceListFragment.BUNDLE_CHANNEL, -1));
    }

    @Test
    public void tabsShowTheirPages() {
        MainActivity main = MainScreens.start();
        assertTrue(main.mDeviceIv.isSelected());
        assertEquals(View.VISIBLE, main.mDeviceSWLl.getVisibility());

        click(main.mActionStoreLl);
        assertEquals(MainActivity.PAGE_STORE, main.mCustomViewPager.getCurrentItem());
        assertEquals(View.VISIBLE, main.mTitleStoreFl.getVisibility());
        assertTrue(main.mStoreIv.isSelected());
        assertFalse(main.mDeviceIv.isSelected());

        click(main.mActionMapLl);
        assertEquals(MainActivity.PAGE_MAP, main.mCustomViewPager.getCurrentItem());
        // The map page brings its own title bar.
        assertEquals(View.GONE, main.mTitleFl.getVisibility());
        assertNotNull(main.findViewById(R.id.bmapView));

        click(main.mActionCloudLl);
        assertEquals(MainActivity.PAGE_CLOUD, main.mCustomViewPager.getCurrentItem());

        click(main.mActionPersonCenterLl);
        assertEquals(View.GONE, main.mainFragmentContentLl.getVisibility());
        assertEquals(View.VISIBLE, main.personCenterFl.getVisibility());
        assertNotNull(main.personCenterFl.findViewById(R.id.person_center_rv));

        click(main.mActionDeviceLl);
        assertEquals(MainActivity.PAGE_DEVICE, main.mCustomViewPager.getCurrentItem());
        assertEquals(View.VISIBLE, main.mainFragmentContentLl.getVisibility());
        assertTrue(main.mDeviceIv.isSelected());
    }

    @Test
    public void deviceListShowsTheDevicesInThePickedLayout() {
        MainActivity main = MainScreens.start();
        RecyclerView list = deviceList(main);
        View camera = row(list, mCameraName);
        assertNotNull(camera);
        // The list connects the devices; the stand-in cameras answer at once.
        assertEquals(main.getString(com.bravora.modulesrc.R.string.SRC_device_online),
                ((TextView) camera.findViewById(R.id.item_state_tv)).getText().toString());
        View nvr = row(list, mNvrName);
        assertEquals(4, ((ViewGroup) nvr.findViewById(R.id.item_nvr_channel_gl)).getChildCount());
        assertFalse(list.getLayoutManager() instanceof GridLayoutManager);

        click(main.mAddTitleBarRightFl);
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.findViewById(R.id.dialog_grid_tv));
        assertFalse(dialog.isShowing());
        assertTrue(list.getLayoutManager() instanceof GridLayoutManager);

        // The group view keeps only the multi-channel devices.
        click(main.mGroupSWTv);
        assertNull(row(list, mCameraName));
        assertNotNull(row(list, mNvrName));
    }

    @Test
    public void rowButtonsOpenTheDeviceScreens() {
        MainActivity main = MainScreens.start();
        View camera = row(deviceList(main), mCameraName);

        click(camera.findViewById(R.id.item_card_view));
        assertOpens(main, "com.bravora.modulemain.mvpdisplay.activity.CommonDisplayActivityV3", 0);
        click(camera.findViewById(R.id.item_function_4_fl));
        assertOpens(main, "com.bravora.modulemain.activity.setting.DeviceSettingActivity", 0);
        click(camera.findViewById(R.id.item_function_0_ll));
        assertOpens(main, "com.bravora.modulemain.mvpdisplay.activity.CloudServiceActivityV2", 0);
        click(camera.findViewById(R.id.item_function_1_ll));
        assertOpens(main, "com.bravora.modulemain.activity.share.DeviceShareActivity", 0);
        click(camera.findViewById(R.id.item_function_2_ll));
        assertOpens(main, "com.bradelor.moduleperson.activity.alarm.MessageAlertActivity", 0);
        click(camera.findViewById(R.id.item_function_3_ll));
        Intent playback = nextStarted(main);
        assertEquals("com.bravora.modulemain.mvpdisplay.activity.CommonDisplayActivityV3", playback.getComponent().getClassName());
        assertTrue(playback.getBooleanExtra(DeviceListFragment.BUNDLE_PLAYBACK, false));

        // A channel cell of the NVR plays that channel.
        View nvr = row(deviceList(main), mNvrName);
        click(((ViewGroup) nvr.findViewById(R.id.item_nvr_channel_gl)).getChildAt(2));
        Intent channel = nextStarted(main);
        assertEquals(2, channel.getIntExtra(DeviceListFragment.BUNDLE_CHANNEL, -1));

        click(main.mAddTitleBarRight2Fl);
        assertEquals(AddDeviceGuideV2Activity.class.getName(), nextStarted(main).getComponent().getClassName());
    }

    @Test
    public void routeKeysOpenTheirScreens() {
        MainActivity main = MainScreens.start();
        click(main.mActionDemoCenterLl);
        Intent demo = nextStarted(main);
        assertEquals("com.bravora.modulemain.activity.democenter.DemoCenterActivityV2", demo.getComponent().getClassName());

        Router.build("com.bravora.modulemain.activity.home.ChangingHomeActivity").go(main);
        Intent home = nextStarted(main);
        assertNotNull(home);
        assertTrue(Robolectric.buildActivity(com.bravora.modulemain.activity.home.ChangingHomeActivity.class, home)
                .setup().get().getWindow().getDecorView().isShown());
    }
}
