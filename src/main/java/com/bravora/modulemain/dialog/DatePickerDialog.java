/*
 * Shows a month calendar in a dialog with one day preselected and some days marked. The
 * preselected time, given in seconds, comes from the fragment arguments, and days come from event
 * start times; both are turned into the calendar's day objects in UTC. The title shows the year
 * and month and follows month changes, and the arrow buttons page between months. Marks loaded
 * before the view exists are kept in mMap and applied in initView; marks loaded while the dialog
 * shows are posted to the calendar view. The window is resized in onStart and again on each
 * configuration change.
 */
package com.bravora.modulemain.dialog;

import android.app.Dialog;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.text.TextUtilsCompat;
import android.util.ArrayMap;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalvafen.bussiness.device.event.EventProperty;
import com.bravora.commonutils.weight.calendarview.Calendar;
import com.bravora.commonutils.weight.calendarview.CalendarView;
import com.bravora.modulemain.R;
import com.bravora.modulemain.R2;

import java.text.DecimalFormat;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

public class DatePickerDialog extends DialogFragment {

    /**
     * Argument key for the preselected time, stored as an int count of seconds since the epoch;
     * when it is absent, 0 is used.
     */
    public static final String KEY_TIME_SELECTED = "key_time_selected";

    @BindView(R2.id.calendar_cv)
    CalendarView mCalendarView;
    @BindView(R2.id.dialog_left_iv)
    ImageView mLeftIv;
    @BindView(R2.id.dialog_right_iv)
    ImageView mRightIv;
    @BindView(R2.id.dialog_title_date_tv)
    TextView mTitleDateTv;

    /**
     * The pattern adds a leading hyphen and pads to two digits, so month 5 formats as "-05" and
     * month 11 as "-11", joined after the year digits.
     */
    private final DecimalFormat mDecimalFormat = new DecimalFormat("-00");

    private int selectedTime;
    /**
     * Marked days keyed by each calendar's toString(). The map is kept between loads and cleared
     * rather than replaced, so the map handed to the calendar view stays the same object.
     */
    private Map<String, Calendar> mMap;


    /**
     * Kept so a listener set before the view exists can be attached in initView.
     */
    private CalendarView.OnCalendarSelectListener mListener;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.main_dialog_date_picker_v2, container, false);
        ButterKnife.bind(this, view);
        // initData must run before initView, because initView reads selectedTime to preselect the
        // day.
        initData();
        initView();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog window exists by onStart, so its size can be applied here.
        handleDialogSizeChanged();
    }

    private void initData() {
        Bundle args = getArguments();
        if (args != null) {
            selectedTime = args.getInt(KEY_TIME_SELECTED, 0);
        }
    }

    private void initView() {
        mCalendarView.setSelectedCalendar(time2SchemeCalender(selectedTime));
        mTitleDateTv.setText(mCalendarView.getCurYear() + mDecimalFormat.format(mCalendarView.getCurMonth()));
        mCalendarView.setOnCalendarSelectListener(mListener);
        mCalendarView.setOnMonthChangeListener(new CalendarView.OnMonthChangeListener() {
            @Override
            public void onMonthChange(int year, int month) {
                mTitleDateTv.setText(year + mDecimalFormat.format(month));
            }
        });
        // Applies marks loaded by loadRecordSchedule before the view was created.
        if (mMap != null) {
            mCalendarView.setSchemeDate(mMap);
        }
        // In RTL locales both arrows are turned 180 degrees so they point the mirrored way, while
        // the left arrow still goes back and the right one forward.
        if (TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL) {
            mLeftIv.setRotation(180f);
            mRightIv.setRotation(180f);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        handleDialogSizeChanged();
    }

    /**
     * Width always wraps content. In landscape the height is 90% of the screen height, so 1080 px
     * gives 972; in portrait it wraps content. The transparent background leaves only the layout's
     * own background visible.
     */
    private void handleDialogSizeChanged() {
        DisplayMetrics displayMetrics;
        displayMetrics = getActivity().getResources().getDisplayMetrics();
        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.gravity = Gravity.CENTER;
            layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
            if (getActivity().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                layoutParams.height = (int) (displayMetrics.heightPixels * 0.9f);
            } else {
                layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            }
            window.setAttributes(layoutParams);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Commits a removal of this fragment before showing it; any exception from these steps is
        // printed and not rethrown, so the caller sees no error.
        try {
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.remove(this);
            transaction.commit();
            super.show(manager, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isShowing() {
        // Returns false before the dialog is created and after it is gone.
        Dialog dialog = getDialog();
        return dialog != null && dialog.isShowing();
    }

    @OnClick(R2.id.dialog_right_iv)
    void onNextClicked(View view) {
        mCalendarView.scrollToNext(true);
    }

    @OnClick(R2.id.dialog_left_iv)
    void onPreviousClicked(View view) {
        mCalendarView.scrollToPre(true);
    }

    /**
     * Expects a 1-based month; the one empty Scheme added here is what makes the calendar view
     * treat the day as marked.
     */
    private com.bravora.commonutils.weight.calendarview.Calendar getSchemeCalendar(int year, int month, int day) {
        com.bravora.commonutils.weight.calendarview.Calendar calendar = new com.bravora.commonutils.weight.calendarview.Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.addScheme(new com.bravora.commonutils.weight.calendarview.Calendar.Scheme());
        return calendar;
    }

    public void setOnCalendarSelectListener(CalendarView.OnCalendarSelectListener listener) {
        // Stores the listener for initView and also forwards it at once when the view is already
        // bound.
        mListener = listener;
        if (mCalendarView != null) {
            mCalendarView.setOnCalendarSelectListener(listener);
        }
    }

    /**
     * Replaces all marks; a null or empty list leaves the map empty. Entries whose keys match
     * overwrite each other, so each key holds one day.
     */
    public void loadRecordSchedule(List<EventProperty> eventPropertyList) {
        if (mMap == null) {
            mMap = new ArrayMap<>();
        } else {
            mMap.clear();
        }

        if (eventPropertyList != null && !eventPropertyList.isEmpty()) {
            for (EventProperty property : eventPropertyList) {
                Calendar calendar = time2SchemeCalender(property.getStartTime());
                mMap.put(calendar.toString(), calendar);
            }
        }

        // When the dialog is not showing, nothing is pushed here and initView applies the map on
        // the next view creation.
        if (isShowing()) {
            mCalendarView.post(new Runnable() {
                @Override
                public void run() {
                    mCalendarView.setSchemeDate(mMap);
                }
            });
        }
    }

    private Calendar time2SchemeCalender(int time) {
        java.util.Calendar instance = java.util.Calendar.getInstance();
        // The date is read in GMT, so the marked day is the UTC day whatever the device's time
        // zone.
        instance.setTimeZone(TimeZone.getTimeZone("GMT"));
        // Multiplying by 1000L widens to long before the product, so large second counts do not
        // overflow int. For example, 90000 becomes 90000000 ms, 25 hours after the epoch, which is
        // day 2 of the first month.
        instance.setTimeInMillis(time * 1000L);
        // java.util.Calendar months start at 0, so 1 is added to match the 1-based month
        // getSchemeCalendar expects.
        return getSchemeCalendar(instance.get(java.util.Calendar.YEAR), instance.get(java.util.Calendar.MONTH) + 1, instance.get(java.util.Calendar.DAY_OF_MONTH));
    }
}
