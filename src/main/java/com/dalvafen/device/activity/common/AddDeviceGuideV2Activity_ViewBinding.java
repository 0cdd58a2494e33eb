/*
 * Connects AddDeviceGuideV2Activity's fields and its two click handlers to views under a source
 * view, which defaults to the activity window's decor view. Required views are looked up by id and
 * cast to the field types. The confirm button and help link get debounced listeners, and those two
 * views are kept so unbind can detach them. unbind nulls the target, the fields and the listeners,
 * and throws if called again.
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

public class AddDeviceGuideV2Activity_ViewBinding implements Unbinder {
    private AddDeviceGuideV2Activity target;

    /**
     * Only the confirm button and help link are tracked, because no back click is bound here.
     */
    private View view2131493572;
    private View view2131493331;

    @UiThread
    public AddDeviceGuideV2Activity_ViewBinding(AddDeviceGuideV2Activity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddDeviceGuideV2Activity_ViewBinding(final AddDeviceGuideV2Activity target, View source) {
        this.target = target;

        View view;
        target.mCommonTitleTv = Utils.findRequiredViewAsType(source, R.id.common_title_tv, "field 'mCommonTitleTv'", TextView.class);
        target.mGuideIv = Utils.findRequiredViewAsType(source, R.id.guide_iv, "field 'mGuideIv'", ImageView.class);
        target.mPromptTv = Utils.findRequiredViewAsType(source, R.id.prompt_tv, "field 'mPromptTv'", TextView.class);
        target.mPromptMsgTv = Utils.findRequiredViewAsType(source, R.id.prompt_msg_tv, "field 'mPromptMsgTv'", TextView.class);
        // The confirm button is found once and serves both the field and the click binding, and
        // castView checks that it is a TextView.
        view = Utils.findRequiredView(source, R.id.yes_btn, "field 'mYesBtn' and method 'onYesClicked'");
        target.mYesBtn = Utils.castView(view, R.id.yes_btn, "field 'mYesBtn'", TextView.class);
        view2131493572 = view;
        // Debouncing collapses rapid repeated taps so the scanner is not opened twice.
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
    }

    @Override
    @CallSuper
    public void unbind() {
        AddDeviceGuideV2Activity target = this.target;
        // target is cleared right after this check, so a second unbind throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mCommonTitleTv = null;
        target.mGuideIv = null;
        target.mPromptTv = null;
        target.mPromptMsgTv = null;
        target.mYesBtn = null;
        target.mPrompt2Tv = null;

        // Detaching the listeners releases the anonymous listeners' references to the activity.
        view2131493572.setOnClickListener(null);
        view2131493572 = null;
        view2131493331.setOnClickListener(null);
        view2131493331 = null;
    }
}
