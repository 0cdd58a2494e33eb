package com.bravora.modulemain.activity.backup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bravora.commonutils.dialog.BottomListDialog;
import com.bravora.commonutils.utils.FileUtil;
import com.bravora.modulemain.R;
import com.bravora.modulemain.dialog.DownloadingVideoDialog;
import com.chenenyu.router.RouteTable;
import com.chenenyu.router.Router;
import com.dalvafen.bussiness.device.MonitorDevice;
import com.dalvafen.modulelist.manager.DeviceListManager;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Calendar;
import java.util.Map;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Video backup as the app runs it: the backup settings search a camera of the device list (timed
 * recording every other hour, set up two days ago) for yesterday's records, which are picked,
 * downloaded under the progress dialog and then found, and deleted, among the backed-up videos.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoBackupTest {

    /** Every other hour (0, 2, ... 22) of each day: yesterday holds 12 one-hour records. */
    private static final String EVERY_OTHER_HOUR = "[5592405,5592405,5592405,5592405,5592405,5592405,5592405]";

    @Before
    public void emptyDeviceList() {
        // the device list is the app's one list: start without other tests' devices
        for (DeviceWrapper wrapper : DeviceListManager.getDefault().getList()) {
            DeviceListManager.getDefault().removeDevice(wrapper.getUID());
        }
    }

    @Test
    public void searchPicksDownloadsWithProgressAndDeletesBackups() {
        addCamera("BACKUP01", "Porch");
        Intent config = new Intent(RuntimeEnvironment.getApplication(), VideoBackupConfigActivity.class)
                .putExtra("uid_key", "BACKUP01").putExtra("channel", 0);
        Activity configActivity = Robolectric.buildActivity(VideoBackupConfigActivity.class, config).setup().get();
        // The date row: yesterday.
        click(row(configActivity, 1));
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        DatePickerDialog datePicker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        datePicker.updateDate(yesterday.get(Calendar.YEAR), yesterday.get(Calendar.MONTH), yesterday.get(Calendar.DAY_OF_MONTH));
        datePicker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        click(configActivity.findViewById(R.id.common_title_right_fl));

        VideoRecordSearchActivity search = startNext(configActivity, VideoRecordSearchActivity.class);
        TextView status = (TextView) search.findViewById(R.id.status_tv);
        assertEquals("0 of 12 selected", status.getText().toString());
        click(row(search, 0));
        click(row(search, 2));
        assertEquals("2 of 12 selected", status.getText().toString());
        assertEquals("2", ((TextView) row(search, 2).findViewById(R.id.item_video_download_select_tv)).getText().toString());

        click(search.findViewById(R.id.bottom_cv));
        DownloadingVideoDialog dialog = (DownloadingVideoDialog) ShadowDialog.getLatestDialog();
        assertEquals("2 videos", text(dialog, R.id.video_number_tv));
        idleFor(1000);
        assertEquals("50%", text(dialog, R.id.progress_tv));
        assertFalse(text(dialog, R.id.speed_tv).endsWith(" 0KB/S"));
        idleFor(4000);
        assertFalse(dialog.isShowing());
        assertEquals("Videos saved to the phone", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, row(search, 0).findViewById(R.id.item_video_download_tag_iv).getVisibility());
        File[] backups = new File(FileUtil.getVideoBackupDir(), "BACKUP01").listFiles();
        assertEquals(2, backups.length);
        // One frame line for each of the record's 3600 seconds.
        assertEquals(3600 * "BACKUP01 CH1 2000-01-01 00:00:00\n".length(), backups[0].length());

        // The backed-up videos, as the person centre opens them: the camera, then its videos.
        Activity explore = Robolectric.buildActivity(VideoBackupExploreActivity.class).setup().get();
        assertEquals("2 videos", text(row(explore, 0), R.id.item_backup_sub_tv));
        click(row(explore, 0));
        Activity byDevice = startNext(explore, VideoBackupExploreByDeviceActivity.class);
        click(byDevice.findViewById(R.id.common_title_right_fl));
        click(row(byDevice, 0));
        click(byDevice.findViewById(R.id.bottom_edit_cv));
        assertEquals(1, list(byDevice).getAdapter().getItemCount());

        click(explore.findViewById(R.id.common_title_right_fl));
        click(row(explore, 0));
        click(explore.findViewById(R.id.bottom_edit_cv));
        assertEquals(0, list(explore).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, explore.findViewById(R.id.prompt_ll).getVisibility());
    }

    @Test
    public void cancelStopsTheBackup() {
        addCamera("BACKUP02", "Garage");
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, -1);
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        int start = (int) (day.getTimeInMillis() / 1000);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoRecordSearchActivity.class)
                .putExtra("uid_key", "BACKUP02").putExtra("channel", 0)
                .putExtra("start_time", start).putExtra("end_time", start + 24 * 3600 - 1);
        VideoRecordSearchActivity search = Robolectric.buildActivity(VideoRecordSearchActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        click(search.findViewById(R.id.common_title_right_tv));
        assertEquals("12 of 12 selected", text(search, R.id.status_tv));

        click(search.findViewById(R.id.bottom_cv));
        Dialog dialog = ShadowDialog.getLatestDialog();
        idleFor(400);
        assertEquals("20%", text(dialog, R.id.progress_tv));
        click(dialog.findViewById(R.id.dialog_cancel_tv));
        idleFor(3000);

        assertFalse(dialog.isShowing());
        assertEquals("Download cancelled", ShadowToast.getTextOfLatestToast());
        assertEquals("0 of 12 selected", text(search, R.id.status_tv));
        File dir = new File(FileUtil.getVideoBackupDir(), "BACKUP02");
        assertEquals(0, dir.list().length);
    }

    @Test
    public void searchNeedsADeviceAndAnEndAfterTheStart() {
        addCamera("BACKUP03", "Gate");
        // Opened from the backed-up videos' add: no device named yet.
        Activity explore = Robolectric.buildActivity(VideoBackupExploreActivity.class).setup().get();
        click(explore.findViewById(R.id.bottom_add_tv));
        VideoBackupConfigActivity configActivity = startNext(explore, VideoBackupConfigActivity.class);
        click(configActivity.findViewById(R.id.common_title_right_fl));
        assertEquals("Select a device first", ShadowToast.getTextOfLatestToast());

        click(row(configActivity, 0));
        BottomListDialog devices = (BottomListDialog) configActivity.getSupportFragmentManager().findFragmentByTag("devices");
        RecyclerView deviceList = (RecyclerView) devices.getView().findViewById(R.id.dialog_list_rv);
        deviceList.measure(0, 0);
        deviceList.layout(0, 0, 1080, 4000);
        int gate = DeviceListManager.getDefault().getList().indexOf(DeviceListManager.getDefault().findDevice("BACKUP03"));
        deviceList.findViewHolderForAdapterPosition(gate).itemView.performClick();
        devices.getView().findViewById(R.id.dialog_confirm_btn).performClick();
        assertEquals("Gate", text(row(configActivity, 0), R.id.item_backup_sub_tv));
        // The end row: 00:00, not after the start.
        click(row(configActivity, 3));
        TimePickerDialog endPicker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        endPicker.updateTime(0, 0);
        endPicker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        click(configActivity.findViewById(R.id.common_title_right_fl));
        assertEquals("The end time must be after the start time", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(configActivity).getNextStartedActivity());
    }

    /**
     * A camera in the device list that has recorded every other hour since two days ago.
     */
    static MonitorDevice addCamera(String uid, String nickname) {
        MonitorDevice device = DeviceListManager.getDefault().addDevice(uid, nickname, "pwd", 1, false).getDevice();
        device.setSetupTime((int) (System.currentTimeMillis() / 1000) - 2 * 24 * 3600);
        device.getOptions().restoreSession().enableTimeRecord(true).setTimeRecordSch(EVERY_OTHER_HOUR).commit(null);
        shadowOf(Looper.getMainLooper()).idle();
        // INTERIM: the main route table does not compile yet; the keys it gives these screens.
        if (Router.resolve(VideoBackupConfigActivity.RECORD_SEARCH_KEY) == null) {
            Router.handleRouteTable(new RouteTable() {
                @Override
                public void handle(Map<String, Class<?>> routeTable) {
                    routeTable.put(VideoBackupConfigActivity.RECORD_SEARCH_KEY, VideoRecordSearchActivity.class);
                    routeTable.put(VideoBackupExploreActivity.EXPLORE_BY_DEVICE_KEY, VideoBackupExploreByDeviceActivity.class);
                    routeTable.put(VideoBackupExploreActivity.CONFIG_KEY, VideoBackupConfigActivity.class);
                }
            });
        }
        return device;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Activity> T startNext(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(type.getName(), next.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static RecyclerView list(Activity activity) {
        return (RecyclerView) activity.findViewById(R.id.recycler_view);
    }

    private static View row(Activity activity, int position) {
        RecyclerView list = list(activity);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Taps a view. ButterKnife's debounced listeners stay off until the main looper runs their
     * re-enable, which Robolectric drops when a test ends, so the flag is set before each tap.
     */
    static void click(View view) {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
