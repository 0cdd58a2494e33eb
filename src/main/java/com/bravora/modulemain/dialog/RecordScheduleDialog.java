/*
 * Edits one recording schedule entry: a from time, a to time and seven weekday toggles starting
 * with Sunday. show() starts a new entry, and show(info) builds fresh RecordScheduleInfo objects
 * from the given one. Tapping a day flips its flag in mInfo and redraws. Time taps and confirm are
 * only forwarded to the OnScheduleChangedListener, so that listener must set the times and call
 * updateView, and it must also dismiss on confirm, because confirm does not close the dialog. Back
 * presses and outside taps do not close it; only the cancel button does.
 */
package com.bravora.modulemain.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravora.commonutils.dialog.CommonDialog;
import com.bravora.modulemain.R;
import com.bravora.modulemain.R2;
import com.bravora.modulemain.adapter.RecordScheduleRecyclerAdapter;
import com.bravora.modulesrc.SrcStringManager;

import java.util.List;

public class RecordScheduleDialog extends CommonDialog {
    @BindView(R2.id.fromTitleTv)
    TextView fromTitleTv;
    @BindView(R2.id.from_tv)
    TextView fromTv;
    @BindView(R2.id.toTitleTv)
    TextView toTitleTv;
    @BindView(R2.id.toTv)
    TextView toTv;
    /**
     * Index 0 is Sunday through index 6 Saturday, matching the positions in getDayChecked.
     */
    @BindViews({R2.id.oneTv, R2.id.twoTv, R2.id.threeTv, R2.id.fourTv, R2.id.fiveTv, R2.id.sixTv, R2.id.sevenTv})
    List<TextView> textViewList;
    /**
     * These round views show each day's selected or normal background, in the same order as the
     * labels.
     */
    @BindViews({R2.id.oneRoundView, R2.id.twoRoundView, R2.id.threeRoundView, R2.id.fourRoundView, R2.id.fiveRoundView, R2.id.sixRoundView, R2.id.sevenRoundView})
    List<View> viewList;

    private RecordScheduleRecyclerAdapter.RecordScheduleInfo mInfo;
    private RecordScheduleRecyclerAdapter.RecordScheduleInfo mCompareInfo;
    /**
     * True when opened through show() or show(null), and passed to the listener on confirm.
     */
    private boolean mIsNew;
    private OnScheduleChangedListener mListener;

    public RecordScheduleDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_dialog_setting_schedule_layout);
        ButterKnife.bind(this);

        // The dialog can only be closed by the cancel button or by the listener dismissing it.
        setCancelable(false);

        initData();
        initView();
    }

    private void initData() {
        // This placeholder lets updateView run safely; both show methods replace it.
        mInfo = new RecordScheduleRecyclerAdapter.RecordScheduleInfo();
    }

    private void initView() {
        fromTitleTv.setText(mContext.getResources().getString(SrcStringManager.SRC_devSettings_schedule_from));
        toTitleTv.setText(mContext.getResources().getString(SrcStringManager.SRC_devSettings_schedule_to));
        textViewList.get(0).setText(mContext.getResources().getString(SrcStringManager.SRC_Sunday));
        textViewList.get(1).setText(mContext.getResources().getString(SrcStringManager.SRC_Monday));
        textViewList.get(2).setText(mContext.getResources().getString(SrcStringManager.SRC_Tuesday));
        textViewList.get(3).setText(mContext.getResources().getString(SrcStringManager.SRC_Wednesday));
        textViewList.get(4).setText(mContext.getResources().getString(SrcStringManager.SRC_Thursday));
        textViewList.get(5).setText(mContext.getResources().getString(SrcStringManager.SRC_Friday));
        textViewList.get(6).setText(mContext.getResources().getString(SrcStringManager.SRC_Saturday));
    }

    @Override
    public void show() {
        // super.show() runs first because it triggers onCreate on the first showing, so the views
        // are bound before updateView uses them.
        super.show();
        mIsNew = true;
        mInfo = new RecordScheduleRecyclerAdapter.RecordScheduleInfo();
        mCompareInfo = new RecordScheduleRecyclerAdapter.RecordScheduleInfo();
        updateView();
    }

    public void show(RecordScheduleRecyclerAdapter.RecordScheduleInfo info) {
        // A null info falls back to creating a new entry.
        if (info == null) {
            show();
        } else {
            super.show();
            mIsNew = false;
            mInfo = new RecordScheduleRecyclerAdapter.RecordScheduleInfo(info);
            mCompareInfo = new RecordScheduleRecyclerAdapter.RecordScheduleInfo(info);
            updateView();
        }
    }

    @OnClick(R2.id.cancelBtn)
    public void onCancelClicked(View view) {
        dismiss();
    }

    @OnClick(R2.id.confirmBtn)
    public void onConfirmClicked(View view) {
        if (mListener != null) {
            // mInfo itself is passed, with isEmptyChecked, so the listener can reject an entry
            // with no day checked; the dialog stays open.
            mListener.onScheduleConfirm(mInfo, mIsNew, mInfo.isEmptyChecked());
        }
    }

    @OnClick(R2.id.oneLl)
    public void onOneClicked() {
        handleWeekClicked(0);
    }

    @OnClick(R2.id.twoLl)
    public void onTwoClicked() {
        handleWeekClicked(1);
    }

    @OnClick(R2.id.threeLl)
    public void onThreeClicked() {
        handleWeekClicked(2);
    }

    @OnClick(R2.id.fourLl)
    public void onFourClicked() {
        handleWeekClicked(3);
    }

    @OnClick(R2.id.fiveLl)
    public void onFiveClicked() {
        handleWeekClicked(4);
    }

    @OnClick(R2.id.sixLl)
    public void onSixClicked() {
        handleWeekClicked(5);
    }

    @OnClick(R2.id.sevenLl)
    public void onSevenClicked() {
        handleWeekClicked(6);
    }

    @OnClick({R2.id.from_tv, R2.id.toTv})
    public void onFormOrToClicked(View view) {
        if (mListener != null) {
            // isFrom is true only for a tap on the from time; any other bound id means the to
            // time.
            mListener.onScheduleTimeClicked(mInfo, view.getId() == R.id.from_tv);
        }
    }

    private void handleWeekClicked(int index) {
        // Flips one day: for index 2 (Tuesday), false becomes true and the next tap turns it back
        // to false.
        mInfo.getDayChecked()[index] = !mInfo.getDayChecked()[index];
        updateView();
    }

    /**
     * Public so the listener can refresh the times after changing them in mInfo.
     */
    public void updateView() {
        fromTv.setText(mInfo.getFromTime());
        toTv.setText(mInfo.getToTime());
        boolean[] dayCheckeds = mInfo.getDayChecked();
        // The loop follows the array length, so the day array must have no more than the seven
        // round views or viewList.get fails.
        for (int i = 0; i < dayCheckeds.length; i++) {
            viewList.get(i).setBackgroundResource(dayCheckeds[i] ? R.drawable.main_shape_item_schedule_week_selected : R.drawable.main_shape_item_schedule_week_normal);
        }
    }

    public void setOnScheduleChangedListener(OnScheduleChangedListener l) {
        mListener = l;
    }

    public interface OnScheduleChangedListener {
        void onScheduleConfirm(RecordScheduleRecyclerAdapter.RecordScheduleInfo info, boolean isNew, boolean isEmpty);
        void onScheduleTimeClicked(RecordScheduleRecyclerAdapter.RecordScheduleInfo info, boolean isFrom);
    }
}
