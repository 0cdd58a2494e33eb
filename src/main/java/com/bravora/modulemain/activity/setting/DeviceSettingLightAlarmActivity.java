/*
 * Shows a list of light-alarm durations for one device and saves the chosen one to the device's
 * options when the user leaves. initData looks up the device by the "uid_key" intent extra, closes
 * the screen if the uid is empty or unknown, and builds six items for 5 to 30 seconds, marking the
 * one equal to the current setting. initView fills the adapter and registers this activity as its
 * click listener, so a tap only records the duration. The value is written, and RESULT_OK set,
 * only when the user backs out via the title button or the system back key.
 */
package com.bravora.modulemain.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.text.TextUtilsCompat;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chenenyu.router.annotation.Route;
import com.dalvafen.bussiness.device.option.Options;
import com.dalvafen.modulelist.manager.DeviceListManager;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;
import com.bravora.commonutils.decoration.DefaultItemDecoration;
import com.bravora.commonutils.weight.JARecyclerView;
import com.bravora.modulemain.R;
import com.bravora.modulemain.R2;
import com.bravora.modulemain.adapter.DeviceSettingLaRecDurationAdapter;
import com.bravora.modulemain.base.BaseActivity;
import com.bravora.modulesrc.SrcStringManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Registers this activity with the router under its full class name, so callers open it by that
 * string.
 */
@Route("com.bravora.modulemain.activity.setting.DeviceSettingLightAlarmActivity")
public class DeviceSettingLightAlarmActivity extends BaseActivity implements DeviceSettingLaRecDurationAdapter.OnDurationSecItemClickListener {

    @BindView(R2.id.item_rv)
    JARecyclerView mRecDurationListRv;
    @BindView(R2.id.durationSecTips_tv)
    TextView mRecDurationTipsTv;

    /**
     * The found device's options object; reads and the final write go through it.
     */
    private Options mOptions;
    /**
     * Zero means no duration has been tapped; onDurationSecItemClick never stores zero, so a
     * nonzero value always comes from a tap.
     */
    private int mDurationInt;

    /**
     * Built in initData before initView hands it to the adapter, so initData must run first.
     */
    private List<DeviceSettingLaRecDurationAdapter.ItemInfo> itemInfos;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity_setting_light_alarm_duration_sec);
        ButterKnife.bind(this);
        initData();
        initView();
    }

    private void initData() {
        String uid = getIntent().getStringExtra("uid_key");
        if (TextUtils.isEmpty(uid)) {
            finish();
            return;
        }
        DeviceWrapper deviceWrapper = DeviceListManager.getDefault().findDevice(uid);
        if (deviceWrapper == null) {
            finish();
            return;
        }
        mOptions = deviceWrapper.getDevice().getOptions();
        itemInfos = new ArrayList<>();
        // Offer durations of 5 to 30 seconds in steps of 5
        for (int i = 1; i < 7; i++) {
            int durationSec = i * 5;
            DeviceSettingLaRecDurationAdapter.ItemInfo itemInfo = new DeviceSettingLaRecDurationAdapter.ItemInfo();
            itemInfo.setDuration(durationSec);
            // Only an exact match is selected: if the device reports 15, the third item (i = 3) is
            // selected; a value such as 7 selects none.
            itemInfo.setSelected(durationSec == mOptions.getLightAlarmDuration(true).intValue());
            itemInfos.add(itemInfo);
        }
    }

    private void initView() {
        // In right-to-left locales the back arrow is turned 180 degrees to point the other way; a
        // failure here is printed and ignored.
        if (TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == ViewCompat.LAYOUT_DIRECTION_RTL) {
            try {
                findViewById(R.id.common_title_back_fl).setRotation(180f);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        setBaseTitle(getSourceString(SrcStringManager.SRC_devicesetting_single_flash_time));
        mRecDurationTipsTv.setText(getSourceString(SrcStringManager.SRC_devicesetting_flash_alarm_purpose));
        // The adapter takes all six items at once, and this activity receives taps through
        // onDurationSecItemClick.
        DeviceSettingLaRecDurationAdapter deviceSettingLaRecDurationAdapter = new DeviceSettingLaRecDurationAdapter(this);
        deviceSettingLaRecDurationAdapter.addItem(itemInfos);
        deviceSettingLaRecDurationAdapter.notifyDataSetChanged();
        deviceSettingLaRecDurationAdapter.setOnItemClickListener(this);
        mRecDurationListRv.setLayoutManager(new LinearLayoutManager(this));
        mRecDurationListRv.addItemDecoration(new DefaultItemDecoration(this,
                R.dimen.common_utils_divider_height,
                R.color.src_line_c9));
        mRecDurationListRv.setAdapter(deviceSettingLaRecDurationAdapter);
    }

    /**
     * The title back button takes the same save-and-close path as the system back key.
     */
    @OnClick(R2.id.common_title_back_fl)
    public void onBackClicked(View view) {
        setResult();
    }

    @Override
    public void onBackPressed() {
        // Saves any tapped duration before the default back handling runs.
        setResult();
        super.onBackPressed();
    }

    /**
     * With a tap on 15, mDurationInt is 15, so 15 is written through restoreSession and RESULT_OK
     * is returned with an empty intent; with no tap nothing is written and no result is set, but
     * the screen still finishes.
     */
    private void setResult() {
        if (mDurationInt != 0) {
            mOptions.restoreSession().setLightAlarmDuration(mDurationInt);
            setResult(RESULT_OK, new Intent());
        }
        finish();
    }

    @Override
    public void onDurationSecItemClick(int duration, int pos) {
        // A later tap replaces an earlier one, so only the last tapped duration is saved; pos is
        // not used.
        if (duration != 0) {
            mDurationInt = duration;
        }
    }
}
