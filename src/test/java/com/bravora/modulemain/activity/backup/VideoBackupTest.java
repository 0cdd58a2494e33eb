/*
 * Tests video backup across its screens. The config screen picks the device, date and range, the
 * search screen lists and selects records, the download dialog reports progress, and the explore
 * screens list and delete the saved files. Each test clears the device list and adds its own
 * recording camera, then moves between screens by taking the next started activity with startNext.
 * Time passes only through idleFor, so progress, speed and cancelling are asserted at fixed points
 * of the download.
 */
package com.bravora.modulemain.activity.backup;

import static com.generalcomp.yunshiyun.Screens.addRecordingCamera;
import static com.generalcomp.yunshiyun.Screens.clearDevices;
import static com.generalcomp.yunshiyun.Screens.click;
import static com.generalcomp.yunshiyun.Screens.idleFor;
import static com.generalcomp.yunshiyun.Screens.start;
import static com.generalcomp.yunshiyun.Screens.startNext;
import static com.generalcomp.yunshiyun.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bravora.commonutils.dialog.BottomListDialog;
import com.bravora.commonutils.utils.FileUtil;
import com.bravora.modulemain.R;
import com.bravora.modulemain.dialog.DownloadingVideoDialog;
import com.dalvafen.modulelist.manager.DeviceListManager;
import com.generalcomp.yunshiyun.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Calendar;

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
    public void setUp() {
        // the backup settings offer the devices of the list: only this test's
        clearDevices();
    }

    @Test
    public void searchPicksDownloadsWithProgressAndDeletesBackups() {
        addCamera("BACKUP01", "Porch");
        // The device and channel travel as the extras "uid_key" and "channel". The search intent
        // in cancelStopsTheBackup uses the same keys.
        Intent config = new Intent(RuntimeEnvironment.getApplication(), VideoBackupConfigActivity.class)
                .putExtra("uid_key", "BACKUP01").putExtra("channel", 0);
        Activity configActivity = start(config);
        // The date row: yesterday.
        click(row(configActivity, 1));
        // Yesterday comes from the real clock, so it always falls within the two days of recording
        // that addCamera sets up.
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        DatePickerDialog datePicker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months are 0-based like Calendar.MONTH, so the field is passed on
        // unchanged.
        datePicker.updateDate(yesterday.get(Calendar.YEAR), yesterday.get(Calendar.MONTH), yesterday.get(Calendar.DAY_OF_MONTH));
        click(datePicker.getButton(DialogInterface.BUTTON_POSITIVE));
        // The title's right button starts the record search for the chosen day.
        click(configActivity.findViewById(R.id.common_title_right_fl));

        VideoRecordSearchActivity search = startNext(VideoRecordSearchActivity.class);
        TextView status = (TextView) search.findViewById(R.id.status_tv);
        // Nothing is selected on arrival, and each clicked row adds one to the count. A selected
        // row shows its place in the order of picks, so row 2, picked second, shows "2".
        assertEquals("0 of 12 selected", status.getText().toString());
        click(row(search, 0));
        click(row(search, 2));
        assertEquals("2 of 12 selected", status.getText().toString());
        assertEquals("2", ((TextView) row(search, 2).findViewById(R.id.item_video_download_select_tv)).getText().toString());

        // The bottom card starts downloading the picked records under the progress dialog.
        click(search.findViewById(R.id.bottom_cv));
        DownloadingVideoDialog dialog = (DownloadingVideoDialog) ShadowDialog.getLatestDialog();
        assertEquals("2 videos", text(dialog, R.id.video_number_tv));
        // After 1000 ms of idle time, progress must read 50% and the speed must be off zero. A
        // further 4000 ms is enough for the dialog to close and the toast to appear.
        idleFor(1000);
        assertEquals("50%", text(dialog, R.id.progress_tv));
        assertFalse(text(dialog, R.id.speed_tv).endsWith(" 0KB/S"));
        idleFor(4000);
        assertFalse(dialog.isShowing());
        assertEquals("Videos saved to the phone", ShadowToast.getTextOfLatestToast());
        // Downloaded rows show a tag icon, and row 0 was one of the picks.
        assertEquals(View.VISIBLE, row(search, 0).findViewById(R.id.item_video_download_tag_iv).getVisibility());
        // Backups sit in a folder named after the camera's UID under the backup directory, one
        // file for each downloaded record.
        File[] backups = new File(FileUtil.getVideoBackupDir(), "BACKUP01").listFiles();
        assertEquals(2, backups.length);
        // One frame line for each of the record's 3600 seconds.
        assertEquals(3600 * "BACKUP01 CH1 2000-01-01 00:00:00\n".length(), backups[0].length());

        // The backed-up videos, as the person centre opens them: the camera, then its videos.
        Activity explore = Robolectric.buildActivity(VideoBackupExploreActivity.class).setup().get();
        assertEquals("2 videos", text(row(explore, 0), R.id.item_backup_sub_tv));
        click(row(explore, 0));
        Activity byDevice = startNext(VideoBackupExploreByDeviceActivity.class);
        // The right title button enters edit mode. One row is then checked and the bottom edit
        // card deletes it, which leaves one of the two videos.
        click(byDevice.findViewById(R.id.common_title_right_fl));
        click(row(byDevice, 0));
        click(byDevice.findViewById(R.id.bottom_edit_cv));
        assertEquals(1, list(byDevice).getAdapter().getItemCount());

        // Deleting the camera's row on the explore screen removes its remaining video. The list
        // then empties and the empty prompt shows.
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
        // The range runs from yesterday 00:00:00 to 23:59:59 in Unix seconds, start to start +
        // 86399. Milliseconds left in the calendar are dropped by the integer division.
        int start = (int) (day.getTimeInMillis() / 1000);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoRecordSearchActivity.class)
                .putExtra("uid_key", "BACKUP02").putExtra("channel", 0)
                .putExtra("start_time", start).putExtra("end_time", start + 24 * 3600 - 1);
        // The search screen is started directly with the range, without going through the config
        // screen.
        VideoRecordSearchActivity search = start(intent);
        // The title's right text selects all the records at once.
        click(search.findViewById(R.id.common_title_right_tv));
        assertEquals("12 of 12 selected", text(search, R.id.status_tv));

        click(search.findViewById(R.id.bottom_cv));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // At 400 ms progress reads 20%, and cancel is then pressed in the middle of the download.
        idleFor(400);
        assertEquals("20%", text(dialog, R.id.progress_tv));
        click(dialog.findViewById(R.id.dialog_cancel_tv));
        // Another 3000 ms is allowed after cancelling. The selection must be cleared, and no file
        // may remain in the camera's folder.
        idleFor(3000);

        assertFalse(dialog.isShowing());
        assertEquals("Download cancelled", ShadowToast.getTextOfLatestToast());
        assertEquals("0 of 12 selected", text(search, R.id.status_tv));
        File dir = new File(FileUtil.getVideoBackupDir(), "BACKUP02");
        // File.list returns null when the folder does not exist, so this check also requires the
        // folder to be there.
        assertEquals(0, dir.list().length);
    }

    @Test
    public void searchNeedsADeviceAndAnEndAfterTheStart() {
        addCamera("BACKUP03", "Gate");
        // Opened from the backed-up videos' add: no device named yet.
        Activity explore = Robolectric.buildActivity(VideoBackupExploreActivity.class).setup().get();
        click(explore.findViewById(R.id.bottom_add_tv));
        VideoBackupConfigActivity configActivity = startNext(VideoBackupConfigActivity.class);
        click(configActivity.findViewById(R.id.common_title_right_fl));
        assertEquals("Select a device first", ShadowToast.getTextOfLatestToast());

        click(row(configActivity, 0));
        // The device picker is a fragment dialog found by its tag "devices". Its rows follow the
        // order of the device list manager, so the camera's index in that list picks its row.
        BottomListDialog devices = (BottomListDialog) configActivity.getSupportFragmentManager().findFragmentByTag("devices");
        RecyclerView deviceList = (RecyclerView) devices.getView().findViewById(R.id.dialog_list_rv);
        int gate = DeviceListManager.getDefault().getList().indexOf(DeviceListManager.getDefault().findDevice("BACKUP03"));
        Screens.row(deviceList, gate).performClick();
        devices.getView().findViewById(R.id.dialog_confirm_btn).performClick();
        assertEquals("Gate", text(row(configActivity, 0), R.id.item_backup_sub_tv));
        // The end row: 00:00, not after the start.
        click(row(configActivity, 3));
        TimePickerDialog endPicker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // An end of 00:00 cannot come after any start on the same day, so the submit shows the
        // error and starts nothing.
        endPicker.updateTime(0, 0);
        click(endPicker.getButton(DialogInterface.BUTTON_POSITIVE));
        click(configActivity.findViewById(R.id.common_title_right_fl));
        assertEquals("The end time must be after the start time", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(configActivity).getNextStartedActivity());
    }

    /**
     * A camera in the device list that has recorded every other hour since two days ago.
     */
    private static void addCamera(String uid, String nickname) {
        // 48 is the two days, in hours, that the recording reaches back. The schedule string is
        // passed through as it is.
        addRecordingCamera(uid, nickname, 48, EVERY_OTHER_HOUR);
    }

    private static RecyclerView list(Activity activity) {
        return (RecyclerView) activity.findViewById(R.id.recycler_view);
    }

    /**
     * Looks up a row by adapter position in the screen's recycler_view list.
     */
    private static View row(Activity activity, int position) {
        return Screens.row(list(activity), position);
    }
}
