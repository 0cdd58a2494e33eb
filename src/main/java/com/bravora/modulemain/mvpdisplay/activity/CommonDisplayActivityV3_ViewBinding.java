/*
 * Binds CommonDisplayActivityV3's title bar, JAGLSurfaceView display, floating and control
 * containers and loading layout into its fields. It sends taps on the settings frame, the
 * screenshot view and the back frame to onSettingClicked, onScreenshotClicked and onBackClicked.
 * Each clickable view is also kept in a private field, so unbind can detach its listener after
 * clearing the activity's fields. unbind may run only once per binding.
 */
package com.bravora.modulemain.mvpdisplay.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.jagles.view.JAGLSurfaceView;
import com.bravora.commonutils.weight.ScreenshotNotifyView;
import com.bravora.modulemain.R;
import com.bravora.modulemain.widget.LoadingLayout;

public class CommonDisplayActivityV3_ViewBinding implements Unbinder {
  private CommonDisplayActivityV3 target;

  /**
   * Holds the settings frame so its listener can be removed after mSettingsFl is cleared.
   */
  private View view2131493251;

  private View view2131493718;

  /**
   * Holds the back frame, which has no activity field, so this is the only reference used to
   * detach its listener.
   */
  private View view2131493236;

  @UiThread
  public CommonDisplayActivityV3_ViewBinding(CommonDisplayActivityV3 target) {
    // Searches from the window's decor view, so the content view must already be set, or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommonDisplayActivityV3_ViewBinding(final CommonDisplayActivityV3 target, View source) {
    this.target = target;

    View view;
    target.mTitleFl = Utils.findRequiredViewAsType(source, R.id.common_title_bg_fl, "field 'mTitleFl'", FrameLayout.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.common_title_tv, "field 'mTitleTv'", TextView.class);
    // The back icon is bound only as a field; back taps are taken by the separate
    // common_title_back_fl view bound further down.
    target.mTitleBackIv = Utils.findRequiredViewAsType(source, R.id.common_title_back_iv, "field 'mTitleBackIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.common_title_right2_fl, "field 'mSettingsFl' and method 'onSettingClicked'");
    target.mSettingsFl = Utils.castView(view, R.id.common_title_right2_fl, "field 'mSettingsFl'", FrameLayout.class);
    view2131493251 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSettingClicked(p0);
      }
    });
    target.mTitleSettingsIv = Utils.findRequiredViewAsType(source, R.id.common_title_right_iv, "field 'mTitleSettingsIv'", ImageView.class);
    target.mDisplayAreaFl = Utils.findRequiredViewAsType(source, R.id.display_area_fl, "field 'mDisplayAreaFl'", FrameLayout.class);
    // The view with display_view must be a JAGLSurfaceView, or the cast inside the lookup throws
    // and binding stops here.
    target.mDisplayView = Utils.findRequiredViewAsType(source, R.id.display_view, "field 'mDisplayView'", JAGLSurfaceView.class);
    target.mDisplayFloatFl = Utils.findRequiredViewAsType(source, R.id.display_float_fl, "field 'mDisplayFloatFl'", FrameLayout.class);
    target.mPlayLiveControlFloatFl = Utils.findRequiredViewAsType(source, R.id.play_live_control_float_fl, "field 'mPlayLiveControlFloatFl'", FrameLayout.class);
    target.mPlayEventControlFloatFl = Utils.findRequiredViewAsType(source, R.id.play_event_control_float_fl, "field 'mPlayEventControlFloatFl'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.display_screenshot_snv, "field 'mDisplayScreenshotSnv' and method 'onScreenshotClicked'");
    target.mDisplayScreenshotSnv = Utils.castView(view, R.id.display_screenshot_snv, "field 'mDisplayScreenshotSnv'", ScreenshotNotifyView.class);
    view2131493718 = view;
    // Debounced, so a rapid double tap on the screenshot view calls onScreenshotClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onScreenshotClicked takes no argument, so the tapped view is not passed on.
        target.onScreenshotClicked();
      }
    });
    target.mPlayControlFl = Utils.findRequiredViewAsType(source, R.id.play_control_fl, "field 'mPlayControlFl'", FrameLayout.class);
    target.mPlayLiveControlFl = Utils.findRequiredViewAsType(source, R.id.play_live_control_fl, "field 'mPlayLiveControlFl'", FrameLayout.class);
    target.mPlayEventControlFl = Utils.findRequiredViewAsType(source, R.id.play_event_control_fl, "field 'mPlayEventControlFl'", FrameLayout.class);
    target.mLoadingLl = Utils.findRequiredViewAsType(source, R.id.loading_ll, "field 'mLoadingLl'", LoadingLayout.class);
    // Registered only for its click; the description names no field because the activity has none
    // for this view.
    view = Utils.findRequiredView(source, R.id.common_title_back_fl, "method 'onBackClicked'");
    view2131493236 = view;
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
    CommonDisplayActivityV3 target = this.target;
    // Fails on a second unbind, because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Set to null before the fields are cleared, so the binding counts as unbound even if a later
    // step throws.
    this.target = null;

    target.mTitleFl = null;
    target.mTitleTv = null;
    target.mTitleBackIv = null;
    target.mSettingsFl = null;
    target.mTitleSettingsIv = null;
    target.mDisplayAreaFl = null;
    target.mDisplayView = null;
    target.mDisplayFloatFl = null;
    target.mPlayLiveControlFloatFl = null;
    target.mPlayEventControlFloatFl = null;
    target.mDisplayScreenshotSnv = null;
    target.mPlayControlFl = null;
    target.mPlayLiveControlFl = null;
    target.mPlayEventControlFl = null;
    target.mLoadingLl = null;

    // Each listener is removed before its reference is nulled, which releases the activity
    // captured by the anonymous listener. Reversing the two steps would dereference null.
    view2131493251.setOnClickListener(null);
    view2131493251 = null;
    view2131493718.setOnClickListener(null);
    view2131493718 = null;
    view2131493236.setOnClickListener(null);
    view2131493236 = null;
  }
}
