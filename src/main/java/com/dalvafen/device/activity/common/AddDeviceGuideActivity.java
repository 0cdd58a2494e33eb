/*
 * Shows one step of an add-device guide for the device type passed in the intent extra
 * "INTENT_DEVICE_TYPE": a guide image, a prompt and yes/no buttons. onCreate binds the views,
 * initData reads the type info and, for light-flash types, builds a repeating animator that cycles
 * guide images, and initView then sizes and fills the views, so initData must run first. onResume
 * starts that animator and onPause cancels it. Yes opens a setup screen chosen from the type and
 * closes this one, while no opens the reset screen.
 */
package com.dalvafen.device.activity.common;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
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
import com.dalvafen.device.R;
import com.dalvafen.device.R2;
import com.dalvafen.device.activity.ConnectDeviceHostActivity;
import com.dalvafen.device.activity.base.BaseActivity;
import com.dalvafen.device.activity.discover.AddCommonDeviceActivity;
import com.dalvafen.device.activity.wired.SelectTypeAddDevice;
import com.dalvafen.device.dev.DeviceType;
import com.dalvafen.device.pojo.DeviceTypeInfo;
import com.bravora.commonutils.utils.DisplayUtil;
import com.bravora.modulesrc.SrcStringManager;

import java.util.List;

public class AddDeviceGuideActivity extends BaseActivity {

    private static final String TAG = "AddDeviceGuide";

    @BindView(R2.id.common_title_tv) TextView mCommonTitleTv;
    @BindView(R2.id.guide_iv) ImageView mGuideIv;
    @BindView(R2.id.prompt_tv) TextView mPromptTv;
    @BindView(R2.id.prompt2_tv) TextView mPrompt2Tv;
    @BindView(R2.id.no_btn) TextView mNoBtn;
    @BindView(R2.id.yes_btn) TextView mYesBtn;

    /**
     * Read from the intent extra and forwarded under the same key by both buttons; initData
     * dereferences it without a check, so the extra must be present.
     */
    private DeviceTypeInfo mTypeInfo;

    /**
     * Created only for light-flash types and null otherwise, which is why the lifecycle methods
     * check it.
     */
    private ValueAnimator mFlashAnimator = null;
    /**
     * Index of the next guide image. It is not reset on cancel, so after a pause the cycle resumes
     * where it stopped.
     */
    private int mFlashCount = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.device_activity_add_guide);
        ButterKnife.bind(this);

        initData();
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (null != mFlashAnimator) {
            mFlashAnimator.start();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (null != mFlashAnimator) {
            mFlashAnimator.cancel();
        }
    }

    /**
     * 初始化数据
     */
    private void initData() {
        mTypeInfo = (DeviceTypeInfo) getIntent().getSerializableExtra("INTENT_DEVICE_TYPE");
        if (mTypeInfo.isSupportLightFlash()) {
            // The animated value is never read. The 0..5 range only gives a 700 ms cycle, and with
            // infinite RESTART repeats the repeat callback swaps the picture every 700 ms.
            mFlashAnimator = ValueAnimator.ofInt(0, 5);
            mFlashAnimator.setDuration(700L);
            mFlashAnimator.setRepeatMode(ValueAnimator.RESTART);
            mFlashAnimator.setRepeatCount(ValueAnimator.INFINITE);
            mFlashAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationRepeat(Animator animation) {
                    List<Integer> guideIds = mTypeInfo.getGuideIds();
                    // Wraps before reading. With three ids the repeats load indexes 0, 1, 2, 0 and
                    // so on; initView already shows index 0, so the first swap shows it again.
                    if (mFlashCount >= guideIds.size()) {
                        mFlashCount = 0;
                    }
                    Glide.with(AddDeviceGuideActivity.this).load(guideIds.get(mFlashCount)).dontAnimate().into(mGuideIv);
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
        mCommonTitleTv.setText(SrcStringManager.SRC_addDevice);
        mNoBtn.setText(SrcStringManager.SRC_no);
        mYesBtn.setText(SrcStringManager.SRC_yes);

        // Optional "WIDTHxHEIGHT" size in dp. Spaces are stripped first, so "120 x 80" becomes
        // "120x80" and splits into 120 and 80.
        if (!TextUtils.isEmpty(mTypeInfo.getLightFlashImageSize())) {
            String imageSize = mTypeInfo.getLightFlashImageSize();
            imageSize = imageSize.replaceAll("\\s+", "");
            try {
                String[] sizes = imageSize.split("x");
                if (2 == sizes.length) {
                    ViewGroup.LayoutParams lp = mGuideIv.getLayoutParams();
                    if (null != lp) {
                        int width = Integer.parseInt(sizes[0]);
                        int height = Integer.parseInt(sizes[1]);
                        // Positive values become pixels, while zero and negatives pass through, so
                        // -1 and -2 keep their MATCH_PARENT and WRAP_CONTENT meanings. The params
                        // change in place before the first layout pass reads them.
                        lp.width = width > 0 ? (int) DisplayUtil.dip2px(this, width) : width;
                        lp.height = height > 0 ? (int) DisplayUtil.dip2px(this, height) : height;
                    }
                }
                // Also runs when the string doesn't split into two parts, but a parse failure
                // jumps to the catch and skips it.
                mGuideIv.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        List<Integer> imageList = mTypeInfo.getGuideIds();
        if (null != imageList && imageList.size() > 0) {
            if (!mTypeInfo.isSupportLightFlash()) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                // Decodes only the header to learn the MIME type without allocating pixels. Flash
                // types skip this because they always show static frames.
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeResource(getResources(), imageList.get(0), options);
                String mimeType = options.outMimeType;
                if (!TextUtils.isEmpty(mimeType) && mimeType.contains("gif")) {
                    Glide.with(this).load(imageList.get(0)).asGif().diskCacheStrategy(DiskCacheStrategy.RESULT).into(mGuideIv);
                } else {
                    Glide.with(this).load(imageList.get(0)).dontAnimate().into(mGuideIv);
                }
            } else {
                Glide.with(this).load(imageList.get(0)).dontAnimate().into(mGuideIv);
            }
        }

        List<Integer> hintList = mTypeInfo.getGuideTextIds();
        if (null != hintList && hintList.size() > 0) {
            // A string resource id, passed to the int overload.
            mPromptTv.setText(hintList.get(0).intValue());
        } else {
            mPromptTv.setText(SrcStringManager.SRC_addDevice_help_text2);
        }

        mPrompt2Tv.setText(SrcStringManager.SRC_addDevice_help_text12);
    }

    /**
     * 重置物理按键
     */
    @OnClick(R2.id.no_btn)
    public void onNoClicked(View v) {
        startActivity(new Intent(this, AddDeviceResetActivity.class).putExtra("INTENT_DEVICE_TYPE", mTypeInfo));
    }

    @OnClick(R2.id.yes_btn)
    public void onYesClicked(View v) {
        Class<?> targetAct = null;
        // Priority order: the multiple type always goes to type selection, then the inherited
        // mODMManager setting can force the host-connection page, and only otherwise is the type's
        // own target or the common add screen used.
        if (mTypeInfo.getType() == DeviceType.MULTIPLE_HUAYI) {
            targetAct = SelectTypeAddDevice.class;
        } else {
            if (mODMManager.getJaAddDeviceKinds().isShowConnectDeviceHostPage()) {
                targetAct = ConnectDeviceHostActivity.class;
            } else {
                targetAct = null != mTypeInfo.getTargetClass() ? mTypeInfo.getTargetClass() : AddCommonDeviceActivity.class;
            }
        }
        startActivity(new Intent(this, targetAct).putExtra("INTENT_DEVICE_TYPE", mTypeInfo));
        // Removes this guide from the back stack. The no button does not finish, so returning from
        // the reset screen lands here again.
        finish();
    }

    @OnTouch({R2.id.no_btn, R2.id.yes_btn})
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
        // Returning false leaves the event unconsumed, so the click listener still fires after the
        // alpha feedback.
        return false;
    }

}
