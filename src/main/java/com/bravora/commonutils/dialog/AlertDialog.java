package com.bravora.commonutils.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.bravora.commonutils.R;

/**
 * A title (hidden until the caller shows it), a content text and two buttons. The views exist
 * after the first show(). A button click goes to the OnAlertDialogClickListener, which tells the
 * buttons apart by id (dialog_cancel_btn, dialog_confirm_btn) and closes the dialog itself; with
 * no listener a button just closes the dialog. A caller may also replace a button's own click
 * listener.
 */
public class AlertDialog extends CommonDialog implements View.OnClickListener {

    public TextView titleTv;
    public TextView contentTv;
    public Button cancelBtn;
    public Button confirmBtn;

    private OnAlertDialogClickListener mListener;

    public AlertDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_utils_dialog_alert);
        titleTv = findViewById(R.id.dialog_title_tv);
        contentTv = findViewById(R.id.dialog_content_tv);
        cancelBtn = findViewById(R.id.dialog_cancel_btn);
        confirmBtn = findViewById(R.id.dialog_confirm_btn);
        cancelBtn.setOnClickListener(this);
        confirmBtn.setOnClickListener(this);
    }

    public void setOnAlertDialogClickListener(OnAlertDialogClickListener listener) {
        mListener = listener;
    }

    @Override
    public void onClick(View v) {
        if (mListener != null) {
            mListener.onAlertDialogClick(v);
        } else {
            dismiss();
        }
    }

    public interface OnAlertDialogClickListener {
        void onAlertDialogClick(View view);
    }
}
