/*
 * Finds ResetDeviceActivity's tip container and prepare button in its window or in a given root
 * view. Debounced button taps are forwarded to onPrepareClicked. unbind clears both fields and the
 * listener, and throws if it has already been called.
 */
package com.dalvafen.device.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvafen.device.R;

public class ResetDeviceActivity_ViewBinding implements Unbinder {
  private ResetDeviceActivity target;

  /**
   * Kept so unbind can remove the listener from this exact view.
   */
  private View resetPrepareTvView;

  @UiThread
  public ResetDeviceActivity_ViewBinding(ResetDeviceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResetDeviceActivity_ViewBinding(final ResetDeviceActivity target, View source) {
    this.target = target;

    View view;
    // Throws, naming the field, if tip_content_ll is absent or is not a LinearLayout.
    target.mTipContentLl = Utils.findRequiredViewAsType(source, R.id.tip_content_ll, "field 'mTipContentLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.reset_prepare_tv, "field 'mResetPrepareTv' and method 'onPrepareClicked'");
    target.mResetPrepareTv = Utils.castView(view, R.id.reset_prepare_tv, "field 'mResetPrepareTv'", TextView.class);
    resetPrepareTvView = view;
    // The debouncing listener ignores repeat taps until the main thread runs again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPrepareClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ResetDeviceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling this first makes a repeated unbind fail the check above.
    this.target = null;

    target.mTipContentLl = null;
    target.mResetPrepareTv = null;

    resetPrepareTvView.setOnClickListener(null);
    resetPrepareTvView = null;
  }
}
