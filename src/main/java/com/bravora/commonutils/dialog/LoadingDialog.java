package com.bravora.commonutils.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.bravora.commonutils.R;

/**
 * A spinner on a rounded translucent panel, shown while a request runs. Its callers decide
 * whether it can be cancelled.
 */
public class LoadingDialog extends CommonDialog {

    public LoadingDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_utils_dialog_loading);
    }
}
