/*
 * Hint screen for a device type passed in the intent extra INTENT_DEVICE_TYPE. It lists the type's
 * guide texts, sizes and loads its guide image, and sets the confirm text. When the type supports
 * light flash, a repeating 700 ms animator acts as a timer whose each repeat shows the next guide
 * image; it starts on resume and is cancelled on pause. Confirm forwards the same type info to the
 * type's target screen and closes this one.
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
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dalvafen.device.activity.base.BaseActivity;
import com.dalvafen.device.pojo.DeviceTypeInfo;
import com.bravora.commonutils.utils.DisplayUtil;
import com.bravora.modulemain.R;
import com.bravora.modulesrc.SrcStringManager;

import java.util.List;

/**
 * <p>
 * (添加提示页面，复位，长按复位等)
 * </p>
 */

public class AddDeviceHintActivity extends BaseActivity {
    private static final String TAG = "AddDeviceHintActivity";

    @BindView(com.generalcomp.yunshiyun.R.layout.main_activity_setting_timer_schedule)
    LinearLayout mHintTxtLl;
    @BindView(com.generalcomp.yunshiyun.R.layout.main_item_setting_pir_schedule_hour_layout)
    ImageView    mResetIv;
    @BindView(com.generalcomp.yunshiyun.R.layout.main_item_device_ad_change_layout)
    Button       mOkBtn;
    @BindView(R.layout.device_activity_connect_device_v2)
    TextView mCommonTitleTv;

    private DeviceTypeInfo mTypeInfo;
    private ValueAnimator mFlashAnimator = null;
    /**
     * Index of the next guide image in the flash cycle. It survives pause and resume, so the cycle
     * continues where it stopped.
     */
    private int      mFlashCount    = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.dalvafen.device.R.layout.device_activity_add_hint);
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

    private void initData() {
        Intent param = this.getIntent();
        // Both the extras and the type info must be present, since isSupportLightFlash is called
        // on the result right away.
        mTypeInfo = (DeviceTypeInfo) param.getExtras().getSerializable("INTENT_DEVICE_TYPE");
        if (mTypeInfo.isSupportLightFlash()) {
            // Only repeat events are handled, so the range 0 to 5 merely gives the animator a 700
            // ms period.
            mFlashAnimator = ValueAnimator.ofInt(0, 5);
            mFlashAnimator.setDuration(700);
            mFlashAnimator.setRepeatMode(ValueAnimator.RESTART);
            mFlashAnimator.setRepeatCount(ValueAnimator.INFINITE);
            mFlashAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationRepeat(Animator animation) {
                    List<Integer> guideIds = mTypeInfo.getGuideIds();
                    // Wraps the index. With three guide images the repeats show 0, 1, 2, 0, 1 and
                    // so on, about every 700 ms.
                    if (mFlashCount >= guideIds.size()) {
                        mFlashCount = 0;
                    }
                    Glide.with(AddDeviceHintActivity.this)
                            .load(guideIds.get(mFlashCount))
                            .dontAnimate()
                            .into(mResetIv);
                    mFlashCount++;
                }
            });
        }
    }

    private void initView() {
        // 标题栏
        bindBack();
        mCommonTitleTv.setText("");
        // Default confirm text, replaced further down by the type's first guide-button text when
        // one exists.
        mOkBtn.setText(SrcStringManager.SRC_confirm);
        if(null == mTypeInfo) {
            return;
        }

        //添加文字提示
        if (mTypeInfo.hasGuidePage()) {
            List<Integer> textIds = mTypeInfo.getGuideTextIds();
            for (Integer guideText : textIds) {
                // Ids of zero or less are skipped. Positive values are used as string resource ids
                // by setText(int).
                if (guideText > 0) {
                    //不同的文字，添加提示 子view
                    View view = LayoutInflater.from(this).inflate(com.dalvafen.device.R.layout.device_item_hint_list, null);
                    TextView promptTv = (TextView) view.findViewById(com.dalvafen.device.R.id.prompt_tv);
                    promptTv.setText(guideText);
                    mHintTxtLl.addView(view);
                }
            }
        }

        //调整图片大小
        if (!TextUtils.isEmpty(mTypeInfo.getLightFlashImageSize())) {
            String imageSize = mTypeInfo.getLightFlashImageSize();
            // Whitespace is removed so "300 x 200" parses like "300x200". The separator must be a
            // lowercase x; otherwise split yields one part and the size is left unchanged.
            imageSize = imageSize.replaceAll("\\s+", "");
            try {
                String[] sizes = imageSize.split("x");
                if (sizes.length == 2) {
                    ViewGroup.LayoutParams params = mResetIv.getLayoutParams();
                    if (null != params) {
                        int width = Integer.parseInt(sizes[0]);
                        int height = Integer.parseInt(sizes[1]);
                        if (width > 0 && height > 0) {
                            //图片的等比宽高
                            float aspectRatio = width / (height * 1.0f);
                            //宽度使用原始值
                            params.width = (int) DisplayUtil.dip2px(this, width);
                            // Example "300x200" gives an aspect ratio of 1.5. If dip2px gives 900
                            // and the screen is 720 px wide, width becomes 720 and height is
                            // (int)(720 / 1.5 + 0.5) = 480, the 0.5 rounding to nearest. Otherwise
                            // both sizes come from dip2px.
                            int screenWidth = getResources().getDisplayMetrics().widthPixels;
                            //如果宽度超过屏幕，宽度使用屏幕宽度，高度按比例计算
                            if (params.width > screenWidth) {
                                params.width = screenWidth;
                                params.height = (int) (screenWidth / aspectRatio + 0.5f);
                            } else {
                                //宽度和高度都使用原始值
                                params.height = (int) DisplayUtil.dip2px(this, height);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                // A non-numeric part throws NumberFormatException; it is logged and the image
                // keeps its layout size.
                e.printStackTrace();
            }
        }

        //添加图片提示
        List<Integer> guideIds = mTypeInfo.getGuideIds();
        if (guideIds != null && guideIds.size() > 0) {
            // Without flashing only the first image is ever shown, so its format decides how Glide
            // loads it.
            if (!mTypeInfo.isSupportLightFlash()) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                // Bounds-only decoding reads the header to fill outMimeType without allocating
                // pixels. outMimeType stays null if the resource cannot be decoded, which the
                // isEmpty check covers.
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeResource(getResources(), guideIds.get(0), options);
                String imgMimeType = options.outMimeType;
                // A MIME type such as image/gif plays animated with its transformed result cached,
                // and anything else loads as a still image.
                if (!TextUtils.isEmpty(imgMimeType) && imgMimeType.contains("gif")) {
                    Glide.with(this)
                            .load(guideIds.get(0))
                            .asGif()
                            .diskCacheStrategy(DiskCacheStrategy.RESULT)
                            .into(mResetIv);
                } else {
                    Glide.with(this)
                            .load(guideIds.get(0))
                            .dontAnimate()
                            .into(mResetIv);
                }
            } else {
                // With flashing, the first image is shown still until the animator's repeats take
                // over.
                Glide.with(this)
                        .load(guideIds.get(0))
                        .dontAnimate()
                        .into(mResetIv);
            }
        }
        List<Integer> btnIds = mTypeInfo.getGuideBtns();
        if (btnIds != null && !btnIds.isEmpty()) {
            mOkBtn.setText(btnIds.get(0));
        }
    }

    @OnClick(com.dalvafen.device.R.id.ok_btn)
    public void OnClickOk(View view) {
        // The next screen is chosen by the type info, which is forwarded under the same key, and
        // finish removes this hint from the back stack.
        Intent intent = new Intent(this, mTypeInfo.getTargetClass());
        intent.putExtra("INTENT_DEVICE_TYPE", mTypeInfo);
        startActivity(intent);
        finish();
    }

    @OnTouch(com.dalvafen.device.R.id.ok_btn)
    public boolean onButtonTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                v.setAlpha(0.5f);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                v.setAlpha(1.0f);
                break;
        }
        // Returning false leaves the event unconsumed, so the button still performs its click and
        // OnClickOk runs.
        return false;
    }
}
