/*
 * A two-button confirmation dialog that only sets its cancel and confirm labels, so its title and
 * content come from the layout. Cancel dismisses the dialog. Confirm reports -1 to the listener if
 * one is set and does not dismiss, so any dismissal is up to the caller.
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

public class DeleteTipDialog extends CommonDialog {

    /**
     * Neither the title nor the content text is changed in this class; both keep the text the
     * layout defines.
     */
    @BindView(R2.id.tip_title_tv)
    public TextView tipTitleTv;
    @BindView(R2.id.tip_content_tv)
    public TextView tipContentTv;
    @BindView(R2.id.dialog_cancel_tv)
    public TextView dialogCancelTv;
    @BindView(R2.id.dialog_confirm_tv)
    public TextView dialogConfirmTv;

    private OnItemClickListener mListener;

    public DeleteTipDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before binding, because ButterKnife.bind(this) searches this
        // dialog's window for the ids.
        setContentView(R.layout.video_backup_dialog_delete_tip_layout);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        dialogCancelTv.setText(getContext().getResources().getString(SrcStringManager.SRC_cancel));
        dialogConfirmTv.setText(getContext().getResources().getString(SrcStringManager.SRC_confirm));
    }

    @OnClick(R2.id.dialog_cancel_tv)
    public void onCancel(View view) {
        dismiss();
    }

    @OnClick(R2.id.dialog_confirm_tv)
    public void onConfirm(View view) {
        // Confirm with no listener has no effect, and the dialog stays open.
        if (mListener != null) {
            mListener.onClick(-1);
        }
    }

    public void setListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    /**
     * onClick receives -1 from this dialog on every confirm.
     */
    public interface OnItemClickListener {
        void onClick(int type);
    }
}
