/*
 * Builds its views in onCreate, so the public view fields are null until the first show(), and
 * hideCancelBtn must be called only after that. Either button closes the dialog before the
 * listener hears of it.
 */
package com.bravora.commonutils.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.bravora.commonutils.R;

/**
 * A title, one text field and cancel/confirm buttons. The views exist after the first show().
 * Confirm closes the dialog and hands the typed text to OnClickListener.onComplete; cancel closes
 * it and calls onCancel.
 */
public class CommonInputDialog extends CommonDialog implements View.OnClickListener {

    public TextView mTitleTv;
    public EditText mInputEt;
    public Button mCancelBtn;
    public Button mConfirmBtn;

    /**
     * The line between the two buttons; it is hidden together with the cancel button so no stray
     * divider remains.
     */
    private View mBtnDividerV;
    private OnClickListener mOnClickListener;

    public CommonInputDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_utils_dialog_input);
        mTitleTv = findViewById(R.id.dialog_title_tv);
        mInputEt = findViewById(R.id.dialog_input_et);
        mCancelBtn = findViewById(R.id.dialog_cancel_btn);
        mConfirmBtn = findViewById(R.id.dialog_confirm_btn);
        mBtnDividerV = findViewById(R.id.dialog_btn_divider_v);
        mCancelBtn.setOnClickListener(this);
        mConfirmBtn.setOnClickListener(this);
    }

    public void setOnClickListener(OnClickListener listener) {
        mOnClickListener = listener;
    }

    /**
     * Needs onCreate to have run, since both views are looked up there.
     */
    public void hideCancelBtn() {
        mCancelBtn.setVisibility(View.GONE);
        mBtnDividerV.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        // Closes before calling the listener; the text field still holds its content, so the typed
        // text is read afterwards.
        dismiss();
        if (mOnClickListener == null) {
            return;
        }
        // Any other clicked id, in practice only the cancel button, goes to onCancel. Closing by
        // back press or an outside touch calls neither method.
        if (v.getId() == R.id.dialog_confirm_btn) {
            mOnClickListener.onComplete(mInputEt.getText().toString());
        } else {
            mOnClickListener.onCancel();
        }
    }

    public interface OnClickListener {
        void onComplete(String text);

        void onCancel();
    }
}
