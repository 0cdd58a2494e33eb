/*
 * Runs the settings hub: onCreate sets up the view and list, then connects to the device. Each
 * successful connect, resume, returned result or reset rebuilds the rows from the device options.
 * Rows are routed by their title text to sub-screens, which receive the device UID and channel;
 * the work-mode screen is started for a result, and a changed mode is staged in the settings
 * session and logger. Save commits the session, and on success uploads the setting log and closes;
 * reset and reboot send their commands straight to the device. Device callbacks are ignored once
 * the activity is finishing.
 */
package com.bravora.modulemain.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bravora.commonutils.dialog.CommonTipDialog;
import com.bravora.commonutils.weight.JARecyclerView;
import com.bravora.commonutils.weight.JAToast;
import com.bravora.modulemain.R;
import com.bravora.modulemain.adapter.SettingItemRecyclerAdapter;
import com.bravora.modulemain.base.BaseSettingActivity;
import com.bravora.modulemain.decoration.SettingItemDecoration;
import com.bravora.modulemain.pojo.SettingItemInfo;
import com.bravora.modulesrc.SrcStringManager;
import com.chenenyu.router.Router;
import com.dalvafen.bussiness.device.MonitorDevice;
import com.dalvafen.bussiness.listener.CommandResultListener;

/**
 * The settings hub of one device channel (started by the device list with "uid_key" and
 * "channel"). Its rows open the settings screens; what they change is collected in the device's
 * settings session and sent to the device by save. Reset restores the device's factory settings,
 * rebuild restarts the device. While the device is offline an alert says so; pulling the list
 * reconnects.
 */
public class DeviceSettingActivity extends BaseSettingActivity implements SettingItemRecyclerAdapter.OnItemClickListener,
        SwipeRefreshLayout.OnRefreshListener {

    /**
     * Request code for the work-mode screen; onActivityResult reads data only for this one.
     */
    private static final int REQUEST_WORK_MODE = 0x101;
    private static final int REQUEST_LIGHT_ALARM = 0x102;

    SwipeRefreshLayout mSwipeRefreshLayout;
    JARecyclerView mJARecyclerView;
    LinearLayout mAlertLl;
    TextView mAlertTitleTv;
    TextView mRestTv;
    Button mRebuildDeviceTv;
    FrameLayout mSaveFl;
    TextView mSaveTv;

    private SettingItemRecyclerAdapter mAdapter;
    private CommonTipDialog mResetDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a device wrapper nothing is set up; later code that touches the adapter, such as
        // onResume, checks it for null.
        if (mDeviceWrapper == null) {
            return;
        }
        startSettingLog();
        setContentView(R.layout.main_activity_device_setting);
        ButterKnife.bind(this);
        // initView must run before connectDevice, because the connect path uses the alert view,
        // the refresh layout and the adapter that initView prepares.
        initView();
        connectDevice();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A dialog still showing is dismissed so its window is not left attached to a destroyed
        // activity; the field is cleared so onClickReset would build a new one.
        if (mResetDialog != null && mResetDialog.isShowing()) {
            mResetDialog.dismiss();
        }
        mResetDialog = null;
    }

    private void initView() {
        setBaseTitle(getSourceString(SrcStringManager.SRC_devicesetting_device_setting));
        mSaveTv.setText(SrcStringManager.SRC_me_photo_album_save);
        mRestTv.setText(SrcStringManager.SRC_devicesetting_reset_device);
        mRebuildDeviceTv.setText(SrcStringManager.SRC_devicesetting_restart_device);
        mAlertTitleTv.setText(SrcStringManager.SRC_devicesetting_device_offline);
        mSwipeRefreshLayout.setOnRefreshListener(this);

        mAdapter = new SettingItemRecyclerAdapter(this);
        mAdapter.setOnItemClickListener(this);
        mJARecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The decoration asks per position: positions outside the list get no padding but keep a
        // divider.
        mJARecyclerView.addItemDecoration(new SettingItemDecoration(this, new SettingItemDecoration.OnPaddingListener() {
            @Override
            public boolean enablePadding(int position) {
                // e.g. with 6 rows, position 0 (the password row, padding flag set) gets padding,
                // while position 6 is out of range and does not.
                return position >= 0 && position < mAdapter.getItemCount() && mAdapter.getData().get(position).isEnablePadding();
            }

            @Override
            public boolean enableDivider(int position) {
                // A divider is the default: true for -1 or any index past the end, otherwise the
                // row's own flag decides.
                return position < 0 || position >= mAdapter.getItemCount() || mAdapter.getData().get(position).isEnableDivider();
            }
        }));
        mJARecyclerView.setAdapter(mAdapter);
        generalListData();
    }

    /**
     * The settings need the device: it is connected first, and the alert shows until it answers.
     */
    private void connectDevice() {
        // The alert starts from the current connection state and is set again by the connect
        // result, so an already connected device shows no alert while connect runs.
        mAlertLl.setVisibility(mDevice.getConnectState() == MonitorDevice.STATE_CONNECTED ? View.GONE : View.VISIBLE);
        mDevice.connect(new CommandResultListener() {
            @Override
            public void onCommandResult(String mac, int result, int extra) {
                // The callback can arrive after the user has left, and touching views is then
                // skipped.
                if (isFinishing()) {
                    return;
                }
                // The pull spinner stops on every result, success or failure, since onRefresh also
                // comes here.
                mSwipeRefreshLayout.setRefreshing(false);
                mAlertLl.setVisibility(result == 0 ? View.GONE : View.VISIBLE);
                // Only a successful connect rebuilds the rows, because the volume, work mode and
                // mount mode rows depend on values read from mDeviceOption.
                if (result == 0) {
                    generalListData();
                }
            }
        });
    }

    private void generalListData() {
        // Cleared first because this runs many times: after a connect, on each resume, after every
        // returned result and after a reset.
        mAdapter.getData().clear();
        SettingItemInfo info = SettingItemRecyclerAdapter.addItem(SettingItemRecyclerAdapter.TYPE_NORMAL,
                getSourceString(SrcStringManager.SRC_devicesetting_modify_password), "");
        // The padding flag is set on the password, record and audio volume rows, and the
        // decoration reads it.
        info.setEnablePadding(true);
        mAdapter.getData().add(info);

        info = SettingItemRecyclerAdapter.addItem(SettingItemRecyclerAdapter.TYPE_NORMAL, getSourceString(SrcStringManager.SRC_device_record), "");
        info.setEnablePadding(true);
        mAdapter.getData().add(info);
        mAdapter.getData().add(SettingItemRecyclerAdapter.addItem(SettingItemRecyclerAdapter.TYPE_NORMAL,
                getSourceString(SrcStringManager.SRC_devicesetting_record_plan), ""));
        // A device with more than one channel gets a channel-list row that leads to per-channel
        // motion settings, while a count of 0 or 1 takes the else branch and links straight to
        // motion detection.
        if (mDeviceWrapper.getChannelCount() > 1) {
            mAdapter.getData().add(SettingItemRecyclerAdapter.addItem(SettingItemRecyclerAdapter.TYPE_NORMAL,
                    getSourceString(SrcStringManager.SRC_devicesetting_channel_setting), ""));
        } else {
            mAdapter.getData().add(SettingItemRecyclerAdapter.addItem(SettingItemRecyclerAdapter.TYPE_NORMAL,
                    getSourceString(SrcStringManager.SRC_devicesetting_motion_detection), ""));
        }

        // The volume row needs only one of the two values; e.g. a device reporting an output
        // volume but no input volume still gets it.
        if (mDeviceOption.getInputVolume(true) != null || mDeviceOption.getOutputVolume(true) != null) {
            info = SettingItemRecyclerAdapter.addItem(SettingItemRecyclerAdapter.TYPE_NORMAL, getSourceString(SrcStringManager.SRC_devicesetting_audio_volume), "");
            info.setEnablePadding(true);
            mAdapter.getData().add(info);
        }
        // A null mode adds no row; otherwise the row's value text is the current mode's name.
        Integer workMode = mDeviceOption.getWorkMode(true);
        if (workMode != null) {
            mAdapter.getData().add(SettingItemRecyclerAdapter.addItem(SettingItemRecyclerAdapter.TYPE_NORMAL,
                    getSourceString(SrcStringManager.SRC_devicesetting_operate_mode), getWorkModeName(workMode)));
        }
        // The mount mode value comes from AdjustCoordinateActivity.getModeName, whose result is
        // passed through getSourceString.
        Integer mountMode = mDeviceOption.getMountMode(true);
        if (mountMode != null) {
            mAdapter.getData().add(SettingItemRecyclerAdapter.addItem(SettingItemRecyclerAdapter.TYPE_NORMAL,
                    getSourceString(SrcStringManager.SRC_devicesetting_mount_mode),
                    getSourceString(AdjustCoordinateActivity.getModeName(mountMode))));
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Any value other than the two battery modes, including one not listed here, is named as the
     * power mode.
     */
    private String getWorkModeName(int workMode) {
        switch (workMode) {
            case WorkModeActivity.LOW_BATTERY_WORK_MODE:
                return getSourceString(SrcStringManager.SRC_devicesetting_battery_low_power);
            case WorkModeActivity.ULTRA_LOW_BATTERY_WORK_MODE:
                return getSourceString(SrcStringManager.SRC_devicesetting_Power_saving_mode);
            default:
                return getSourceString(SrcStringManager.SRC_devicesetting_power_mode);
        }
    }

    @Override
    public void onItemClick(View view, SettingItemInfo itemInfo, int position) {
        // Routing is by title text, so each title compared here must be the same string
        // generalListData gave that row.
        String title = itemInfo.getTitle().toString();
        String route = null;
        if (getSourceString(SrcStringManager.SRC_devicesetting_modify_password).equals(title)) {
            route = "com.bravora.modulemain.activity.setting.DeviceModifyPasswordActivity";
        } else if (getSourceString(SrcStringManager.SRC_device_record).equals(title)) {
            route = "com.bravora.modulemain.activity.setting.RecordTypeActivity";
        } else if (getSourceString(SrcStringManager.SRC_devicesetting_record_plan).equals(title)) {
            route = "com.bravora.modulemain.activity.setting.RecordScheduleActivity";
        } else if (getSourceString(SrcStringManager.SRC_devicesetting_channel_setting).equals(title)) {
            route = "com.bravora.modulemain.activity.setting.DeviceSettingManagerActivity";
        } else if (getSourceString(SrcStringManager.SRC_devicesetting_motion_detection).equals(title)) {
            route = "com.bravora.modulemain.activity.setting.DeviceMotionSettingManagerActivity";
        } else if (getSourceString(SrcStringManager.SRC_devicesetting_audio_volume).equals(title)) {
            route = "com.bravora.modulemain.activity.setting.AudioVolumeActivity";
        } else if (getSourceString(SrcStringManager.SRC_devicesetting_mount_mode).equals(title)) {
            route = "com.bravora.modulemain.activity.setting.AdjustCoordinateActivity";
        } else if (getSourceString(SrcStringManager.SRC_devicesetting_operate_mode).equals(title)) {
            // The work mode screen is the only one started for a result. It gets the current mode,
            // or 0 when the device reports none, and route stays null, so the shared routing step
            // below is skipped.
            Integer workMode = mDeviceOption.getWorkMode(true);
            Router.build("com.bravora.modulemain.activity.setting.WorkModeActivity")
                    .with("uid_key", mDeviceWrapper.getUID())
                    .with(WorkModeActivity.BUNDLE_KEY_WORK_MODE, workMode == null ? 0 : workMode)
                    .requestCode(REQUEST_WORK_MODE)
                    .go(this);
        }
        if (route != null) {
            // Every other sub-screen receives the device UID and the current channel; a title
            // matching no row opens nothing.
            Router.build(route)
                    .with("uid_key", mDeviceWrapper.getUID())
                    .with("channel", mCurrentChannel)
                    .go(this);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for the work-mode request that carries data is read; a missing extra
        // falls back to the normal mode.
        if (requestCode == REQUEST_WORK_MODE && resultCode == RESULT_OK && data != null) {
            int workMode = data.getIntExtra(WorkModeActivity.BUNDLE_KEY_WORK_MODE, WorkModeActivity.NORMAL_WORK_MODE);
            Integer current = mDeviceOption.getWorkMode(true);
            // Only a real change is staged. For example, a current mode of 1 with 1 picked stages
            // nothing, while a null current mode stages whatever was picked; current is unboxed
            // only after the null check.
            if (current == null || current != workMode) {
                mSetSession.setWorkMode(workMode);
                mSettingLogger.mode(String.valueOf(workMode));
            }
        }
        // The list is rebuilt for any returned result, whatever its request or result code.
        generalListData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rows show what the sub-screens changed.
        if (mAdapter != null) {
            generalListData();
        }
    }

    @Override
    public void onRefresh() {
        connectDevice();
    }

    public void onClickSave(View view) {
        // Result 0 counts as success: the setting log is uploaded and the screen closes. On any
        // other result the screen stays open, so save can be tapped again.
        mSetSession.commit(new CommandResultListener() {
            @Override
            public void onCommandResult(String mac, int result, int extra) {
                if (isFinishing()) {
                    return;
                }
                if (result == 0) {
                    JAToast.show(DeviceSettingActivity.this, SrcStringManager.SRC_devicesetting_save_success);
                    mSettingLogger.upload();
                    finish();
                } else {
                    JAToast.show(DeviceSettingActivity.this, SrcStringManager.SRC_devicesetting_save_failed);
                }
            }
        });
    }

    public void onClickReset(View view) {
        // The dialog is built on the first tap and kept; later taps only show it again if it is
        // hidden. Only confirm acts, while cancel and dismiss do nothing.
        if (mResetDialog == null) {
            mResetDialog = new CommonTipDialog(this);
            mResetDialog.show();
            mResetDialog.mContentTv.setText(SrcStringManager.SRC_devicesetting_reset_device_prompt);
            mResetDialog.mCancelBtn.setText(SrcStringManager.SRC_cancel);
            mResetDialog.mConfirmBtn.setText(SrcStringManager.SRC_confirm);
            mResetDialog.setClickListener(new CommonTipDialog.ClickListener() {
                @Override
                public void confirm(View view) {
                    resetDevice();
                }

                @Override
                public void cancel(View view) {
                }

                @Override
                public void dismiss(boolean isBtn) {
                }
            });
        } else if (!mResetDialog.isShowing()) {
            mResetDialog.show();
        }
    }

    private void resetDevice() {
        // The reset is marked in the setting log before the command is sent, whatever its outcome.
        mSettingLogger.setDeviceReset(1);
        mDevice.reset(new CommandResultListener() {
            @Override
            public void onCommandResult(String mac, int result, int extra) {
                if (isFinishing()) {
                    return;
                }
                // A failed reset reuses the save-failed text, and the rows are rebuilt in both
                // cases.
                JAToast.show(DeviceSettingActivity.this, result == 0
                        ? SrcStringManager.SRC_devicesetting_reset_success : SrcStringManager.SRC_devicesetting_save_failed);
                generalListData();
            }
        });
    }

    public void onRebuildClick() {
        // The offline alert shows right away while the device restarts and is hidden only when the
        // reboot reports 0; on failure it stays.
        mAlertLl.setVisibility(View.VISIBLE);
        mDevice.reboot(new CommandResultListener() {
            @Override
            public void onCommandResult(String mac, int result, int extra) {
                if (isFinishing()) {
                    return;
                }
                mAlertLl.setVisibility(result == 0 ? View.GONE : View.VISIBLE);
                if (result == 0) {
                    JAToast.show(DeviceSettingActivity.this, SrcStringManager.SRC_devicesetting_restart_success);
                }
            }
        });
    }

    public void onClickBack(View view) {
        finish();
    }
}
