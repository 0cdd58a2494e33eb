/*
 * Centered dialog that the user cannot cancel; it shows a localized message into which setTips
 * substitutes a caller string. mHandleTouch controls touch handling in two places. onStart turns
 * it into the window's FLAG_NOT_TOUCHABLE, so touches reach the window below, and onTouchEvent
 * declines events while it is false. Because onStart reads the flag, setHandleTouch must be called
 * before the dialog is shown for the window flag to follow it.
 */
package com.bravora.modulemain.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.bravora.modulemain.R;
import com.bravora.modulesrc.SrcStringManager;

public class LvLteUpdateDialog  extends Dialog {

    private TextView mTipsTv;
    /**
     * Defaults to true, so the dialog consumes touches unless the caller turns this off.
     */
    private boolean mHandleTouch = true;

    public LvLteUpdateDialog(@NonNull Context context) {
        super(context, R.style.common_utils_dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lv_lte_update_dialog_layout);

        // mTipsTv is assigned only here, so setTips works only after the dialog has been created.
        mTipsTv = (TextView) findViewById(R.id.dialog_loading_tv);
        setCanceledOnTouchOutside(false);
        // Back presses and outside touches cannot dismiss the dialog; only code can close it.
        setCancelable(false);
    }

    public void setTips(String tips) {
        String format = getContext().getString(SrcStringManager.SRC_devicelist_upgraded_linkvisual);
        // The caller's tips string fills the pattern's format placeholder in the localized
        // resource.
        String result = String.format(format, tips);
        mTipsTv.setText(result);
    }

    @Override
    protected void onStart() {
        super.onStart();
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        if (!mHandleTouch) {
            // let touches pass through to the window below
            params.flags |= WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
        } else {
            // The flag is cleared explicitly so that a dialog shown again with touch handling on
            // becomes touchable again.
            params.flags &= ~WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
        }
        window.setAttributes(params);
    }

    @Override
    public boolean onTouchEvent(@NonNull MotionEvent event) {
        if (!mHandleTouch) {
            // Returning false leaves the event unconsumed.
            return false;
        }
        return super.onTouchEvent(event);
    }

    public void setHandleTouch(boolean handleTouch) {
        mHandleTouch = handleTouch;
    }
}
