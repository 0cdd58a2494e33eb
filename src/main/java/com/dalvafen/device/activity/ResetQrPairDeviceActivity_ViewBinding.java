/*
 * Finds ResetQrPairDeviceActivity's two instruction layouts, the GIF image view and the button in
 * its window or in a given root view. Debounced button taps call onResetClicked. unbind nulls
 * those four fields and removes the listener, and it throws on a second call.
 */
package com.dalvafen.device.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvafen.device.R;

public class ResetQrPairDeviceActivity_ViewBinding implements Unbinder {
  private ResetQrPairDeviceActivity target;

  /**
   * Kept so unbind can remove the listener from the same view it was set on.
   */
  private View resetSuccessTvView;

  @UiThread
  public ResetQrPairDeviceActivity_ViewBinding(ResetQrPairDeviceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResetQrPairDeviceActivity_ViewBinding(final ResetQrPairDeviceActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field, if the id is missing or the view has the wrong class,
    // so binding stops at the first such view.
    target.mResetLayout = Utils.findRequiredViewAsType(source, R.id.reset_layout, "field 'mResetLayout'", LinearLayout.class);
    target.mInitializationLayout = Utils.findRequiredViewAsType(source, R.id.initialization_layout, "field 'mInitializationLayout'", LinearLayout.class);
    target.mDescriptionIv = Utils.findRequiredViewAsType(source, R.id.description_iv, "field 'mDescriptionIv'", ImageView.class);
    // Looked up once, then cast, because this view both fills mResetSuccessTv and receives the
    // click listener.
    view = Utils.findRequiredView(source, R.id.reset_success_tv, "field 'mResetSuccessTv' and method 'onResetClicked'");
    target.mResetSuccessTv = Utils.castView(view, R.id.reset_success_tv, "field 'mResetSuccessTv'", TextView.class);
    resetSuccessTvView = view;
    // The debouncing listener ignores repeat taps until the main thread runs again, so one quick
    // double tap starts one route.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onResetClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ResetQrPairDeviceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling this first makes any later unbind hit the check above.
    this.target = null;

    target.mResetLayout = null;
    target.mInitializationLayout = null;
    target.mDescriptionIv = null;
    target.mResetSuccessTv = null;

    resetSuccessTvView.setOnClickListener(null);
    resetSuccessTvView = null;
  }
}
