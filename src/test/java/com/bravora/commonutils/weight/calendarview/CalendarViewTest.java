/*
 * Drives a calendar view in a Robolectric activity with synthetic touches and scroll calls. Every
 * select and month-change callback is recorded as a string in one shared list, so each test
 * asserts the exact callbacks and their order. setUp lays the view out at 700 pixels wide and runs
 * the looper before it attaches the listeners.
 */
package com.bravora.commonutils.weight.calendarview;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.ViewGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CalendarViewTest {

    private CalendarView mCalendarView;
    /**
     * Callback log in arrival order. JUnit builds a new test object for each test method, so each
     * test starts with an empty list.
     */
    private final List<String> mCalls = new ArrayList<>();

    /**
     * Builds a date from year, month and day. The month is 1-based, since February is built with 2
     * and the expected text reads "20240215".
     */
    private static Calendar day(int year, int month, int day) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        return calendar;
    }

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        mCalendarView = new CalendarView(activity);
        activity.setContentView(mCalendarView, new ViewGroup.LayoutParams(700, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Runs the pending layout so getWidth and getHeight are no longer zero when tap computes
        // coordinates.
        shadowOf(activity.getMainLooper()).idle();
        mCalendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarSelect(Calendar calendar, boolean isClick) {
                mCalls.add("select " + calendar + " " + isClick);
            }
        });
        mCalendarView.setOnMonthChangeListener(new CalendarView.OnMonthChangeListener() {
            @Override
            public void onMonthChange(int year, int month) {
                mCalls.add("month " + year + "-" + month);
            }
        });
    }

    private void tap(int row, int column) {
        // x is the centre of a column, with the width split into seven days. y gives each row one
        // seventh of the height and adds one extra row (the +1.5 instead of +0.5), so row 0 falls
        // on the first week below a header of equal height. For a height H, row 2 gives y = 3.5 ×
        // H / 7.
        float x = (column + 0.5f) * mCalendarView.getWidth() / 7f;
        float y = (row + 1.5f) * mCalendarView.getHeight() / 7f;
        // A down and then an up at the same point make one tap. Each event is recycled after it is
        // dispatched.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
            mCalendarView.dispatchTouchEvent(event);
            event.recycle();
        }
    }

    @Test
    public void tappingADaySelectsThatDayOfTheMonthShown() {
        mCalendarView.setSelectedCalendar(day(2024, 2, 10));
        // 1 February 2024 is a Thursday (column 4), so the third row's Thursday is the 15th.
        tap(2, 4);
        // Sunday of the first row is still January: no day there.
        tap(0, 0);
        assertEquals(Arrays.asList("select 20240215 true"), mCalls);
    }

    @Test
    public void scrollingPastDecemberMovesToJanuaryOfTheNextYear() {
        mCalendarView.setSelectedCalendar(day(2023, 12, 31));
        // Moving forward from December must report January of the next year. Moving back must
        // report December of the earlier year again, and the current year and month must follow.
        mCalendarView.scrollToNext(true);
        mCalendarView.scrollToPre(false);
        assertEquals(Arrays.asList("month 2024-1", "month 2023-12"), mCalls);
        assertEquals(2023, mCalendarView.getCurYear());
        assertEquals(12, mCalendarView.getCurMonth());
    }
}
