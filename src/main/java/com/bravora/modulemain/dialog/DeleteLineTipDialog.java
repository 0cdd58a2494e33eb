/*
 * A two-button dialog for confirming a deletion. It sets its cancel and confirm labels and a
 * warning prompt from shared string resources. Cancel dismisses the dialog. Confirm only reports
 * -1 to the listener if one is set and leaves the dialog open, so any dismissal is up to that
 * listener.
 */
package com.bravora.modulemain.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravora.commonutils.dialog.CommonDialog;
import com.bravora.modulemain.R;
import com.bravora.modulemain.R2;
import com.bravora.modulesrc.SrcStringManager;

public class DeleteLineTipDialog extends CommonDialog {

    @BindView(R2.id.tip_title_tv)
    public TextView tipTitleTv;
    @BindView(R2.id.tip_content_tv)
    public TextView tipContentTv;
    @BindView(R2.id.dialog_cancel_tv)
    public TextView dialogCancelTv;
    @BindView(R2.id.dialog_confirm_tv)
    public TextView dialogConfirmTv;

    private OnItemClickListener mListener;

    public DeleteLineTipDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content must be set before binding, because binding looks the views up in this
        // dialog's window.
        setContentView(R.layout.main_dialog_delete_line_tip_layout);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        dialogCancelTv.setText(getContext().getResources().getString(SrcStringManager.SRC_cancel));
        dialogConfirmTv.setText(getContext().getResources().getString(SrcStringManager.SRC_confirm));
        tipContentTv.setText(getContext().getResources().getString(SrcStringManager.SRC_devicesetting_delete_warn_line_prompt));
    }

    @OnClick(R2.id.dialog_cancel_tv)
    public void onCancel(View view) {
        dismiss();
    }

    @OnClick(R2.id.dialog_confirm_tv)
    public void onConfirm(View view) {
        // With no listener set, confirm does nothing and the dialog stays open.
        if (mListener != null) {
            mListener.onClick(-1);
        }
    }

    public void setListener(OnItemClickListener listener) {
        mListener = listener;
    }

    /**
     * The type passed to onClick is always -1 from this dialog.
     */
    public interface OnItemClickListener {
        void onClick(int type);
    }
}
