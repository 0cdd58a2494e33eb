package com.bravora.commonutils.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;

import com.bravora.commonutils.R;

/**
 * Base of the app's dialogs: a title-less dialog on a transparent window, so the subclass's layout
 * draws its own background. mContext is set before any subclass constructor code runs.
 */
public class CommonDialog extends Dialog {

    protected Context mContext;

    public CommonDialog(@NonNull Context context) {
        this(context, R.style.common_utils_dialog);
    }

    public CommonDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
    }
}
