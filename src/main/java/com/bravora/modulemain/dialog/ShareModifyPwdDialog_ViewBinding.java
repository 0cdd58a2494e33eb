/*
 * Connects ShareModifyPwdDialog's four view fields and its commit handler to the views of its
 * layout, and unbind reverses that connection. The one-argument constructor searches the dialog
 * window's decor view, so it only works after setContentView has run. Each required lookup throws
 * if its view is missing or has the wrong type.
 */
package com.bravora.modulemain.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravora.modulemain.R;

public class ShareModifyPwdDialog_ViewBinding implements Unbinder {
    private ShareModifyPwdDialog target;

    /**
     * The commit button is kept so that unbind can detach its click listener.
     */
    private View view7f0901b8;

    @UiThread
    public ShareModifyPwdDialog_ViewBinding(ShareModifyPwdDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShareModifyPwdDialog_ViewBinding(final ShareModifyPwdDialog target, View source) {
        this.target = target;

        View view;
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", TextView.class);
        target.mSharePwdEdt = Utils.findRequiredViewAsType(source, R.id.share_dialog_pwd_et, "field 'mSharePwdEdt'", EditText.class);
        // The view is looked up once as a plain View and then cast, so the same instance becomes
        // mCommitBtn and receives the listener.
        view = Utils.findRequiredView(source, R.id.conmit_btn, "field 'mCommitBtn' and method 'commit'");
        target.mCommitBtn = Utils.castView(view, R.id.conmit_btn, "field 'mCommitBtn'", TextView.class);
        view7f0901b8 = view;
        // ButterKnife's debouncing listener filters rapid repeat taps, so a quick double tap does
        // not run commit twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.commit(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        ShareModifyPwdDialog target = this.target;
        // A second call to unbind throws instead of clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.mContent = null;
        target.mSharePwdEdt = null;
        target.mCommitBtn = null;

        // Removing the listener drops the anonymous class's reference to the dialog along with the
        // view reference.
        view7f0901b8.setOnClickListener(null);
        view7f0901b8 = null;
    }
}
