/*
 * Robolectric tests that drive each device settings screen through its real views and then read
 * the camera's Options to check what was stored. Rows are clicked by their label text, started
 * intents are followed, and results are handed back with receiveResult. Every test starts from an
 * empty device list and adds one camera under UID, so each screen finds it through the "uid_key"
 * and "channel" extras. Getters called with true change as soon as a sub-screen writes, while
 * those called with false change only when the hub saves or resets.
 */
package com.bravora.modulemain.activity.setting;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bravora.commonutils.weight.JAGridView;
import com.bravora.commonutils.weight.TextPickerView;
import com.bravora.modulemain.R;
import com.bravora.modulemain.helper.log.SettingLogger;
import com.chenenyu.router.Router;
import com.dalvafen.http.api.VRCamOpenApi;
import com.dalvafen.bussiness.device.option.Options;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import static com.bravora.modulesrc.SrcStringManager.*;
import static com.generalcomp.yunshiyun.Screens.addCamera;
import static com.generalcomp.yunshiyun.Screens.clearDevices;
import static com.generalcomp.yunshiyun.Screens.click;
import static com.generalcomp.yunshiyun.Screens.open;
import static com.generalcomp.yunshiyun.Screens.row;
import static com.generalcomp.yunshiyun.Screens.start;
import static com.generalcomp.yunshiyun.Screens.startNext;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The device settings screens, each opened as the app opens it, change the stand-in device, and
 * their input checks refuse bad values with their messages.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingScreensTest {

    /**
     * Shared by addDevice and hubIntent; the one test that needs a second camera gives it another
     * id so the two never share a lookup key.
     */
    private static final String UID = "SETDEV";

    @Before
    public void setUp() {
        // Each test starts with no devices, so a camera or value left by an earlier test cannot
        // satisfy an assertion here.
        clearDevices();
    }

    /** A camera with password "pwd" in the device list, as the settings screens find it by UID. */
    private static Options addDevice(int channelCount) {
        // The returned Options are what the screens write into, so tests assert on them directly;
        // channelCount sets how many channel rows the manager screens list.
        return addCamera(UID, "Hall", channelCount).getDevice().getOptions();
    }

    /** The settings hub has no route key: the device list starts it with an Intent and the device extras. */
    private static Intent hubIntent() {
        // These are the same extra keys the hub puts on the intents it starts, as checked after
        // the password row is clicked.
        return new Intent(RuntimeEnvironment.getApplication(), DeviceSettingActivity.class)
                .putExtra("uid_key", UID).putExtra("channel", 0);
    }

    private static String str(int id, Object... args) {
        // Resolved through the application with format arguments, so expected texts match exactly
        // what the screens show in the test's locale.
        return RuntimeEnvironment.getApplication().getString(id, args);
    }

    @Test
    public void hubWorkModeIsSavedToTheDeviceAndResetRestoresIt() {
        Options options = addDevice(1);
        Intent intent = hubIntent();
        DeviceSettingActivity hub = start(intent);
        RecyclerView list = hub.findViewById(R.id.recycler_view);

        // Rows are found by their shown label, so changing a string resource breaks the lookup
        // here instead of clicking a different row.
        click(row(list, str(SRC_devicesetting_operate_mode)));
        // The work mode screen is started for a result; its intent is kept because Robolectric
        // does not pass results between activities by itself, and receiveResult needs it.
        Intent workModeIntent = shadowOf(hub).getNextStartedActivityForResult().intent;
        WorkModeActivity workMode = start(workModeIntent);
        // Choosing the low battery row and leaving with back must set RESULT_OK, which the next
        // assertion checks before the result is handed to the hub.
        click(workMode, R.id.main_setting_work_mode_low_battery_rl);
        click(workMode, R.id.common_title_back_fl);
        ShadowActivity shadowWorkMode = shadowOf(workMode);
        assertEquals(Activity.RESULT_OK, shadowWorkMode.getResultCode());
        shadowOf(hub).receiveResult(workModeIntent, Activity.RESULT_OK, shadowWorkMode.getResultIntent());
        // Only the true side changes on return: it reads 1, while the false side stays 0 until the
        // hub saves.
        assertEquals(1, options.getWorkMode(true).intValue());
        assertEquals(0, options.getWorkMode(false).intValue());

        // A row opens its screen for the same device and channel.
        click(row(list, str(SRC_devicesetting_modify_password)));
        Intent next = shadowOf(hub).getNextStartedActivity();
        assertEquals(DeviceModifyPasswordActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(UID, next.getStringExtra("uid_key"));

        // The title's right button saves. It copies the pending work mode to the false side, shows
        // the success toast and finishes the hub.
        click(hub, R.id.common_title_right_fl);
        assertEquals(1, options.getWorkMode(false).intValue());
        assertEquals(str(SRC_devicesetting_save_success), ShadowToast.getTextOfLatestToast());
        assertTrue(hub.isFinishing());

        // A fresh hub from the same intent. Reset asks for confirmation first, and only the
        // dialog's confirm button sets the stored work mode back to 0.
        hub = start(intent);
        click(hub, R.id.reset_device_tv);
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.findViewById(R.id.dialog_confirm_btn));
        assertEquals(0, options.getWorkMode(false).intValue());
        assertEquals(str(SRC_devicesetting_reset_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void managersListChannelsAndTheirMotionSettings() {
        // Two channels, so the channel manager lists two rows.
        addDevice(2);
        DeviceSettingActivity hub = start(hubIntent());
        click(row(hub.<RecyclerView>findViewById(R.id.recycler_view), str(SRC_devicesetting_channel_setting)));
        DeviceSettingManagerActivity channels = startNext(DeviceSettingManagerActivity.class);

        // Channel labels count from 1: the row for channel 2 leads to a schedule screen whose
        // "channel" extra is 1.
        click(row(channels.<RecyclerView>findViewById(R.id.recycler_view), str(SRC_devicesetting_channel, 2)));
        DeviceMotionSettingManagerActivity motion = startNext(DeviceMotionSettingManagerActivity.class);
        click(row(motion.<RecyclerView>findViewById(R.id.recycler_view), str(SRC_deviceSetting_tone_Settings)));
        ScheduleSettingActivity schedule = startNext(ScheduleSettingActivity.class);
        assertEquals(1, schedule.getIntent().getIntExtra("channel", -1));
    }

    @Test
    public void recordTypeSwitchesAndTimerScheduleReachTheDevice() {
        Options options = addDevice(1);
        RecordTypeActivity recordType = open(RecordTypeActivity.class, UID, 0);
        RecyclerView list = recordType.findViewById(R.id.item_contain_rv);

        // Switching motion recording on writes to the true side at once, without leaving the
        // screen.
        click(row(list, str(SRC_devSettings_motionDetection_record)));
        assertTrue(options.isMotionRecordEnabled(true));
        // Turning timed recording on also shows a dialog, and the schedule row is only listed
        // while the timer is on.
        click(row(list, str(SRC_devicesetting_timed_recording)));
        assertTrue(options.isTimeRecordEnabled(true));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // The schedule row, shown while the timer is on, opens the timer schedule.
        click(row(list, str(SRC_video_schedule)));
        TimerScheduleActivity timer = startNext(TimerScheduleActivity.class);
        // Tapping the left hour indicator fills the first day. After back the stored list has
        // seven entries: 0xFFFFFF in the first (its 24 low bits set) and 0 in the other six.
        click(timer, R.id.hour_indicate_left_tv);
        click(timer, R.id.common_title_back_fl);
        assertEquals(Arrays.asList(0xFFFFFF, 0, 0, 0, 0, 0, 0), options.getTimeRecordSch(true));
    }

    @Test
    public void scheduleWithToneIsSentAndHoursOfAnotherChannelAreRefused() throws IOException {
        Options options = addDevice(2);
        // Channel 1 holds 0h and 1h on Sundays.
        options.restoreSession().setWTSchEnable(true, 0).setWTSch("[3,0,0,0,0,0,0]", 0);
        // Opened on channel index 1, so the hours set above on index 0 belong to another channel.
        ScheduleSettingActivity schedule = open(ScheduleSettingActivity.class, UID, 1);

        click(schedule, R.id.toggle_cb);
        // Taking the whole day collides with index 0's hours. The toast lists them as "0h、1h", the
        // two bits of the 3 set above.
        click(schedule, R.id.hour_indicate_left_tv);
        assertEquals(str(SRC_devicesetting_selected_by_another_tone, "0h、1h"), ShadowToast.getTextOfLatestToast());

        click(schedule, R.id.select_tone_ll);
        Intent toneIntent = shadowOf(schedule).getNextStartedActivityForResult().intent;
        RecordToneActivity recordTone = start(toneIntent);
        assertEquals(str(SRC_devicesetting_press_microphone_record_tone),
                ((TextView) recordTone.findViewById(R.id.description_tv)).getText().toString());
        // 5000 zero bytes are written so the path handed back points at an existing, non-empty
        // file.
        File tone = File.createTempFile("tone", ".aac");
        try (FileOutputStream out = new FileOutputStream(tone)) {
            out.write(new byte[5000]);
        }
        // The result carries the same "tone_name" and "tone_path" extras the recording screen
        // returns, and the schedule shows the name at once.
        shadowOf(schedule).receiveResult(toneIntent, Activity.RESULT_OK,
                new Intent().putExtra("tone_name", "Bell").putExtra("tone_path", tone.getPath()));
        assertEquals("Bell", ((TextView) schedule.findViewById(R.id.tone_name_tv)).getText().toString());

        click(schedule, R.id.save_tone_tv);
        assertTrue(options.isWTSchEnable(true, 1));
        // 0xFFFFFF minus the bits of 3 held by index 0 gives 0xFFFFFC. So index 1 keeps every hour
        // of the first day except 0h and 1h.
        assertEquals(0xFFFFFC, options.getWTSch(true, 1).get(0).intValue());
        // Finished once the tone has gone to the device.
        assertTrue(schedule.isFinishing());
    }

    @Test
    public void toneChosenOnChannelZeroComesBackAndIsSentToTheDevice() throws IOException {
        Options options = addDevice(1);
        ScheduleSettingActivity schedule = open(ScheduleSettingActivity.class, UID, 0);
        click(schedule, R.id.select_tone_ll);
        Intent addIntent = shadowOf(schedule).getNextStartedActivityForResult().intent;
        AddToneActivity addTone = start(addIntent);
        // The built-in ring is in use and marked.
        assertEquals(View.VISIBLE, addTone.findViewById(R.id.add_tone_default_iv).getVisibility());

        click(addTone, R.id.add_tone_record_rl);
        Intent recordIntent = shadowOf(addTone).getNextStartedActivityForResult().intent;
        assertEquals(RecordToneActivity.class.getName(), recordIntent.getComponent().getClassName());
        File tone = File.createTempFile("tone", ".aac");
        try (FileOutputStream out = new FileOutputStream(tone)) {
            out.write(new byte[5000]);
        }
        // Once it gets the recording, the add tone screen finishes itself. Its own result code and
        // intent are then passed on to the schedule, the hop the framework would make.
        shadowOf(addTone).receiveResult(recordIntent, Activity.RESULT_OK,
                new Intent().putExtra("tone_name", "Bell").putExtra("tone_path", tone.getPath()));
        assertTrue(addTone.isFinishing());
        shadowOf(schedule).receiveResult(addIntent, shadowOf(addTone).getResultCode(), shadowOf(addTone).getResultIntent());
        assertEquals("Bell", ((TextView) schedule.findViewById(R.id.tone_name_tv)).getText().toString());

        click(schedule, R.id.save_tone_tv);
        // Saving a recorded tone marks the motion ring as custom on the true side.
        assertTrue(options.isMotionRingCustom(true));
        // Finished once the tone has gone to the device.
        assertTrue(schedule.isFinishing());
    }

    @Test
    public void subScreenChangesReachTheUploadedSettingsLog() throws JSONException {
        addDevice(1);
        DeviceSettingActivity hub = start(hubIntent());
        // The record type screen is reached through the hub here, so its change lands in the hub's
        // session and in the log the hub uploads on save.
        click(row(hub.<RecyclerView>findViewById(R.id.recycler_view), str(SRC_device_record)));
        RecordTypeActivity recordType = startNext(RecordTypeActivity.class);
        click(row(recordType.<RecyclerView>findViewById(R.id.item_contain_rv), str(SRC_devSettings_motionDetection_record)));
        click(recordType, R.id.common_title_back_fl);
        assertTrue(recordType.isFinishing());

        click(hub, R.id.common_title_right_fl);
        List<String> logs = VRCamOpenApi.getInstance().getLogs(SettingLogger.LOG_MODULE_DEVICE_SETTINGS);
        // The last uploaded entry for the device settings module is taken; if nothing was
        // uploaded, the list is empty and get throws, failing the test.
        JSONObject log = new JSONObject(logs.get(logs.size() - 1));
        assertEquals(UID, log.getString("DeviceID"));
        // The motion record switch made in the sub-screen shows up in the hub's log as 1.
        assertEquals(1, log.getInt("MotionRecordEnable"));
    }

    @Test
    public void moreVisitUploadsItsOwnCamerasLogWhenItEnds() throws JSONException {
        addCamera("OTHER", "Yard", 1);
        // An earlier hub visit of another camera, ended.
        Robolectric.buildActivity(DeviceSettingActivity.class, hubIntent().putExtra("uid_key", "OTHER")).setup().destroy();
        addDevice(4);
        // The manager is opened through Router by class name, as the app does. Router starts it
        // from the application, so its intent is taken from the application's shadow rather than
        // from an activity.
        Router.build(DeviceSettingManagerActivity.class.getName()).with("uid_key", UID).with("channel", 0)
                .go(RuntimeEnvironment.getApplication());
        ActivityController<DeviceSettingManagerActivity> more = Robolectric.buildActivity(DeviceSettingManagerActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        // The row for channel 3 is channel index 2, while the manager itself was opened on channel
        // 0.
        click(row(more.get().<RecyclerView>findViewById(R.id.recycler_view), str(SRC_devicesetting_channel, 3)));
        DeviceMotionSettingManagerActivity motion = startNext(DeviceMotionSettingManagerActivity.class);
        click(row(motion.<RecyclerView>findViewById(R.id.recycler_view), str(SRC_deviceSetting_tone_Settings)));
        ScheduleSettingActivity tone = startNext(ScheduleSettingActivity.class);
        click(tone, R.id.toggle_cb);
        click(tone, R.id.save_tone_tv);
        click(more.get(), R.id.common_title_back_fl);
        // Destroying the manager ends the visit, which uploads its log. That log records the
        // manager's channel, 0, not the index 2 edited below it.
        more.destroy();

        List<String> logs = VRCamOpenApi.getInstance().getLogs(SettingLogger.LOG_MODULE_DEVICE_SETTINGS);
        JSONObject log = new JSONObject(logs.get(logs.size() - 1));
        assertEquals(UID, log.getString("DeviceID"));
        assertEquals(0, log.getInt("CameraChannel"));
        // The tone saved on the sub-screen appears under "WarnTone" with the key "sw3".
        assertTrue(log.getJSONObject("WarnTone").has("sw3"));
    }

    @Test
    public void lightAlarmDurationVolumeAndMountModeReachTheDevice() {
        Options options = addDevice(1);
        DeviceSettingLightAlarmActivity lightAlarm = open(DeviceSettingLightAlarmActivity.class, UID, 0);
        // The row labelled with 20 seconds sets the duration; leaving with back stores it and
        // returns RESULT_OK.
        click(row(lightAlarm.<RecyclerView>findViewById(R.id.item_rv), str(SRC_devicesetting_duration_sec, 20)));
        click(lightAlarm, R.id.common_title_back_fl);
        assertEquals(20, options.getLightAlarmDuration(true).intValue());
        assertEquals(Activity.RESULT_OK, shadowOf(lightAlarm).getResultCode());

        AudioVolumeActivity volume = open(AudioVolumeActivity.class, UID, 0);
        SeekBar input = volume.findViewById(R.id.input_seek_bar);
        input.setProgress(80);
        // The volume is written when the listener's onStopTrackingTouch runs. The test calls it
        // directly because no real drag happens, and the label then shows the same 80.
        shadowOf(input).getOnSeekBarChangeListener().onStopTrackingTouch(input);
        assertEquals(80, options.getInputVolume(true).intValue());
        assertEquals("80", ((TextView) volume.findViewById(R.id.item_input_tv)).getText().toString());

        AdjustCoordinateActivity mount = open(AdjustCoordinateActivity.class, UID, 0);
        // A single tap on the ceiling cell stores MODE_CEILING, with no save button.
        click(mount, R.id.mode_cell_ll);
        assertEquals(AdjustCoordinateActivity.MODE_CEILING, options.getMountMode(true).intValue());
    }

    @Test
    public void passwordChangeRefusesMismatchAndWrongOldPassword() {
        // The camera's password is "pwd", as added by addDevice.
        Options options = addDevice(1);
        DeviceModifyPasswordActivity modify = open(DeviceModifyPasswordActivity.class, UID, 0);
        EditText oldEt = modify.findViewById(R.id.old_pwd_et);
        EditText newEt = modify.findViewById(R.id.new_pwd_et);
        EditText confirmEt = modify.findViewById(R.id.confirm_pwd_et);

        oldEt.setText("pwd");
        newEt.setText("abc123");
        confirmEt.setText("abc124");
        // With a correct old password but different new and confirm texts, the mismatch message is
        // the one shown.
        click(modify, R.id.common_title_right_fl);
        assertEquals(str(SRC_devicesetting_password_not_match), ShadowToast.getTextOfLatestToast());

        oldEt.setText("wrong");
        confirmEt.setText("abc123");
        click(modify, R.id.common_title_right_fl);
        // Matching new passwords with a wrong old one are refused, and the stored password stays
        // "pwd".
        assertEquals(str(SRC_devicesetting_old_password_wrong), ShadowToast.getTextOfLatestToast());
        assertEquals("pwd", options.getPassword(false));

        oldEt.setText("pwd");
        click(modify, R.id.common_title_right_fl);
        // Only with all three fields valid is the new password stored on the false side and the
        // screen finished.
        assertEquals("abc123", options.getPassword(false));
        assertTrue(modify.isFinishing());
    }

    @Test
    public void recordPlanRefusesNoDayThenSavesAndDeletes() {
        Options options = addDevice(1);
        RecordScheduleActivity plans = open(RecordScheduleActivity.class, UID, 0);

        click(plans, R.id.operate_tv);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Confirming with no day picked shows the no-day toast and leaves the dialog open so the
        // input can be corrected.
        click(dialog.findViewById(R.id.confirm_iv));
        assertEquals(str(SRC_devicesetting_schedule_no_day), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        click(dialog.findViewById(R.id.mon_ll));
        click(dialog.findViewById(R.id.from_tv));
        Dialog timePicker = ShadowDialog.getLatestDialog();
        ((TextPickerView) timePicker.findViewById(R.id.hour_tpv)).setValue(8);
        click(timePicker.findViewById(R.id.dialog_confirm_btn));
        assertEquals("08:00", ((TextView) dialog.findViewById(R.id.from_tv)).getText().toString());
        click(dialog.findViewById(R.id.confirm_iv));
        assertFalse(dialog.isShowing());
        String saved = options.getRecordSchedule(true);
        // The stored plan is JSON: the start time is "08:00" and the day list begins false,true,
        // so Monday sits at index 1.
        assertTrue(saved, saved.contains("\"fromTime\":\"08:00\"") && saved.contains("[false,true,false"));

        click(plans, R.id.common_title_right_fl);
        RecyclerView list = plans.findViewById(R.id.schedule_list_rv);
        click(row(list, 0));
        click(plans, R.id.delete_tv);
        // Row 0 is picked after the title's right button, and delete removes the only plan,
        // leaving an empty JSON array.
        assertEquals("[]", options.getRecordSchedule(true));
    }

    @Test
    public void cordonAreaIsSavedAndWarningLinesStopAtTheLimit() {
        Options options = addDevice(1);
        CordonSettingActivity cordon = open(CordonSettingActivity.class, UID, 0);
        click(cordon, R.id.cordon_select_all_region_tv);
        click(cordon, R.id.common_title_back_fl);
        int[] all = new int[JAGridView.ROWS];
        Arrays.fill(all, 0xFFFF);
        // Each of the JAGridView.ROWS entries is 0xFFFF after select all. Spaces are removed
        // because Arrays.toString separates items with ", ", while the stored text has none.
        assertEquals(Arrays.toString(all).replace(" ", ""), options.getCordonArea(true, 0));
        assertEquals(JAGridView.MODE_RECT, options.getCordonMode(true, 0).intValue());

        cordon = open(CordonSettingActivity.class, UID, 0);
        click(cordon, R.id.change_line_mode_ll);
        JAGridView grid = cordon.findViewById(R.id.grid_view);
        // Laid out at 1000 by 600 so the drag coordinates below land inside the grid; an unlaid
        // view has no size to hit.
        grid.layout(0, 0, 1000, 600);
        // One line more than getMaxLine() is drawn, each 100 pixels lower, starting at 100. The
        // last one must be refused with the limit toast, and the count stops at the maximum; all
        // lines fit within the 600 height only while getMaxLine() is at most 4.
        for (int i = 0; i < grid.getMaxLine() + 1; i++) {
            drag(grid, 100, 100 + i * 100, 900, 100 + i * 100);
        }
        assertEquals(grid.getMaxLine(), grid.getLines().size());
        assertEquals(str(SRC_devicesetting_warn_line_number_detail, grid.getMaxLine()), ShadowToast.getTextOfLatestToast());

        click(cordon, R.id.cordon_help_tv);
        CordonHelpActivity help = startNext(CordonHelpActivity.class);
        // The help screen states the same limit, taken from the grid, so the text and the check
        // stay in step.
        assertEquals(str(SRC_devicesetting_warn_line_number_detail, grid.getMaxLine()),
                ((TextView) help.findViewById(R.id.cordon_help_text_6)).getText().toString());
        click(cordon, R.id.common_title_back_fl);
        // Leaving after drawing lines stores MODE_LINE in place of the earlier MODE_RECT.
        assertEquals(JAGridView.MODE_LINE, options.getCordonMode(true, 0).intValue());
    }

    private static void drag(JAGridView grid, float x1, float y1, float x2, float y2) {
        // All three events share downTime t and are 50 ms apart, so the grid sees one gesture:
        // press at the start point, then move and lift at the end point.
        long t = SystemClock.uptimeMillis();
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x1, y1, 0));
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x2, y2, 0));
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x2, y2, 0));
    }
}
