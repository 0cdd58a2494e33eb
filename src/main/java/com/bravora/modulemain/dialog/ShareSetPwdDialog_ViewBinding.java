/*
 * Binds ShareSetPwdDialog's five view fields and connects two click handlers: the cancel button to
 * cancle and the commit button to conmit. unbind clears all of this. The one-argument form
 * searches the dialog window's decor view, so it needs the layout to be set already. Each required
 * lookup throws if the view is missing or cannot be cast.
 */
package com.bravora.modulemain.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravora.modulemain.R;

public class ShareSetPwdDialog_ViewBinding implements Unbinder {
    private ShareSetPwdDialog target;

    /**
     * One field is held for each clickable view, so unbind can remove exactly the two listeners it
     * added.
     */
    private View view7f09012c;
    private View view7f0901b8;

    @UiThread
    public ShareSetPwdDialog_ViewBinding(ShareSetPwdDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShareSetPwdDialog_ViewBinding(final ShareSetPwdDialog target, View source) {
        this.target = target;

        View view;
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", TextView.class);
        // Each button is found once as a View and then cast, so the field and the listener share
        // the same instance.
        view = Utils.findRequiredView(source, R.id.cancel_btn, "field 'cancel_btn' and method 'cancle'");
        target.cancel_btn = Utils.castView(view, R.id.cancel_btn, "field 'cancel_btn'", TextView.class);
        view7f09012c = view;
        // The debouncing listener filters rapid repeat taps before calling the dialog's handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.cancle(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.conmit_btn, "field 'conmit_btn' and method 'conmit'");
        target.conmit_btn = Utils.castView(view, R.id.conmit_btn, "field 'conmit_btn'", TextView.class);
        view7f0901b8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.conmit(p0);
            }
        });
        // The divider is bound after the buttons and gets no click handler, since it is only shown
        // or hidden.
        target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ShareSetPwdDialog target = this.target;
        // Unbinding twice throws, because target has already been set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.mContent = null;
        target.cancel_btn = null;
        target.conmit_btn = null;
        target.line = null;

        // Detaching the two listeners releases their references to the dialog before the view
        // fields are dropped.
        view7f09012c.setOnClickListener(null);
        view7f09012c = null;
        view7f0901b8.setOnClickListener(null);
        view7f0901b8 = null;
    }
}
