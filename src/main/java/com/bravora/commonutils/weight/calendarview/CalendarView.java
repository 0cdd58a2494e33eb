/*
 * Draws one month as a seven-column grid of day numbers under a header row of short week-day
 * names, and turns a tap into a selected day. The shown year and month (mCurYear, mCurMonth, month
 * 1 to 12) drive everything: firstDayColumn and daysInMonth derive the grid from them through
 * java.util.Calendar. onDraw and onTouchEvent share the same row-height and cell-width arithmetic,
 * so a tap maps back to the cell that was drawn. The scheme map is looked up by the day's string
 * key both when drawing dots and when a tap picks the Calendar handed to the select listener.
 */
package com.bravora.commonutils.weight.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.text.DateFormatSymbols;
import java.util.Locale;
import java.util.Map;

/**
 * One month as a grid of days under a row of week-day names, Sunday first. Tapping a day selects
 * it and tells the OnCalendarSelectListener; scrollToNext/scrollToPre change the month shown and
 * tell the OnMonthChangeListener. Days found in the scheme map (keyed by Calendar.toString()) get
 * a dot under their number. Months count from 1.
 */
public class CalendarView extends View {

    /**
     * Six rows of seven always fit a month: at most 6 leading blank cells plus 31 days is 37
     * cells, within the 42 of the grid.
     */
    private static final int ROWS = 6;
    private static final int COLUMNS = 7;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Filled once in the constructor; index 0 is Sunday, matching column 0 of the grid.
     */
    private final String[] mWeekNames = new String[COLUMNS];
    private final float mTextSize;
    /**
     * Height in pixels of the header row and of each day row, three times mTextSize; onMeasure,
     * onDraw and onTouchEvent all multiply or divide by it.
     */
    private final int mRowHeight;

    private int mCurYear;
    private int mCurMonth;
    private Calendar mSelected;
    private Map<String, Calendar> mSchemes;
    /**
     * Where the finger went down; a tap counts only if it goes up in the same cell.
     */
    private float mDownX;
    private float mDownY;
    private OnCalendarSelectListener mSelectListener;
    private OnMonthChangeListener mMonthChangeListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // 14sp converted to pixels with the screen's metrics, so the text follows the user's font
        // scale.
        mTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics());
        mRowHeight = (int) (mTextSize * 3);
        mPaint.setTextAlign(Paint.Align.CENTER);
        String[] shortWeekdays = new DateFormatSymbols(Locale.getDefault()).getShortWeekdays();
        for (int i = 0; i < COLUMNS; i++) {
            // getShortWeekdays is indexed by the Calendar day constants, SUNDAY through SATURDAY,
            // so SUNDAY + i gives Sunday for i = 0 up to Saturday for i = 6.
            mWeekNames[i] = shortWeekdays[java.util.Calendar.SUNDAY + i];
        }
        java.util.Calendar today = java.util.Calendar.getInstance();
        mCurYear = today.get(java.util.Calendar.YEAR);
        // java.util.Calendar counts months 0 to 11 and this view counts 1 to 12, hence the +1.
        mCurMonth = today.get(java.util.Calendar.MONTH) + 1;
    }

    /**
     * Selects the day and shows its month; the listeners are not told.
     */
    public void setSelectedCalendar(Calendar calendar) {
        // The object is stored as given; onDraw compares each day with it through equals to place
        // the highlight.
        mSelected = calendar;
        mCurYear = calendar.getYear();
        mCurMonth = calendar.getMonth();
        invalidate();
    }

    /** The year of the month shown. */
    public int getCurYear() {
        return mCurYear;
    }

    /** The month shown, 1 to 12. */
    public int getCurMonth() {
        return mCurMonth;
    }

    public void setSchemeDate(Map<String, Calendar> schemes) {
        mSchemes = schemes;
        invalidate();
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        mSelectListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        mMonthChangeListener = listener;
    }

    /** Shows the next month; the grid changes at once whatever smoothScroll says. */
    public void scrollToNext(boolean smoothScroll) {
        moveMonth(1);
    }

    /** Shows the previous month; the grid changes at once whatever smoothScroll says. */
    public void scrollToPre(boolean smoothScroll) {
        moveMonth(-1);
    }

    private void moveMonth(int delta) {
        // Flattens year and month into one month count so that crossing a year needs no special
        // case: year 10, month 12, plus 1 is 10*12+11+1 = 132, giving year 11, month 1; year 10,
        // month 1, minus 1 is 119, giving year 9, month 12.
        int index = mCurYear * 12 + (mCurMonth - 1) + delta;
        mCurYear = index / 12;
        mCurMonth = index % 12 + 1;
        invalidate();
        // The listener gets the new month already 1-based, after the redraw has been requested.
        if (mMonthChangeListener != null) {
            mMonthChangeListener.onMonthChange(mCurYear, mCurMonth);
        }
    }

    /** Column of the month's first day (0 is Sunday). */
    private int firstDayColumn() {
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        // clear() empties every field first, so set() gives day 1 with no leftover time;
        // DAY_OF_WEEK minus SUNDAY then runs 0 for Sunday to 6 for Saturday.
        calendar.clear();
        calendar.set(mCurYear, mCurMonth - 1, 1);
        return calendar.get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.SUNDAY;
    }

    private int daysInMonth() {
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        calendar.clear();
        calendar.set(mCurYear, mCurMonth - 1, 1);
        // getActualMaximum gives 28 to 31, taking leap years into account for February.
        return calendar.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
    }

    /**
     * A fresh Calendar for a day of the shown month, used both to compare with mSelected and as
     * the scheme key.
     */
    private Calendar dayOf(int day) {
        Calendar calendar = new Calendar();
        calendar.setYear(mCurYear);
        calendar.setMonth(mCurMonth);
        calendar.setDay(day);
        return calendar;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mDownY = event.getY();
                // Returning true on down claims the gesture, so the matching up event comes here.
                return true;
            case MotionEvent.ACTION_UP:
                // Minus one because the first row on screen is the week-day header: with
                // mRowHeight 126, y = 300 gives 300/126 = 2, minus 1, day row 1.
                int row = (int) (event.getY() / mRowHeight) - 1;
                int column = (int) (event.getX() / (getWidth() / (float) COLUMNS));
                // A tap on the header, outside the grid, or ending in another cell than it began
                // is consumed and ignored.
                if (row < 0 || row >= ROWS || column < 0 || column >= COLUMNS
                        || (int) (mDownY / mRowHeight) - 1 != row
                        || (int) (mDownX / (getWidth() / (float) COLUMNS)) != column) {
                    return true;
                }
                // Cell index minus the leading blanks: when the month starts on Wednesday (column
                // 3), row 0 column 3 gives 0*7+3-3+1 = day 1; earlier cells give 0 or less and
                // later ones pass daysInMonth, and both fail the next check.
                int day = row * COLUMNS + column - firstDayColumn() + 1;
                if (day >= 1 && day <= daysInMonth()) {
                    Calendar calendar = dayOf(day);
                    // A day with scheme data is handed on as the stored scheme object rather than
                    // the bare day, so the listener sees what the scheme holds.
                    if (mSchemes != null && mSchemes.containsKey(calendar.toString())) {
                        calendar = mSchemes.get(calendar.toString());
                    }
                    mSelected = calendar;
                    invalidate();
                    // performClick reports the click to accessibility and to any OnClickListener
                    // set on the view.
                    performClick();
                    if (mSelectListener != null) {
                        // isClick is true on this path, the only one here that calls the select
                        // listener.
                        mSelectListener.onCalendarSelect(calendar, true);
                    }
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Preferred width is three text sizes per column and height is the header plus six day
        // rows; resolveSize lets the parent's measure specs limit or override either.
        int width = (int) (mTextSize * 3 * COLUMNS);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize((ROWS + 1) * mRowHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cellWidth = getWidth() / (float) COLUMNS;
        mPaint.setTextSize(mTextSize);
        Paint.FontMetrics metrics = mPaint.getFontMetrics();
        // Half of -(ascent + descent) moves the baseline so the glyphs sit centred on the given y.
        float textOffset = -(metrics.ascent + metrics.descent) / 2f;
        mPaint.setColor(Color.parseColor("#FF9E9E9E"));
        for (int i = 0; i < COLUMNS; i++) {
            canvas.drawText(mWeekNames[i], cellWidth * (i + 0.5f), mRowHeight / 2f + textOffset, mPaint);
        }
        int first = firstDayColumn();
        int days = daysInMonth();
        // Radius is 40% of the smaller cell side so the circle fits however the view is stretched.
        float radius = Math.min(cellWidth, mRowHeight) * 0.4f;
        for (int day = 1; day <= days; day++) {
            int cell = first + day - 1;
            float cx = cellWidth * (cell % COLUMNS + 0.5f);
            // +1 skips the header row and +0.5 centres in the row; cell / COLUMNS is the day row.
            float cy = mRowHeight * (cell / COLUMNS + 1.5f);
            Calendar calendar = dayOf(day);
            boolean selected = calendar.equals(mSelected);
            if (selected) {
                mPaint.setColor(Color.parseColor("#FF1E88E5"));
                canvas.drawCircle(cx, cy, radius, mPaint);
            }
            mPaint.setColor(selected ? Color.WHITE : Color.parseColor("#FF212121"));
            canvas.drawText(String.valueOf(day), cx, cy + textOffset, mPaint);
            // A dot needs both an entry under the day's key and hasScheme() returning true.
            Calendar scheme = mSchemes == null ? null : mSchemes.get(calendar.toString());
            if (scheme != null && scheme.hasScheme()) {
                mPaint.setColor(selected ? Color.WHITE : Color.parseColor("#FF1E88E5"));
                // A small dot below the number, a fraction of the selection radius, white on the
                // selected day so it shows on the circle.
                canvas.drawCircle(cx, cy + radius * 0.7f, radius * 0.12f, mPaint);
            }
        }
    }

    public interface OnCalendarSelectListener {
        /**
         * @param isClick true when the user tapped the day
         */
        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }
}
