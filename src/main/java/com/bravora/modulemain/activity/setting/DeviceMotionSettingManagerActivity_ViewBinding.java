/*
 * Binds the motion-settings list and the title back button to DeviceMotionSettingManagerActivity,
 * and unbind clears both once, throwing on a second call.
 */
package com.bravora.modulemain.activity.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravora.commonutils.weight.JARecyclerView;
import com.bravora.modulemain.R;

public class DeviceMotionSettingManagerActivity_ViewBinding implements Unbinder {
  private DeviceMotionSettingManagerActivity target;

  private View backFlView;

  @UiThread
  public DeviceMotionSettingManagerActivity_ViewBinding(DeviceMotionSettingManagerActivity target) {
    // Uses the decor view so the title bar's back button is found with the rest of the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceMotionSettingManagerActivity_ViewBinding(
      final DeviceMotionSettingManagerActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", JARecyclerView.class);
    // The back button is bound only for its click and kept here so unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.common_title_back_fl, "method 'onClickBack'");
    backFlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    DeviceMotionSettingManagerActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    // Removes the listener, whose anonymous class captures the activity.
    backFlView.setOnClickListener(null);
    backFlView = null;
  }
}
