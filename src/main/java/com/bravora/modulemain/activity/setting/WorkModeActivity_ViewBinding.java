/*
 * Connects WorkModeActivity to its layout. It finds the text and image views of each mode row plus
 * the ultra-low row container, and attaches debounced click listeners. Clicks on the three mode
 * rows and the title back button call the activity's matching onClick methods. The one-argument
 * constructor searches the whole window from its decor view. unbind clears every bound field and
 * detaches all four listeners; a second call throws IllegalStateException.
 */
package com.bravora.modulemain.activity.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravora.modulemain.R;

public class WorkModeActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; null after unbind, and the null check there relies on it.
     */
    private WorkModeActivity target;

    /**
     * The four views that carry click listeners, kept only so unbind can remove them; the field
     * names are used as they stand.
     */
    private View view2131494512;
    private View view2131494504;
    private View view2131494507;
    private View view2131493236;

    @UiThread
    public WorkModeActivity_ViewBinding(WorkModeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WorkModeActivity_ViewBinding(final WorkModeActivity target, View source) {
        this.target = target;

        View view;
        target.mNormalModeTv = Utils.findRequiredViewAsType(source, R.id.main_setting_work_mode_normal_tv, "field 'mNormalModeTv'", TextView.class);
        target.mNormalModeTipsTv = Utils.findRequiredViewAsType(source, R.id.main_setting_work_mode_normal_tips_tv, "field 'mNormalModeTipsTv'", TextView.class);
        target.mNormalModeIv = Utils.findRequiredViewAsType(source, R.id.main_setting_work_mode_normal_iv, "field 'mNormalModeIv'", ImageView.class);
        target.mLowBatteryModeTv = Utils.findRequiredViewAsType(source, R.id.main_setting_work_mode_low_battery_tv, "field 'mLowBatteryModeTv'", TextView.class);
        target.mLowBatteryModeIv = Utils.findRequiredViewAsType(source, R.id.main_setting_work_mode_low_battery_iv, "field 'mLowBatteryModeIv'", ImageView.class);
        // The ultra-low row is both a field and a click target, so it is found once as a plain
        // View. castView then checks that it is a RelativeLayout, and the same object gets the
        // listener.
        view = Utils.findRequiredView(source, R.id.main_setting_work_mode_ultra_low_battery_rl, "field 'mUltraLowBatteryModeRl' and method 'onClickUltraLowBatteryMode'");
        target.mUltraLowBatteryModeRl = Utils.castView(view, R.id.main_setting_work_mode_ultra_low_battery_rl, "field 'mUltraLowBatteryModeRl'", RelativeLayout.class);
        view2131494512 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickUltraLowBatteryMode();
            }
        });
        target.mUltraLowBatteryModeTv = Utils.findRequiredViewAsType(source, R.id.main_setting_work_mode_ultra_low_battery_tv, "field 'mUltraLowBatteryModeTv'", TextView.class);
        target.mUltraLowBatteryModeIv = Utils.findRequiredViewAsType(source, R.id.main_setting_work_mode_ultra_low_battery_iv, "field 'mUltraLowBatteryModeIv'", ImageView.class);
        target.mBatteryModePromptTv = Utils.findRequiredViewAsType(source, R.id.main_setting_work_mode_prompt_tv, "field 'mBatteryModePromptTv'", TextView.class);
        // The low battery and normal rows have click handlers but no activity field, so they are
        // kept only in this class's own fields.
        view = Utils.findRequiredView(source, R.id.main_setting_work_mode_low_battery_rl, "method 'onClickLowBatteryMode'");
        view2131494504 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickLowBatteryMode();
            }
        });
        view = Utils.findRequiredView(source, R.id.main_setting_work_mode_normal_rl, "method 'onClickNormalMode'");
        view2131494507 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickNormalMode();
            }
        });
        // The back button calls onClickBack, which finishes the activity with the chosen mode as
        // its result.
        view = Utils.findRequiredView(source, R.id.common_title_back_fl, "method 'onClickBack'");
        view2131493236 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickBack();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Clearing this.target before touching any view means a repeated call fails at the null
        // check instead of clearing twice.
        WorkModeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mNormalModeTv = null;
        target.mNormalModeTipsTv = null;
        target.mNormalModeIv = null;
        target.mLowBatteryModeTv = null;
        target.mLowBatteryModeIv = null;
        target.mUltraLowBatteryModeRl = null;
        target.mUltraLowBatteryModeTv = null;
        target.mUltraLowBatteryModeIv = null;
        target.mBatteryModePromptTv = null;

        // Detaching each listener drops the anonymous listeners' references to the old activity
        // from these rows.
        view2131494512.setOnClickListener(null);
        view2131494512 = null;
        view2131494504.setOnClickListener(null);
        view2131494504 = null;
        view2131494507.setOnClickListener(null);
        view2131494507 = null;
        view2131493236.setOnClickListener(null);
        view2131493236 = null;
    }
}
