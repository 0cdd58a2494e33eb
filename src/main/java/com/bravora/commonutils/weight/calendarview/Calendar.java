package com.bravora.commonutils.weight.calendarview;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * A day of the CalendarView (month 1 to 12) and the marks (schemes) it carries. toString() gives
 * the day as "yyyyMMdd", the key of CalendarView.setSchemeDate's map.
 */
public class Calendar implements Serializable {

    private int mYear;
    private int mMonth;
    private int mDay;
    private final List<Scheme> mSchemes = new ArrayList<>();

    public int getYear() {
        return mYear;
    }

    public void setYear(int year) {
        mYear = year;
    }

    public int getMonth() {
        return mMonth;
    }

    public void setMonth(int month) {
        mMonth = month;
    }

    public int getDay() {
        return mDay;
    }

    public void setDay(int day) {
        mDay = day;
    }

    public void addScheme(Scheme scheme) {
        mSchemes.add(scheme);
    }

    public boolean hasScheme() {
        return !mSchemes.isEmpty();
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Calendar)) {
            return false;
        }
        Calendar other = (Calendar) o;
        return mYear == other.mYear && mMonth == other.mMonth && mDay == other.mDay;
    }

    @Override
    public int hashCode() {
        return (mYear * 100 + mMonth) * 100 + mDay;
    }

    @Override
    public String toString() {
        return String.format(Locale.ENGLISH, "%04d%02d%02d", mYear, mMonth, mDay);
    }

    /**
     * A mark on a day, e.g. that it has records.
     */
    public static class Scheme implements Serializable {
    }
}
