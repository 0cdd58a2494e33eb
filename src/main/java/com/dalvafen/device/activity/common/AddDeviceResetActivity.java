/*
 * Shows reset instructions for one device type and then moves the user on to the next add-device
 * screen. The DeviceTypeInfo arrives as the "INTENT_DEVICE_TYPE" extra and supplies the image, up
 * to three prompt texts and an optional image size. onCreate binds views first, then initData
 * loads mTypeInfo, and only then does initView read it, so that order must hold. The ok button
 * passes the same DeviceTypeInfo on under the same key and closes this screen.
 */
package com.dalvafen.device.activity.common;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.dalvafen.device.activity.ConnectDeviceHostActivity;
import com.dalvafen.device.activity.base.BaseActivity;
import com.dalvafen.device.activity.discover.AddCommonDeviceActivity;
import com.dalvafen.device.dev.DeviceType;
import com.dalvafen.device.pojo.DeviceTypeInfo;
import com.bravora.commonutils.utils.DisplayUtil;
import com.bravora.modulesrc.SrcStringManager;

import java.util.List;

public class AddDeviceResetActivity extends BaseActivity {

    @BindView(com.dalvafen.device.R.id.common_title_tv)
    TextView mCommonTitleTv;

    @BindView(com.dalvafen.device.R.id.reset_iv)
    ImageView mResetIv;

    @BindView(com.dalvafen.device.R.id.ok_btn)
    Button mResetBtn;

    @BindView(com.dalvafen.device.R.id.prompt4_tv)
    TextView mPrompt4Tv;

    @BindViews({com.dalvafen.device.R.id.prompt1_tv, com.dalvafen.device.R.id.prompt2_tv, com.dalvafen.device.R.id.prompt3_tv})
    List<TextView> mPromptTvs;

    private DeviceTypeInfo mTypeInfo;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.dalvafen.device.R.layout.device_activity_add_reset);
        ButterKnife.bind(this);
        initData();
        initView();
    }

    private void initData() {
        // Requires the launching intent to carry extras holding a DeviceTypeInfo under this key,
        // because initView and onOKClicked use mTypeInfo without a null check.
        mTypeInfo = (DeviceTypeInfo) getIntent().getExtras().getSerializable("INTENT_DEVICE_TYPE");
    }

    private void initView() {
        bindBack();
        mCommonTitleTv.setText(SrcStringManager.SRC_addDevice);

        mResetIv.setImageResource(mTypeInfo.getResetId());
        List<Integer> textIds = mTypeInfo.getResetTextIds();
        if (null != textIds) {
            // Pairs text ids with prompt views by index and stops at the shorter list. For
            // example, five ids fill only the three prompt views, while two ids leave prompt3_tv
            // with its layout text.
            for (int i = 0; i < textIds.size() && i < mPromptTvs.size(); i++) {
                mPromptTvs.get(i).setText(textIds.get(i));
            }
        }

        mPrompt4Tv.setText(getSourceString(SrcStringManager.SRC_addDevice_help_text13));
        mResetBtn.setText(getSourceString(SrcStringManager.SRC_addDevice_reset_success));
        // Example: "120 x 80" has its spaces removed to give "120x80", which splits into 120 and
        // 80; each value is converted from dp to px. If no size is given, the layout's own size
        // stays.
        if (!TextUtils.isEmpty(mTypeInfo.getResetImageSize())) {
            // size is given as "<width>x<height>" in dp
            String sizeStr = mTypeInfo.getResetImageSize().replaceAll("\\s+", "");
            try {
                String[] all = sizeStr.split("x");
                // Inputs that do not split into exactly two parts, such as "120" or "1x2x3", are
                // ignored.
                if (all.length == 2) {
                    ViewGroup.LayoutParams params = mResetIv.getLayoutParams();
                    if (null != params) {
                        int width = Integer.parseInt(all[0]);
                        int height = Integer.parseInt(all[1]);
                        // Non-positive values are kept unconverted, so -1 (MATCH_PARENT), -2
                        // (WRAP_CONTENT) or 0 pass straight into the layout params.
                        params.width = width > 0 ? (int) DisplayUtil.dip2px(this, width) : width;
                        params.height = height > 0 ? (int) DisplayUtil.dip2px(this, height) : height;
                    }
                }
            } catch (Exception e) {
                // A non-numeric part such as "abc" throws NumberFormatException here and leaves
                // the image size unchanged.
                e.printStackTrace();
            }
        }
    }

    @OnClick(com.dalvafen.device.R.id.ok_btn)
    public void onOKClicked(View v) {
        Class<?> targetClass = null;
        // For MULTIPLE_HUAYI, targetClass stays null, so no screen is started and the activity
        // only finishes. Other types go to ConnectDeviceHostActivity when the ODM setting asks for
        // it. Otherwise they go to the type's own target class, or to AddCommonDeviceActivity when
        // the type has none.
        if (mTypeInfo.getType() != DeviceType.MULTIPLE_HUAYI) {
            if (mODMManager.getJaAddDeviceKinds().isShowConnectDeviceHostPage()) {
                targetClass = ConnectDeviceHostActivity.class;
            } else {
                targetClass = (mTypeInfo.getTargetClass() != null ? mTypeInfo.getTargetClass() :
                        AddCommonDeviceActivity.class);
            }
        }
        if (targetClass != null) {
            startActivity(new Intent(this, targetClass).putExtra("INTENT_DEVICE_TYPE", mTypeInfo));
        }
        // Runs in every branch, so this reset screen never stays on the back stack after ok.
        finish();
    }

    @OnTouch(com.dalvafen.device.R.id.ok_btn)
    public boolean onOKTouch(View v, MotionEvent e) {
        // Dims the button to half opacity while it is pressed and restores it on release or
        // cancel.
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                v.setAlpha(0.5f);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                v.setAlpha(1.0f);
                break;
        }
        // Returning false leaves the event unconsumed, so the click still reaches onOKClicked.
        return false;
    }
}
