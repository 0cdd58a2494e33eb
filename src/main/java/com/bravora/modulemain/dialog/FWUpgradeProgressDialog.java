/*
 * Shows a firmware upgrade dialog with a spinning image and a seconds label, which neither outside
 * taps nor the back key can close. onCreate binds the views, sets the message and builds the
 * rotation animator. show starts the rotation after super.show, which runs onCreate on the first
 * show, and dismiss cancels it.
 */
package com.bravora.modulemain.dialog;

import android.animation.Animator;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravora.commonutils.dialog.CommonDialog;
import com.bravora.commonutils.utils.AnimatorUtil;
import com.bravora.modulemain.R;
import com.bravora.modulemain.R2;
import com.bravora.modulesrc.SrcStringManager;

public class FWUpgradeProgressDialog extends CommonDialog {
    @BindView(R2.id.update_fw_tv)
    TextView mUpdateFwTv;

    @BindView(R2.id.update_fw_process_tv)
    TextView mUpdateFwProcessTv;

    @BindView(R2.id.update_fw_iv)
    ImageView mUpdateFwIv;

    @BindView(R2.id.update_fw_ll)
    LinearLayout mUpdateFwLl;
    
    private Animator mRotateAnimator = null;

    public FWUpgradeProgressDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.main_dialog_fw_upgrade_process_layout);

        ButterKnife.bind(this);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        mUpdateFwTv.setText(SrcStringManager.SRC_devicelist_firmware_update_send_agreement);
        // AnimatorUtil builds the rotation of mUpdateFwIv from 0 to 360, with 1200 as its duration
        // argument.
        mRotateAnimator = AnimatorUtil.getRotateTransactionAni(0,360,1200,mUpdateFwIv);
    }

    @Override
    public void show() {
        super.show();
        // super.show runs first because it triggers onCreate on the first show, and onCreate
        // creates mRotateAnimator.
        mRotateAnimator.start();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Cancelling stops the rotation so it does not keep running while the dialog is hidden.
        mRotateAnimator.cancel();
    }

    public void setProgress(int progress) {
        // A progress of 12 is shown as (12s).
        mUpdateFwProcessTv.setText("(" + progress +"s)");
    }
}
