/*
 * Guides the user through either a device reset or a first-time initialization before QR pairing,
 * chosen by a boolean extra that initData reads. initView then shows one of two instruction
 * layouts, sets their texts and the button label, and loads an animated reset GIF. In reset mode
 * the button routes to SearchGuidedActivity, and otherwise to AddQrPairDeviceTypeActivity; both
 * routes pass the setup info. In reset mode both back actions also call backToFirstActivity.
 */
package com.dalvafen.device.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chenenyu.router.Router;
import com.chenenyu.router.annotation.Route;
import com.dalvafen.device.R;
import com.dalvafen.device.R2;
import com.dalvafen.device.activity.base.BaseActivity;
import com.dalvafen.device.pojo.DeviceSetupInfo;
import com.bravora.modulesrc.SrcStringManager;

@SuppressWarnings("ALL")
@Route("com.dalvafen.device.activity.ResetQrPairDeviceActivity")
public class ResetQrPairDeviceActivity extends BaseActivity {

    public static final String BUNDLE_DEVICE_SETUP_INFO = "bundle_device_setup_info";
    /**
     * True selects reset mode; when the extra is absent, initialization mode is used.
     */
    public static final String BUNDLE_RESET_DEVICE = "bundle_reset_device";
    public static final String BUNDLE_UNKNOWN_ID = "bundle_unknown_id";

    private static final String TAG = "ResetQrPairDeviceActivity";

    /**
     * Row 0 holds the reset step texts and row 1 the initialization texts. The column is the
     * child's index in the matching layout.
     */
    private static final int[][] IDS = {
            {SrcStringManager.SRC_adddevice_prompt_step_1, SrcStringManager.SRC_adddevice_reset_help_2},
            {SrcStringManager.SRC_adddevice_initial_device, SrcStringManager.SRC_adddevice_check_indicator}
    };

    @BindView(R2.id.reset_layout)
    LinearLayout mResetLayout;
    @BindView(R2.id.initialization_layout)
    LinearLayout mInitializationLayout;
    @BindView(R2.id.description_iv)
    ImageView mDescriptionIv;
    @BindView(R2.id.reset_success_tv)
    TextView mResetSuccessTv;

    private DeviceSetupInfo mSetupInfo;
    /**
     * Decides the layout, title, button text, button target and back behaviour.
     */
    private boolean mResetMode;
    private boolean mUnknownID;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.device_activity_reset_qr_pair_device);
        ButterKnife.bind(this);


        initData();
        initView();
    }

    private void initView() {
        bindBack();

        if (mResetMode) {
            //重置
            setBaseTitle(getSourceString(SrcStringManager.SRC_adddevice_reset_help));
            // Each child must be a TextView and there may be at most two of them, or the cast or
            // the IDS index fails.
            for (int i = 0; i < mResetLayout.getChildCount(); i++) {
                ((TextView)mResetLayout.getChildAt(i)).setText(IDS[0][i]);
            }

            mResetLayout.setVisibility(View.VISIBLE);
            mInitializationLayout.setVisibility(View.GONE);
            mResetSuccessTv
                    .setText(SrcStringManager.SRC_adddevice_reseted_success);
        } else {
            //初始化
            setBaseTitle(getSourceString(SrcStringManager.SRC_adddevice_initial_device));
            for (int i = 0; i < mInitializationLayout.getChildCount(); i++) {
                // Child 1 gets its text through getSourceString; the other children take IDS[1] by
                // index.
                if (i == 1) {
                    String indicator = getSourceString(SrcStringManager.SRC_adddevice_check_indicator);
                    ((TextView)mInitializationLayout.getChildAt(i)).setText(indicator);
                } else {
                    ((TextView)mInitializationLayout.getChildAt(i)).setText(IDS[1][i]);
                }
            }

            mResetLayout.setVisibility(View.GONE);
            mInitializationLayout.setVisibility(View.VISIBLE);
            mResetSuccessTv
                    .setText(SrcStringManager.SRC_adddevice_device_light_blinking);
        }

        Glide.with(this)
                .load(R.mipmap.icon_device_reset)
                .asGif()
                .placeholder(R.color.src_line_c9)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(mDescriptionIv);
    }

    private void initData() {
        //获取传递的数据
        mSetupInfo = (DeviceSetupInfo) getIntent().getSerializableExtra(BUNDLE_DEVICE_SETUP_INFO);
        mResetMode = getIntent().getBooleanExtra(BUNDLE_RESET_DEVICE, false);
        mUnknownID = getIntent().getBooleanExtra(BUNDLE_UNKNOWN_ID, false);
    }

    /**
     * Only the fields whose extras are present are replaced, so an intent without
     * BUNDLE_RESET_DEVICE keeps the current mode. The layout is not rebuilt here, so a new mode
     * changes only the button target and the back handling.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (null == intent) {
            return;
        }

        if (intent.hasExtra(BUNDLE_DEVICE_SETUP_INFO)) {
            mSetupInfo = (DeviceSetupInfo) intent.getSerializableExtra(BUNDLE_DEVICE_SETUP_INFO);
        }

        if (intent.hasExtra(BUNDLE_RESET_DEVICE)) {
            mResetMode = intent.getBooleanExtra(BUNDLE_RESET_DEVICE, false);
        }

        if (intent.hasExtra(BUNDLE_UNKNOWN_ID)) {
            mUnknownID = intent.getBooleanExtra(BUNDLE_UNKNOWN_ID, false);
        }
    }

    @OnClick(R2.id.reset_success_tv)
    public void onResetClicked() {
        // The same flag that chose the layout picks the next screen; the setup info is passed on
        // unchanged.
        if (mResetMode) {
            //重置
            Router.build("com.dalvafen.device.activity.SearchGuidedActivity")
                    .with(BUNDLE_DEVICE_SETUP_INFO, mSetupInfo)
                    .go(ResetQrPairDeviceActivity.this);
        } else {
            //初始化
            Router.build("com.dalvafen.device.activity.common.AddQrPairDeviceTypeActivity")
                    .with(BUNDLE_DEVICE_SETUP_INFO, mSetupInfo)
                    .go(ResetQrPairDeviceActivity.this);
        }
    }

    @Override
    protected boolean onBackClicked() {
        // In reset mode, back goes to backToFirstActivity(true) and returns true; otherwise the
        // base class decides.
        if (mResetMode) {
            backToFirstActivity(true);
            return true;
        } else {
            return super.onBackClicked();
        }
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first in both modes, and reset mode then also calls
        // backToFirstActivity.
        super.onBackPressed();
        if (mResetMode) {
            backToFirstActivity(true);
        }
    }
}
