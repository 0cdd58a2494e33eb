/*
 * Checks the signed-in main screen through Robolectric: switching tabs, the device list's rows and
 * layouts, each row's buttons, and screens opened by route key. Each test starts from a sign-in
 * and exactly two devices, a one-channel camera and a four-channel recorder, added through the
 * shared Screens helpers. Clicks go through click, and a started screen is checked by taking the
 * next intent from the activity's shadow. That call consumes the intent, so each click's intent is
 * read before the next click.
 */
package com.bravora.modulemain.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.bravora.modulemain.R;
import com.bravora.modulemain.activity.home.ChangingHomeActivity;
import com.bravora.modulemain.fragment.DeviceListFragment;
import com.bravora.modulemain.mvpdisplay.activity.CommonDisplayActivityV3;
import com.bradelor.moduleperson.activity.resource.NativeResourcesActivity02;
import com.dalvafen.device.activity.common.AddDeviceGuideV2Activity;
import com.dalvafen.http.api.OpenAPIManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static com.generalcomp.yunshiyun.Screens.addCamera;
import static com.generalcomp.yunshiyun.Screens.clearDevices;
import static com.generalcomp.yunshiyun.Screens.click;
import static com.generalcomp.yunshiyun.Screens.open;
import static com.generalcomp.yunshiyun.Screens.row;
import static com.generalcomp.yunshiyun.Screens.signIn;
import static com.generalcomp.yunshiyun.Screens.start;
import static com.generalcomp.yunshiyun.Screens.text;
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

    /**
     * Route key that open uses to build the main screen. It is also the screen's full class name.
     */
    private static final String MAIN_KEY = "com.bravora.modulemain.activity.MainActivity";
    /**
     * The camera is added under this UID, and every row button's intent must carry it.
     */
    private static final String CAMERA_UID = "MAINCAM";
    private static final String CAMERA_NAME = "Garden";
    private static final String NVR_NAME = "Shop NVR";

    @Before
    public void setUp() {
        signIn("main@example.com", "secret1");
        // each test starts from its own two devices
        clearDevices();
        // The third argument goes with the channel count: the device added with 4 shows four
        // channel cells in its row.
        addCamera(CAMERA_UID, CAMERA_NAME, 1);
        addCamera("MAINNVR", NVR_NAME, 4);
    }

    private static RecyclerView deviceList(MainActivity main) {
        return (RecyclerView) main.findViewById(R.id.device_list_rv);
    }

    /**
     * getNextStartedActivity removes the intent it returns, so a second call yields the following
     * intent or null.
     */
    private static Intent nextStarted(MainActivity main) {
        return shadowOf(main).getNextStartedActivity();
    }

    /**
     * Checks the next started screen's class, the camera's UID and the channel. The -1 default
     * makes a missing channel extra fail even where channel 0 is expected.
     */
    private void assertOpens(MainActivity main, String className, int channel) {
        Intent intent = nextStarted(main);
        assertNotNull("nothing started for " + className, intent);
        assertEquals(className, intent.getComponent().getClassName());
        assertEquals(CAMERA_UID, intent.getStringExtra(DeviceListFragment.BUNDLE_UID));
        assertEquals(channel, intent.getIntExtra(DeviceListFragment.BUNDLE_CHANNEL, -1));
    }

    @Test
    public void tabsShowTheirPages() {
        MainActivity main = open(MAIN_KEY, null);
        // The device tab is selected when the screen first opens.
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

        // The person centre is not a pager page. It hides the whole fragment content area and
        // shows in its own frame.
        click(main.mActionPersonCenterLl);
        assertEquals(View.GONE, main.mainFragmentContentLl.getVisibility());
        assertEquals(View.VISIBLE, main.personCenterFl.getVisibility());
        assertNotNull(main.personCenterFl.findViewById(R.id.person_center_rv));

        // Going back to the device tab must show the content area again after the person centre
        // hid it.
        click(main.mActionDeviceLl);
        assertEquals(MainActivity.PAGE_DEVICE, main.mCustomViewPager.getCurrentItem());
        assertEquals(View.VISIBLE, main.mainFragmentContentLl.getVisibility());
        assertTrue(main.mDeviceIv.isSelected());
    }

    @Test
    public void meTabShowsItsTitle() {
        MainActivity main = open(MAIN_KEY, null);
        // Passing through the cloud tab first checks that the title follows the last tab clicked.
        click(main.mActionCloudLl);
        click(main.mActionPersonCenterLl);
        assertEquals(main.getString(R.string.main_tab_person_center), main.mTitleTv.getText().toString());
    }

    @Test
    public void deviceListShowsTheDevicesInThePickedLayout() {
        MainActivity main = open(MAIN_KEY, null);
        RecyclerView list = deviceList(main);
        View camera = row(list, CAMERA_NAME);
        assertNotNull(camera);
        // The list connects the devices; the stand-in cameras answer at once.
        assertEquals(main.getString(com.bravora.modulesrc.R.string.SRC_device_online), text(camera, R.id.item_state_tv));
        View nvr = row(list, NVR_NAME);
        assertEquals(4, ((ViewGroup) nvr.findViewById(R.id.item_nvr_channel_gl)).getChildCount());
        // The list starts with a linear layout. The grid option in the dialog from the title-bar
        // button swaps in a grid layout and closes the dialog.
        assertFalse(list.getLayoutManager() instanceof GridLayoutManager);

        click(main.mAddTitleBarRightFl);
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.findViewById(R.id.dialog_grid_tv));
        assertFalse(dialog.isShowing());
        assertTrue(list.getLayoutManager() instanceof GridLayoutManager);

        // The group view keeps only the multi-channel devices.
        click(main.mGroupSWTv);
        assertNull(row(list, CAMERA_NAME));
        assertNotNull(row(list, NVR_NAME));
    }

    @Test
    public void rowButtonsOpenTheDeviceScreens() {
        MainActivity main = open(MAIN_KEY, null);
        View camera = row(deviceList(main), CAMERA_NAME);

        // Each row button opens its screen for channel 0 of the camera. assertOpens consumes each
        // intent, so every click is checked on its own.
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
        // The playback button opens the live-view screen again, with the playback extra set.
        // Starting that intent checks that the screen acts on the extra.
        click(camera.findViewById(R.id.item_function_3_ll));
        Intent playback = nextStarted(main);
        assertEquals("com.bravora.modulemain.mvpdisplay.activity.CommonDisplayActivityV3", playback.getComponent().getClassName());
        assertTrue(playback.getBooleanExtra(DeviceListFragment.BUNDLE_PLAYBACK, false));
        assertTrue(((CommonDisplayActivityV3) start(playback)).isPlayback());

        // A channel cell of the NVR plays that channel.
        View nvr = row(deviceList(main), NVR_NAME);
        // Cells are indexed from 0, so the third cell carries channel 2.
        click(((ViewGroup) nvr.findViewById(R.id.item_nvr_channel_gl)).getChildAt(2));
        Intent channel = nextStarted(main);
        assertEquals(2, channel.getIntExtra(DeviceListFragment.BUNDLE_CHANNEL, -1));

        click(main.mAddTitleBarRight2Fl);
        assertEquals(AddDeviceGuideV2Activity.class.getName(), nextStarted(main).getComponent().getClassName());
    }

    @Test
    public void afterRotationTheTitleButtonsStillWorkOnTheShownDeviceList() {
        // recreate() destroys and rebuilds the screen as a rotation does
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().recreate().get();
        // The list is looked up after recreate, so the clicks act on the rebuilt screen's views
        // and not on the destroyed ones.
        RecyclerView list = deviceList(main);

        click(main.mAddTitleBarRightFl);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_grid_tv));
        assertTrue(list.getLayoutManager() instanceof GridLayoutManager);
        click(main.mAddTitleBarRight2Fl);
        assertEquals(AddDeviceGuideV2Activity.class.getName(), nextStarted(main).getComponent().getClassName());
    }

    @Test
    public void aSnapshotInTheLiveViewShowsTheNewPicturePrompt() {
        MainActivity main = open(MAIN_KEY, null);
        assertEquals(View.GONE, main.mCutPicLl.getVisibility());
        // The live view opens on top while the main screen stays alive. Pressing the first cell of
        // its control list must make the main screen show the prompt with a bitmap.
        CommonDisplayActivityV3 live = open(CommonDisplayActivityV3.class, CAMERA_UID, 0);
        click(((RecyclerView) live.findViewById(R.id.display_ptz_control_rv)).getChildAt(0));

        assertEquals(View.VISIBLE, main.mCutPicLl.getVisibility());
        assertTrue(main.mMainCutPicIv.getDrawable() instanceof BitmapDrawable);
        // Clicking the prompt hides it and opens the local resources screen.
        click(main.mCutPicLl);
        assertEquals(View.GONE, main.mCutPicLl.getVisibility());
        assertEquals(NativeResourcesActivity02.class.getName(),
                nextStarted(main).getComponent().getClassName());
    }

    @Test
    public void aServiceBoughtOnTheCloudShowsOnTheCard() {
        // The service is bought before the camera is added, so the list sees it on its first load.
        // The other camera has no service and shows the off text.
        OpenAPIManager.getInstance().getCloudController().buyService("MAINCLOUD", 0, 7, 30);
        addCamera("MAINCLOUD", "Porch", 1);
        MainActivity main = open(MAIN_KEY, null);
        assertEquals(main.getString(com.bravora.modulesrc.R.string.SRC_main_cloud_service_on),
                text(row(deviceList(main), "Porch"), R.id.item_video_service_sub_tv));
        assertEquals(main.getString(com.bravora.modulesrc.R.string.SRC_main_cloud_service_off),
                text(row(deviceList(main), CAMERA_NAME), R.id.item_video_service_sub_tv));
    }

    @Test
    public void routeKeysOpenTheirScreens() {
        MainActivity main = open(MAIN_KEY, null);
        // The demo centre tab starts a separate screen instead of switching a pager page.
        click(main.mActionDemoCenterLl);
        Intent demo = nextStarted(main);
        assertEquals("com.bravora.modulemain.activity.democenter.DemoCenterActivityV2", demo.getComponent().getClassName());

        // A second route key must open a screen whose window is actually shown.
        ChangingHomeActivity home = open("com.bravora.modulemain.activity.home.ChangingHomeActivity", null);
        assertTrue(home.getWindow().getDecorView().isShown());
    }
}
