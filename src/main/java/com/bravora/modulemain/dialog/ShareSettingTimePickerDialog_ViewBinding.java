/*
 * Binds ShareSettingTimePickerDialog's title, two buttons and three picker wheels, and connects
 * the cancel button to onViewClicked and the confirm button to onClickConfirm. unbind clears all
 * of this. Lookups search the dialog window's decor view, so they require the layout to be set
 * already. Each required lookup throws if a view is missing or has an unexpected type.
 */
package com.bravora.modulemain.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravora.commonutils.weight.TextPickerView;
import com.bravora.modulemain.R;

public class ShareSettingTimePickerDialog_ViewBinding implements Unbinder {
    private ShareSettingTimePickerDialog target;

    /**
     * The two buttons are kept so that unbind can remove their click listeners.
     */
    private View view7f0901ff;
    private View view7f0901b7;

    @UiThread
    public ShareSettingTimePickerDialog_ViewBinding(ShareSettingTimePickerDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShareSettingTimePickerDialog_ViewBinding(final ShareSettingTimePickerDialog target, View source) {
        this.target = target;

        View view;
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.dialog_title_tv, "field 'mTitleTv'", TextView.class);
        // The cancel button is found as a View and then cast, so the same instance holds both the
        // field and the listener.
        view = Utils.findRequiredView(source, R.id.dialog_cancel_btn, "field 'mCancelBtn' and method 'onViewClicked'");
        target.mCancelBtn = Utils.castView(view, R.id.dialog_cancel_btn, "field 'mCancelBtn'", Button.class);
        view7f0901ff = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // onViewClicked takes no argument, so the clicked view p0 is not passed on.
                target.onViewClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.dialog_confirm_btn, "field 'mConfirmBtn' and method 'onClickConfirm'");
        target.mConfirmBtn = Utils.castView(view, R.id.dialog_confirm_btn, "field 'mConfirmBtn'", Button.class);
        view7f0901b7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The confirm handler receives the clicked view, matching onClickConfirm's View
                // parameter.
                target.onClickConfirm(p0);
            }
        });
        // The pickers are bound after the buttons. Each lookup is independent, so the order does
        // not affect the result.
        target.yearTpv = Utils.findRequiredViewAsType(source, R.id.year_tpv, "field 'yearTpv'", TextPickerView.class);
        target.monthTpv = Utils.findRequiredViewAsType(source, R.id.month_tpv, "field 'monthTpv'", TextPickerView.class);
        target.dayTpv = Utils.findRequiredViewAsType(source, R.id.day_tpv, "field 'dayTpv'", TextPickerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ShareSettingTimePickerDialog target = this.target;
        // A second unbind throws, because target is already null after the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleTv = null;
        target.mCancelBtn = null;
        target.mConfirmBtn = null;
        target.yearTpv = null;
        target.monthTpv = null;
        target.dayTpv = null;

        // Listeners are removed before the fields are set to null, so the views no longer refer
        // back to the dialog.
        view7f0901ff.setOnClickListener(null);
        view7f0901ff = null;
        view7f0901b7.setOnClickListener(null);
        view7f0901b7 = null;
    }
}
