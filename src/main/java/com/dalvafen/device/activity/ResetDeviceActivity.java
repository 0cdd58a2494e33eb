/*
 * Shows how to reset a device before searching for it. A missing DeviceSetupInfo extra finishes
 * the activity. Otherwise the screen fills its tip lines and button text, and the button opens
 * SearchGuidedActivity for a result. When that search returns RESULT_OK, this screen sets
 * RESULT_OK for its own caller and closes.
 */
package com.dalvafen.device.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chenenyu.router.Router;
import com.chenenyu.router.annotation.Route;
import com.dalvafen.device.R;
import com.dalvafen.device.R2;
import com.dalvafen.device.activity.base.BaseActivity;
import com.dalvafen.device.pojo.DeviceSetupInfo;
import com.bravora.modulesrc.SrcStringManager;

@SuppressWarnings("ALL")
@Route("com.dalvafen.device.activity.ResetDeviceActivity")
public class ResetDeviceActivity extends BaseActivity {

    public static final String BUNDLE_DEVICE_SETUP_INFO = "bundle_device_setup_info";

    private static final String TAG = "ResetDeviceActivity";

    /**
     * Request code that onActivityResult matches to recognise the search screen's reply.
     */
    private static final int REQUEST_RESET_CODE = 0x147;

    /**
     * Texts for the children of tip_content_ll, matched by child index.
     */
    private static final int[] TIP = {
            SrcStringManager.SRC_adddevice_step_1, SrcStringManager.SRC_adddevice_check_device_reset_fail
    };

    @BindView(R2.id.tip_content_ll)
    LinearLayout mTipContentLl;
    @BindView(R2.id.reset_prepare_tv)
    TextView mResetPrepareTv;

    private DeviceSetupInfo mSetupInfo;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.device_activity_reset_device);
        ButterKnife.bind(this);

        initData();
        initView();
    }

    private void initData() {
        //获取传递的数据
        mSetupInfo = (DeviceSetupInfo) getIntent().getSerializableExtra(BUNDLE_DEVICE_SETUP_INFO);

        // Without setup info there is nothing to forward to the search screen, so the activity is
        // finished.
        if (null == mSetupInfo) {
            finish();
            return;
        }
    }

    private void initView() {
        bindBack();

        setBaseTitle(getSourceString(SrcStringManager.SRC_adddevice_reset_help));

        // Only TextView children whose index lies inside TIP get text. With three TextView
        // children, the third keeps its layout text. A child that is not a TextView still uses up
        // its index.
        for (int i = 0; i < mTipContentLl.getChildCount(); i++) {
            View childView = mTipContentLl.getChildAt(i);
            if (childView instanceof TextView && TIP.length > i) {
                ((TextView) childView).setText(TIP[i]);
            }
        }

        mResetPrepareTv.setText(SrcStringManager.SRC_adddevice_reseted_success);
    }

    @OnClick(R2.id.reset_prepare_tv)
    public void onPrepareClicked() {
        Router.build("com.dalvafen.device.activity.SearchGuidedActivity")
                .with(BUNDLE_DEVICE_SETUP_INFO, mSetupInfo)
                .with("bundle_auto_preview", false)
                .requestCode(REQUEST_RESET_CODE)
                .go(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Other request codes, and cancelled results, leave this screen open.
        if (requestCode == REQUEST_RESET_CODE && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
