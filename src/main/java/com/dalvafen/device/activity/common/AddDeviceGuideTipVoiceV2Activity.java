/*
 * Shows a guide step for the device type in "INTENT_DEVICE_TYPE" and, on confirmation, opens the
 * code scanner. onCreate binds the views, initData builds the light-flash animator when the type
 * supports it and initView fills the views, so initData must run first. onResume starts the
 * animator and onPause cancels it. The confirm button requests the camera permission when it is
 * missing, and onRequestPermissionsResult re-enters onYesClicked with a null view once it is
 * granted. Tapping the second prompt opens a help screen through the router.
 */
package com.dalvafen.device.activity.common;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chenenyu.router.Router;
import com.chenenyu.router.annotation.Route;
import com.dalvafen.device.R;
import com.dalvafen.device.R2;
import com.dalvafen.device.activity.base.BaseActivity;
import com.dalvafen.device.activity.scan.CodeScanV2Activity;
import com.dalvafen.device.pojo.DeviceTypeInfo;
import com.bravora.commonutils.utils.DisplayUtil;
import com.bravora.commonutils.utils.PermissionUtil;

import java.util.List;

/**
 * Registers this class under its full name as a router path, so it can be opened by that string.
 */
@Route(value = {"com.dalvafen.device.activity.common.AddDeviceGuideTipVoiceV2Activity"})
public class AddDeviceGuideTipVoiceV2Activity extends BaseActivity {

    @BindView(R2.id.common_title_tv) TextView mCommonTitleTv;
    @BindView(R2.id.guide_iv) ImageView mGuideIv;
    @BindView(R2.id.prompt_tv) TextView mPromptTv;
    @BindView(R2.id.prompt2_tv) TextView mPrompt2Tv;
    @BindView(R2.id.yes_btn) TextView mYesBtn;

    private DeviceTypeInfo mTypeInfo;

    // Null unless the type supports light flash, which is why the lifecycle methods check it.
    private ValueAnimator mFlashAnimator = null;
    // Next guide index. It is kept across pause and resume.
    private int mFlashCount = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.device_activity_add_guide_v2);
        ButterKnife.bind(this);

        initData();
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(null != mFlashAnimator) {
            mFlashAnimator.start();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if(null != mFlashAnimator) {
            mFlashAnimator.cancel();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Continues only for request code 0x67 with the first permission granted, so a denial
        // leaves the screen unchanged. The null view makes onYesClicked skip its permission check.
        if (grantResults.length > 0 && requestCode == 0x67
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            onYesClicked(null);
        }
    }

    /**
     * 初始化数据
     */
    private void initData() {
        mTypeInfo = (DeviceTypeInfo) getIntent().getSerializableExtra("INTENT_DEVICE_TYPE");
        if (mTypeInfo.isSupportLightFlash()) {
            // The animated value is unused. Each repeat, every 700 ms, swaps the image.
            mFlashAnimator = ValueAnimator.ofInt(0, 5);
            mFlashAnimator.setDuration(700);
            mFlashAnimator.setRepeatMode(ValueAnimator.RESTART);
            mFlashAnimator.setRepeatCount(ValueAnimator.INFINITE);
            mFlashAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationRepeat(Animator animation) {
                    List<Integer> guideIds = mTypeInfo.getGuideIds();
                    // Wraps before reading: with two ids the repeats show 0, 1, 0, 1, starting at
                    // the index initView already shows.
                    if (mFlashCount >= guideIds.size()) {
                        mFlashCount = 0;
                    }
                    Glide.with(AddDeviceGuideTipVoiceV2Activity.this).load(guideIds.get(mFlashCount)).dontAnimate().into(mGuideIv);
                    mFlashCount++;
                }
            });
        }
    }

    /**
     * 初始化界面
     */
    private void initView() {
        bindBack();
        mCommonTitleTv.setText("调试设备");
        mYesBtn.setText("已听到提示音");
        // A "WIDTHxHEIGHT" size in dp, with spaces removed first. Positive parts become pixels,
        // while non-positive ones such as -2 stay as LayoutParams constants like WRAP_CONTENT. A
        // parse failure skips the scale-type change.
        if(!TextUtils.isEmpty(mTypeInfo.getLightFlashImageSize())) {
            String imageSize = mTypeInfo.getLightFlashImageSize();
            imageSize = imageSize.replaceAll("\\s+", "");
            try {
                String sizes[] = imageSize.split("x");
                if(2 == sizes.length) {
                    ViewGroup.LayoutParams lp = mGuideIv.getLayoutParams();
                    if(null != lp) {
                        int width = Integer.parseInt(sizes[0]);
                        int height = Integer.parseInt(sizes[1]);
                        lp.width = width > 0 ? (int) DisplayUtil.dip2px(this, width) : width;
                        lp.height = height > 0 ? (int) DisplayUtil.dip2px(this, height) : height;
                    }
                }
                mGuideIv.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            }catch (Exception e) {
                e.printStackTrace();
            }
        }

        List<Integer> imageList = mTypeInfo.getGuideIds();
        if(null != imageList && imageList.size() > 0) {
            if(!mTypeInfo.isSupportLightFlash()) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                // Reads only the header to get the MIME type. GIFs then play through asGif, and
                // other images load static.
                BitmapFactory.decodeResource(getResources(), imageList.get(0), options);
                String mimeType = options.outMimeType;
                if(!TextUtils.isEmpty(mimeType) && mimeType.contains("gif")) {
                    Glide.with(this).load(imageList.get(0)).asGif().diskCacheStrategy(DiskCacheStrategy.RESULT).into(mGuideIv);
                }else {
                    Glide.with(this).load(imageList.get(0)).dontAnimate().into(mGuideIv);
                }
            }else {
                Glide.with(this).load(imageList.get(0)).dontAnimate().into(mGuideIv);
            }
        }

        List<Integer> hintList = mTypeInfo.getGuideTextIds();
        if(null != hintList && hintList.size() > 0) {
            // The Integer unboxes to the setText(int) overload, so it is a string resource id.
            mPromptTv.setText(hintList.get(0));
        }else {
            mPromptTv.setText("长按重置键,保持5秒以上\n直到设备发出“启动模式配置”提示音\n(此时提示灯变为闪烁))");
        }

        mPrompt2Tv.setText("有问题需要帮助?");

        // With no guide images the block above loaded nothing, so a bundled default image fills
        // the view.
        if(null == imageList || imageList.isEmpty()) {
            Glide.with(this).load(R.mipmap.icon_add_flicker).into(mGuideIv);
        }
    }

    @OnClick(R2.id.prompt2_tv)
    public void onPrompt2Clicked(View v) {
        // Opens the help screen by its route string and leaves this screen open.
        Router.build("com.bradelor.moduleperson.activity.help.QuestHelpV2Activity").go(this);
    }

    @OnClick(R2.id.yes_btn)
    public void onYesClicked(View v) {
        // A real click checks the camera permission first; once it is granted the scanner opens
        // from onRequestPermissionsResult.
        if (null != v) {
            if (!PermissionUtil.isHasCameraPermission(this)) {
                PermissionUtil.requestCameraPermission(this);
                return;
            }
        }

        // Starts the scanner without the type info and does not finish, so back returns here.
        Intent intent = new Intent(AddDeviceGuideTipVoiceV2Activity.this, CodeScanV2Activity.class);
        startActivity(intent);
    }

    @OnTouch(R2.id.yes_btn)
    public boolean onButtonTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                v.setAlpha(0.5f);
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                v.setAlpha(1.0f);
                break;
            }
        }
        // False keeps the event unconsumed, so the click still fires.
        return false;
    }

}
