package com.dalvafen.device.activity.scan;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bravora.modulesrc.SrcStringManager;
import com.chenenyu.router.Router;
import com.dalvafen.device.R;

/**
 * The scan screen of the newer add-device guides: the same scan, picture and manual entry, with a
 * flashlight switch that shows its state and a link to help when the code cannot be found.
 */
public class CodeScanV2Activity extends CodeScanActivity {

    ImageView mAlbumIv;
    ImageView mFlashlightIv;
    TextView mNotFoundTv;
    TextView mLightTv;
    LinearLayout mPromptLl;
    ImageView mPromptIv;

    @Override
    protected int getLayoutId() {
        return R.layout.device_activity_capture_v2;
    }

    @Override
    protected void initView() {
        mCommonTitleTv.setText(SrcStringManager.SRC_addDevice);
        mCommonTitleRightTv.setVisibility(View.GONE);
        mPromptTv.setText(SrcStringManager.SRC_cloud_put_in_scan_box);
        mAlbumTv.setText(SrcStringManager.SRC_photo_album);
        mAddManualTv.setText(SrcStringManager.SRC_addDevice_enter_manually);
        mLightTv.setText(SrcStringManager.SRC_adddevice_flashlight);
        mNotFoundTv.setText(R.string.device_qrcode_not_found);
    }

    public boolean onTouchAlbum(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mAlbumIv.setAlpha(0.5f);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mAlbumIv.setAlpha(1.0f);
                break;
        }
        // Not consumed, so the click still reaches onAlbumClicked.
        return false;
    }

    public void onQRCodeNotFound() {
        Router.build("com.bradelor.moduleperson.activity.help.AddDeviceHelpActivity").go(this);
    }

    @Override
    public void onLightClicked() {
        super.onLightClicked();
        mFlashlightIv.setSelected(!mFlashlightIv.isSelected());
    }
}
