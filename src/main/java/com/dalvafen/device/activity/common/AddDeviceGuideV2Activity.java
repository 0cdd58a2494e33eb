/*
 * Guide screen shown before a device is added; it asks whether the device light is blinking. It
 * sets the title, prompt, message, confirm and help-link texts from shared string resources and
 * plays an animated GIF. The confirm button checks camera permission and opens the code scanner,
 * and a permission granted later re-enters that handler with a null view to skip the check. The
 * help link opens a help screen by route string with a start-configuration topic.
 */
package com.dalvafen.device.activity.common;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chenenyu.router.Router;
import com.dalvafen.device.activity.base.BaseActivity;
import com.dalvafen.device.activity.scan.CodeScanV2Activity;
import com.dalvafen.device.pojo.DeviceTypeInfo;
import com.bravora.commonutils.utils.PermissionUtil;
import com.bravora.modulemain.R;
import com.bravora.modulesrc.SrcStringManager;

/**
 * <p>
 * 添加相关设备前的引导页
 * </p>
 */
public class AddDeviceGuideV2Activity extends BaseActivity {

    @BindView(R.layout.device_activity_connect_device_v2)
    TextView mCommonTitleTv;
    @BindView(com.generalcomp.yunshiyun.R.layout.main_item_person_v2_info)
    TextView mPromptTv;
    @BindView(R.layout.main_activity_setting_device_wifi)
    ImageView mGuideIv;
    @BindView(com.generalcomp.yunshiyun.R.layout.main_item_person_horizontal)
    TextView mPromptMsgTv;
    @BindView(com.generalcomp.yunshiyun.R.layout.video_backup_item_setting_tips_layout)
    TextView mYesBtn;
    @BindView(com.generalcomp.yunshiyun.R.layout.main_item_home_title_layout)
    TextView mPrompt2Tv;

    private DeviceTypeInfo mTypeInfo;
    private ValueAnimator mFlashAnimator = null;
    private int mFlashCount = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.dalvafen.device.R.layout.device_activity_add_guide_v2);
        // Binding must come before initView, which uses every bound field.
        ButterKnife.bind(this);
        initData();
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mFlashAnimator != null) {
            mFlashAnimator.start();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mFlashAnimator != null) {
            mFlashAnimator.cancel();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 0x67 with a granted first result continues. A denial or an empty array
        // leaves the user here.
        if (grantResults.length > 0 && requestCode == 0x67
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            onYesClicked(null);
        }
    }

    private void initData() {
    }

    private void initView() {
        // This screen has no @OnClick for the back container, so back behaviour depends entirely
        // on bindBack.
        bindBack();
        mCommonTitleTv.setText(SrcStringManager.SRC_adddevice_ready_configure);
        mPromptTv.setText(SrcStringManager.SRC_adddevice_configure_indicator_blink);
        mPromptMsgTv.setText(SrcStringManager.SRC_adddevice_configure_lamp_blink);
        mYesBtn.setText(SrcStringManager.SRC_adddevice_device_light_blinking);
        mPrompt2Tv.setText(SrcStringManager.SRC_adddevice_question_help);

        // The GIF is scaled inside the view without cropping, and its source data is kept in
        // Glide's disk cache.
        Glide.with(this)
                .load(com.dalvafen.device.R.mipmap.icon_add_flicker_bg)
                .asGif()
                .fitCenter()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(mGuideIv);
    }

    @OnClick(com.dalvafen.device.R.id.yes_btn)
    public void onYesClicked(View v) {
        // A null view comes from onRequestPermissionsResult after a grant, so the check is
        // skipped. A real tap without permission requests it and returns without opening the
        // scanner.
        if (null != v) {
            if (!PermissionUtil.isHasCameraPermission(this)) {
                PermissionUtil.requestCameraPermission(this);
                return;
            }
        }

        Intent intent = new Intent(AddDeviceGuideV2Activity.this, CodeScanV2Activity.class);
        startActivity(intent);

    }

    @OnClick(com.dalvafen.device.R.id.prompt2_tv)
    public void onPrompt2Clicked(View v) {
        // The extra selects the start-configuration help topic, unlike the reset-configuration
        // topic used by the V22 screen.
        Router.build("com.bradelor.moduleperson.activity.help.QuestHelpV2Activity")
                .with("INTENT_HELP_INFO",
                        "adddevice_start_configuration_prompt")
                .go(this);
    }

}
