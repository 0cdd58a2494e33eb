/*
 * A dialog for choosing an hour and a minute, where the listener's return value decides whether
 * the dialog closes. onCreate sets the layout, binds the views and calls initView. initView sets
 * labels and colours, sets the title, and sets the hour range to 0 to 23 and the minute range to 0
 * to 59. It also sizes a highlight view to one picker row. Confirm parses both wheels and calls
 * the listener with a third argument of 0. Cancel always dismisses the dialog.
 */
package com.bravora.modulemain.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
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

public class TimePickerDialog extends CommonDialog {
    @BindView(R2.id.dialog_title_tv)
    TextView mTitleTv;
    @BindView(R2.id.dialog_cancel_btn)
    Button mCancelBtn;
    @BindView(R2.id.dialog_confirm_btn)
    Button mConfirmBtn;
    @BindView(R2.id.hour_tpv)
    TextPickerView mHourTpv;
    @BindView(R2.id.min_tpv)
    TextPickerView mMinTpv;
    @BindView(R2.id.selected_item_v)
    View mSelectedItemV;

    private OnTimeSelectedListener mOnTimeSelectedListener;

    public TimePickerDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_dialog_time_picker);
        ButterKnife.bind(this);

        initView();
    }

    private void initView() {
        mCancelBtn.setText(mContext.getResources().getString(SrcStringManager.SRC_cancel));
        mCancelBtn.setTextColor(mContext.getResources().getColor(R.color.common_utils_black_20_transparent));
        mConfirmBtn.setText(mContext.getResources().getString(SrcStringManager.SRC_confirm));
        mConfirmBtn.setTextColor(mContext.getResources().getColor(R.color.src_c1));
        mTitleTv.setText(mContext.getResources().getString(SrcStringManager.SRC_devicesetting_time_select));
        // The ranges are inclusive, so the wheels give 24 hours and 60 minutes.
        mHourTpv.setValueItems(0, 23);
        mMinTpv.setValueItems(0, 59);

        // This is posted instead of run inline, so it runs after the current pass when the views
        // have been laid out. It then sizes the highlight bar to exactly one picker row; for
        // example, a row height of 48 px gives a 48-px bar.
        mSelectedItemV.post(new Runnable() {
            @Override
            public void run() {
                int itemHeight = mMinTpv.getItemHeight();
                ViewGroup.LayoutParams params = mSelectedItemV.getLayoutParams();
                params.height = itemHeight;
                mSelectedItemV.setLayoutParams(params);
            }
        });
    }

    /**
     * The pickers must already be bound, so call this only after onCreate has run.
     */
    public void setHour(int hour) {
        mHourTpv.setValue(hour);
    }

    public void setMinute(int min) {
        mMinTpv.setValue(min);
    }

    @OnClick(R2.id.dialog_cancel_btn)
    public void onViewClicked() {
        dismiss();
    }

    @OnClick(R2.id.dialog_confirm_btn)
    public void onConfirmClicked() {
        // With no listener the tap does nothing and the dialog stays open.
        if (mOnTimeSelectedListener != null) {
            int hour = Integer.parseInt(mHourTpv.getSelectText());
            int min = Integer.parseInt(mMinTpv.getSelectText());
            // The listener can return false to keep the dialog open, for example to reject a time
            // it does not accept; the third argument is always 0 from this dialog.
            boolean isDismiss = mOnTimeSelectedListener.onTimeSelected(hour, min, 0);
            if (isDismiss) {
                dismiss();
            }
        }
    }

    public void setOnTimeSelectedListener(OnTimeSelectedListener listener) {
        mOnTimeSelectedListener = listener;
    }

    /**
     * Returning true closes the dialog after the selection; returning false leaves it showing.
     */
    public interface OnTimeSelectedListener {
        boolean onTimeSelected(int hour, int minute, int extra);
    }
}
