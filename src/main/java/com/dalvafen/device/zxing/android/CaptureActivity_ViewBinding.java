/*
 * Sets CaptureActivity's two package-private view fields from a view tree and clears them again on
 * unbind. findRequiredViewAsType fails when an id is missing or names a view of another type, so
 * the layout must contain both.
 */
package com.dalvafen.device.zxing.android;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.SurfaceView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradelor.moduleperson.zxing.view.ViewfinderView;
import com.dalvafen.device.R;

/**
 * Looks up the camera preview surface and the scan frame view for CaptureActivity; the scan
 * screens' bindings extend it.
 */
public class CaptureActivity_ViewBinding implements Unbinder {
  private CaptureActivity target;

  @UiThread
  public CaptureActivity_ViewBinding(CaptureActivity target) {
    // Without a source view, the whole window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CaptureActivity_ViewBinding(CaptureActivity target, View source) {
    this.target = target;

    target.mSurface = Utils.findRequiredViewAsType(source, R.id.surface, "field 'mSurface'", SurfaceView.class);
    target.mFinderView = Utils.findRequiredViewAsType(source, R.id.preview_view, "field 'mFinderView'", ViewfinderView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CaptureActivity target = this.target;
    // A second unbind throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity no longer holds the views after unbind.
    target.mSurface = null;
    target.mFinderView = null;
  }
}
