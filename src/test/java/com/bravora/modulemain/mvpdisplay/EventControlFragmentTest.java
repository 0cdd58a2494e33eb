/*
 * Tests the playback side of the display screen through EventControlFragment and its presenter,
 * using SD-card and cloud records of simulated cameras. Each test opens the activity either at an
 * alarm time or with bundle_playback. It then switches source, changes the day, picks a time or
 * drags the time bar, and asserts on the listed records, the selected day, the labels and whether
 * the presenter is playing. Days and record times are second counts. DAY, wallNow and dayStartOf
 * build the expected values so they match the presenter's own clock. pickTime and tapDay drive the
 * time picker and the month grid.
 */
package com.bravora.modulemain.mvpdisplay;

import static com.generalcomp.yunshiyun.Screens.EVERY_HOUR;
import static com.generalcomp.yunshiyun.Screens.addCamera;
import static com.generalcomp.yunshiyun.Screens.addRecordingCamera;
import static com.generalcomp.yunshiyun.Screens.clearDevices;
import static com.generalcomp.yunshiyun.Screens.click;
import static com.generalcomp.yunshiyun.Screens.idle;
import static com.generalcomp.yunshiyun.Screens.idleFor;
import static com.generalcomp.yunshiyun.Screens.open;
import static com.generalcomp.yunshiyun.Screens.start;
import static com.generalcomp.yunshiyun.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.bravora.commonutils.weight.calendarview.Calendar;
import com.bravora.commonutils.weight.TextPickerView;
import com.bravora.commonutils.weight.calendarview.CalendarView;
import com.bravora.modulemain.R;
import com.bravora.modulemain.dialog.date.ZDatePickerDialog;
import com.bravora.modulemain.mvpdisplay.activity.CommonDisplayActivityV3;
import com.bravora.modulemain.mvpdisplay.fragment.EventControlFragment;
import com.bravora.modulemain.mvpdisplay.presenter.EventControlPresenter;
import com.dalvafen.bussiness.device.event.EventProperty;
import com.dalvafen.http.api.CloudController;
import com.dalvafen.http.api.OpenAPIManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class EventControlFragmentTest {

    /**
     * Seconds in a day. Selected days and record times are in seconds, so the day before is today
     * - DAY.
     */
    private static final int DAY = 24 * 3600;

    @Before
    public void setUp() {
        clearDevices();
    }

    @Test
    public void cloudRecordsAreListedFromTheChannelsCloudService() {
        addCamera("DISP-CLOUDREC", "Gate", 1);
        CloudController cloud = OpenAPIManager.getInstance().getCloudController();
        cloud.buyService("DISP-CLOUDREC", 0, 7, 30);
        // Start of today in the presenter's own seconds-based wall clock, so the expected values
        // line up with whatever clock it uses.
        long today = EventControlPresenter.dayStartOf(EventControlPresenter.wallNow());
        // The upload takes a start string formatted in GMT. A start 60 s after today's start and a
        // length of 600 s give the record from today + 60 to today + 660 asserted below.
        SimpleDateFormat wallClock = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US);
        wallClock.setTimeZone(TimeZone.getTimeZone("GMT"));
        assertTrue(cloud.uploadRecord("DISP-CLOUDREC", 0, wallClock.format((today + 60) * 1000L), 600, "M"));
        // Opened at an alarm, as the message screen does: straight into playback.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommonDisplayActivityV3.class)
                .putExtra("uid_key", "DISP-CLOUDREC").putExtra("channel", 0).putExtra("alarm_time", System.currentTimeMillis());
        CommonDisplayActivityV3 activity = start(intent);
        EventControlFragment playback = activity.getEventControl();
        // Nothing is listed before the cloud source is chosen.
        assertTrue(playback.getShownRecords().isEmpty());

        click(activity.findViewById(R.id.playback_cloud_record_rb));
        List<EventProperty> records = playback.getShownRecords();
        assertEquals(1, records.size());
        assertEquals(today + 60, records.get(0).getStartTime());
        assertEquals(today + 660, records.get(0).getEndTime());
        assertEquals(2, records.get(0).getType());

        // The cloud month picker: paging back a month and confirming keeps the day shown.
        click(activity.findViewById(R.id.playback_date_tv));
        ZDatePickerDialog picker = playback.getCloudDatePickerDialog();
        assertTrue(picker.getDialog().isShowing());
        // The left arrow pages the month back. Confirming without choosing a day leaves the
        // selected day unchanged.
        click(picker.getDialog().findViewById(R.id.dialog_left_iv));
        click(picker.getDialog().findViewById(R.id.dialog_confirm_btn));
        assertEquals(today, playback.getSelectedDay());
    }

    @Test
    public void cloudMonthPickerOpenedOnThe31stPagesOnToFebruary() {
        addCamera("DISP-MONTHEND", "Gate", 1);
        OpenAPIManager.getInstance().getCloudController().buyService("DISP-MONTHEND", 0, 7, 30);
        // Noon on the last day of a 31-day month, in the default zone. clear() runs first so that
        // no fields are left over from the current time.
        java.util.Calendar alarm = java.util.Calendar.getInstance();
        alarm.clear();
        alarm.set(2026, java.util.Calendar.JANUARY, 31, 12, 0);
        CommonDisplayActivityV3 activity = start(new Intent(RuntimeEnvironment.getApplication(), CommonDisplayActivityV3.class)
                .putExtra("uid_key", "DISP-MONTHEND").putExtra("channel", 0).putExtra("alarm_time", alarm.getTimeInMillis()));
        click(activity.findViewById(R.id.playback_cloud_record_rb));

        click(activity.findViewById(R.id.playback_date_tv));
        Dialog picker = activity.getEventControl().getCloudDatePickerDialog().getDialog();
        assertEquals("2026-01", text(picker, R.id.dialog_title_date_tv));
        // The next month is shorter than 31 days, so paging from day 31 must land on it and not on
        // the month after.
        click(picker.findViewById(R.id.dialog_right_iv));
        assertEquals("2026-02", text(picker, R.id.dialog_title_date_tv));
    }

    @Test
    public void playbackPicksADayAndListsItsRecords() {
        // A camera recording round the clock, set up two days ago: yesterday and today have records.
        addRecordingCamera("DISP-PLAY", "Gate", 48, EVERY_HOUR);
        CommonDisplayActivityV3 activity = open(CommonDisplayActivityV3.class, "DISP-PLAY", 0);

        RecyclerView liveFunctions = activity.findViewById(R.id.display_ptz_control_rv);
        // The fifth live function switches the screen to playback.
        click(liveFunctions.getChildAt(4));
        assertTrue(activity.isPlayback());
        EventControlFragment playback = activity.getEventControl();
        // The selected day starts as today, with one record listed.
        long today = playback.getSelectedDay();
        assertEquals(1, playback.getShownRecords().size());

        click(activity.findViewById(R.id.playback_date_tv));
        assertTrue(playback.getDatePickerDialog().isShowing());
        // A GMT calendar for yesterday, matching the seconds-based day values. It is used to find
        // the grid cell and to format the expected label.
        java.util.Calendar day = java.util.Calendar.getInstance(TimeZone.getTimeZone("GMT"));
        day.setTimeInMillis((today - DAY) * 1000L);
        // The camera's one run since two days ago marks yesterday too, not only the day it began.
        final Calendar[] tapped = new Calendar[1];
        CalendarView calendar = playback.getDatePickerDialog().getDialog().findViewById(R.id.calendar_cv);
        // The listener is wrapped so that the test can capture the Calendar the grid hands over,
        // while still forwarding it to the fragment.
        calendar.setOnCalendarSelectListener((picked, isClick) -> playback.onCalendarSelect(tapped[0] = picked, isClick));
        tapDay(calendar, day);
        assertTrue(tapped[0].hasScheme());

        assertFalse(playback.getDatePickerDialog().isShowing());
        assertEquals(today - DAY, playback.getSelectedDay());
        // %tF gives the ISO year-month-day form expected on the date label.
        assertEquals(String.format("%tF", day), ((TextView) activity.findViewById(R.id.playback_date_tv)).getText().toString());
        List<EventProperty> records = playback.getShownRecords();
        assertEquals(1, records.size());
        // Yesterday's record is expected to run to the start of today, which is the whole day.
        assertEquals(today - DAY, records.get(0).getStartTime());
        assertEquals(today, records.get(0).getEndTime());
        assertEquals(1, ((RecyclerView) activity.findViewById(R.id.playback_record_thumbnail_rv)).getAdapter().getItemCount());
        assertEquals(View.GONE, activity.findViewById(R.id.playback_nodata_tip_lv).getVisibility());
    }

    @Test
    public void aLateCardAnswerIsNotShownUnderCloudMode() {
        // The camera records but has no cloud service.
        addRecordingCamera("DISP-LATE", "Gate", 48, EVERY_HOUR);
        CommonDisplayActivityV3 activity = start(new Intent(RuntimeEnvironment.getApplication(), CommonDisplayActivityV3.class)
                .putExtra("uid_key", "DISP-LATE").putExtra("channel", 0).putExtra("bundle_playback", true));
        EventControlPresenter presenter = (EventControlPresenter) activity.getEventControl().getPresenter();
        click(activity, R.id.playback_cloud_record_rb);

        // Back to the card, whose search of the day answers on the main looper, and to the cloud before it does.
        activity.findViewById(R.id.playback_tf_record_rb).performClick();
        click(activity, R.id.playback_cloud_record_rb);
        // The late card answer must not fill the records list while cloud mode is shown.
        assertTrue(presenter.getRecords().isEmpty());
    }

    @Test
    public void playbackOpenedAtAnAlarmPlaysFromTheAlarm() {
        // In a zone on summer time (one of the two is, any day of the year), the alarm shows at
        // its local time.
        TimeZone zone = TimeZone.getDefault();
        TimeZone berlin = TimeZone.getTimeZone("Europe/Berlin");
        // The default zone is changed for the whole JVM, so it is restored in finally.
        TimeZone.setDefault(berlin.inDaylightTime(new Date()) ? berlin : TimeZone.getTimeZone("Australia/Sydney"));
        try {
            addRecordingCamera("DISP-ALARM", "Gate", 48, EVERY_HOUR);
            // Thirty minutes back, inside the camera's continuous recording.
            long alarm = System.currentTimeMillis() - 1800 * 1000L;
            CommonDisplayActivityV3 activity = start(new Intent(RuntimeEnvironment.getApplication(), CommonDisplayActivityV3.class)
                    .putExtra("uid_key", "DISP-ALARM").putExtra("channel", 0).putExtra("alarm_time", alarm));

            // The expected label is formatted in the default zone set above, which is the local
            // time the screen should show.
            assertEquals(new SimpleDateFormat("HH:mm:ss", Locale.US).format(alarm), text(activity, R.id.playback_time_tv));
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void aDayWithoutRecordsClearsTheFiguresAndStops() {
        addRecordingCamera("DISP-EMPTY", "Gate", 1, EVERY_HOUR);
        CommonDisplayActivityV3 activity = start(new Intent(RuntimeEnvironment.getApplication(), CommonDisplayActivityV3.class)
                .putExtra("uid_key", "DISP-EMPTY").putExtra("channel", 0).putExtra("bundle_playback", true));
        EventControlPresenter presenter = (EventControlPresenter) activity.getEventControl().getPresenter();
        // bundle_playback opens straight into playback, which is already playing.
        assertTrue(presenter.isPlaying());

        // Two days back the camera was not set up yet.
        click(activity, R.id.playback_previous_iv);
        click(activity, R.id.playback_previous_iv);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.playback_nodata_tip_lv).getVisibility());
        // Both the duration and the time labels are blanked rather than left holding the earlier
        // day's values.
        assertEquals("", text(activity, R.id.playback_record_duration_tv));
        assertEquals("", text(activity, R.id.playback_time_tv));
        assertFalse(presenter.isPlaying());
    }

    @Test
    public void comingBackToPlaybackOffersToContinue() {
        addRecordingCamera("DISP-BACK", "Gate", 48, EVERY_HOUR);
        // The controller is kept so the test can pause and resume the activity by hand.
        ActivityController<CommonDisplayActivityV3> screen = Robolectric.buildActivity(CommonDisplayActivityV3.class,
                new Intent(RuntimeEnvironment.getApplication(), CommonDisplayActivityV3.class)
                        .putExtra("uid_key", "DISP-BACK").putExtra("channel", 0).putExtra("bundle_playback", true)).setup();
        idle();
        CommonDisplayActivityV3 activity = screen.get();
        EventControlPresenter presenter = (EventControlPresenter) activity.getEventControl().getPresenter();
        // Play time taken before pausing. Continuing must resume from this same value.
        int left = presenter.getPlayTime();

        screen.pause();
        assertFalse(presenter.isPlaying());
        screen.resume();
        idle();
        // On resume, a tip offers to continue from where playback stopped.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.last_play_backto_tips_rl).getVisibility());
        click(activity, R.id.go_on_play_tv);
        assertTrue(presenter.isPlaying());
        assertEquals(left, presenter.getPlayTime());
    }

    @Test
    public void cancellingTheContinueTipForgetsWhereItWasLeft() {
        addRecordingCamera("DISP-CANCEL", "Gate", 48, EVERY_HOUR);
        ActivityController<CommonDisplayActivityV3> screen = Robolectric.buildActivity(CommonDisplayActivityV3.class,
                new Intent(RuntimeEnvironment.getApplication(), CommonDisplayActivityV3.class)
                        .putExtra("uid_key", "DISP-CANCEL").putExtra("channel", 0).putExtra("bundle_playback", true)).setup();
        idle();
        CommonDisplayActivityV3 activity = screen.get();
        // The first pause and resume brings up the tip. Cancelling it should drop the remembered
        // position.
        screen.pause().resume();
        idle();
        click(activity, R.id.cancle_iv);

        // A second pause and resume then shows no tip.
        screen.pause().resume();
        idle();
        assertEquals(View.GONE, activity.findViewById(R.id.last_play_backto_tips_rl).getVisibility());
    }

    @Test
    public void playbackTimeMovesOnIntoTheNextRecordAndCompletesAfterTheDaysLast() {
        // Recorded in the even hours (00-01, 02-03 ... 22-23) since two days ago.
        String evenHours = "[5592405,5592405,5592405,5592405,5592405,5592405,5592405]";
        addRecordingCamera("DISP-TICK", "Gate", 48, evenHours);
        CommonDisplayActivityV3 activity = start(new Intent(RuntimeEnvironment.getApplication(), CommonDisplayActivityV3.class)
                .putExtra("uid_key", "DISP-TICK").putExtra("channel", 0).putExtra("bundle_playback", true));
        // Goes back one day, which the camera recorded in full.
        click(activity, R.id.playback_previous_iv);
        EventControlPresenter presenter = (EventControlPresenter) activity.getEventControl().getPresenter();

        // Playing from 00:59 for a minute runs off the end of the 00-01 record. The time is then
        // expected at 02:00, the next record, rather than in the gap.
        pickTime(activity, 0, 59);
        idleFor(60 * 1000L);
        assertEquals("02:00:00", text(activity, R.id.playback_time_tv));

        // Dragging the time bar to 04:30 plays from there, though the play time moves the cursor on.
        View bar = activity.findViewById(R.id.playback_time_dtv);
        long now = SystemClock.uptimeMillis();
        // 4.5/24 of the bar's width marks 04:30 on a 24-hour bar.
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, bar.getWidth() * 4.5f / 24, 1, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, bar.getWidth() * 4.5f / 24, 1, 0));
        idleFor(2000L);
        // Only the hour is checked, since two seconds of play have moved the time on.
        assertTrue(text(activity, R.id.playback_time_tv).startsWith("04:"));

        // From 22:59, a minute of play ends the day's last record. Playback stops and the float
        // play button is shown again.
        pickTime(activity, 22, 59);
        idleFor(60 * 1000L);
        assertFalse(presenter.isPlaying());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.display_float_play_iv).getVisibility());
    }

    private static void pickTime(CommonDisplayActivityV3 activity, int hour, int minute) {
        // Opens the picker from the time label, sets the hour and minute wheels, and confirms.
        click(activity, R.id.playback_time_tv);
        Dialog picker = ShadowDialog.getLatestDialog();
        ((TextPickerView) picker.findViewById(R.id.hour_tpv)).setValue(hour);
        ((TextPickerView) picker.findViewById(R.id.min_tpv)).setValue(minute);
        click(picker.findViewById(R.id.dialog_confirm_btn));
    }

    /**
     * Taps the day in the picker's month grid (a row of week names, then the weeks from Sunday),
     * paging back first when it lies in the month before.
     */
    private static void tapDay(CalendarView calendar, java.util.Calendar day) {
        // CalendarView months are one-based while Calendar.MONTH is zero-based. One page back is
        // enough, since the day used here is at most one day before the current one.
        if (calendar.getCurMonth() != day.get(java.util.Calendar.MONTH) + 1) {
            click(calendar.getRootView().findViewById(R.id.dialog_left_iv));
        }
        java.util.Calendar first = java.util.Calendar.getInstance();
        first.clear();
        first.set(day.get(java.util.Calendar.YEAR), day.get(java.util.Calendar.MONTH), 1);
        // Cell index counted from the first cell of the grid: the weekday offset of the month's
        // first day plus the day of the month minus 1. For example, a month starting on Wednesday
        // (offset 3) puts day 10 in cell 12, which is row 1, column 5.
        int cell = first.get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.SUNDAY + day.get(java.util.Calendar.DAY_OF_MONTH) - 1;
        // Row height taken as three times 14 sp, truncated to whole pixels. Both the header row
        // and the week rows are measured with it.
        float rowHeight = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, calendar.getResources().getDisplayMetrics()) * 3);
        // The centre of the cell: x is the middle of its column out of seven, and y is half a row
        // into its week row, after one header row of week names.
        float x = calendar.getWidth() / 7f * (cell % 7 + 0.5f);
        float y = rowHeight * (cell / 7 + 1.5f);
        long now = SystemClock.uptimeMillis();
        // Down and up at the cell's centre, then idle so the selection and the dialog's closing
        // run before the caller asserts.
        calendar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        calendar.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }
}
