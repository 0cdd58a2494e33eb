/*
 * Binds the device-settings screen's refresh layout, list, alert box and action buttons to
 * DeviceSettingActivity and routes each button's click to its handler. Views that get listeners
 * are also stored here so unbind can detach them after clearing the activity's fields. A second
 * unbind throws because target is nulled on the first.
 */
package com.bravora.modulemain.activity.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravora.commonutils.weight.JARecyclerView;
import com.bravora.modulemain.R;

public class DeviceSettingActivity_ViewBinding implements Unbinder {
  private DeviceSettingActivity target;

  /**
   * This field and the next three exist only so unbind can remove listeners; the back button has
   * no counterpart field on the activity.
   */
  private View resetDeviceTvView;

  private View rebuildDeviceTvView;

  private View saveFlView;

  private View backFlView;

  @UiThread
  public DeviceSettingActivity_ViewBinding(DeviceSettingActivity target) {
    // The decor view covers the whole window, so the title bar ids are found too.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceSettingActivity_ViewBinding(final DeviceSettingActivity target, View source) {
    this.target = target;

    View view;
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mJARecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mJARecyclerView'", JARecyclerView.class);
    target.mAlertLl = Utils.findRequiredViewAsType(source, R.id.alert_ll, "field 'mAlertLl'", LinearLayout.class);
    target.mAlertTitleTv = Utils.findRequiredViewAsType(source, R.id.alert_title_tv, "field 'mAlertTitleTv'", TextView.class);
    // The same found view is cast into mRestTv and given the reset listener.
    view = Utils.findRequiredView(source, R.id.reset_device_tv, "field 'mRestTv' and method 'onClickReset'");
    target.mRestTv = Utils.castView(view, R.id.reset_device_tv, "field 'mRestTv'", TextView.class);
    resetDeviceTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickReset(p0);
      }
    });
    // This view is cast to Button, and onRebuildClick takes no arguments, so the clicked view is
    // not passed on.
    view = Utils.findRequiredView(source, R.id.rebuild_device_tv, "field 'mRebuildDeviceTv' and method 'onRebuildClick'");
    target.mRebuildDeviceTv = Utils.castView(view, R.id.rebuild_device_tv, "field 'mRebuildDeviceTv'", Button.class);
    rebuildDeviceTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRebuildClick();
      }
    });
    // The title bar's right slot serves as the save button on this screen.
    view = Utils.findRequiredView(source, R.id.common_title_right_fl, "field 'mSaveFl' and method 'onClickSave'");
    target.mSaveFl = Utils.castView(view, R.id.common_title_right_fl, "field 'mSaveFl'", FrameLayout.class);
    saveFlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSave(p0);
      }
    });
    target.mSaveTv = Utils.findRequiredViewAsType(source, R.id.common_title_right_tv, "field 'mSaveTv'", TextView.class);
    // The back button is bound for its click only.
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
    DeviceSettingActivity target = this.target;
    // Guards against a second unbind, which would otherwise dereference the nulled listener views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.mJARecyclerView = null;
    target.mAlertLl = null;
    target.mAlertTitleTv = null;
    target.mRestTv = null;
    target.mRebuildDeviceTv = null;
    target.mSaveFl = null;
    target.mSaveTv = null;

    // The listeners capture the activity, so each is detached before the view reference is
    // dropped.
    resetDeviceTvView.setOnClickListener(null);
    resetDeviceTvView = null;
    rebuildDeviceTvView.setOnClickListener(null);
    rebuildDeviceTvView = null;
    saveFlView.setOnClickListener(null);
    saveFlView = null;
    backFlView.setOnClickListener(null);
    backFlView = null;
  }
}
