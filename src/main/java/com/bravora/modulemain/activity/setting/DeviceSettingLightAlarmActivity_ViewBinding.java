/*
 * Binds the duration list, its tip text and the title back button to
 * DeviceSettingLightAlarmActivity, and unbind releases them once.
 */
package com.bravora.modulemain.activity.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravora.commonutils.weight.JARecyclerView;
import com.bravora.modulemain.R;

public class DeviceSettingLightAlarmActivity_ViewBinding implements Unbinder {
  private DeviceSettingLightAlarmActivity target;

  private View backFlView;

  @UiThread
  public DeviceSettingLightAlarmActivity_ViewBinding(DeviceSettingLightAlarmActivity target) {
    // The decor view is the search root, so every id in the activity's layout is reachable.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceSettingLightAlarmActivity_ViewBinding(
      final DeviceSettingLightAlarmActivity target, View source) {
    this.target = target;

    View view;
    target.mRecDurationListRv = Utils.findRequiredViewAsType(source, R.id.item_rv, "field 'mRecDurationListRv'", JARecyclerView.class);
    target.mRecDurationTipsTv = Utils.findRequiredViewAsType(source, R.id.durationSecTips_tv, "field 'mRecDurationTipsTv'", TextView.class);
    // The back button's click goes to onBackClicked, which saves any tapped duration and finishes
    // the screen.
    view = Utils.findRequiredView(source, R.id.common_title_back_fl, "method 'onBackClicked'");
    // Kept only so unbind can detach the listener, since the activity has no field for this view.
    backFlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    DeviceSettingLightAlarmActivity target = this.target;
    // Throws if unbind already ran, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecDurationListRv = null;
    target.mRecDurationTipsTv = null;

    // The listener captures the activity, so it is removed before the reference is dropped.
    backFlView.setOnClickListener(null);
    backFlView = null;
  }
}
