/*
 * Connects CaptureActivity's view fields to views in its layout and disconnects them again. A
 * constructor looks up six views by id under a root view and assigns them to the target's fields.
 * unbind sets the same fields back to null and forgets the target, so a second unbind throws.
 */
package com.bradelor.moduleperson.zxing.android;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradelor.moduleperson.R;
import com.bradelor.moduleperson.zxing.view.ViewfinderView;

/**
 * Binds the capture screen's title bar, scan frame, camera surface, flash icon, button row and
 * prompt. Screens built on it extend this binding.
 */
public class CaptureActivity_ViewBinding implements Unbinder {
  private CaptureActivity target;

  @UiThread
  public CaptureActivity_ViewBinding(CaptureActivity target) {
    // Uses the window's decor view as the root, so the target's content view must already be set
    // or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CaptureActivity_ViewBinding(CaptureActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the message names
    // the field.
    target.mCommonTitlBgFl = Utils.findRequiredViewAsType(source, R.id.common_title_bg_fl, "field 'mCommonTitlBgFl'", FrameLayout.class);
    target.mFinderView = Utils.findRequiredViewAsType(source, R.id.preview_view, "field 'mFinderView'", ViewfinderView.class);
    target.mSurface = Utils.findRequiredViewAsType(source, R.id.surface, "field 'mSurface'", SurfaceView.class);
    target.mLightIv = Utils.findRequiredViewAsType(source, R.id.iv_flash_light, "field 'mLightIv'", ImageView.class);
    target.mFunctionBtnLl = Utils.findRequiredViewAsType(source, R.id.function_btn_ll, "field 'mFunctionBtnLl'", LinearLayout.class);
    target.mPromptTv = Utils.findRequiredViewAsType(source, R.id.prompt_tv, "field 'mPromptTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CaptureActivity target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCommonTitlBgFl = null;
    target.mFinderView = null;
    target.mSurface = null;
    target.mLightIv = null;
    target.mFunctionBtnLl = null;
    target.mPromptTv = null;
  }
}
