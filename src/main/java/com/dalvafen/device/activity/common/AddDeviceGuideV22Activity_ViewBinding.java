/*
 * Connects AddDeviceGuideV22Activity's fields and click handlers to views found under a source
 * view, which defaults to the activity window's decor view. The constructor looks up each required
 * view by id and stores it in the matching field. It attaches debounced listeners to the confirm
 * button, help link and back container, keeping those three views so unbind can detach them.
 * unbind clears the target, every field and every listener, and a second call throws.
 */
package com.dalvafen.device.activity.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvafen.device.R;

public class AddDeviceGuideV22Activity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind, so a null value marks the bindings as already released.
     */
    private AddDeviceGuideV22Activity target;

    /**
     * Views that carry click listeners, kept only so unbind can remove them.
     */
    private View view2131493572;
    private View view2131493331;
    private View view2131492977;

    @UiThread
    public AddDeviceGuideV22Activity_ViewBinding(AddDeviceGuideV22Activity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddDeviceGuideV22Activity_ViewBinding(final AddDeviceGuideV22Activity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails with the quoted description when the id is missing or has
        // the wrong type, so a layout mismatch surfaces at bind time.
        target.mCommonTitleTv = Utils.findRequiredViewAsType(source, R.id.common_title_tv, "field 'mCommonTitleTv'", TextView.class);
        target.mGuideIv = Utils.findRequiredViewAsType(source, R.id.guide_iv, "field 'mGuideIv'", ImageView.class);
        target.mPromptTv1 = Utils.findRequiredViewAsType(source, R.id.prompt_tv1, "field 'mPromptTv1'", TextView.class);
        target.mPromptTv2 = Utils.findRequiredViewAsType(source, R.id.prompt_tv2, "field 'mPromptTv2'", TextView.class);
        target.mPromptTv3 = Utils.findRequiredViewAsType(source, R.id.prompt_tv3, "field 'mPromptTv3'", TextView.class);
        view = Utils.findRequiredView(source, R.id.yes_btn, "field 'mYesBtn' and method 'onYesClicked'");
        target.mYesBtn = Utils.castView(view, R.id.yes_btn, "field 'mYesBtn'", TextView.class);
        view2131493572 = view;
        // The debouncing listener collapses rapid repeated taps into one, so a double tap does not
        // open two scanners.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onYesClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.prompt2_tv, "field 'mPrompt2Tv' and method 'onPrompt2Clicked'");
        target.mPrompt2Tv = Utils.castView(view, R.id.prompt2_tv, "field 'mPrompt2Tv'", TextView.class);
        view2131493331 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPrompt2Clicked(p0);
            }
        });
        // The back container is bound only for its click and has no field in the activity.
        view = Utils.findRequiredView(source, R.id.common_title_back_fl, "method 'onBack'");
        view2131492977 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBack();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AddDeviceGuideV22Activity target = this.target;
        // target is nulled right after this check, so calling unbind twice trips it.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mCommonTitleTv = null;
        target.mGuideIv = null;
        target.mPromptTv1 = null;
        target.mPromptTv2 = null;
        target.mPromptTv3 = null;
        target.mYesBtn = null;
        target.mPrompt2Tv = null;

        // Removing the listeners drops the anonymous listeners' references to the activity.
        view2131493572.setOnClickListener(null);
        view2131493572 = null;
        view2131493331.setOnClickListener(null);
        view2131493331 = null;
        view2131492977.setOnClickListener(null);
        view2131492977 = null;
    }
}
