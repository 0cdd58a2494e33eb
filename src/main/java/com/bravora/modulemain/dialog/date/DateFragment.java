/*
 * buildDays turns three pieces of state into cells: the month from updateDay, the picked day from
 * setClickDay and the records from updateDateRecordList. It adds a leading blank for each weekday
 * before the 1st, then one cell per day. The list reaches the adapter when the view is created, or
 * when updateDay runs with the view present. setClickDay and updateDateRecordList do not rebuild
 * on their own. Day taps are passed to the OnMonthClickInstance singleton.
 */
package com.bravora.modulemain.dialog.date;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bravora.commonutils.pojo.TimeBarInfo;
import com.bravora.modulemain.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

/**
 * One month page of the date picker: the month's days in a week grid, the picked day marked, days
 * with records dotted and days after today not pickable. Days are local wall-clock days counted
 * as UTC; the record list's times are in seconds.
 */
public class DateFragment extends Fragment implements DatePickerRecyclerAdapter.OnDayItemClickListener {

    /**
     * 86,400,000 ms; the long factor makes the product a long.
     */
    private static final long DAY_MS = 24 * 3600 * 1000L;

    private DatePickerRecyclerAdapter mAdapter;
    private final List<TimeBarInfo> mRecords = new ArrayList<>();
    private long mClickDay;
    /**
     * -1 means no month has been set, so onCreateView builds nothing until updateDay has run.
     */
    private int mYear = -1;
    private int mMonth;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        RecyclerView view = (RecyclerView) inflater.inflate(R.layout.main_fragment_date_picker_page, container, false);
        // Seven columns, one per weekday, matching the Sunday-first blanks in buildDays.
        view.setLayoutManager(new GridLayoutManager(getContext(), 7));
        mAdapter = new DatePickerRecyclerAdapter(getContext());
        mAdapter.setOnDayItemClickListener(this);
        view.setAdapter(mAdapter);
        if (mYear >= 0) {
            mAdapter.setDataAndNotify(buildDays());
        }
        return view;
    }

    public void updateDateRecordList(List<TimeBarInfo> records) {
        mRecords.clear();
        if (records != null) {
            mRecords.addAll(records);
        }
    }

    /**
     * @param time the picked time, wall clock as UTC in ms
     */
    public void setClickDay(long time) {
        // Floors to the start of the day, even for times before 1970. A time 1.5 days in gives 1
        // day. -1 ms gives -DAY_MS, where the plain time - time % DAY_MS would give 0.
        mClickDay = time - ((time % DAY_MS) + DAY_MS) % DAY_MS;
    }

    /**
     * Shows the month (0 = January) of the year.
     */
    public void updateDay(int year, int month) {
        mYear = year;
        mMonth = month;
        if (mAdapter != null) {
            mAdapter.setDataAndNotify(buildDays());
        }
    }

    private List<DateDayInfo> buildDays() {
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
        // clear zeroes the time fields, so first is exactly midnight UTC of the 1st.
        calendar.clear();
        calendar.set(mYear, mMonth, 1);
        long first = calendar.getTimeInMillis();
        // Blanks before the 1st, with weeks starting on Sunday: a month that starts on a Wednesday
        // (DAY_OF_WEEK 4) gets 3.
        int blanks = calendar.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        long nowUtc = System.currentTimeMillis();
        // Local wall clock counted as UTC, matching how day times are counted; getOffset includes
        // daylight saving at that moment.
        long now = nowUtc + TimeZone.getDefault().getOffset(nowUtc);
        int normal = ContextCompat.getColor(getContext(), R.color.src_text_c1);
        int future = ContextCompat.getColor(getContext(), R.color.src_text_c4);
        int picked = ContextCompat.getColor(getContext(), R.color.src_white);
        List<DateDayInfo> list = new ArrayList<>();
        for (int i = 0; i < blanks; i++) {
            list.add(new DateDayInfo(0, "", normal, R.drawable.main_display_day_selected, false, false, false));
        }
        for (int day = 1; day <= days; day++) {
            long time = first + (day - 1) * DAY_MS;
            boolean selected = time == mClickDay;
            // A day becomes pickable once its start has passed, so today is pickable and tomorrow
            // is not.
            boolean clickable = time <= now;
            list.add(new DateDayInfo(time, String.valueOf(day), selected ? picked : clickable ? normal : future,
                    R.drawable.main_display_day_selected, selected, hasRecords(time), clickable));
        }
        return list;
    }

    private boolean hasRecords(long dayStart) {
        for (TimeBarInfo info : mRecords) {
            // Record times are in seconds and are scaled to ms here.
            long start = info.getStartTime() * 1000L;
            long end = info.getEndTime() * 1000L;
            // Overlap of half-open ranges: a record that ends exactly at the day's start does not
            // count for that day.
            if (start < dayStart + DAY_MS && end > dayStart) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onDayItemClick(View view, DateDayInfo info, int position) {
        OnMonthClickInstance.getInstance().onMonthClick(info);
    }
}
