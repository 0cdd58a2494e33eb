/*
 * Binds the mail-binding screen's views and click handlers to a BindMailActivity after the base
 * binding has attached its own. The constructor fills four view fields and routes clicks on the
 * verify and confirm views to the activity's handler methods. It also keeps both clicked views so
 * that unbind can detach their listeners. unbind must be called at most once, and it hands off to
 * the base class last.
 */
package com.bradelor.moduleperson.activity.information;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.moduleperson.R;

public class BindMailActivity_ViewBinding extends BaseBindActivity_ViewBinding {
    /**
     * Set in the constructor and cleared by unbind; a null value marks the bindings as already
     * released.
     */
    private BindMailActivity target;

    /**
     * Kept only so unbind can remove this view's click listener, which holds a reference to the
     * activity.
     */
    private View view2131494100;
    private View view2131493138;

    @UiThread
    public BindMailActivity_ViewBinding(BindMailActivity target) {
        // Uses the window's decor view as the root for every lookup below.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BindMailActivity_ViewBinding(final BindMailActivity target, View source) {
        // The base binding runs first, so fields shared with BaseBindActivity are set before the
        // fields of this screen.
        super(target, source);

        this.target = target;

        View view;
        // A required lookup fails with an exception naming the field if the layout has no view
        // with this id or it has the wrong type.
        target.mPromptTv = Utils.findRequiredViewAsType(source, R.id.prompt_tv, "field 'mPromptTv'", TextView.class);
        target.mAccountTv = Utils.findRequiredViewAsType(source, R.id.account_tv, "field 'mAccountTv'", TextView.class);
        target.mAccountEdt = Utils.findRequiredViewAsType(source, R.id.account_edt, "field 'mAccountEdt'", EditText.class);
        target.mVerifyEdt = Utils.findRequiredViewAsType(source, R.id.verify_edt, "field 'mVerifyEdt'", EditText.class);
        view = Utils.findRequiredView(source, R.id.verify_tv, "method 'onVerifyClicked'");
        view2131494100 = view;
        // The debouncing listener ignores further clicks until the main thread has processed the
        // current one, so a double tap calls the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onVerifyClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.confirm_btn, "method 'onConfirmClicked'");
        view2131493138 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onConfirmClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        BindMailActivity target = this.target;
        // A second call fails here instead of nulling fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPromptTv = null;
        target.mAccountTv = null;
        target.mAccountEdt = null;
        target.mVerifyEdt = null;

        // Detaching the listeners drops the anonymous classes' references to the activity.
        view2131494100.setOnClickListener(null);
        view2131494100 = null;
        view2131493138.setOnClickListener(null);
        view2131493138 = null;

        // Runs last, so the base fields are cleared after this screen's own fields.
        super.unbind();
    }
}
