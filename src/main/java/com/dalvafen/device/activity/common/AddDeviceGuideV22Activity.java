/*
 * Guide screen shown before a device is added. It fills the title, three step prompts, a confirm
 * button and a help link from shared string resources, and plays an animated GIF. The confirm
 * button checks camera permission and then opens the code scanner. If permission is missing it is
 * requested, and a later grant re-enters the same handler with a null view. In right-to-left
 * locales the back arrow is flipped.
 */
package com.dalvafen.device.activity.common;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.text.TextUtilsCompat;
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

import java.util.Locale;

/**
 * <p>
 * 添加相关设备前的引导页
 * </p>
 */
public class AddDeviceGuideV22Activity extends BaseActivity {

    @BindView(R.layout.device_activity_connect_device_v2)
    TextView mCommonTitleTv;
    @BindView(R.layout.main_activity_setting_device_wifi)
    ImageView mGuideIv;
    @BindView(com.generalcomp.yunshiyun.R.layout.main_item_person_vertical)
    TextView mPromptTv1;
    @BindView(com.generalcomp.yunshiyun.R.layout.main_item_poi_address)
    TextView mPromptTv2;
    @BindView(com.generalcomp.yunshiyun.R.layout.main_item_popup_window_layout)
    TextView mPromptTv3;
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
        setContentView(com.dalvafen.device.R.layout.device_activity_add_guide_v22);
        // Views must be bound before initView, which writes to every bound field.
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
        // Acts only on request code 0x67 with a granted first result, so a denial or an empty
        // result array leaves the user on this screen.
        if (grantResults.length > 0 && requestCode == 0x67
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // Passing null makes onYesClicked skip its permission check, because permission was
            // just granted, and go straight to the scanner.
            onYesClicked(null);
        }
    }

    private void initData() {
    }

    private void initView() {
        // Layout direction is taken from the default locale, not from the view hierarchy.
        if(TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL) {
            //从右到左的语言环境下，返回箭头旋转180度
            View backView = findViewById(com.dalvafen.device.R.id.common_title_back_fl);
            // The back container lookup is guarded, so a layout without it is simply left
            // unrotated.
            if(null != backView) {
                backView.setRotation(180f);
            }
        }

        mCommonTitleTv.setText(SrcStringManager.SRC_adddevice_ready_configure);
        mPromptTv1.setText(SrcStringManager.SRC_adddevice_press_reset_5_sec);
        mPromptTv2.setText(SrcStringManager.SRC_adddevice_until_device_issues_tone);
        mPromptTv3.setText(SrcStringManager.SRC_adddevice_light_flash);
        mYesBtn.setText(SrcStringManager.SRC_adddevice_hear_tone);
        mPrompt2Tv.setText(SrcStringManager.SRC_adddevice_question_help);

        // fitCenter scales the GIF inside the view without cropping, and SOURCE keeps the
        // undecoded GIF data in Glide's disk cache rather than the resized result.
        Glide.with(this)
                .load(com.dalvafen.device.R.mipmap.icon_add_flicker_bg)
                .asGif()
                .fitCenter()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(mGuideIv);
    }

    @OnClick(com.dalvafen.device.R.id.common_title_back_fl)
    public void onBack() {
        // Back is delegated to the base class with a false flag rather than a plain finish().
        backToFirstActivity(false);
    }

    @OnClick(com.dalvafen.device.R.id.yes_btn)
    public void onYesClicked(View v) {
        // A non-null view means a real tap, and only then is permission checked. A missing grant
        // requests it and returns, so the scan starts later from onRequestPermissionsResult.
        if (null != v) {
            if (!PermissionUtil.isHasCameraPermission(this)) {
                PermissionUtil.requestCameraPermission(this);
                return;
            }
        }

        Intent intent = new Intent(AddDeviceGuideV22Activity.this, CodeScanV2Activity.class);
        startActivity(intent);

    }

    @OnClick(com.dalvafen.device.R.id.prompt2_tv)
    public void onPrompt2Clicked(View v) {
        // The help screen is addressed by a route string rather than a class reference, and the
        // extra selects the reset-configuration help topic.
        Router.build("com.bradelor.moduleperson.activity.help.QuestHelpV2Activity")
                .with("INTENT_HELP_INFO",
                        "adddevice_reset_configuration_prompt")
                .go(this);
    }

}
