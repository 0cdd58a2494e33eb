/*
 * Collects a device channel, a day and a start and end minute for a backup search, then opens the
 * record search screen. The four values live in fields; refreshRows rewrites the subtitles of four
 * fixed rows from them, and every picker callback calls it after changing a field. onItemClick
 * picks a dialog by the row's tag, and onSearch checks the values and passes them on as seconds.
 */
package com.bravora.modulemain.activity.backup;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.ButterKnife;

import com.bravora.commonutils.dialog.BottomListDialog;
import com.bravora.commonutils.weight.JARecyclerView;
import com.bravora.commonutils.weight.JAToast;
import com.bravora.modulemain.R;
import com.bravora.modulemain.base.BaseActivity;
import com.bravora.modulesrc.SrcStringManager;
import com.chenenyu.router.Router;
import com.dalvafen.modulelist.manager.DeviceListManager;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * What to back up: the device and channel ("uid_key" and "channel" when the caller names one), the
 * day, and the start and end time on it (the whole of today at first). Search opens the device's
 * records of that time.
 */
public class VideoBackupConfigActivity extends BaseActivity implements VideoBackupItemAdapter.OnItemClickListener {

    static final String RECORD_SEARCH_KEY = "com.bravora.modulemain.activity.VideoRecordSearchActivity";

    /**
     * Each value is both the tag of its row and its index in mRows, since onCreate adds the rows
     * in this order; refreshRows reads mRows by these indexes.
     */
    private static final int ROW_DEVICE = 0;
    private static final int ROW_DATE = 1;
    private static final int ROW_START = 2;
    private static final int ROW_END = 3;

    JARecyclerView mJARecyclerView;
    TextView mCommonTitleRightTv;
    FrameLayout mCommonTitleRightFl;

    private final VideoBackupItemAdapter mAdapter = new VideoBackupItemAdapter();
    private final List<VideoBackupItemAdapter.Item> mRows = new ArrayList<>();
    private DeviceWrapper mDeviceWrapper;
    private int mChannel;
    /** The day at 00:00, and the start and end as minutes of that day. */
    private final Calendar mDay = Calendar.getInstance();
    private int mStartMinute = 0;
    /**
     * 1439 is 23:59; onSearch adds 59 seconds so the end covers that whole minute.
     */
    private int mEndMinute = 24 * 60 - 1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity_video_backup_config);
        ButterKnife.bind(this);
        setBaseTitle(getSourceString(R.string.main_video_backup_config_title));
        mCommonTitleRightTv.setText(R.string.main_video_backup_search);
        // Null when no uid was passed or no listed device has it; the device row then stays empty
        // and search refuses to start.
        mDeviceWrapper = DeviceListManager.getDefault().findDevice(getIntent().getStringExtra("uid_key"));
        mChannel = getIntent().getIntExtra("channel", 0);
        // The time fields are zeroed so mDay is the start of the day and onSearch can add minutes
        // to it.
        mDay.set(Calendar.HOUR_OF_DAY, 0);
        mDay.set(Calendar.MINUTE, 0);
        mDay.set(Calendar.SECOND, 0);
        mDay.set(Calendar.MILLISECOND, 0);
        mRows.addAll(Arrays.asList(
                new VideoBackupItemAdapter.Item(ROW_DEVICE, getSourceString(SrcStringManager.SRC_device_nick_name), null),
                new VideoBackupItemAdapter.Item(ROW_DATE, getSourceString(SrcStringManager.SRC_alarmMessage_selecteDate), null),
                new VideoBackupItemAdapter.Item(ROW_START, getSourceString(R.string.main_video_backup_start_time), null),
                new VideoBackupItemAdapter.Item(ROW_END, getSourceString(R.string.main_video_backup_end_time), null)));
        mJARecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mJARecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        refreshRows();
    }

    private void refreshRows() {
        mRows.get(ROW_DEVICE).setSubTitle(mDeviceWrapper == null ? "" : deviceName(mDeviceWrapper, mChannel));
        mRows.get(ROW_DATE).setSubTitle(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(mDay.getTime()));
        // Minutes become hours and minutes: 570 shows as 09:30. Locale.ENGLISH keeps the digits
        // ASCII in every locale.
        mRows.get(ROW_START).setSubTitle(String.format(Locale.ENGLISH, "%02d:%02d", mStartMinute / 60, mStartMinute % 60));
        mRows.get(ROW_END).setSubTitle(String.format(Locale.ENGLISH, "%02d:%02d", mEndMinute / 60, mEndMinute % 60));
        mAdapter.setItems(mRows);
    }

    private String deviceName(DeviceWrapper wrapper, int channel) {
        // Channels are named from 1: channel 0 of a four-channel device shows its nickname plus "
        // CH1", while a single-channel device shows only the nickname.
        return wrapper.getChannelCount() > 1 ? wrapper.getNickname() + " CH" + (channel + 1) : wrapper.getNickname();
    }

    @Override
    public void onItemClick(VideoBackupItemAdapter.Item item, boolean editMode) {
        switch ((Integer) item.getTag()) {
            case ROW_DEVICE:
                showDevices();
                break;
            case ROW_DATE:
                new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // The picker's month is 0-based like java.util.Calendar, so it goes in
                        // unchanged; set(year, month, day) leaves the zeroed time fields alone.
                        mDay.set(year, month, dayOfMonth);
                        refreshRows();
                    }
                }, mDay.get(Calendar.YEAR), mDay.get(Calendar.MONTH), mDay.get(Calendar.DAY_OF_MONTH)).show();
                break;
            default:
                // Start and end rows both come here; start records which field the callback
                // writes.
                final boolean start = (Integer) item.getTag() == ROW_START;
                int minute = start ? mStartMinute : mEndMinute;
                new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int min) {
                        if (start) {
                            mStartMinute = hourOfDay * 60 + min;
                        } else {
                            mEndMinute = hourOfDay * 60 + min;
                        }
                        refreshRows();
                    }
                }, minute / 60, minute % 60, true).show();
                break;
        }
    }

    /**
     * Every channel of every device in the list, to pick one.
     */
    private void showDevices() {
        // Parallel lists: the dialog's position i maps to devices.get(i) and channels.get(i), one
        // entry per channel.
        final List<DeviceWrapper> devices = new ArrayList<>();
        final List<Integer> channels = new ArrayList<>();
        List<BottomListDialog.ItemInfo> items = new ArrayList<>();
        for (DeviceWrapper wrapper : DeviceListManager.getDefault().getList()) {
            for (int ch = 0; ch < wrapper.getChannelCount(); ch++) {
                BottomListDialog.ItemInfo info = new BottomListDialog.ItemInfo();
                info.setText(deviceName(wrapper, ch));
                // Marks the channel now chosen; the device is matched by identity with the stored
                // wrapper.
                info.setSelected(wrapper == mDeviceWrapper && ch == mChannel);
                items.add(info);
                devices.add(wrapper);
                channels.add(ch);
            }
        }
        BottomListDialog dialog = new BottomListDialog();
        dialog.setHeadTitle(getSourceString(SrcStringManager.SRC_channel_choose));
        dialog.addItems(items, BottomListDialog.SELECT_MODE_SINGLE);
        dialog.setSelectedListener(new BottomListDialog.SelectedListener() {
            @Override
            public void onSelected(String headTitle, List<Integer> positions) {
                // An empty selection keeps the current choice.
                if (!positions.isEmpty()) {
                    mDeviceWrapper = devices.get(positions.get(0));
                    mChannel = channels.get(positions.get(0));
                    refreshRows();
                }
            }
        });
        dialog.show(getSupportFragmentManager(), "devices");
    }

    void onSearch(View view) {
        if (mDeviceWrapper == null) {
            JAToast.show(this, R.string.main_video_backup_no_device);
            return;
        }
        // The end must be strictly after the start; equal minutes are rejected too.
        if (mEndMinute <= mStartMinute) {
            JAToast.show(this, R.string.main_video_backup_end_before_start);
            return;
        }
        // Seconds since the epoch at the start of the chosen day, in the phone's time zone.
        int day = (int) (mDay.getTimeInMillis() / 1000);
        // Start 09:30 sends day + 34200 and end 10:00 sends day + 36059, so the end second is
        // inclusive.
        Router.build(RECORD_SEARCH_KEY)
                .with("uid_key", mDeviceWrapper.getUID())
                .with("channel", mChannel)
                .with("start_time", day + mStartMinute * 60)
                .with("end_time", day + mEndMinute * 60 + 59)
                .go(this);
    }

    void onClickBack() {
        finish();
    }
}
