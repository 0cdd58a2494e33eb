/*
 * Loads the recording plans from the device option JSON into the adapter and lets the user add,
 * edit or delete them through the schedule dialog, the time picker and edit mode. Each confirmed
 * change or deletion serialises the whole adapter list back into the settings session and notes it
 * in the setting log. mEditPosition links a row tap to the later confirm: a tap sets it and Add
 * clears it, and the dialog's confirm reads it.
 */
package com.bravora.modulemain.activity.setting;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bravora.commonutils.decoration.DefaultItemDecoration;
import com.bravora.commonutils.utils.JAGson;
import com.bravora.commonutils.weight.JARecyclerView;
import com.bravora.commonutils.weight.JAToast;
import com.bravora.modulemain.R;
import com.bravora.modulemain.adapter.RecordScheduleRecyclerAdapter;
import com.bravora.modulemain.adapter.RecordScheduleRecyclerAdapter.RecordScheduleInfo;
import com.bravora.modulemain.base.BaseSettingActivity;
import com.bravora.modulemain.dialog.RecordScheduleDialog;
import com.bravora.modulemain.dialog.TimePickerDialog;
import com.bravora.modulesrc.SrcStringManager;
import com.chenenyu.router.annotation.Route;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Locale;

/**
 * The device's weekly recording plans, one row each. Add opens the schedule dialog for a new
 * plan, a tap on a row edits it; the from and to times are picked in the time dialog. A plan on no
 * day is refused. Edit mode marks rows to delete. Every change is written to the device.
 */
@Route(value = "com.bravora.modulemain.activity.setting.RecordScheduleActivity")
public class RecordScheduleActivity extends BaseSettingActivity implements RecordScheduleDialog.OnScheduleChangedListener,
        RecordScheduleRecyclerAdapter.OnScheduleItemClickListener {

    FrameLayout mCommonTitleBackFl;
    TextView mCommonTitleTv;
    TextView mCommonTitleLeftTv;
    FrameLayout mCommonTitleLeftFl;
    TextView mCommonTitleRightTv;
    FrameLayout mCommonTitleRightFl;
    JARecyclerView mRecyclerView;
    TextView mOperateTv;
    TextView mDeleteTv;

    private RecordScheduleRecyclerAdapter mAdapter;
    private RecordScheduleDialog mScheduleDialog;
    private TimePickerDialog mTimePickerDialog;
    /**
     * Index of the row being edited, or -1 while a new plan is being added.
     */
    private int mEditPosition = -1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mDeviceWrapper == null) {
            return;
        }
        setContentView(R.layout.main_activity_record_schedule);
        ButterKnife.bind(this);
        mCommonTitleTv.setText(SrcStringManager.SRC_devicesetting_record_plan);
        mCommonTitleLeftTv.setText(SrcStringManager.SRC_cancel);
        mCommonTitleRightTv.setText(SrcStringManager.SRC_devicesetting_edit);
        mOperateTv.setText(SrcStringManager.SRC_devicesetting_add);
        mDeleteTv.setText(SrcStringManager.SRC_devicesetting_delete);

        mAdapter = new RecordScheduleRecyclerAdapter(this);
        mAdapter.setOnScheduleItemClickListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new DefaultItemDecoration(this,
                R.dimen.common_utils_divider_height, R.color.src_line_c9));
        mRecyclerView.setAdapter(mAdapter);
        // setEditMode runs after the data is set, so the Edit button's visibility reflects the
        // loaded row count.
        mAdapter.setData(loadSchedules());
        setEditMode(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dialogs still showing are dismissed when the activity is destroyed.
        if (mScheduleDialog != null && mScheduleDialog.isShowing()) {
            mScheduleDialog.dismiss();
        }
        if (mTimePickerDialog != null && mTimePickerDialog.isShowing()) {
            mTimePickerDialog.dismiss();
        }
    }

    private List<RecordScheduleInfo> loadSchedules() {
        String json = mDeviceOption.getRecordSchedule(true);
        // An empty or null string yields null, which is handed to the adapter as the list.
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        return new Gson().fromJson(json, new TypeToken<List<RecordScheduleInfo>>() {
        }.getType());
    }

    private void saveSchedules() {
        // The whole list is written as JSON each time, not only the plan that changed.
        mSetSession.setRecordSchedule(JAGson.getInstance().toJson(mAdapter.getData()));
        mSettingLogger.operateTimeRecordSchedule();
    }

    private void setEditMode(boolean edit) {
        mAdapter.setEditMode(edit);
        mCommonTitleLeftFl.setVisibility(edit ? View.VISIBLE : View.GONE);
        // Edit is hidden while editing and also when there is nothing to edit; e.g. 0 rows outside
        // edit mode shows only Add.
        mCommonTitleRightFl.setVisibility(edit || mAdapter.getItemCount() == 0 ? View.GONE : View.VISIBLE);
        mOperateTv.setVisibility(edit ? View.GONE : View.VISIBLE);
        mDeleteTv.setVisibility(edit ? View.VISIBLE : View.GONE);
    }

    public void onBackClicked() {
        finish();
    }

    public void onCancelClicked() {
        setEditMode(false);
    }

    public void onEditClicked() {
        setEditMode(true);
    }

    public void onAddClicked() {
        mEditPosition = -1;
        getScheduleDialog().show();
    }

    public void onDeleteClicked() {
        // The list is written only when at least one row was removed, and edit mode ends either
        // way.
        if (mAdapter.removeSelected() > 0) {
            saveSchedules();
        }
        setEditMode(false);
    }

    @Override
    public void onScheduleItemClick(RecordScheduleInfo info, int position) {
        mEditPosition = position;
        getScheduleDialog().show(info);
    }

    private RecordScheduleDialog getScheduleDialog() {
        if (mScheduleDialog == null) {
            mScheduleDialog = new RecordScheduleDialog(this);
            mScheduleDialog.setOnScheduleChangedListener(this);
        }
        return mScheduleDialog;
    }

    @Override
    public void onScheduleConfirm(RecordScheduleInfo info, boolean isNew, boolean isEmpty) {
        if (isEmpty) {
            JAToast.show(this, SrcStringManager.SRC_devicesetting_schedule_no_day);
            return;
        }
        // An out-of-range position is treated as new as well. After Add, mEditPosition is -1, so
        // the plan is appended; after a tap on row 2 of 3, it replaces index 2.
        if (isNew || mEditPosition < 0 || mEditPosition >= mAdapter.getItemCount()) {
            mAdapter.getData().add(new RecordScheduleInfo(info));
        } else {
            mAdapter.getData().set(mEditPosition, new RecordScheduleInfo(info));
        }
        // The dialog is dismissed only after a non-empty plan has been stored; the empty case
        // returned above with the dialog still open.
        mAdapter.notifyDataSetChanged();
        mScheduleDialog.dismiss();
        saveSchedules();
        setEditMode(false);
    }

    @Override
    public void onScheduleTimeClicked(final RecordScheduleInfo info, final boolean isFrom) {
        if (mTimePickerDialog == null) {
            mTimePickerDialog = new TimePickerDialog(this);
        }
        mTimePickerDialog.show();
        // Times are expected as hour and minute separated by a colon; e.g. 08:30 presets the
        // picker to hour 8, minute 30.
        String[] time = (isFrom ? info.getFromTime() : info.getToTime()).split(":");
        mTimePickerDialog.setHour(Integer.parseInt(time[0]));
        mTimePickerDialog.setMinute(Integer.parseInt(time[1]));
        // The listener is replaced on each call, so it writes into the plan and field of the
        // latest tap.
        mTimePickerDialog.setOnTimeSelectedListener(new TimePickerDialog.OnTimeSelectedListener() {
            @Override
            public boolean onTimeSelected(int hour, int minute, int extra) {
                // The time is stored back zero-padded with English digits, e.g. 7 and 5 become
                // 07:05, the same form parsed above.
                String text = String.format(Locale.ENGLISH, "%02d:%02d", hour, minute);
                if (isFrom) {
                    info.setFromTime(text);
                } else {
                    info.setToTime(text);
                }
                // The schedule dialog redraws to show the new time; the plan is stored only when
                // the dialog is confirmed.
                mScheduleDialog.updateView();
                return true;
            }
        });
    }
}
