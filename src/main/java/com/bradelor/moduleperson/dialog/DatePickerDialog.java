/*
 * Shows a three-wheel year/month/day picker in a dialog and reports the chosen date to an
 * OnDateSelectedListener when the confirm button is tapped. onCreate binds the views, then
 * initData seeds mYear, mMonth and mDay from today, initView fills the wheels, and addListener
 * routes every wheel change into OnPickerChanged. A year or month change recomputes the day range
 * through updateDaysOfAMonth, getDaysOfMonth and getPickerDate, so the day wheel follows the
 * chosen month. mYear, mMonth and mDay are the shared state read on confirm, and months are
 * 1-based throughout.
 */
package com.bradelor.moduleperson.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bradelor.moduleperson.R;
import com.bradelor.moduleperson.R2;
import com.bravora.commonutils.weight.TextPickerView;
import com.bravora.modulesrc.SrcStringManager;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class DatePickerDialog extends Dialog implements TextPickerView.OnPickerChangedListener {

    private Context context;
    private static final int DRAW_SELECT_BG = R.drawable.person_shape_dialog_date_picker;

    /**
     * Optional; when null, confirming only dismisses the dialog.
     */
    private OnDateSelectedListener mOnDateSelectedListener;

    public interface OnDateSelectedListener {
        /**
         * month is 1 to 12, not Calendar's 0-based month.
         */
        void OnDateSelected(int year, int month, int day);
    }

    @BindView(R2.id.dialog_ll)
    LinearLayout mDialogLl;

    @BindView(R2.id.title_tv)
    TextView mTitleTv;

    @BindView(R2.id.year_npv)
    TextPickerView mYearNpv;

    @BindView(R2.id.month_npv)
    TextPickerView mMonthNpv;

    @BindView(R2.id.day_npv)
    TextPickerView mDayNpv;

    @BindView(R2.id.left_btn)
    Button mLeftBtn;

    @BindView(R2.id.right_btn)
    Button mRightBtn;

    /**
     * Current selection, kept in step with the wheels by OnPickerChanged; a wheel the user never
     * touches leaves today's value here.
     */
    private int mYear;
    private int mMonth;
    private int mDay;

    public DatePickerDialog(@NonNull Context context) {
        super(context, R.style.dialog_alert_base);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.person_dialog_date_picker);
        // Binding must come before initData, which already touches mDayNpv through
        // updateDaysOfAMonth.
        ButterKnife.bind(this);
        initData();
        initView();
        addListener();
    }

    @OnClick(R2.id.left_btn)
    public void onCancelClicked() {
        dismiss();
    }

    @OnClick(R2.id.right_btn)
    public void onConfirmClicked() {
        if (mOnDateSelectedListener != null) {
            // Sends the last values written from the wheels, with the month 1-based.
            mOnDateSelectedListener.OnDateSelected(mYear,mMonth,mDay);
        }
        dismiss();
    }

    private void initData() {
        Calendar calendar = Calendar.getInstance();
        mYear = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so March gives 2 and is stored as 3.
        mMonth = calendar.get(Calendar.MONTH) + 1;

        // The day range has to exist before the day is set; the mDay read back from the wheel here
        // is then replaced by today's day on the next line.
        updateDaysOfAMonth();
        mDay = calendar.get(Calendar.DAY_OF_MONTH);
    }

    private void initView() {
        mTitleTv.setText(context.getResources().getString(SrcStringManager.SRC_alarmMessage_selecteDate));
        mLeftBtn.setText(context.getResources().getString(SrcStringManager.SRC_cancel));
        mRightBtn.setText(context.getResources().getString(SrcStringManager.SRC_confirm));

        DisplayMetrics outMetrics = new DisplayMetrics();
        getWindow().getWindowManager()
                .getDefaultDisplay()
                .getMetrics(outMetrics);

        ViewGroup.LayoutParams layoutParams = mDialogLl.getLayoutParams();
        // Dialog width is 90% of the screen, e.g. a 1080 px wide screen gives 972.
        layoutParams.width = (int) ((float) outMetrics.widthPixels * 0.9f);

        // The background is posted to the view's queue, so it is applied after onCreate returns
        // rather than immediately.
        mDialogLl.post(new Runnable() {
            @Override
            public void run() {
                mDialogLl.setBackgroundResource(DRAW_SELECT_BG);
            }
        });

        // Year wheel spans 1900 to 2100 inclusive and the month wheel 1 to 12; the day wheel's
        // range was already set in initData.
        mYearNpv.setValueItems(1900, 2100);
        mMonthNpv.setValueItems(1, 12);

        mYearNpv.setValue(mYear);
        mMonthNpv.setValue(mMonth);
        mDayNpv.setValue(mDay);
    }

    private void addListener() {
        mYearNpv.setOnPickerChangedListener(this);
        mMonthNpv.setOnPickerChangedListener(this);
        mDayNpv.setOnPickerChangedListener(this);
    }

    public void setRightContent(String content){
        mRightBtn.setText(content);
    }

    public void setRightContent(int id){
        mRightBtn.setText(context.getResources().getString(id));
    }

    @Override
    public void OnPickerChanged(View view, String selectText) {
        // All three wheels share this listener, so they are told apart by view id; selectText is
        // parsed as a plain integer.
        if(view.getId() == R.id.year_npv) {
            mYear = Integer.parseInt(selectText);
            // The year matters for February: 2024 gives 29 days, 2023 gives 28.
            updateDaysOfAMonth();
        } else if(view.getId() == R.id.month_npv) {
            mMonth = Integer.parseInt(selectText);
            updateDaysOfAMonth();
        } else if(view.getId() == R.id.day_npv) {
            mDay = Integer.parseInt(selectText);
        }
    }

    /**
     * Resets the day wheel to 1..N for the current mYear and mMonth and re-reads mDay from it,
     * since the old day may not exist in the new month (31 after switching to April). If the date
     * cannot be built, the dialog closes instead.
     */
    private void updateDaysOfAMonth(){
        int daysOfAMonth = getDaysOfMonth();
        if (daysOfAMonth==-1){
            dismiss();
        }else{
            mDayNpv.setValueItems(1,daysOfAMonth);
            String text = mDayNpv.getSelectText();
            if(!TextUtils.isEmpty(text)) {
                mDay = Integer.parseInt(text);
            }
        }
    }

    /**
     * Returns the number of days in the selected month via Calendar.getActualMaximum, or -1 when
     * getPickerDate yields null.
     */
    private int getDaysOfMonth(){
        Date date = getPickerDate();
        if (date==null){
            return -1;
        }
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    // First day of the currently selected year and month
    private Date getPickerDate(){
        // Builds a yyyyMMdd string with month and day zero-padded, e.g. year 2023 and month 2 give
        // "20230201"; a parse failure is printed and null is returned.
        SimpleDateFormat sdf =new SimpleDateFormat("yyyyMMdd");
        DecimalFormat df = new DecimalFormat("00");
        String dateStr = mYear+df.format(mMonth)+df.format(1);
        Date date = null;
        try {
            date = sdf.parse(dateStr);
        } catch (ParseException ex) {
            ex.printStackTrace();
        }
        return date;
    }

    public OnDateSelectedListener getOnDateSelectedListener() {
        return mOnDateSelectedListener;
    }

    public void setOnDateSelectedListener(OnDateSelectedListener onDateSelectedListener) {
        this.mOnDateSelectedListener = onDateSelectedListener;
    }


    /**
     * Lists day numbers "1" to N as strings, with N taken from getMonthDays.
     */
    private List<String> getMonthDaysArray(int year, int month) {
        List<String> monthDays = new ArrayList<>();
        int monthLength = getMonthDays(year, month);

        for(int i = 1; i <= monthLength; ++i) {
            monthDays.add(i + "");
        }

        return monthDays;
    }

    /**
     * Month 13 rolls to January of the next year and 0 to December of the previous one; any other
     * out-of-range month fails on the array index, which is caught and leaves 0.
     */
    private int getMonthDays(int year, int month) {
        if(month > 12) {
            ++year;
            month = 1;
        } else if(month < 1) {
            --year;
            month = 12;
        }

        int[] monthOfDays = new int[]{31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};
        if(isLeapYear(year)) {
            monthOfDays[1] = 29;
        }

        int result = 0;

        try {
            result = monthOfDays[month - 1];
        } catch (Exception ex) {
            ex.getStackTrace();
        }

        return result;
    }

    /**
     * Gregorian rule: 2024 and 2000 are leap years, 1900 is not.
     */
    private static boolean isLeapYear(int year) {
        return year % 4 == 0 && year % 100 != 0 || year % 400 == 0;
    }
}
