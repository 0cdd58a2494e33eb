/*
 * Connects InputNewPasswordActivity's views and click handlers without a base binding class. The
 * constructor fills two password fields and two eye icons and attaches debounced listeners to four
 * views: both icons, cancel and confirm. Each icon view is looked up once and used both as a field
 * and as a click source, and its clicks are cast to ImageView before they reach the activity.
 * unbind clears all fields and listeners and may run only once.
 */
package com.bradelor.moduleperson.activity.information;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.moduleperson.R;

public class InputNewPasswordActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which makes a repeat call throw.
     */
    private InputNewPasswordActivity target;

    /**
     * The four clicked views, kept only so unbind can remove their listeners.
     */
    private View view2131493623;
    private View view2131492925;
    private View view2131493005;
    private View view2131493142;

    @UiThread
    public InputNewPasswordActivity_ViewBinding(InputNewPasswordActivity target) {
        // The window's decor view is the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InputNewPasswordActivity_ViewBinding(final InputNewPasswordActivity target, View source) {
        this.target = target;

        View view;
        target.mNewPwdEt = Utils.findRequiredViewAsType(source, R.id.new_pwd_et, "field 'mNewPwdEt'", EditText.class);
        // One lookup serves both the field and the click handler; the description names both so a
        // failure message points at each.
        view = Utils.findRequiredView(source, R.id.new_pwd_show_or_hide_iv, "field 'mNewPwdIv' and method 'onClickNewPwdHideOrShow'");
        // castView fails with the field's name if the view is not an ImageView.
        target.mNewPwdIv = Utils.castView(view, R.id.new_pwd_show_or_hide_iv, "field 'mNewPwdIv'", ImageView.class);
        view2131493623 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The handler takes an ImageView, so the clicked View is cast first; castParam
                // throws if it is another type.
                target.onClickNewPwdHideOrShow(Utils.castParam(p0, "doClick", 0, "onClickNewPwdHideOrShow", 0, ImageView.class));
            }
        });
        target.mAgainPwdEt = Utils.findRequiredViewAsType(source, R.id.again_pwd_et, "field 'mAgainPwdEt'", EditText.class);
        view = Utils.findRequiredView(source, R.id.again_pwd_show_or_hide_iv, "field 'mAgainPwdIv' and method 'onClickAgainPwdHideOrShow'");
        target.mAgainPwdIv = Utils.castView(view, R.id.again_pwd_show_or_hide_iv, "field 'mAgainPwdIv'", ImageView.class);
        view2131492925 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickAgainPwdHideOrShow(Utils.castParam(p0, "doClick", 0, "onClickAgainPwdHideOrShow", 0, ImageView.class));
            }
        });
        // Cancel and confirm are only click sources, so no field is assigned for them.
        view = Utils.findRequiredView(source, R.id.cancel_set_pwd, "method 'onClickCancel'");
        view2131493005 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickCancel(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.confirm_set_pwd, "method 'onClickConfirm'");
        view2131493142 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickConfirm(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        InputNewPasswordActivity target = this.target;
        // A second call fails here instead of touching cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mNewPwdEt = null;
        target.mNewPwdIv = null;
        target.mAgainPwdEt = null;
        target.mAgainPwdIv = null;

        // Detaching each listener drops the anonymous handler's reference to the activity.
        view2131493623.setOnClickListener(null);
        view2131493623 = null;
        view2131492925.setOnClickListener(null);
        view2131492925 = null;
        view2131493005.setOnClickListener(null);
        view2131493005 = null;
        view2131493142.setOnClickListener(null);
        view2131493142 = null;
    }
}
