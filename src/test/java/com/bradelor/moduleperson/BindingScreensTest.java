/*
 * Drives screens of the person module under Robolectric through the Screens helpers: each test
 * prepares data in the device list or the API, opens a screen by its class name under PKG, clicks
 * its views and checks visibility, selection, started intents, result codes and finishing. Cameras
 * come from addCamera, a signed-in user from signIn, and setUp empties the device list before
 * every test. The alarm and rebind tests follow a flow across two screens, and the others stay on
 * one.
 */
package com.bradelor.moduleperson;

import static com.generalcomp.yunshiyun.Screens.addCamera;
import static com.generalcomp.yunshiyun.Screens.clearDevices;
import static com.generalcomp.yunshiyun.Screens.click;
import static com.generalcomp.yunshiyun.Screens.open;
import static com.generalcomp.yunshiyun.Screens.row;
import static com.generalcomp.yunshiyun.Screens.signIn;
import static com.generalcomp.yunshiyun.Screens.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.bradelor.moduleperson.activity.alarm.MessageDisplayActivity;
import com.bradelor.moduleperson.activity.cloud.CloudStoreActivity02;
import com.bradelor.moduleperson.activity.information.BindMailActivity;
import com.bradelor.moduleperson.activity.resource.NativePlayActivity;
import com.bradelor.moduleperson.activity.systemmessage.SystemMessageActivity;
import com.dalvafen.http.api.CloudController;
import com.dalvafen.http.api.OpenAPIManager;
import com.dalvafen.http.api.VRCamOpenApi;
import com.dalvafen.modulelist.manager.DeviceListManager;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/**
 * The screens that only their bindings describe: each opens through its route and its handlers act.
 */
@RunWith(RobolectricTestRunner.class)
public class BindingScreensTest {

    /**
     * Joined with the class name after the activity package, e.g. "cloud.CloudStoreActivity02", to
     * name the screen that open starts.
     */
    private static final String PKG = "com.bradelor.moduleperson.activity.";

    @Before
    public void setUp() {
        // the rebind screens list the other devices of the list: only this test's
        clearDevices();
    }

    @Test
    public void alarmPicturesPageAndOpenTheRecording() throws Exception {
        // The uid given here is the one the pictures screen must pass on to the recording screen.
        addCamera("MSG-1", "Garden", 1);
        ArrayList<String> images = new ArrayList<>();
        // Writes two 8x8 JPEG files into the cache dir so the pager has two real pages to move
        // between.
        for (int i = 0; i < 2; i++) {
            File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "alarm" + i + ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            images.add(file.getAbsolutePath());
        }
        Bundle extras = new Bundle();
        extras.putString("uid_key", "MSG-1");
        extras.putStringArrayList("alarm_images", images);
        Activity pictures = open(PKG + "alarm.MessageScreenInfoActivity", extras);

        // One click on the right arrow moves the pager from page 0 to page 1.
        click(pictures, R.id.person_screen_info_right_arrow_iv);
        assertEquals(1, ((ViewPager) pictures.findViewById(R.id.person_screen_info_vp)).getCurrentItem());
        click(pictures, R.id.person_screen_info_look_over_video_tv);
        // Robolectric only records the started intent; the test reads it and hands it to start
        // itself.
        Intent recording = shadowOf(pictures).getNextStartedActivity();
        assertEquals("MSG-1", recording.getStringExtra("uid_key"));

        MessageDisplayActivity display = start(recording);
        click(display, R.id.person_alarm_voice_tv);
        assertTrue(display.findViewById(R.id.person_alarm_voice_tv).isSelected());
        ((CheckBox) display.findViewById(R.id.person_alarm_record_cb)).setChecked(true);
        assertEquals(View.VISIBLE, display.findViewById(R.id.person_alarm_recording_state_iv).getVisibility());
        click(display, R.id.common_title_back_fl);
        assertTrue(display.isFinishing());
    }

    @Test
    public void rebindScreensMoveAServiceOntoTheChosenChannel() throws Exception {
        DeviceWrapper nvr = addCamera("REBIND-1", "NVR", 4);
        CloudController cloud = OpenAPIManager.getInstance().getCloudController();
        // Buys a service on REBIND-1 so the rebind screen has one to list.
        cloud.buyService("REBIND-1", -1, 7, 30);
        Bundle extras = new Bundle();
        extras.putString("uid_key", "REBIND-1");
        Activity rebind = open(PKG + "cloud.CloudRebindActivityV2", extras);
        click(row(rebind.<RecyclerView>findViewById(R.id.cloud_recyclerview), 0));
        click(rebind, R.id.rebind_btn);
        Dialog channels = ShadowDialog.getLatestDialog();
        // Row index 2 of the channel dialog is expected to become channel "2" after confirm.
        click(row(channels.<RecyclerView>findViewById(R.id.recycler_view), 2));
        click(channels.findViewById(R.id.dialog_confirm_tv));
        assertEquals("2", nvr.getCloud().getBoughtChannel(false));
        assertTrue(rebind.isFinishing());

        // Removes the first device before the second half, so only the two devices added below are
        // in the list.
        DeviceListManager.getDefault().removeDevice("REBIND-1");
        DeviceWrapper camera = addCamera("REBIND-2", "Cam", 1);
        DeviceWrapper offline = addCamera("OFFLINE-1", "Old", 1);
        // The service is bought on OFFLINE-1; after the rebind it belongs to REBIND-2.
        cloud.buyService("OFFLINE-1", 0, 7, 30);
        extras.putString("uid_key", "REBIND-2");
        Activity offlineRebind = open(PKG + "cloud.CloudOfflineRebindActivityV2", extras);
        click(row(offlineRebind.<RecyclerView>findViewById(R.id.cloud_offline_service_rv), 0));
        click(offlineRebind, R.id.rebind_btn);
        // The service has moved: REBIND-2 now reports channel "0" and OFFLINE-1 reports none.
        assertEquals("0", camera.getCloud().getBoughtChannel(false));
        assertEquals("", offline.getCloud().getBoughtChannel(false));
        assertTrue(offlineRebind.isFinishing());
    }

    @Test
    public void cloudStoreWithoutAPageShowsTheErrorPageAndBackCloses() throws Exception {
        // Opened with no extras, the store has no page to load and shows its error layout.
        CloudStoreActivity02 store = open(PKG + "cloud.CloudStoreActivity02", null);
        assertEquals(View.VISIBLE, store.findViewById(R.id.webView_error_ll).getVisibility());
        click(store, R.id.reload_tv);
        // Reload is clicked before back, and the screen must still close.
        click(store, R.id.back);
        assertTrue(store.isFinishing());
    }

    @Test
    public void mailIsBoundWithTheSentCode() throws Exception {
        // Binding a mail needs a signed-in user.
        signIn("mailuser", "secret12");
        BindMailActivity mail = open(PKG + "information.BindMailActivity", null);
        ((EditText) mail.findViewById(R.id.account_edt)).setText("me@example.com");
        click(mail, R.id.verify_tv);
        ((EditText) mail.findViewById(R.id.verify_edt)).setText(VRCamOpenApi.getInstance().getLastVerifyCode("me@example.com"));
        click(mail, R.id.confirm_btn);
        assertTrue(mail.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(mail).getResultCode());
    }

    @Test
    public void localVideoPlaysAndTheControlsHide() throws Exception {
        String path = new File(RuntimeEnvironment.getApplication().getCacheDir(), "clip.mp4").getAbsolutePath();
        // Registers a 5000 ms clip with no preparation delay for the path; no file is written, and
        // the shadow player serves the registered info.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(5000, 0));
        Bundle extras = new Bundle();
        extras.putString("path", path);
        NativePlayActivity play = open(PKG + "resource.NativePlayActivity", extras);
        click(play, R.id.play_pause_iv);
        assertTrue(play.findViewById(R.id.play_pause_iv).isSelected());
        // A tap on the video area hides the control bar.
        click(play, R.id.display_ll);
        assertEquals(View.GONE, play.findViewById(R.id.operate_bar_fl).getVisibility());
    }

    @Test
    public void systemMessagesShowPerTab() throws Exception {
        signIn("msguser", "secret12");
        // One message for the signed-in user, so the first tab's list holds exactly one item.
        VRCamOpenApi.getInstance().addSystemMessage(0, "Renew", "Your cloud service ends soon", "cloudstore", "1");
        SystemMessageActivity messages = open(PKG + "systemmessage.SystemMessageActivity", null);
        assertEquals(1, ((RecyclerView) messages.findViewById(R.id.system_msg_recyclerview)).getAdapter().getItemCount());
        // The notice tab has no messages and shows the empty layout.
        click(messages, R.id.notice_message_ll);
        assertEquals(View.VISIBLE, messages.findViewById(R.id.no_message_ll).getVisibility());
    }
}
