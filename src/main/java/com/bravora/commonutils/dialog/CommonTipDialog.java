/*
 * Builds its views in onCreate, so the hide and margin methods need show() to have run first. A
 * button click sets mDismissByBtn before dismissing, and the dismiss listener set in onCreate
 * reads and clears it, so ClickListener.dismiss gets true after a button and false after a back
 * press or an outside touch. Dialog delivers the dismiss callback through a posted message, so
 * confirm or cancel runs before dismiss(true).
 */
package com.bravora.commonutils.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.bravora.commonutils.R;
import com.bravora.commonutils.utils.DisplayUtil;

/**
 * A tip with a title (hidden until the caller shows it), a content text and cancel/confirm
 * buttons. The views exist after the first show(). Either button closes the dialog and then calls
 * its ClickListener method; every close ends in ClickListener.dismiss, true when a button closed
 * it. Margins are given in dp.
 */
public class CommonTipDialog extends CommonDialog implements View.OnClickListener {

    public TextView mTitleTv;
    public TextView mContentTv;
    public Button mCancelBtn;
    public Button mConfirmBtn;

    private View mBtnDividerV;
    private ClickListener mClickListener;
    /**
     * Set just before a button-driven dismiss and cleared by the dismiss listener, so it never
     * carries over to the next close.
     */
    private boolean mDismissByBtn;

    public CommonTipDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_utils_dialog_tip);
        mTitleTv = findViewById(R.id.dialog_title_tv);
        mContentTv = findViewById(R.id.dialog_content_tv);
        mCancelBtn = findViewById(R.id.dialog_cancel_btn);
        mConfirmBtn = findViewById(R.id.dialog_confirm_btn);
        mBtnDividerV = findViewById(R.id.dialog_btn_divider_v);
        mCancelBtn.setOnClickListener(this);
        mConfirmBtn.setOnClickListener(this);
        // A caller setting its own dismiss listener after show() replaces this one, and
        // ClickListener.dismiss then stops being called.
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Read, then reset before calling out, so the next close starts from false even if
                // the listener throws.
                boolean isBtn = mDismissByBtn;
                mDismissByBtn = false;
                if (mClickListener != null) {
                    mClickListener.dismiss(isBtn);
                }
            }
        });
    }

    public void setClickListener(ClickListener listener) {
        mClickListener = listener;
    }

    public void hideCancelBtn() {
        mCancelBtn.setVisibility(View.GONE);
        mBtnDividerV.setVisibility(View.GONE);
    }

    /**
     * Takes dp and converts through dp(); needs the views created by show().
     */
    public void setTitleTopMargin(float topDp) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mTitleTv.getLayoutParams();
        params.topMargin = dp(topDp);
        mTitleTv.setLayoutParams(params);
    }

    /**
     * Margins are given in dp, in left, top, right, bottom order, as in setMargins.
     */
    public void setContentMargins(float leftDp, float topDp, float rightDp, float bottomDp) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mContentTv.getLayoutParams();
        params.setMargins(dp(leftDp), dp(topDp),
                dp(rightDp), dp(bottomDp));
        mContentTv.setLayoutParams(params);
    }

    private int dp(float value) {
        // Adding 0.5 before the int cast rounds a non-negative pixel value to the nearest pixel:
        // 10.6 gives 11, 10.4 gives 10.
        return (int) (DisplayUtil.dip2px(mContext, value) + 0.5f);
    }

    @Override
    public void onClick(View v) {
        // Must be set before dismiss() so the dismiss listener sees it.
        mDismissByBtn = true;
        dismiss();
        if (mClickListener == null) {
            return;
        }
        if (v.getId() == R.id.dialog_confirm_btn) {
            mClickListener.confirm(v);
        } else {
            mClickListener.cancel(v);
        }
    }

    public interface ClickListener {
        void confirm(View view);

        void cancel(View view);

        /**
         * isBtn is true only when one of the two buttons closed the dialog.
         */
        void dismiss(boolean isBtn);
    }
}
