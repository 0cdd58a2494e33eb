/*
 * A date dialog with year, month and day picker wheels that reports the chosen date to a listener
 * as three integers. onCreate sets the layout, binds the views, and then initView sets button text
 * and colours and the month and day ranges. No year range is set here, so callers supply one with
 * setYearValue. The setters use the pickers directly, so they require onCreate to have run.
 */
package com.bravora.modulemain.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravora.commonutils.dialog.CommonDialog;
import com.bravora.commonutils.weight.TextPickerView;
import com.bravora.modulemain.R;
import com.bravora.modulemain.R2;
import com.bravora.modulesrc.SrcStringManager;

public class ShareSettingTimePickerDialog extends CommonDialog {
    @BindView(R2.id.dialog_title_tv)
    TextView mTitleTv;
    @BindView(R2.id.dialog_cancel_btn)
    Button mCancelBtn;
    @BindView(R2.id.dialog_confirm_btn)
    Button mConfirmBtn;
    @BindView(R2.id.year_tpv)
    TextPickerView yearTpv;
    @BindView(R2.id.month_tpv)
    TextPickerView monthTpv;
    @BindView(R2.id.day_tpv)
    TextPickerView dayTpv;

    private OnDateSelectListener mListener;

    public ShareSettingTimePickerDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_dialog_time_picker_share_setting);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // Button labels and colours are set in code instead of the layout, with text from
        // SrcStringManager and colours from module resources.
        mCancelBtn.setText(mContext.getResources().getString(SrcStringManager.SRC_cancel));
        mCancelBtn.setTextColor(mContext.getResources().getColor(R.color.common_utils_black_20_transparent));
        mConfirmBtn.setText(mContext.getResources().getString(SrcStringManager.SRC_confirm));
        mConfirmBtn.setTextColor(mContext.getResources().getColor(R.color.src_c1));
        monthTpv.setValueItems(1, 12);
        // The day range is fixed at 1 to 31 whatever month is selected, so checking the date
        // combination is left to the listener.
        dayTpv.setValueItems(1, 31);
    }

    public void setTitleView(String string){
        mTitleTv.setText(string);
    }

    public void setYear(int year){
        yearTpv.setValue(year);
    }

    public void setMonth(int month){
        monthTpv.setValue(month);
    }

    public void setDay(int day){
        dayTpv.setValue(day);
    }

    /**
     * Sets an inclusive year range; for example, setYearValue(2020, 2030) offers eleven years to
     * choose from.
     */
    public void setYearValue(int start, int end){
        yearTpv.setValueItems(start, end);
    }

    @OnClick(R2.id.dialog_cancel_btn)
    public void onViewClicked() {
        dismiss();
    }

    @OnClick(R2.id.dialog_confirm_btn)
    void onClickConfirm(View view) {
        if (mListener != null) {
            mListener.onDateSelected(Integer.parseInt(yearTpv.getSelectText()),
                    Integer.parseInt(monthTpv.getSelectText()), Integer.parseInt(dayTpv.getSelectText()));
        }
    }

    public void setDateSelectListener(OnDateSelectListener listener) {
        mListener = listener;
    }

    public interface OnDateSelectListener {
        /**
         * The month is 1 to 12 as shown on the wheel, not a zero-based calendar month.
         */
        void onDateSelected(int year, int month, int day);
    }
}
