/*
 * Screen where the user picks one of three device work modes and gets the choice back. onCreate
 * binds the views, then initView reads the starting mode and a device id ("uid_key") from the
 * launching intent. It looks up the device and its options, hides the ultra-low row when that mode
 * is unsupported, and fills in the labels. Every row click goes through setWorkMode, which stores
 * mWorkMode and shows the check image for that mode only. Both the title back button and the
 * system back key finish with RESULT_OK and the current mode, so leaving always reports a result,
 * even when nothing changed.
 */
package com.bravora.modulemain.activity.setting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.text.TextUtilsCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chenenyu.router.annotation.Route;
import com.dalvafen.bussiness.device.option.Options;
import com.dalvafen.modulelist.manager.DeviceListManager;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;
import com.bravora.modulemain.R;
import com.bravora.modulemain.R2;
import com.bravora.modulemain.base.BaseActivity;
import com.bravora.modulesrc.SrcStringManager;

import java.util.Locale;

/**
 * @des 省电设置
 */
@Route(value = "com.bravora.modulemain.activity.setting.WorkModeActivity")
public class WorkModeActivity extends BaseActivity {
    /**
     * Intent extra key used both to read the starting mode and to return the chosen mode to the
     * caller.
     */
    public static final String BUNDLE_KEY_WORK_MODE = "work_mode";
    /**
     * The three values stored in mWorkMode; setWorkMode changes the check images only for these.
     */
    public static final int NORMAL_WORK_MODE = 0;
    public static final int LOW_BATTERY_WORK_MODE = 1;
    public static final int ULTRA_LOW_BATTERY_WORK_MODE = 2;

    @BindView(R2.id.main_setting_work_mode_normal_iv)
    ImageView mNormalModeIv;
    @BindView(R2.id.main_setting_work_mode_normal_tips_tv)
    TextView mNormalModeTipsTv;
    @BindView(R2.id.main_setting_work_mode_normal_tv)
    TextView mNormalModeTv;
    @BindView(R2.id.main_setting_work_mode_low_battery_iv)
    ImageView mLowBatteryModeIv;
    @BindView(R2.id.main_setting_work_mode_low_battery_tv)
    TextView mLowBatteryModeTv;
    @BindView(R2.id.main_setting_work_mode_prompt_tv)
    TextView mBatteryModePromptTv;
    @BindView(R2.id.main_setting_work_mode_ultra_low_battery_iv)
    ImageView mUltraLowBatteryModeIv;
    @BindView(R2.id.main_setting_work_mode_ultra_low_battery_tv)
    TextView mUltraLowBatteryModeTv;
    @BindView(R2.id.main_setting_work_mode_ultra_low_battery_rl)
    RelativeLayout mUltraLowBatteryModeRl;

    /**
     * Stays null when there is no intent or the device id is not found; isSupportUltraLowMode then
     * falls back to mDeviceOption, which is also null in that case.
     */
    private DeviceWrapper mDeviceWrapper;
    protected Options mDeviceOption;

    @OnClick(R2.id.main_setting_work_mode_ultra_low_battery_rl)
    void onClickUltraLowBatteryMode() {
        setWorkMode(ULTRA_LOW_BATTERY_WORK_MODE);
    }

    @OnClick(R2.id.main_setting_work_mode_low_battery_rl)
    void onClickLowBatteryMode() {
        setWorkMode(LOW_BATTERY_WORK_MODE);
    }

    @OnClick(R2.id.main_setting_work_mode_normal_rl)
    void onClickNormalMode() {
        setWorkMode(NORMAL_WORK_MODE);
    }

    /**
     * Default used when the intent is missing; a missing extra also yields 0, which equals this
     * value.
     */
    private int mWorkMode = NORMAL_WORK_MODE;

    @OnClick(R2.id.common_title_back_fl)
    void onClickBack() {
        handleClickBack();
    }

    /**
     * super is not called, so the system back key never takes the default path that finishes
     * without a result; it returns the current mode like the title button.
     */
    @Override
    public void onBackPressed() {
        handleClickBack();
    }

    private void handleClickBack() {
        Intent intent = new Intent();
        intent.putExtra(BUNDLE_KEY_WORK_MODE, mWorkMode);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity_setting_work_mode);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // In right-to-left locales the back button is rotated 180 degrees so its arrow points
        // toward the start edge.
        int currentLayoutDirection = TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault());
        if (currentLayoutDirection == View.LAYOUT_DIRECTION_RTL) {
            View backIv = findViewById(R.id.common_title_back_fl);
            if (backIv != null) {
                backIv.setRotation(180);
            }
        }
        setBaseTitle(getSourceString(SrcStringManager.SRC_devicesetting_operate_mode));
        Intent intent = getIntent();
        if (null != intent) {
            mWorkMode = intent.getIntExtra(BUNDLE_KEY_WORK_MODE, 0);
            // Reads the same launching intent again; a null or unknown id leaves mDeviceWrapper
            // and mDeviceOption null.
            String deviceId = getIntent().getStringExtra("uid_key");
            mDeviceWrapper = DeviceListManager.getDefault().findDevice(deviceId);
            if (mDeviceWrapper != null) {
                mDeviceOption = mDeviceWrapper.getDevice().getOptions();
            }
        }

        // Must come after the device lookup above, because the support check reads mDeviceWrapper
        // and mDeviceOption.
        if (!isSupportUltraLowMode()) {
            mUltraLowBatteryModeRl.setVisibility(View.GONE);
        }

        mNormalModeTv.setText(getSourceString(SrcStringManager.SRC_devicesetting_power_mode));
        mLowBatteryModeTv.setText(getSourceString(SrcStringManager.SRC_devicesetting_battery_low_power));
        mUltraLowBatteryModeTv.setText(getSourceString(SrcStringManager.SRC_devicesetting_Power_saving_mode));
        mNormalModeTipsTv.setText(getSourceString(SrcStringManager.SRC_devicesetting_operate_mode_prompt));


        // Applied last so the check images match the starting mode; a value such as 5 is still
        // stored and later returned, but changes no image.
        setWorkMode(mWorkMode);
    }

    private void setWorkMode(int workMode) {
        mWorkMode = workMode;
        switch (mWorkMode) {
            case NORMAL_WORK_MODE:
                mNormalModeIv.setVisibility(View.VISIBLE);
                mLowBatteryModeIv.setVisibility(View.GONE);
                mUltraLowBatteryModeIv.setVisibility(View.GONE);
                break;
            case LOW_BATTERY_WORK_MODE:
                mLowBatteryModeIv.setVisibility(View.VISIBLE);
                mNormalModeIv.setVisibility(View.GONE);
                mUltraLowBatteryModeIv.setVisibility(View.GONE);
                break;
            case ULTRA_LOW_BATTERY_WORK_MODE:
                mUltraLowBatteryModeIv.setVisibility(View.VISIBLE);
                mNormalModeIv.setVisibility(View.GONE);
                mLowBatteryModeIv.setVisibility(View.GONE);
                break;
            // Values outside 0 to 2 leave every check image as it already was.
            default:
        }
    }

    /**
     * A device with more than one channel always counts as supported. Otherwise the options' work
     * mode list must contain "ultraLowPowerMode". For example, one channel with the list
     * ["normal"] gives false, and null options or an empty list also give false.
     */
    private boolean isSupportUltraLowMode() {
        boolean isSupport = false;
        if (mDeviceWrapper != null && mDeviceWrapper.getChannelCount() > 1) {
            isSupport = true;
        } else {
            if (mDeviceOption != null && mDeviceOption.getWorkModes() != null && !mDeviceOption.getWorkModes().isEmpty()) {
                isSupport = mDeviceOption.getWorkModes().contains("ultraLowPowerMode");
            }
        }
        return isSupport;
    }
}
