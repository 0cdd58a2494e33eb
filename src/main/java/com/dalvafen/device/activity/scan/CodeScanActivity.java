/*
 * Reads a device id and passes it, with a password, to the nickname screen. Camera and album
 * decodes arrive in handleDecode, and manual entry arrives through the input dialog's confirm.
 * Both end in onDeviceIdRead, whose password dialog starts AddDeviceSuccessActivity on confirm.
 * The three dialogs are built on first need and kept for reuse. The camera dialog is dismissed in
 * onPause and the other two in onDestroy.
 */
package com.dalvafen.device.activity.scan;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bravora.commonutils.utils.PermissionUtil;
import com.bravora.commonutils.weight.JAToast;
import com.bravora.modulesrc.SrcStringManager;
import com.dalvafen.device.R;
import com.dalvafen.device.activity.server.AddDeviceSuccessActivity;
import com.dalvafen.device.dialog.AlertDialog;
import com.dalvafen.device.dialog.DevicePwdDialog;
import com.dalvafen.device.dialog.InputAlertDialog;
import com.dalvafen.device.pojo.DeviceSetupInfo;
import com.dalvafen.device.zxing.android.CaptureActivity;
import com.google.zxing.Result;

/**
 * Scans the QR code of the device to add: from the camera, from a picture picked in the album, or
 * with the device id typed in by hand. The device's password is asked for the id read, and both go
 * on to the nickname step.
 */
public class CodeScanActivity extends CaptureActivity {

    /**
     * initView reads these right after super.onCreate, so they must be non-null by then.
     */
    TextView mCommonTitleTv;
    TextView mCommonTitleRightTv;
    FrameLayout mCommonTitleRightFl;
    TextView mPromptTv;
    LinearLayout mAlbumLl;
    TextView mAlbumTv;
    LinearLayout mAddManualLl;
    TextView mAddManualTv;

    /**
     * Each stays null until first needed, then is kept and shown again rather than rebuilt.
     */
    private InputAlertDialog mInputDialog;
    private AlertDialog mCameraDialog;
    private DevicePwdDialog mPwdDialog;

    /**
     * initView comes last because it writes to the view fields, and it is protected so a subclass
     * with another layout can set its own texts.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindBack();
        initView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.device_activity_capture;
    }

    protected void initView() {
        mCommonTitleTv.setText(SrcStringManager.SRC_addDevice);
        mCommonTitleRightFl.setVisibility(View.GONE);
        mPromptTv.setText(SrcStringManager.SRC_cloud_put_in_scan_box);
        mAlbumTv.setText(SrcStringManager.SRC_photo_album);
        mAddManualTv.setText(SrcStringManager.SRC_addDevice_enter_manually);
    }

    /**
     * Hides the camera dialog whenever the screen pauses; if the camera still fails later,
     * onCameraError shows the same dialog again.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (mCameraDialog != null && mCameraDialog.isShowing()) {
            mCameraDialog.dismiss();
        }
    }

    /**
     * Dismissed before super.onDestroy so no dialog stays showing on a window that is going away.
     */
    @Override
    protected void onDestroy() {
        if (mInputDialog != null && mInputDialog.isShowing()) {
            mInputDialog.dismiss();
        }
        if (mPwdDialog != null && mPwdDialog.isShowing()) {
            mPwdDialog.dismiss();
        }
        super.onDestroy();
    }

    public void onAlbumClicked() {
        openAlbum();
    }

    public void onManualClicked() {
        // On the first call the dialog is shown and then filled in, and its listener is set once
        // for its whole life.
        if (mInputDialog == null) {
            mInputDialog = new InputAlertDialog(this);
            mInputDialog.show();
            mInputDialog.setTitle(SrcStringManager.SRC_addDevice_enter_manually);
            mInputDialog.setEditHint(R.string.device_id_hint);
            mInputDialog.setEditMaxLine(1);
            mInputDialog.setNegativeButton(SrcStringManager.SRC_cancel);
            mInputDialog.setPositiveButton(SrcStringManager.SRC_confirm);
            mInputDialog.setOnClickListener(new InputAlertDialog.OnDialogClickedListener() {
                // Cancel returns true and any other non-confirm view returns false. Confirm
                // returns false while the trimmed text is empty. Otherwise it reads the trimmed
                // id, so " A12 " becomes "A12", and returns true.
                @Override
                public boolean onDialogClicked(View view) {
                    if (view.getId() == R.id.dev_btn_negative) {
                        return true;
                    }
                    if (view.getId() != R.id.dev_btn_positive) {
                        return false;
                    }
                    String id = mInputDialog.getEditText().trim();
                    if (TextUtils.isEmpty(id)) {
                        return false;
                    }
                    onDeviceIdRead(id);
                    return true;
                }
            });
        }
        // On the first call the dialog was just shown above, so this check skips a second show.
        if (!mInputDialog.isShowing()) {
            mInputDialog.show();
        }
    }

    public void onLightClicked() {
        toggleFlash();
    }

    /**
     * After the base handling, a null result or text that is empty or all spaces shows the
     * invalid-code toast. Only a live camera scan then restarts the preview; a picture decode
     * stops there.
     */
    @Override
    public void handleDecode(Result rawResult, Bitmap barcode, float scaleFactor, boolean fromLiveScan) {
        super.handleDecode(rawResult, barcode, scaleFactor, fromLiveScan);
        String id = rawResult == null ? null : rawResult.getText();
        if (TextUtils.isEmpty(id) || TextUtils.isEmpty(id.trim())) {
            JAToast.show(this, SrcStringManager.SRC_addDevice_error_qrcodeInvalid);
            if (fromLiveScan) {
                restartPreviewAndDecode();
            }
            return;
        }
        onDeviceIdRead(id.trim());
    }

    /**
     * Asks for the device's password, then goes on to the nickname step, which adds the device.
     */
    private void onDeviceIdRead(final String id) {
        if (mPwdDialog == null) {
            mPwdDialog = new DevicePwdDialog(this);
        }
        // Replaced on every call so that confirm uses the id of this read, not one captured by an
        // earlier listener.
        mPwdDialog.setOnClickBtnListener(new DevicePwdDialog.OnClickBtnListener() {
            @Override
            public void OnClickConfirm(String userName, String pwd) {
                // Only the id and the password are set: the dialog's user name goes unused and the
                // type keeps its SERVER default.
                DeviceSetupInfo setupInfo = new DeviceSetupInfo();
                setupInfo.setEseeId(id);
                setupInfo.setPassword(pwd);
                // The info travels as a Serializable extra under INTENT_SETUP_INFO, and the
                // receiving screen has to read that same key.
                startActivity(new Intent(CodeScanActivity.this, AddDeviceSuccessActivity.class)
                        .putExtra("INTENT_SETUP_INFO", setupInfo));
            }
        });
        mPwdDialog.show();
    }

    @Override
    protected void onCameraError() {
        // Built once: cancel finishes the scan screen, and confirm opens the permission page
        // through PermissionUtil while this screen stays open.
        if (mCameraDialog == null) {
            mCameraDialog = new AlertDialog(this);
            mCameraDialog.show();
            mCameraDialog.setTitle(SrcStringManager.SRC_addDevice_access_camera);
            mCameraDialog.setContent(SrcStringManager.SRC_addDevice_allow_access_camera);
            mCameraDialog.setNegativeButton(SrcStringManager.SRC_cancel,
                    getResources().getColor(R.color.common_utils_black_20_transparent), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                        }
                    });
            mCameraDialog.setPositiveButton(SrcStringManager.SRC_confirm, getResources().getColor(R.color.src_c1),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            PermissionUtil.gotoPermissionPage(CodeScanActivity.this);
                        }
                    });
        }
        if (!mCameraDialog.isShowing()) {
            mCameraDialog.show();
        }
    }
}
