/*
 * Binds the settings list, its refresh layout and the title back button to
 * DeviceSettingManagerActivity, and unbind clears them once, throwing on a repeat call.
 */
package com.bravora.modulemain.activity.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravora.commonutils.weight.JARecyclerView;
import com.bravora.modulemain.R;

public class DeviceSettingManagerActivity_ViewBinding implements Unbinder {
  private DeviceSettingManagerActivity target;

  private View backFlView;

  @UiThread
  public DeviceSettingManagerActivity_ViewBinding(DeviceSettingManagerActivity target) {
    // Searches from the decor view so both content and title bar views are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceSettingManagerActivity_ViewBinding(final DeviceSettingManagerActivity target,
      View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", JARecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    // The back button is bound only for its click; this class keeps the view so unbind can detach
    // the listener.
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
    DeviceSettingManagerActivity target = this.target;
    // A null target means bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;

    // The anonymous listener holds the activity, so it is detached before the view reference is
    // released.
    backFlView.setOnClickListener(null);
    backFlView = null;
  }
}
