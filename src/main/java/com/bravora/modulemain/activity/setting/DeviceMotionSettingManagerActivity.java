/*
 * Builds a fixed-order list of motion rows for the current channel and routes a tapped row,
 * matched by its title text, to its screen with the device UID and channel. The tone and
 * flash-time rows are added only when the device options return a value for them. The list is
 * built once in onCreate and never rebuilt.
 */
package com.bravora.modulemain.activity.setting;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.ButterKnife;

import com.bravora.commonutils.weight.JARecyclerView;
import com.bravora.modulemain.R;
import com.bravora.modulemain.adapter.SettingItemRecyclerAdapter;
import com.bravora.modulemain.base.BaseSettingActivity;
import com.bravora.modulemain.decoration.SettingItemDecoration;
import com.bravora.modulemain.pojo.SettingItemInfo;
import com.bravora.modulesrc.SrcStringManager;
import com.chenenyu.router.Router;
import com.chenenyu.router.annotation.Route;

/**
 * The motion-detection settings of one channel: its alert area, its warning tone and schedule,
 * and the light-alarm duration. Each row opens its screen for this device and channel.
 */
@Route(value = "com.bravora.modulemain.activity.setting.DeviceMotionSettingManagerActivity")
public class DeviceMotionSettingManagerActivity extends BaseSettingActivity implements SettingItemRecyclerAdapter.OnItemClickListener {

    JARecyclerView mRecyclerView;

    private SettingItemRecyclerAdapter mAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a device wrapper the activity stops here, before any layout is set, so nothing
        // below, including the adapter, is created.
        if (mDeviceWrapper == null) {
            return;
        }
        setContentView(R.layout.main_activity_device_motion_setting_manager);
        ButterKnife.bind(this);
        setBaseTitle(getSourceString(SrcStringManager.SRC_devicesetting_motion_detection));
        mAdapter = new SettingItemRecyclerAdapter(this);
        mAdapter.setOnItemClickListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new SettingItemDecoration(this, null));
        mRecyclerView.setAdapter(mAdapter);
        generalListData();
    }

    /**
     * Called once from onCreate, so it appends without clearing. The order is alert area first,
     * then tone settings, then flash time; e.g. options where only the light-alarm duration is
     * non-null give two rows, alert area and flash time.
     */
    private void generalListData() {
        mAdapter.getData().add(SettingItemRecyclerAdapter.addItem(SettingItemRecyclerAdapter.TYPE_NORMAL,
                getSourceString(SrcStringManager.SRC_devicesetting_cordon), ""));
        if (mDeviceOption.isWTSchEnable(true, mCurrentChannel) != null) {
            mAdapter.getData().add(SettingItemRecyclerAdapter.addItem(SettingItemRecyclerAdapter.TYPE_NORMAL,
                    getSourceString(SrcStringManager.SRC_deviceSetting_tone_Settings), ""));
        }
        if (mDeviceOption.getLightAlarmDuration(true) != null) {
            mAdapter.getData().add(SettingItemRecyclerAdapter.addItem(SettingItemRecyclerAdapter.TYPE_NORMAL,
                    getSourceString(SrcStringManager.SRC_devicesetting_single_flash_time), ""));
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(View view, SettingItemInfo itemInfo, int position) {
        // Rows carry no id, so a tap is matched on its title; each string compared here must be
        // the one generalListData gave that row, or the tap does nothing.
        String title = itemInfo.getTitle().toString();
        String route = null;
        if (getSourceString(SrcStringManager.SRC_devicesetting_cordon).equals(title)) {
            route = "com.bravora.modulemain.activity.setting.CordonSettingActivity";
        } else if (getSourceString(SrcStringManager.SRC_deviceSetting_tone_Settings).equals(title)) {
            route = "com.bravora.modulemain.activity.setting.ScheduleSettingActivity";
        } else if (getSourceString(SrcStringManager.SRC_devicesetting_single_flash_time).equals(title)) {
            route = "com.bravora.modulemain.activity.setting.DeviceSettingLightAlarmActivity";
        }
        // A title matching none of the three leaves route null, and no screen opens.
        if (route != null) {
            Router.build(route)
                    .with("uid_key", mDeviceWrapper.getUID())
                    .with("channel", mCurrentChannel)
                    .go(this);
        }
    }

    /**
     * Ends this screen only; nothing is saved here, because the rows only open other screens.
     */
    public void onClickBack(View view) {
        finish();
    }
}
