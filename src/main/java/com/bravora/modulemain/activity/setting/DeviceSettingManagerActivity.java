/*
 * Builds one row per channel of the device wrapper, labelled from 1. A tapped row opens the motion
 * settings screen with the device UID and that row's index as the channel. Pulling the list
 * rebuilds it at once and stops the spinner; nothing is read from the device here.
 */
package com.bravora.modulemain.activity.setting;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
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
 * The channels of a multi-channel device, one row each; a row opens the motion settings of that
 * channel. Pulling the list reads the channels again.
 */
@Route(value = "com.bravora.modulemain.activity.setting.DeviceSettingManagerActivity")
public class DeviceSettingManagerActivity extends BaseSettingActivity implements SettingItemRecyclerAdapter.OnItemClickListener,
        SwipeRefreshLayout.OnRefreshListener {

    JARecyclerView mRecyclerView;
    SwipeRefreshLayout mRefreshLayout;

    private SettingItemRecyclerAdapter mAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a device wrapper the screen stays empty, and the list and refresh handler are
        // never set up.
        if (mDeviceWrapper == null) {
            return;
        }
        setContentView(R.layout.main_activity_device_setting_manager);
        ButterKnife.bind(this);
        setBaseTitle(getSourceString(SrcStringManager.SRC_devicesetting_channel_setting));
        mAdapter = new SettingItemRecyclerAdapter(this);
        mAdapter.setOnItemClickListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new SettingItemDecoration(this, null));
        mRecyclerView.setAdapter(mAdapter);
        mRefreshLayout.setOnRefreshListener(this);
        generalListData();
    }

    private void generalListData() {
        mAdapter.getData().clear();
        // Row position equals channel index, which onItemClick relies on. Labels are 1-based: with
        // 4 channels the rows read channels 1 to 4 at positions 0 to 3, and a count of 0 gives an
        // empty list.
        for (int ch = 0; ch < mDeviceWrapper.getChannelCount(); ch++) {
            mAdapter.getData().add(SettingItemRecyclerAdapter.addItem(SettingItemRecyclerAdapter.TYPE_NORMAL,
                    getString(SrcStringManager.SRC_devicesetting_channel, ch + 1), ""));
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRefresh() {
        // The rebuild is synchronous, so the spinner can be stopped straight after it.
        generalListData();
        mRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onItemClick(View view, SettingItemInfo itemInfo, int position) {
        // The row position is passed as the channel, so tapping the first row opens channel 0.
        Router.build("com.bravora.modulemain.activity.setting.DeviceMotionSettingManagerActivity")
                .with("uid_key", mDeviceWrapper.getUID())
                .with("channel", position)
                .go(this);
    }

    public void onClickBack(View view) {
        finish();
    }
}
