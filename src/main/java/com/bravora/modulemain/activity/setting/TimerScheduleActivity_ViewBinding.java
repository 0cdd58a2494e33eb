/*
 * Binds the timer schedule screen's views into the fields of a TimerScheduleActivity and sends
 * clicks on the title back button to its onBackClicked, then undoes all of this in unbind. The
 * one-argument constructor passes the window's decor view as the root, so every id is looked up
 * across the whole window. Each lookup is required, so a missing view or a view of the wrong type
 * fails at bind time rather than later. unbind may run only once; a second call throws
 * IllegalStateException.
 */
package com.bravora.modulemain.activity.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravora.modulemain.R;
import com.bravora.modulemain.widget.DragRecyclerView;

public class TimerScheduleActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled; set to null by unbind, and that null is what marks the
     * bindings as already cleared.
     */
    private TimerScheduleActivity target;

    /**
     * Back button view, kept so unbind can detach its click listener.
     */
    private View view2131493236;

    @UiThread
    public TimerScheduleActivity_ViewBinding(TimerScheduleActivity target) {
        // The decor view is the top of the activity's window hierarchy, so it is used as the
        // search root for every id.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TimerScheduleActivity_ViewBinding(final TimerScheduleActivity target, View source) {
        this.target = target;

        View view;
        target.mCommonTitleTv = Utils.findRequiredViewAsType(source, R.id.common_title_tv, "field 'mCommonTitleTv'", TextView.class);
        target.mPrompt1Tv = Utils.findRequiredViewAsType(source, R.id.prompt1_tv, "field 'mPrompt1Tv'", TextView.class);
        target.mPrompt3Tv = Utils.findRequiredViewAsType(source, R.id.prompt3_tv, "field 'mPrompt3Tv'", TextView.class);
        target.mScheduleCv = Utils.findRequiredViewAsType(source, R.id.schedule_cv, "field 'mScheduleCv'", CardView.class);
        target.mHourRecyclerView = Utils.findRequiredViewAsType(source, R.id.hour_indicate_rv, "field 'mHourRecyclerView'", DragRecyclerView.class);
        target.mHourIndicateLeftTv = Utils.findRequiredViewAsType(source, R.id.hour_indicate_left_tv, "field 'mHourIndicateLeftTv'", TextView.class);
        target.mHourIndicateRightTv = Utils.findRequiredViewAsType(source, R.id.hour_indicate_right_tv, "field 'mHourIndicateRightTv'", TextView.class);
        target.mDayTabTl = Utils.findRequiredViewAsType(source, R.id.day_tab_tl, "field 'mDayTabTl'", TabLayout.class);
        // The description string only appears in the error if the view is absent; the view is
        // found but not stored in any activity field.
        view = Utils.findRequiredView(source, R.id.common_title_back_fl, "method 'onBackClicked'");
        view2131493236 = view;
        // The debouncing listener ignores further clicks that arrive in the same burst, so one
        // rapid double tap calls onBackClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying target to a local and clearing the field before any other work means a repeated
        // unbind hits the null check and throws instead of clearing twice.
        TimerScheduleActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCommonTitleTv = null;
        target.mPrompt1Tv = null;
        target.mPrompt3Tv = null;
        target.mScheduleCv = null;
        target.mHourRecyclerView = null;
        target.mHourIndicateLeftTv = null;
        target.mHourIndicateRightTv = null;
        target.mDayTabTl = null;

        // Removing the listener drops the anonymous listener's reference to the old activity from
        // the button.
        view2131493236.setOnClickListener(null);
        view2131493236 = null;
    }
}
