/*
 * onCreate binds the views, reads the setup info handed in and fills in the title and texts. The
 * one action, onOtherClicked, passes that same info on to the device-type choice screen by route
 * key and then closes this screen.
 */
package com.dalvafen.device.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chenenyu.router.Router;
import com.dalvafen.device.R;
import com.dalvafen.device.R2;
import com.dalvafen.device.activity.base.BaseActivity;
import com.dalvafen.device.pojo.DeviceSetupInfo;

import java.util.List;

/**
 * Shown when QR pairing failed: the likely causes, and a way to try the other add mode with the
 * same setup info.
 */
public class QrPairFailedActivity extends BaseActivity {

    /**
     * The same key is used to read the info coming in and to pass it on.
     */
    public static final String BUNDLE_DEVICE_SETUP_INFO = "bundle_device_setup_info";

    private static final int[] DESCRIPTIONS = {
            R.string.device_qr_pair_failed_description_1,
            R.string.device_qr_pair_failed_description_2,
            R.string.device_qr_pair_failed_description_3
    };

    @BindView(R2.id.other_type_tv)
    TextView mOtherTypeTv;
    @BindViews({R2.id.description_1_tv, R2.id.description_2_tv, R2.id.description_3_tv})
    List<TextView> mDescriptionsTv;

    private DeviceSetupInfo mSetupInfo;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.device_activity_qr_pair_failed);
        ButterKnife.bind(this);

        // This is null when the extra is missing, and it is then passed on as null.
        mSetupInfo = (DeviceSetupInfo) getIntent().getSerializableExtra(BUNDLE_DEVICE_SETUP_INFO);

        // Must run after setContentView, because it looks up the title bar's back view.
        bindBack();
        setBaseTitle(getSourceString(R.string.device_qr_pair_failed_title));
        for (int i = 0; i < mDescriptionsTv.size(); i++) {
            mDescriptionsTv.get(i).setText(DESCRIPTIONS[i]);
        }
        mOtherTypeTv.setText(R.string.device_qr_pair_other_type);
    }

    /**
     * Back to choosing between local and remote use, to pair the device the other way.
     */
    @OnClick(R2.id.other_type_tv)
    public void onOtherClicked() {
        Router.build("com.dalvafen.device.activity.common.AddQrPairDeviceTypeActivity")
                .with(BUNDLE_DEVICE_SETUP_INFO, mSetupInfo)
                .go(this);
        // Closing this screen after starting the next one keeps back from returning to this
        // failure page.
        finish();
    }
}
